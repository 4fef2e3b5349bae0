// Shim: obfuscated name of androidx.databinding.ViewDataBinding (v = executeBindings, w = hasPendingBindings, q/z = notify/requestRebind, x = inflate, y = mapBindings).
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class e_2 extends ViewDataBinding {
    /** mRoot, the same view as getRoot(). */
    public final View root;

    protected e_2(View root) {
        super((DataBindingComponent) null, root, 0);
        this.root = root;
    }

    /** executeBindings() */
    public abstract void v();

    /** hasPendingBindings() */
    public abstract boolean w();

    @Override
    protected final void executeBindings() {
        v();
    }

    @Override
    public final boolean hasPendingBindings() {
        return w();
    }

    /** notifyPropertyChanged(id) with the id dropped by R8; notifies every property instead. */
    public final void q() {
        notifyChange();
    }

    /** requestRebind() */
    public final void z() {
        requestRebind();
    }

    /** inflateInternal(inflater, layoutId, parent, false, null), i.e. DataBindingUtil.inflate. */
    public static <T extends ViewDataBinding> T x(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }

    /** mapBindings(null, root, bindings, null, viewsWithIds, isRoot) filling the caller's array (root is always the layout root here). */
    public static void y(View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object[] mapped = mapBindings(null, root, bindings.length, null, viewsWithIds);
        System.arraycopy(mapped, 0, bindings, 0, bindings.length);
    }
}
