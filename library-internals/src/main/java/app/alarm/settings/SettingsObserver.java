// Library-internal lines cut verbatim from src/main/java/app/alarm/settings/SettingsObserver.java (first commit 048378c); not built.
// lines 9-10
import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.G1_2;
// lines 12-12
import java.util.Iterator;
// lines 61-78
            case 5:
                ((C1_2) this.target).a.set(true);
                return;
            /**
             * Case 6 clears F and runs C together while holding lock E, so other code that locks E
             * never sees F cleared without C having run.
             */
            case 6: {
                G1_2 loader = (G1_2) this.target;
                synchronized (loader.E) {
                    loader.F = null;
                    loader.C.run();
                }
                // G is read under the loader's own monitor, which is a different lock from E, so E
                // is released before G is checked.
                synchronized (loader) {
                    Iterator iterator = loader.G.iterator();
                    if (iterator.hasNext()) {
                        androidx.datastore.preferences.protobuf.g_2.A(iterator.next());
                        throw null;
                    }
                }
                return;
            }
