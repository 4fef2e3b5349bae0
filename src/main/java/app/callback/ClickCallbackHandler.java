package app.callback;

import android.view.View;

/** Receives the clicks of a binding's views, told apart by the callback id. */
public interface ClickCallbackHandler {
    void _internalCallbackOnClick(int id, View view);
}
