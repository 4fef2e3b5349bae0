// Shim: obfuscated name of androidx.fragment.app.Fragment as the app's tab pages extend it; the letters hand on to the real members.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

public abstract class u_2 extends Fragment {
    // The mCalled flag as R8's inlined super.onResume() writes it; onResume() below sets the real one.
    public boolean e0;

    public u_2() {
    }

    public u_2(int contentLayoutId) {
        super(contentLayoutId);
    }

    /** requireActivity(); the app's activities are AppCompatActivities. */
    public final AppCompatActivity N() {
        return (AppCompatActivity) requireActivity();
    }

    public final Context O() {
        return requireContext();
    }

    public final void U(Intent intent) {
        startActivity(intent);
    }

    public final FragmentActivity h() {
        return getActivity();
    }

    public final boolean s() {
        return isAdded();
    }

    public final LayoutInflater k() {
        return getLayoutInflater();
    }

    public final Resources n() {
        return getResources();
    }

    public final String o(int resId) {
        return getString(resId);
    }

    public final LifecycleOwner p() {
        return getViewLifecycleOwner();
    }

    /** Body of onResume(), after the real super.onResume(). */
    public void F() {
    }

    /** Body of onViewCreated(view, savedInstanceState). */
    public void J(View view) {
    }

    /** Body of onCreateView(inflater, container, savedInstanceState). */
    public View z(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        F();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        J(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return z(inflater, container);
    }
}
