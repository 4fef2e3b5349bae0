/*
 * Holder for TextItem rows. It shows the item's string resource id in textView, which
 * ViewHolderFactory type 1 assigns after construction.
 */
package app.list;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends ItemViewHolder {

    public static final int TYPE_TEXT = 0;

    public TextView textView;

    public TextViewHolder(View view) {
        super(view);
    }

    @Override
    public final void bind(Item item) {
        TextItem textItem = (TextItem) item;
        TextView textView = this.textView;
        textView.setText(textItem.text);
    }
}
