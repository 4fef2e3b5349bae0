/*
 * Keeps a lazily loaded, sorted list of custom ringtones stored in SharedPreferences: the ids
 * under ringtone_ids point to ringtone_uri_<id> and ringtone_title_<id> entries. getRingtones
 * fills that list once, and addCustomRingtone and removeCustomRingtone then edit both the cached
 * list and the preferences. getRingtoneTitle checks the silent Uri first, then the custom
 * ringtones, then titleCache and the title loader. The context constructor also registers an
 * observer on the default alarm sound setting and a locale-change receiver, each handed this
 * model.
 */
package data;

import app.alarm.RingtoneTitleLoaderKt;
import app.alarm.settings.ApiHelper;
import app.alarm.settings.ActionReceiver;
import app.alarm.settings.SettingsObserver;


import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;


import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.modelClass.CustomRingtone;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

/** The ringtone model: ringtone titles by Uri, and the custom sounds picked from storage. */
public final class RingtoneModel {
    /** 1 when built from a context; the five-argument constructor takes any. */
    public final int tag;
    /**
     * Cast to Context, for example to read the silent ringtone title.
     */
    public Object context;
    /**
     * Cast to SharedPreferences, which holds the custom ringtone ids, uris and titles.
     */
    public Object prefs;
    /**
     * When built from a context, this is a LinkedHashMap from Uri to title that getRingtoneTitle
     * reads.
     */
    public Object titleCache;
    /**
     * Holds an ArrayList of CustomRingtone once loaded; null means getRingtones must read
     * preferences first.
     */
    public Object customRingtones;


    /**
     * Stores the values as given and registers no observer or receiver. A non-null customRingtones
     * passed here is used as the list without reading preferences.
     */
    public RingtoneModel(Object context, Object prefs, Object titleCache, Object customRingtones, int tag) {
        this.tag = tag;
        this.context = context;
        this.prefs = prefs;
        this.titleCache = titleCache;
        this.customRingtones = customRingtones;
    }


    /**
     * Tag 1 caches titles in titleCache, keyed by Uri, and custom ringtones in customRingtones,
     * which starts as null, so that getRingtones reads the stored custom ringtones on first use.
     */
    public RingtoneModel(Context context, SharedPreferences prefs) {
        this.tag = 1;
        this.context = context;
        this.prefs = prefs;
        this.titleCache = new LinkedHashMap();
        ActionReceiver localeReceiver = new ActionReceiver(3, this);
        ArrayList arrayList = new ArrayList();
        this.customRingtones = null;
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, "getContentResolver(...)");
        // The false argument limits notifications to the default alarm alert Uri itself, not Uris
        // below it.
        contentResolver.registerContentObserver(Settings.System.DEFAULT_ALARM_ALERT_URI, false, new SettingsObserver(this));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.LOCALE_CHANGED");
        // From API 33 on, registration goes through ApiHelper instead of a direct registerReceiver
        // call.
        if (Build.VERSION.SDK_INT >= 33) {
            ApiHelper.registerReceiverCompat(context, localeReceiver, intentFilter);
        } else {
            context.registerReceiver(localeReceiver, intentFilter);
        }
    }



    /**
     * Preferences are read only while customRingtones is null; after that every call returns the same
     * cached list.
     */
    public List getRingtones() {
        ArrayList arrayList = (ArrayList) this.customRingtones;
        if (arrayList == null) {
            SharedPreferences sharedPreferences = (SharedPreferences) this.prefs;
            Intrinsics.checkNotNullParameter(sharedPreferences, "prefs");
            Set emptySet = SetsKt.emptySet();
            Set<String> stringSet = sharedPreferences.getStringSet("ringtone_ids", emptySet);
            if (stringSet == null) {
                stringSet = emptySet;
            }
            ArrayList arrayList2 = new ArrayList();
            for (String str : stringSet) {
                Intrinsics.checkNotNull(str);
                // Each stored id must parse as a long, otherwise NumberFormatException ends the
                // load. Ids {"3"} with ringtone_uri_3 and ringtone_title_3 set give one ringtone
                // with id 3.
                long id = Long.parseLong(str);
                String string = sharedPreferences.getString("ringtone_uri_".concat(str), null);
                String string2 = sharedPreferences.getString("ringtone_title_".concat(str), null);
                // An id whose uri or title entry is missing is skipped rather than treated as an
                // error.
                if (string != null && string2 != null) {
                    Uri uri = Uri.parse(string);
                    arrayList2.add(new CustomRingtone(id, uri, string2, true));
                }
            }
            this.customRingtones = arrayList2;
            // Sorting uses CustomRingtone's own ordering, and addCustomRingtone sorts the same way
            // after each addition.
            if (arrayList2.size() > 1) {
                Collections.sort((ArrayList) this.customRingtones);
            }
        }
        ArrayList arrayList3 = (ArrayList) this.customRingtones;
        Intrinsics.checkNotNull(arrayList3);
        return arrayList3;
    }

    public String getRingtoneTitle(Uri uri) {
        Uri empty = Uri.EMPTY;
        Intrinsics.checkNotNullExpressionValue(empty, "EMPTY");
        if (Intrinsics.areEqual(empty, uri)) {
            // Title of the silent ringtone
            return ((Context) this.context).getString(R.string.silent_ringtone_title);
        }
        // The first custom ringtone with an equal Uri wins.
        Iterator it = ((ArrayList) getRingtones()).iterator();
        CustomRingtone customRingtone = null;
        while (it.hasNext()) {
            CustomRingtone next = (CustomRingtone) it.next();
            if (Intrinsics.areEqual(next.getUri(), uri)) {
                customRingtone = next;
                break;
            }
        }
        if (customRingtone != null) {
            return customRingtone.getTitle();
        }
        // The return value is whatever cachedTitle.A holds once the launch call returns, so an uri
        // missing from titleCache can yield null.
        kotlin.jvm.internal.Ref.ObjectRef cachedTitle = new kotlin.jvm.internal.Ref.ObjectRef();
        // Seeded with the cached title, or null when the Uri is not cached; the loader receives
        // this same reference.
        cachedTitle.element = ((LinkedHashMap) this.titleCache).get(uri);
        RingtoneTitleLoaderKt.launchRingtoneTitleLoad(this, uri, cachedTitle);
        return (String) cachedTitle.element;
    }


    public List getCustomRingtones() {
        return getRingtones();
    }

    /** Stores a sound picked from storage (tag 1); its id is the largest used id plus one. */
    public CustomRingtone addCustomRingtone(Uri uri, String title) {
        // A Uri that is already present returns the existing ringtone and writes nothing.
        for (Object ringtone : getRingtones()) {
            if (((CustomRingtone) ringtone).getUri().equals(uri)) {
                return (CustomRingtone) ringtone;
            }
        }
        SharedPreferences prefs = (SharedPreferences) this.prefs;
        // Copied because the set returned by getStringSet must not be modified in place.
        Set<String> ids = new java.util.HashSet<>(prefs.getStringSet("ringtone_ids", SetsKt.emptySet()));
        // The new id is one past the largest stored id: ids {1, 4} give 5, and no ids give 1.
        long id = 0;
        for (String stored : ids) {
            id = Math.max(id, Long.parseLong(stored));
        }
        id++;
        ids.add(String.valueOf(id));
        // apply saves in the background, while the in-memory list below is updated at once.
        prefs.edit().putStringSet("ringtone_ids", ids)
                .putString("ringtone_uri_" + id, uri.toString())
                .putString("ringtone_title_" + id, title).apply();
        CustomRingtone ringtone = new CustomRingtone(id, uri, title, true);
        // getRingtones returns the cached list itself, so adding here updates the cache.
        ArrayList list = (ArrayList) getRingtones();
        list.add(ringtone);
        Collections.sort(list);
        return ringtone;
    }

    /** Forgets a sound picked from storage (tag 1). */
    public void removeCustomRingtone(Uri uri) {
        SharedPreferences prefs = (SharedPreferences) this.prefs;
        Iterator it = getRingtones().iterator();
        while (it.hasNext()) {
            CustomRingtone ringtone = (CustomRingtone) it.next();
            if (ringtone.getUri().equals(uri)) {
                // Removing through the iterator keeps the loop valid. The loop continues, so every
                // entry with this Uri is removed and its keys are deleted.
                it.remove();
                String id = String.valueOf(ringtone.getId());
                // The id set is reread and copied for each match before that id is dropped.
                Set<String> ids = new java.util.HashSet<>(prefs.getStringSet("ringtone_ids", SetsKt.emptySet()));
                ids.remove(id);
                prefs.edit().putStringSet("ringtone_ids", ids)
                        .remove("ringtone_uri_" + id).remove("ringtone_title_" + id).apply();
            }
        }
    }
}
