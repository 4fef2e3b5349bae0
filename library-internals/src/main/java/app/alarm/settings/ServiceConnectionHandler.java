// Library-internal lines cut verbatim from src/main/java/app/alarm/settings/ServiceConnectionHandler.java (first commit 048378c); not built.
// lines 6-7
import android.os.Messenger;
import android.util.Log;
// lines 10-10
import com.google.android.gms.internal.ads.kd;
// lines 12-13
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
// lines 36-56
            case 1:
                J3.p_2 serviceMessenger = (J3.p_2) owner;
                /**
                 * Kind 1 only logs the component name here. The binder is wrapped in a runnable
                 * posted through serviceMessenger.a(), so the connection work runs there rather
                 * than inside this callback.
                 */
                serviceMessenger.b.c("ServiceConnectionImpl.onServiceConnected(%s)", name);
                J3.o_2 serviceBindRunnable = new J3.o_2(this, service);
                serviceMessenger.a().post(serviceBindRunnable);
                return;
            default:
                kd lifecycleClient = (kd) owner;
                /**
                 * The logged size counts the messages queued in C before this connection was made.
                 */
                int size = ((LinkedBlockingDeque) lifecycleClient.C).size();
                StringBuilder sb = new StringBuilder();
                sb.append("Connected to SessionLifecycleService. Queue size ");
                sb.append(size);
                Log.d("SessionLifecycleClient", sb.toString());
                /**
                 * B is set before the deque is drained. drainTo moves every queued message into
                 * the new list in queue order and leaves C empty, and that list travels with the
                 * client into c5.S_2.
                 */
                lifecycleClient.B = new Messenger(service);
                ArrayList arrayList = new ArrayList();
                ((LinkedBlockingDeque) lifecycleClient.C).drainTo(arrayList);
                P5.x_2.l(P5.x_2.a((v5.i) lifecycleClient.A), null, 0, new c5.S_2(lifecycleClient, arrayList, null), 3);
// lines 67-78
            case 1:
                J3.p_2 serviceMessenger = (J3.p_2) owner;
                serviceMessenger.b.c("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
                /**
                 * The disconnect is posted to the same handler as the connect, so it runs after
                 * any bind work posted earlier.
                 */
                J3.n_2 serviceDisconnectRunnable = new J3.n_2(1, this);
                serviceMessenger.a().post(serviceDisconnectRunnable);
                return;
            default:
                Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService");
                kd lifecycleClient = (kd) owner;
                /**
                 * B is cleared so the Messenger of the lost connection is no longer held.
                 */
                lifecycleClient.B = null;
                lifecycleClient.getClass();
