/*
 * Shows the clock tab. A city list is filled from DataModel, the add button opens a city picker
 * through an activity-result launcher, and the settings button opens the system date settings. The
 * binding and the city adapter are created lazily, and the result launcher is registered while the
 * fragment is being constructed.
 */
package app.alarm.editor;

import android.os.Bundle;
import androidx.activity.result.ActivityResultLauncher;
import app.util.AdState;
import app.alarm.TabType;
import app.alarm.DataModel;
import app.alarm.settings.LazyValueFactory;
import app.alarm.settings.ClockResultCallback;
import app.alarm.list.CityListAdapter;
import app.databinding.ClockBinding;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.activity.CitySelectionActivity;
import com.lorvirio.clock.time.alarmclock.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class ClockFragment extends BaseTabFragment {

    public final Lazy adapter;
    /**
     * The AndroidX rules require registerForActivityResult to run before the fragment is created,
     * which is why it is registered in the constructor. Results go to a ClockResultCallback.
     */
    public final ActivityResultLauncher cityPickerLauncher;

    /**
     * Built with LazyThreadSafetyMode.NONE, so it is not locked, and the Lazy keeps the same
     * binding for the fragment's lifetime.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TabBindingFactory(2, this));

    public ClockFragment() {
        super(TabType.CLOCK);

        LazyValueFactory adapterSource = new LazyValueFactory(7, this);
        this.adapter = LazyKt.lazy(adapterSource);
        this.cityPickerLauncher = registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                new ClockResultCallback(11, this));
    }

    @Override
    public final void onAddClick(FloatingActionButton anchor) {
        Intent intent = new Intent(requireContext(), CitySelectionActivity.class);
        cityPickerLauncher.launch(intent);
        // Sets the enter and exit animations for the city picker that was just launched.
        requireActivity().overridePendingTransition(R.anim.city_picker_enter, R.anim.city_picker_exit);
    }

    @Override
    public final void onSettingsClick(ImageView trigger) {
        // AdState.skipAppOpenOnce is set before the app hands control to the system settings
        // screen.
        AdState.skipAppOpenOnce = true;
        Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
        // NEW_TASK opens the system date settings in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public final void styleFab(FloatingActionButton fab) {
        fab.show();
        fab.setImageResource(R.drawable.ic_fab_add);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // firstList is returned as the view, while onViewCreated fills secondList.
        return ((ClockBinding) binding.getValue()).firstList;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClockBinding b = (ClockBinding) binding.getValue();
        RecyclerView list = b.secondList;
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Both this line and the next read the same Lazy, so they get the same adapter instance.
        b.secondList.setAdapter((CityListAdapter) adapter.getValue());
        CityListAdapter cityAdapter = (CityListAdapter) adapter.getValue();
        // The city list is read again from DataModel every time onViewCreated runs.
        cityAdapter.setCityList(DataModel.getDataModel().getCities());
    }
}
