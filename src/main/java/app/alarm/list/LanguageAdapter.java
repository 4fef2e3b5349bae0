/*
 * Shows languages from a caller-supplied ArrayList in a RecyclerView with data-bound rows. On each
 * bind the row binding receives both the language model and the adapter's current languageCode.
 * Those variables are marked dirty and the bindings are executed at once, so the row is current
 * before it is shown. Only the last row hides its divider.
 */
package app.alarm.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.LanguageItemBinding;
import app.databinding.LanguageItemBindingImpl;

import com.lorvirio.clock.time.alarmclock.modelClass.LanguageModelClass;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LanguageAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;

    /**
     * The caller's list object is stored as given. Any change to it needs a notify call before the
     * RecyclerView reflects it.
     */
    public final ArrayList languages;

    /**
     * Passed to every row binding on bind, so a new value reaches a row only when that row is
     * rebound.
     */
    public String languageCode;

    public LanguageAdapter(Context context, ArrayList list, String languageCode) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.languages = list;
        this.languageCode = languageCode;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        this.inflater = from;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        LanguageViewHolder viewHolder = (LanguageViewHolder) recyclerViewHolder;
        Object obj = this.languages.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        LanguageModelClass language = (LanguageModelClass) obj;
        LanguageItemBinding languageItemBinding = viewHolder.binding;
        LanguageItemBindingImpl languageItemBindingImpl = (LanguageItemBindingImpl) languageItemBinding;
        languageItemBindingImpl.language = language;
        // dirtyFlags is updated under the binding's own lock. Bit 2 marks the language variable as
        // changed and bit 1, below, marks languageCode, so the next execution rebinds both.
        synchronized (languageItemBindingImpl) {
            languageItemBindingImpl.dirtyFlags |= 2;
        }
        languageItemBindingImpl.notifyChange();
        languageItemBindingImpl.requestRebind();
        LanguageItemBinding languageItemBinding2 = viewHolder.binding;
        String languageCode = viewHolder.adapter.languageCode;
        LanguageItemBindingImpl languageItemBindingImpl2 = (LanguageItemBindingImpl) languageItemBinding2;
        languageItemBindingImpl2.languageCode = languageCode;
        synchronized (languageItemBindingImpl2) {
            languageItemBindingImpl2.dirtyFlags |= 1;
        }
        languageItemBindingImpl2.notifyChange();
        languageItemBindingImpl2.requestRebind();
        // Run the pending bindings now, or request a rebind while bindings are already executing
        viewHolder.binding.executePendingBindings();
        // The divider is set in both directions because rows are recycled; for example, in a list
        // of 5 only position 4 hides it.
        if (position == this.languages.size() - 1) {
            viewHolder.binding.divider.setVisibility(8);
        } else {
            viewHolder.binding.divider.setVisibility(0);
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LanguageItemBinding binding = (LanguageItemBinding) DataBindingUtil.inflate(this.inflater, 2131558490, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new LanguageViewHolder(this, binding);
    }
}
