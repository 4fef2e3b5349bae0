package app.callback;

import android.view.View;

/** A view's click listener that hands the click to its binding with a fixed id. */
public final class ClickCallback implements View.OnClickListener {
    public final ClickCallbackHandler handler;
    public final int id;

    public ClickCallback(ClickCallbackHandler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        handler._internalCallbackOnClick(id, view);
    }
}
