/*
 * Routes a row click by mode. Mode 0 reports the holder to its listener with NO_POSITION. Mode 1
 * passes the click to the holder's own onClick with its item view.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickRouter implements View.OnClickListener {

    public final int mode;
    public final RowViewHolder holder;

    public ClickRouter(RowViewHolder rowViewHolder, int mode) {
        this.mode = mode;
        holder = rowViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                OnItemClickListener listener = holder.listener;
                // A holder without a listener, as after onViewRecycled, drops the click.
                if (listener != null) {
                    listener.onItemClick(holder, RecyclerView.NO_POSITION);
                    return;
                }
                return;
            default:
                RowViewHolder rowViewHolder = holder;
                rowViewHolder.onClick(rowViewHolder.itemView);
        }
    }
}
