package androidx.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.clock.time.alarmclock.R;

import app.databinding.BindingBase;
import app.databinding.LanguageItemBindingImpl;

/**
 * Stands in for the mapper the data-binding compiler generates: DataBindingUtil asks it for the
 * binding of an inflated data-binding layout. The only such layout inflated through
 * DataBindingUtil is the language row (item_language), whose views are found by their
 * binding tags (slots 1-4) and ids (slots 5-6).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ITEM_LANGUAGE = R.layout.item_language;

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == LAYOUT_ITEM_LANGUAGE) {
            Object[] bindings = new Object[7];
            BindingBase.mapBindings(view, bindings, LanguageItemBindingImpl.viewIdToKey, true);
            return new LanguageItemBindingImpl(view, (View) bindings[6], (ImageView) bindings[1],
                    (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4]);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No merge-rooted data-binding layouts.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No <include>d data-binding layouts.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
