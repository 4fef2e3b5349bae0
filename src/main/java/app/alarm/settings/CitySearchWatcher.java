/*
 * Filters the city list as the search text changes. The query is uppercased with Locale.ROOT and
 * passed through City.removeSpecialCharacters. An empty result shows the full city list; otherwise
 * only matching unselected cities are shown, and the empty-state views follow the outcome.
 */
package app.alarm.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorvirio.clock.time.alarmclock.activity.CitySelectionActivity;
import com.lorvirio.clock.time.alarmclock.modelClass.City;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.alarm.DataModel;
import app.alarm.CityStore;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CitySearchWatcher implements TextWatcher {

    public final CitySelectionActivity cityActivity;

    public CitySearchWatcher(CitySelectionActivity activity) {
        this.cityActivity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String query = String.valueOf(charSequence);
        Locale locale = Locale.ROOT;
        String upperCase = query.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        CitySelectionActivity citySelectionActivity = this.cityActivity;
        City.Companion companion = City.Companion;
        String upperCase2 = upperCase.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
        String removeSpecialCharacters = companion.removeSpecialCharacters(upperCase2);
        List list;
        // An empty query after stripping shows the activity's full lazily built list. A non-empty
        // query searches getUnselectedCities only, so it does not return cities already selected;
        // for example, typing "lo" is matched as "LO".
        if (removeSpecialCharacters.length() == 0) {
            list = (List) citySelectionActivity.allCitiesLazy.getValue();
        } else {
            Lazy appScope = DataModel.instanceDelegate;
            CityStore mCityModel = DataModel.getInstance().mCityModel;
            if (mCityModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCityModel");
                throw null;
            }
            Iterable candidates = (Iterable) mCityModel.getUnselectedCities();
            ArrayList arrayList = new ArrayList();
            for (Object next : candidates) {
                if (((City) next).matches(removeSpecialCharacters)) {
                    arrayList.add(next);
                }
            }
            list = arrayList;
        }
        // null is submitted before the new list, so the adapter drops its previous contents and
        // takes the new list as a fresh one.
        citySelectionActivity.getCityAdapter().submitList((List<City>) null);
        citySelectionActivity.getCityAdapter().submitList(list);
        View view = citySelectionActivity.getBinding().noSearchAvailable;
        Intrinsics.checkNotNullExpressionValue(view, "noSearchAvailable");
        // 0 is View.VISIBLE and 8 is View.GONE, so the no-results text and image show only when
        // the list is empty.
        view.setVisibility(list.isEmpty() ? 0 : 8);
        View view2 = citySelectionActivity.getBinding().noSearchImg;
        Intrinsics.checkNotNullExpressionValue(view2, "noSearchImg");
        view2.setVisibility(list.isEmpty() ? 0 : 8);
    }
}
