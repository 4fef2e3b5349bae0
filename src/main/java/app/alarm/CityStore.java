/*
 * Parses the shipped city rows once into a map keyed by city id. From that map it derives the full
 * city list and the user's selected and unselected cities, with the selection read from
 * preferences. The map lasts for the object's life. The selected and unselected lists are cached
 * until notifyCitiesChanged clears them, so whoever rewrites number_of_cities or city_id_<i> must
 * call it afterwards, or later reads stay stale.
 */
package app.alarm;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.modelClass.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * The world-clock city model: every city the app ships (the "cities" array, "id|name|time zone")
 * and the user's selection, stored as number_of_cities and city_id_&lt;i&gt;.
 */
public final class CityStore {

    public final Context context;
    public final SharedPreferences prefs;
    public List<City> allCitiesCache;
    public List<City> selectedCitiesCache;
    public List<City> unselectedCitiesCache;
    private Map<String, City> citiesById;

    public CityStore(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /**
     * The map is built once and never reset. A LinkedHashMap keeps row order; a repeated id
     * replaces the earlier City but keeps its first position.
     */
    private Map<String, City> getCityMap() {
        if (citiesById == null) {
            citiesById = new LinkedHashMap<>();
            String[] rows = context.getResources().getStringArray(R.array.cities);
            for (int i = 0; i < rows.length; i++) {
                // Each row needs three |-separated parts and a non-empty name, or the indexing or
                // substring throws. The row index becomes the City's index, and an unknown zone id
                // gives GMT from TimeZone.getTimeZone.
                String[] parts = rows[i].split("\\|");
                String name = parts[1];
                citiesById.put(parts[0], new City(parts[0], i, name.substring(0, 1), name, name, TimeZone.getTimeZone(parts[2])));
            }
        }
        return citiesById;
    }

    /** Every city the app ships, in the data's order. */
    public List<City> getCities() {
        // A fresh read-only copy is made on every call; unlike the other lists it is not cached.
        return Collections.unmodifiableList(new ArrayList<>(getCityMap().values()));
    }

    public List<City> getSelectedCities() {
        if (selectedCitiesCache == null) {
            List<City> selected = new ArrayList<>();
            int count = prefs.getInt("number_of_cities", 0);
            // Keeps the stored order. An id that is missing or not in the shipped data is skipped,
            // so the list can be shorter than number_of_cities.
            for (int i = 0; i < count; i++) {
                City city = getCityMap().get(prefs.getString("city_id_" + i, null));
                if (city != null) {
                    selected.add(city);
                }
            }
            selectedCitiesCache = Collections.unmodifiableList(selected);
        }
        return selectedCitiesCache;
    }

    public List<City> getUnselectedCities() {
        if (unselectedCitiesCache == null) {
            List<City> unselected = new ArrayList<>(getCityMap().values());
            // removeAll matches with City.equals; the selected entries are the very instances
            // taken from the map.
            unselected.removeAll(getSelectedCities());
            unselectedCitiesCache = Collections.unmodifiableList(unselected);
        }
        return unselectedCitiesCache;
    }

    /** The selection changed: the derived lists are built again on their next read. */
    public void notifyCitiesChanged() {
        allCitiesCache = null;
        selectedCitiesCache = null;
        unselectedCitiesCache = null;
    }
}
