/*
 * Shows a single-choice list of preference options, each row holding a label and a radio image.
 * Every bind compares the row's prefValue with selectedValue. The matching row gets the checked
 * image and a highlight color and stores its position in selectedPosition; the others get the
 * unchecked image and the default color. Each row's click listener is an ItemActionListener built
 * with the holder, this adapter, the option and the position.
 */
package app.alarm.list;


import androidx.core.content.res.ResourcesCompat;
import androidx.viewbinding.ViewBindings;
import app.alarm.settings.ItemActionListener;
import app.databinding.LabelRowBinding;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.modelClass.PreferenceModelClass;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PrefAdapter extends RecyclerView.Adapter {

    /**
     * PreferenceModelClass options read by position. The list passed in is kept as is, not copied.
     */
    public final ArrayList items;
    public final Activity activity;
    /**
     * The prefValue currently chosen. The field is not final, so a change followed by a rebind
     * moves the highlight.
     */
    public int selectedValue;
    public final kotlin.jvm.functions.Function1 listener;

    /**
     * Position of the row most recently bound as selected. Within this class it is written only
     * during bind and starts at 0.
     */
    public int selectedPosition;

    public final LayoutInflater inflater;

    public PrefAdapter(final ArrayList list, final Activity activity, final int selectedValue, final kotlin.jvm.functions.Function1 listener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.items = list;
        this.activity = activity;
        this.selectedValue = selectedValue;
        this.listener = listener;
        // The activity's inflater, so rows inflate with the activity's theme.
        LayoutInflater inflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        PrefViewHolder viewHolder = (PrefViewHolder) recyclerViewHolder;
        PreferenceModelClass option = (PreferenceModelClass) this.items.get(position);
        ((TextView) viewHolder.binding.label).setText(option.getLabel());
        int selected = this.selectedValue;
        int prefValue = option.getPrefValue();
        TextView label = (TextView) viewHolder.binding.label;
        ImageView radioButton = (ImageView) viewHolder.binding.extra;
        Resources resources;
        Resources.Theme theme;
        int colorRes;
        // Only an exact match of prefValue marks a row. If no option matches, no row is checked
        // and selectedPosition keeps its old value.
        if (selected == prefValue) {
            // This is the adapter position RecyclerView reports now, which can differ from
            // position while updates are pending.
            int layoutPosition = viewHolder.getBindingAdapterPosition();
            selectedPosition = layoutPosition;
            radioButton.setImageResource(2131230784);
            resources = this.activity.getResources();
            theme = this.activity.getTheme();
            colorRes = 2131099773;
        } else {
            radioButton.setImageResource(2131230785);
            resources = this.activity.getResources();
            theme = this.activity.getTheme();
            colorRes = 2131099770;

        }

        // The color is resolved against the activity's theme. A new click listener carrying the
        // bound row position is set on every bind.
        label.setTextColor(ResourcesCompat.getColor(resources, colorRes, theme));


        ((LinearLayout) viewHolder.binding.root).setOnClickListener(new ItemActionListener(viewHolder, this, option, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = this.inflater.inflate(2131558579, recyclerView, false);
        // missingId tracks the id being checked, so the exception names the missing view.
        int missingId = 2131362162;
        if ((LinearLayout) ViewBindings.findChildViewById(inflate, 2131362162) != null) {
            missingId = 2131362336;
            TextView labelView = (TextView) ViewBindings.findChildViewById(inflate, 2131362336);
            if (labelView != null) {
                missingId = 2131362407;
                ImageView radio = (ImageView) ViewBindings.findChildViewById(inflate, 2131362407);
                if (radio != null) {
                    // The LinearLayout found first is only checked. The binding takes the root,
                    // the label and the radio image.
                    LabelRowBinding binding = new LabelRowBinding((LinearLayout) inflate, labelView, radio, 4);
                    return new PrefViewHolder(binding);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
