package app.alarm.list;

import G0.P_2;
import G0.n0_2;

import app.alarm.settings.ItemActionListener;
import app.clock.Klaxon;
import app.databinding.LabelRowBinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.modelClass.PreferenceModelClass;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Radio-style list: a row is marked selected when its prefValue equals selectedValue.
 */
public final class PrefAdapter extends P_2 {

    public final ArrayList items;
    public final Activity activity;
    public int selectedValue;
    public final kotlin.jvm.functions.Function1 listener;
    public final kotlin.jvm.functions.Function1 adapterInterface;

    public int selectedPosition;

    public final LayoutInflater inflater;

    public PrefAdapter(final ArrayList list, final Activity activity, final int n, final kotlin.jvm.functions.Function1 listener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.items = list;
        this.activity = activity;
        this.selectedValue = n;
        this.listener = listener;
        this.adapterInterface = listener;
        LayoutInflater inflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
        this.inflater = inflater;
    }

    @Override
    public int d() {
        return this.items.size();
    }

    @Override
    public void i(n0_2 recyclerViewHolder, int i) {
        PrefViewHolder viewHolder = (PrefViewHolder) recyclerViewHolder;
        PreferenceModelClass preferenceModelClass = (PreferenceModelClass) this.items.get(i);
        ((TextView) viewHolder.binding.label).setText(preferenceModelClass.getLabel());
        int selectedValue2 = this.selectedValue;
        int prefvalue = preferenceModelClass.getPrefValue();
        TextView label = (TextView) viewHolder.binding.label;
        ImageView radiobtn = (ImageView) viewHolder.binding.extra;
        Resources resources;
        Resources.Theme theme;
        int i2;
        if (selectedValue2 == prefvalue) {
            int layoutPosition = viewHolder.d();
            // Updated only while binding the matching row, so it holds the last match bound. With
            // no match it keeps its old value, which starts at 0.
            selectedPosition = layoutPosition;
            radiobtn.setImageResource(2131230784);
            resources = this.activity.getResources();
            theme = this.activity.getTheme();
            ThreadLocal typedValue = J.n_2.a;
            i2 = 2131099773;
        } else {
            radiobtn.setImageResource(2131230785);
            resources = this.activity.getResources();
            theme = this.activity.getTheme();
            ThreadLocal typedValue = J.n_2.a;
            i2 = 2131099770;

        }

        // The color is resolved against the activity's theme. A new click listener carrying the
        // bound position i is set on every bind.
        label.setTextColor(J.j.a(resources, i2, theme));


        ((LinearLayout) viewHolder.binding.root).setOnClickListener(new ItemActionListener(viewHolder, this, preferenceModelClass, i));
    }

    @Override
    public n0_2 k(RecyclerView recyclerView, int n) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = this.inflater.inflate(2131558579, recyclerView, false);
        // n2 tracks the id being checked, so the exception names the missing view.
        int n2 = 2131362162;
        if ((LinearLayout) g6.j.m(inflate, 2131362162) != null) {
            n2 = 2131362336;
            TextView labelView = (TextView) g6.j.m(inflate, 2131362336);
            if (labelView != null) {
                n2 = 2131362407;
                ImageView radio = (ImageView) g6.j.m(inflate, 2131362407);
                if (radio != null) {
                    LabelRowBinding binding = new LabelRowBinding((LinearLayout) inflate, labelView, radio, 4);
                    return new PrefViewHolder(binding);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(n2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
