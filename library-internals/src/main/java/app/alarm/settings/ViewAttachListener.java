// Library-internal lines cut verbatim from src/main/java/app/alarm/settings/ViewAttachListener.java (first commit 048378c); not built.
// lines 6-6
import android.view.ViewGroup;
// lines 15-16
    private final void onViewEvent(View view) {
    }
// lines 22-30
    /**
     * kind 1 holds the manager in host and the other argument in observerOrFragment, the reverse
     * of the kind 0 layout.
     */
    public ViewAttachListener(androidx.fragment.app.z_2 factory, androidx.fragment.app.S_2 manager) {
        this.kind = 1;
        this.observerOrFragment = factory;
        this.host = manager;
    }
// lines 47-53
            default:
                androidx.fragment.app.S_2 manager = (androidx.fragment.app.S_2) this.host;
                androidx.fragment.app.u_2 fragment = manager.c;
                manager.k();
                Object obj = this.observerOrFragment;
                androidx.fragment.app.i.j((ViewGroup) fragment.g0.getParent(), ((androidx.fragment.app.z_2) obj).A).i();
                return;
// lines 64-66
            // kind 1 has nothing to undo on detach.
            default:
                return;
