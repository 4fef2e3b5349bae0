/*
 * Holds one language row's data binding and its adapter, and makes the whole row clickable through
 * an ActionClickListener of kind 2 built with this holder and the adapter.
 */
package app.alarm.list;

import androidx.recyclerview.widget.RecyclerView;
import app.alarm.settings.ActionClickListener;
import app.databinding.LanguageItemBinding;


public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final LanguageItemBinding binding;

    public final LanguageAdapter adapter;

    public LanguageViewHolder(LanguageAdapter languageAdapter, LanguageItemBinding languageItemBinding) {
        super(languageItemBinding.root);
        this.adapter = languageAdapter;
        this.binding = languageItemBinding;
        languageItemBinding.root.setOnClickListener(new ActionClickListener(this, 2, languageAdapter));
    }
}
