// Library-internal lines cut verbatim from src/main/java/app/alarm/settings/AnimatorCallback.java (first commit 048378c); not built.
// lines 3-6
import Q0.m_2;
import T.Z_2;
import T.d0_2;
import T.h0_2;
// lines 8-8
import u.e_2;
// lines 15-15
import androidx.drawerlayout.widget.DrawerLayout;
// lines 29-33
    public AnimatorCallback(m_2 host, e_2 list) {
        kind = 2;
        target = host;
        payload = list;
    }
// lines 35-44
    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 3:
                ((Z_2) payload).b();
                return;
            default:
                super.onAnimationCancel(animation);
        }
    }
// lines 66-85
            // Android also calls onAnimationEnd after a cancel, so an animator added to N on start
            // is removed here either way.
            case 2:
                ((e_2) payload).remove(animation);
                ((m_2) target).N.remove(animation);
                return;
            case 3:
                ((Z_2) payload).a();
                return;
            case 4:
                h0_2 animatorHolder = (h0_2) payload;
                animatorHolder.a.d(1.0f);
                d0_2.e((View) target);
                return;
            default:
                View view = (View) target;
                DrawerLayout drawerLayout = (DrawerLayout) payload;
                drawerLayout.b(view, false);
                drawerLayout.setScrimColor(-1728053248);
        }
// lines 88-100
    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 2:
                ((m_2) target).N.add(animation);
                return;
            case 3:
                ((Z_2) payload).c();
                return;
            default:
                super.onAnimationStart(animation);
        }
    }
