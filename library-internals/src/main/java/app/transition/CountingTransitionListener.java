/*
 * Transition listener whose behaviour is fixed by mode. Mode 0 wraps the host passed in: on f it
 * calls C on that host, then A with itself on the host that fired. Mode 1 counts on an a_2 held in
 * transition: e calls J once and sets d0, and each f decrements c0, clearing d0 and calling o when
 * it reaches zero.
 */
package app.transition;

import Q0.a_2;
import Q0.m_2;
import Q0.n_2;

public final class CountingTransitionListener extends n_2 {
    public m_2 transition;
    // Mode 0 ends the wrapped transition; mode 1 tracks how many child transitions are still running.
    public final int mode;

    /**
     * transition stays null here and must be set to an a_2 before any callback, since mode 1 casts
     * and dereferences it.
     */
    public CountingTransitionListener() {
        super();
        this.mode = 1;
    }

    public CountingTransitionListener(m_2 animationHost) {
        super();
        this.mode = 0;
        this.transition = animationHost;
    }

    @Override
    public final void f(m_2 animationHost) {
        int i = this.mode;
        m_2 animationHost3 = this.transition;
        switch (i) {
            case 0:
                animationHost3.C();
                animationHost.A(this);
                return;
            default:
                a_2 defaultTransition = (a_2) animationHost3;
                // For example, with c0 at 2 the first f leaves 1 and only calls A; the second
                // reaches 0, clears d0 and calls o.
                int i2 = defaultTransition.c0;
                defaultTransition.c0 = i2 - 1;
                if (i2 - 1 == 0) {
                    defaultTransition.d0 = false;
                    defaultTransition.o();
                }
                animationHost.A(this);
                return;
        }
    }

    @Override
    public void e(m_2 animationHost) {
        int i = this.mode;
        m_2 animationHost2 = this.transition;
        switch (i) {
            case 1:
                a_2 defaultTransition = (a_2) animationHost2;
                // d0 lets J run only once per round, until f brings c0 back to zero and clears it.
                if (defaultTransition.d0) {
                    return;
                }
                defaultTransition.J();
                defaultTransition.d0 = true;
                return;
            default:
                return;
        }
    }
}
