/*
 * Holds a container, the list and header views, and a TransitionSet that targets only those two
 * views.
 */
package app.list;

import android.transition.Fade;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListTransition {

    public final ViewGroup container;
    public final View listView;
    public final TransitionSet transition;
    public final View header;
    public boolean started;

    public ListTransition(FrameLayout frameLayout, RecyclerView recyclerView, LinearLayout linearLayout) {
        container = frameLayout;
        listView = recyclerView;
        header = linearLayout;
        // Ordering 1 is sequential, so Fade(2) fades out fully before Fade(1) fades in, each
        // lasting 300 ms because the duration set on the set passes to its children.
        transition = new TransitionSet()
            .setOrdering(1)
            .addTarget(recyclerView)
            .addTarget(linearLayout)
            .addTransition(new Fade(2))
            .addTransition(new Fade(1))
            .setDuration(300L);
    }
}
