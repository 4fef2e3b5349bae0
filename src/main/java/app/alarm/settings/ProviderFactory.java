/*
 * Supplies values on demand for lazy initialisers, with each instance fixed to one kind. Kind 0
 * builds the combined city list and caches it on the shared city store, so later calls return that
 * same list until allCitiesCache is cleared. The other kinds compute a fresh value on each call.
 */
package app.alarm.settings;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.lorvirio.clock.time.alarmclock.modelClass.City;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.alarm.DataModel;
import app.alarm.UiDataModel;
import app.alarm.CityStore;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects what invoke() returns: the ordered city list, a new DataModel, a new UiDataModel,
 * a main-looper Handler, or the lowercased manufacturer.
 */
public final class ProviderFactory implements Function0 {

    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Lazy appScope = DataModel.instanceDelegate;
                CityStore mCityModel = DataModel.getInstance().mCityModel;
                if (mCityModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mCityModel");
                    throw null;
                } else if (mCityModel.allCitiesCache == null) {
                    ArrayList selectedCities = new ArrayList((Collection) mCityModel.getSelectedCities());
                    CollectionsKt.sortWith(selectedCities, new City.NameComparator());
                    // getCities().size() only presizes the list and does not limit how many items
                    // it holds.
                    ArrayList allCities = new ArrayList(mCityModel.getCities().size());
                    allCities.addAll(selectedCities);
                    allCities.addAll((Collection) mCityModel.getUnselectedCities());
                    // The cached list is unmodifiable, so callers sharing it cannot change it.
                    mCityModel.allCitiesCache = Collections.unmodifiableList(allCities);
                    return mCityModel.allCitiesCache;
                } else {
                    List cities = mCityModel.allCitiesCache;
                    Intrinsics.checkNotNull(cities);
                    return cities;
                }
            case 1:
                return new DataModel();
            case 2:
                return new UiDataModel();
            case 3:
                return new Handler(Looper.getMainLooper());
            default:
                String manufacturer = Build.MANUFACTURER;
                Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                // Lowercased with the default locale, so the result can differ between device
                // locales.
                String lowerCase = manufacturer.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                return lowerCase;
        }
    }
}
