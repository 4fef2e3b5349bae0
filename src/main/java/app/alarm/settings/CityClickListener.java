/*
 * Handles clicks on the city selection screen: kind 0 goes back and kind 1 closes the search. Any
 * other kind saves the adapter's selected cities into the city store's preferences, invalidates
 * the store's cached city lists and notifies listeners, then goes back.
 */
package app.alarm.settings;

import android.content.SharedPreferences;
import android.view.View;

import com.lorvirio.clock.time.alarmclock.activity.CitySelectionActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.City;

import java.util.Collection;
import java.util.Iterator;

import app.alarm.DataModel;
import app.alarm.CityStore;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CityClickListener implements View.OnClickListener {

    public final int kind;

    public final CitySelectionActivity cityActivity;

    public CityClickListener(CitySelectionActivity activity, int kind) {
        this.kind = kind;
        this.cityActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        CitySelectionActivity citySelectionActivity = this.cityActivity;
        switch (this.kind) {
            case 0: {
                citySelectionActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                citySelectionActivity.closeSearch();
                return;
            }
            default: {
                Lazy appScope = DataModel.instanceDelegate;
                DataModel companion = DataModel.getInstance();
                Collection cities = citySelectionActivity.getCityAdapter().selectedCities;
                companion.getClass();
                Intrinsics.checkNotNullParameter(cities, "cities");
                // mCityModel must already be set; otherwise an uninitialized-property exception is
                // thrown and nothing is saved.
                DataModel.checkState();
                CityStore cityStore = companion.mCityModel;
                if (cityStore != null) {
                    SharedPreferences sharedPreferences = cityStore.prefs;
                    Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // Writes the count and then one id per city under city_id_0, city_id_1 and so
                    // on, in the set's iteration order; for example, two selected cities give
                    // number_of_cities = 2 with keys city_id_0 and city_id_1. apply() writes to
                    // disk in the background.
                    edit.putInt("number_of_cities", cities.size());
                    Iterator it = cities.iterator();
                    int index = 0;
                    while (it.hasNext()) {
                        edit.putString("city_id_" + index, ((City) it.next()).getId());
                        index++;
                    }
                    edit.apply();
                    // Nulling the three caches makes the next reads rebuild them from the new
                    // selection; ProviderFactory kind 0, for one, rebuilds allCitiesCache only
                    // when it is null.
                    cityStore.allCitiesCache = null;
                    cityStore.selectedCitiesCache = null;
                    cityStore.unselectedCitiesCache = null;
                    cityStore.notifyCitiesChanged();
                    // Back is pressed only after the save, cache reset and notification have run.
                    citySelectionActivity.getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mCityModel");
                throw null;
            }
        }
    }
}
