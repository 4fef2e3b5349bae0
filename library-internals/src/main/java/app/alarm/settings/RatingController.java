// Library-internal lines cut verbatim from src/main/java/app/alarm/settings/RatingController.java (first commit 048378c); not built.
// lines 18-18
import java.util.concurrent.CopyOnWriteArrayList;
// lines 26-26
    public E5.a_2 callback;
// lines 29-30
    public boolean enabled;
    /**
     * A CopyOnWriteArrayList lets listeners be added or removed while the list is being iterated.
     * Each iteration works on a snapshot and never throws ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners;
// lines 32-39
    public RatingController(int kind,Object target){
        // Delegating to the boolean constructor first means every controller made this way starts
        // with enabled false and an empty listener list.
        this(false);
        this.kind = kind;
        this.target = target;
    }
// lines 144-174
            case 1:{
                androidx.fragment.app.L_2 fragmentManager = (androidx.fragment.app.L_2) target;
                fragmentManager.y(true);
                // Kind 1 always calls y(true) on the fragment manager first. The enabled flag of
                // the controller in its field h then chooses between Q() and g.c().
                if(fragmentManager.h.enabled){
                    fragmentManager.Q();
                }else{
                    fragmentManager.g.c();
                }
                break;
            }
            default:{
                t0.y_2 navController = (t0.y_2) this.target;
                // With an empty stack g, the default kind does nothing. Otherwise the last entry's
                // destination is taken, its id H is passed to k, and b() runs only when k returns
                // true.
                if (!navController.g.isEmpty()) {
                    t0.g_2 entry = (t0.g_2) navController.g.p();
                    t0.u_2 navDestination;
                    if (entry != null) {
                        navDestination = entry.B;
                    } else {
                        navDestination = null;
                    }
                    F5.i.b(navDestination);
                    if (navController.k(navDestination.H, true, false)) {
                        navController.b();
                    }
                }
                break;
            }
// lines 188-192
    public RatingController(boolean z) {
        this.enabled = z;
        this.listeners = new CopyOnWriteArrayList();
    }
