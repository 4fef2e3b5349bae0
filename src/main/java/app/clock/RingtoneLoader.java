/*
 * Builds the ringtone picker's item list off the main thread. onStartLoading takes the custom
 * ringtones from DataModel's RingtoneModel into customRingtones and forces a load.
 * loadInBackground then updates each stored custom ringtone's permission flag from the persisted
 * URI grants, reads the system alarm ringtones, and returns header, text and UriItem rows. onReset
 * clears the list again, so loadInBackground depends on onStartLoading having run since the last
 * reset.
 */
package app.clock;

import android.content.Context;
import android.content.UriPermission;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.util.ArraySet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.loader.content.AsyncTaskLoader;
import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.modelClass.CustomRingtone;

import app.alarm.DataModel;
import app.list.HeaderItem;
import app.list.TextItem;
import app.list.UriItem;
import data.RingtoneModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class RingtoneLoader extends AsyncTaskLoader {
   public final Uri selectedUri;
   public final String selectedTitle;
   /**
    * Set by onStartLoading and nulled by onReset; loadInBackground reads it with no null check, so
    * a load started without onStartLoading fails at customRingtones.size().
    */
   public List customRingtones;
   public RingtoneLoader(@NonNull Context context, @NonNull Uri uri, @Nullable String title) {
      super(context);
      this.selectedUri = uri;
      this.selectedTitle = title;
   }
   @Override
   public final void onStartLoading() {
      // Triggers static initialisation of DataModel.
      RingtoneModel ringtoneModel = DataModel.getInstance().mRingtoneModel;
      // The rows built later come from this read-only view taken at start, not from the list that
      // loadInBackground updates.
      List list = Collections.unmodifiableList(ringtoneModel.getCustomRingtones());
      customRingtones = list;
      forceLoad();
   }
   @Override
   @Nullable
   public final Object loadInBackground() {
      // Triggers static initialisation of DataModel.
      DataModel.getInstance().loadRingtoneTitles();
      DataModel dataModel = DataModel.getInstance();
      // The worker-thread check comes after loadRingtoneTitles, so on the main thread that call
      // still runs before the exception is thrown.
      if (Looper.myLooper() == Looper.getMainLooper()) {
         throw new IllegalStateException("This method must not be called from the main thread");
      }
      RingtoneModel ringtoneModel = dataModel.mRingtoneModel;
      ArrayList storedRingtones = (ArrayList) ringtoneModel.getCustomRingtones();
      if (!storedRingtones.isEmpty()) {
         // Refresh each custom ringtone's permission flag from the persisted URI grants.
         List<UriPermission> permissions = ((Context) ringtoneModel.context).getContentResolver()
               .getPersistedUriPermissions();
         // A set of the granted URIs, sized to the grant count, so each ringtone costs one
         // contains lookup rather than a scan of every grant.
         ArraySet<Uri> permittedUris = new ArraySet<>(permissions.size());
         for (UriPermission permission : permissions) {
            Uri uri = permission.getUri();
            permittedUris.add(uri);
         }
         ListIterator iterator = storedRingtones.listIterator();
         while (iterator.hasNext()) {
            CustomRingtone ringtone = (CustomRingtone) iterator.next();
            // The object returned by setHasPermissions replaces the element in place, so the
            // stored list ends up holding those returned values.
            iterator.set(ringtone.setHasPermissions(permittedUris.contains(ringtone.getUri())));
         }
      }
      Context context = getContext();
      RingtoneManager ringtoneManager = new RingtoneManager(context);
      ringtoneManager.setType(RingtoneManager.TYPE_ALARM);
      Cursor cursor;
      try {
         cursor = ringtoneManager.getCursor();
      } catch (Exception e) {
         DebugLog.error("Could not get system ringtone cursor");
         String[] columns = new String[0];
         // A MatrixCursor with no columns has a count of 0, so when the system cursor can't be
         // obtained, the loop below adds no system rows.
         cursor = new MatrixCursor(columns);
      }
      int count = cursor.getCount();
      int customCount = customRingtones.size();
      // This is only the starting capacity; ArrayList grows as rows are added.
      int size = count + customCount + 3;
      ArrayList items = new ArrayList(size);
      items.add(new TextItem(R.string.pick_ringtone_header));
      Iterator it = customRingtones.iterator();
      while (it.hasNext()) {
         CustomRingtone customRingtone = (CustomRingtone)it.next();
         UriItem item = new UriItem(customRingtone.getUri(), customRingtone.getTitle(), customRingtone.getHasPermissions(), 0);
         items.add(item);
      }
      items.add(new HeaderItem(null));
      items.add(new TextItem(R.string.pick_ringtone_header_ringtones));
      items.add(new UriItem(AlarmUtils.EMPTY_URI, null, true, 1));
      items.add(new UriItem(selectedUri, selectedTitle, true, 1));
      // Example: 2 custom and 10 system ringtones give 1 header + 2 custom + 4 fixed rows + 10
      // system = 17 items.
      for (int i = 0; i < count; i++) {
         // Rows are taken by cursor position, with a null title.
         UriItem item = new UriItem(ringtoneManager.getRingtoneUri(i), null, true, 1);
         items.add(item);
      }
      return items;
   }

   @Override
   public final void onReset() {
      customRingtones = null;
   }
}
