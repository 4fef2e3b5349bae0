// Stand-in: SwipeRevealLayout's SwipeLayout (no registry serves it): a FrameLayout whose open/close slide the front (last) child by the width of the back (first) child.
package com.apachat.swipereveallayout.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void open(boolean animation) {
        if (getChildCount() > 1) {
            slideMainTo(getChildAt(0).getWidth(), animation);
        }
    }

    public void close(boolean animation) {
        if (getChildCount() > 0) {
            slideMainTo(0, animation);
        }
    }

    private void slideMainTo(float x, boolean animation) {
        View main = getChildAt(getChildCount() - 1);
        if (animation) {
            main.animate().translationX(x);
        } else {
            main.animate().cancel();
            main.setTranslationX(x);
        }
    }
}
