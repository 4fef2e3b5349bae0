// Shim: obfuscated name of androidx.recyclerview.widget.RecyclerView.ViewHolder (d = getBindingAdapterPosition).
package G0;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class n0_2 extends RecyclerView.ViewHolder {
    public n0_2(View itemView) {
        super(itemView);
    }

    public final int d() {
        return getBindingAdapterPosition();
    }
}
