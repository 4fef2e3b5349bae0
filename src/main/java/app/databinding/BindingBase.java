// Base of the hand-written bindings: a ViewDataBinding with its root view, requestRebind open to
// the adapters, and the mapBindings form that fills the caller's array.
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BindingBase extends ViewDataBinding {
    /** mRoot, the same view as getRoot(). */
    public final View root;

    protected BindingBase(View root) {
        super((DataBindingComponent) null, root, 0);
        this.root = root;
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    /** mapBindings(null, root, bindings, null, viewsWithIds, isRoot) filling the caller's array (root is always the layout root here). */
    public static void mapBindings(View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object[] mapped = mapBindings(null, root, bindings.length, null, viewsWithIds);
        System.arraycopy(mapped, 0, bindings, 0, bindings.length);
    }
}
