/*
 * Implements Android's ServiceConnection callbacks. For kind 0 it casts owner to AlarmActivity and
 * writes to that activity's logger.
 */
package app.alarm.settings;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lorvirio.clock.time.alarmclock.activity.AlarmActivity;
import kotlin.jvm.internal.Intrinsics;


/**
 * The alarm screen's connection to AlarmService (kind 0), which only logs; other kinds do nothing.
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
                // Null arguments make Intrinsics throw before logging. Building kind 0 with an
                // owner that is not an AlarmActivity throws ClassCastException at the cast.
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(service, "service");
                ((AlarmActivity) owner).logger.info("Finished binding to AlarmService");
                return;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(name, "name");
                ((AlarmActivity) owner).logger.info("Disconnected from AlarmService");
                return;
        }
    }
}
