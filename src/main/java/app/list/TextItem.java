package app.list;

import com.lorvirio.clock.time.alarmclock.R;

public final class TextItem extends Item {

    public final int text;

    /**
     * i is a string resource id passed to setText. The item carries no value.
     */
    public TextItem(int i) {
        super(null);
        text = i;
    }

    @Override
    public final int getViewType() {
        return R.layout.view_text;
    }
}
