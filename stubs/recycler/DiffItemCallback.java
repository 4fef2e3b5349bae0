// Shim: readable-but-fake name of androidx.recyclerview.widget.DiffUtil.ItemCallback.
package recycler;

import androidx.recyclerview.widget.DiffUtil;

public abstract class DiffItemCallback extends DiffUtil.ItemCallback<Object> {
}
