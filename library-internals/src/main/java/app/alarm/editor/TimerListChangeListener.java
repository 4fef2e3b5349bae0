// Library-internal lines cut verbatim from src/main/java/app/alarm/editor/TimerListChangeListener.java (first commit 048378c); not built.
// inlined library body, replaced in the app by: recyclerView.smoothScrollToPosition(iIndexOf)
            if (recyclerView.W) {
                return;
            }
            LayoutManager layoutManager = recyclerView.M;
            // Without a layout manager the scroll is skipped with an error log instead of
            // throwing.
            if (layoutManager == null) {
                Log.e("RecyclerView", "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
            } else {
                layoutManager.z0(recyclerView, iIndexOf);
            }
// (current file) lines 3-3
import G0.LayoutManager;
// (current file) lines 5-5
import android.util.Log;
