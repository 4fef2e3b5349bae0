/*
 * Builds its whole layout in code: a vertical LinearLayout holding a title, a RecyclerView driven
 * by PrefAdapter, and a text acting as the OK button. The adapter tracks which value is marked,
 * starting from selectedValue; OK reads adapter.selectedValue, passes it to onPicked and
 * dismisses. onPicked is also handed to the adapter itself.
 */
package app.clock;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.list.PrefAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * A dialog listing options (PreferenceModelClass) with the current one marked. Tapping a row
 * moves the mark; OK hands the marked value to onPicked and closes the dialog.
 */
public final class OptionPickerDialog extends Dialog {

    public final PrefAdapter adapter;

    public OptionPickerDialog(Context context, ArrayList options, String title, int selectedValue, Function1 onPicked) {
        super(context);
        // 16 dp converted to pixels, e.g. density 2.0 gives 32 px; used around the content and
        // before OK.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18f);
        content.addView(titleView);

        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        adapter = new PrefAdapter(options, (Activity) context, selectedValue, onPicked);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Height 0 with weight 1 gives the list only the space left after the title and OK, so OK
        // stays on screen with a long list.
        content.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView ok = new TextView(context);
        ok.setText(android.R.string.ok);
        ok.setGravity(Gravity.END);
        ok.setPadding(padding, padding, 0, 0);
        ok.setOnClickListener(view -> {
            onPicked.invoke(adapter.selectedValue);
            dismiss();
        });
        content.addView(ok);
        setContentView(content);
    }
}
