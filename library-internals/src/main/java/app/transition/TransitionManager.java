/*
 * Starts a delayed transition on a scene root. beginDelayedTransition takes the given transition
 * or the shared default and clones it. It calls z on each transition already recorded for that
 * root and calls i on the clone. It then clears a view tag and registers a p_2 holding the clone
 * and the root as both attach-state and pre-draw listener. getRunningTransitions gives each thread
 * its own map of running transitions, held through a WeakReference so it can be collected and
 * rebuilt on demand.
 */
package app.transition;

import Q0.a_2;
import Q0.m_2;
import Q0.p_2;

import android.view.ViewGroup;

import com.lorvirio.clock.time.alarmclock.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransitionManager {

    public static final a_2 defaultTransition = new a_2();
    public static final ThreadLocal runningTransitions = new ThreadLocal();
    public static final ArrayList sceneRoots = new ArrayList();

    public static void beginDelayedTransition(ViewGroup viewGroup, m_2 animationHost) {
        m_2 defaultTransition2;
        ArrayList arrayList = sceneRoots;
        // Roots already in sceneRoots, or not yet laid out, return at once; otherwise the root is
        // recorded before any other work.
        if (arrayList.contains(viewGroup) || !viewGroup.isLaidOut()) {
            return;
        }
        arrayList.add(viewGroup);
        if (animationHost != null) {
            defaultTransition2 = animationHost;
        } else {
            defaultTransition2 = defaultTransition;
        }
        m_2 animationHostClone = defaultTransition2.clone();
        // The map is keyed by scene root; a missing or empty list skips the loop.
        ArrayList arrayListOrDefault = (ArrayList) getRunningTransitions().get(viewGroup);
        if (arrayListOrDefault != null && arrayListOrDefault.size() > 0) {
            Iterator iterator = arrayListOrDefault.iterator();
            while (iterator.hasNext()) {
                ((m_2) iterator.next()).z(viewGroup);
            }
        }
        animationHostClone.i(viewGroup, true);
        // Clears the tag stored on the scene root.
        androidx.datastore.preferences.protobuf.g_2.A(viewGroup.getTag(R.id.fragment_container_view_tag));
        viewGroup.setTag(R.id.fragment_container_view_tag, null);
        p_2 transitionStarter = new p_2();
        transitionStarter.A = animationHostClone;
        transitionStarter.B = viewGroup;
        // A and B are filled first, so the one p_2 instance has the clone and the root whichever
        // callback comes first.
        viewGroup.addOnAttachStateChangeListener(transitionStarter);
        viewGroup.getViewTreeObserver().addOnPreDrawListener(transitionStarter);
    }

    public static u.e_2 getRunningTransitions() {
        // If this thread has no reference yet, or its map was collected, a fresh map is made and
        // stored for the thread.
        WeakReference weakReference = (WeakReference) runningTransitions.get();
        if (weakReference != null) {
            u.e_2 animatorList = (u.e_2) weakReference.get();
            if (animatorList != null) {
                return animatorList;
            }
        }
        u.e_2 animatorList2 = new u.e_2();
        runningTransitions.set(new WeakReference(animatorList2));
        return animatorList2;
    }
}
