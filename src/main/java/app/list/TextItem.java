package app.list;

import com.lorvirio.clock.time.alarmclock.R;

public final class TextItem extends Item {

    public final int text;

    /**
     * textRes is a string resource id passed to setText. The item carries no value.
     */
    public TextItem(int textRes) {
        super(null);
        text = textRes;
    }

    @Override
    public final int getViewType() {
        return R.layout.view_text;
    }
}
