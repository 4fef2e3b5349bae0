package app.alarm.settings;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import com.lorvirio.clock.time.alarmclock.activity.AlarmActivity;
import com.google.android.gms.internal.ads.kd;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Kind 0 only logs, kind 1 posts the work through a() instead of running it in the callback, and
 * any other kind is the SessionLifecycleService client.
 */
public final class ServiceConnectionHandler implements ServiceConnection {
    public final int kind;
    public final Object owner;

    public ServiceConnectionHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        switch (kind) {
            case 0:
                F5.i.e("name", name);
                F5.i.e("service", service);
                ((AlarmActivity) owner).logger.info("Finished binding to AlarmService");
                return;
            case 1:
                J3.p_2 serviceMessenger = (J3.p_2) owner;
                serviceMessenger.b.c("ServiceConnectionImpl.onServiceConnected(%s)", name);
                J3.o_2 serviceBindRunnable = new J3.o_2(this, service);
                serviceMessenger.a().post(serviceBindRunnable);
                return;
            default:
                kd lifecycleClient = (kd) owner;
                // The size is read before draining, so the log shows how many messages were
                // waiting at connect time.
                int size = ((LinkedBlockingDeque) lifecycleClient.C).size();
                StringBuilder sb = new StringBuilder();
                sb.append("Connected to SessionLifecycleService. Queue size ");
                sb.append(size);
                Log.d("SessionLifecycleClient", sb.toString());
                // The Messenger is assigned before the queue is drained, so it is set when the
                // drained messages are handed on.
                lifecycleClient.B = new Messenger(service);
                ArrayList arrayList = new ArrayList();
                ((LinkedBlockingDeque) lifecycleClient.C).drainTo(arrayList);
                P5.x_2.l(P5.x_2.a((v5.i) lifecycleClient.A), null, 0, new c5.S_2(lifecycleClient, arrayList, null), 3);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (kind) {
            case 0:
                F5.i.e("name", name);
                ((AlarmActivity) owner).logger.info("Disconnected from AlarmService");
                return;
            case 1:
                J3.p_2 serviceMessenger = (J3.p_2) owner;
                serviceMessenger.b.c("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                J3.n_2 serviceDisconnectRunnable = new J3.n_2(1, this);
                serviceMessenger.a().post(serviceDisconnectRunnable);
                return;
            default:
                Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService");
                kd lifecycleClient = (kd) owner;
                // Clearing B leaves the client with no Messenger until the next connect.
                lifecycleClient.B = null;
                lifecycleClient.getClass();
        }
    }
}
