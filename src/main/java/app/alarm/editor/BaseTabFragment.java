/*
 * Base for the tab fragments. Each one records its TabType and must supply the add and settings
 * click actions and the FAB styling. Key events go unhandled unless a subclass overrides them.
 */
package app.alarm.editor;

import androidx.fragment.app.Fragment;
import app.alarm.TabType;

import android.view.KeyEvent;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BaseTabFragment extends Fragment {
    public final TabType tab;

    public BaseTabFragment(TabType tab) {
        this.tab = tab;
    }

    public abstract void onAddClick(FloatingActionButton anchor);

    public abstract void onSettingsClick(ImageView trigger);

    public abstract void styleFab(FloatingActionButton fab);

    /**
     * Returning false reports the key as not consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
