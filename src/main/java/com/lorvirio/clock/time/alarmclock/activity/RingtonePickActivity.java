/*
 * Options come from the launching intent, a loader builds the sound rows, and onLoadFinished marks
 * the row matching selectedUri each time the rows arrive. Every pick is written straight away, to
 * the timer model when for_timer is set and otherwise to the static selectedRingtoneUri. A result
 * for request code 0 that carries a uri is stored as a custom sound with a persistable read grant
 * and then selected. Removing a custom sound goes through RemoveRingtoneDialog and gives the grant
 * back. Both adding and removing restart loader 0, so the list is rebuilt and the selection is
 * marked again on the new rows.
 */
package com.lorvirio.clock.time.alarmclock.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvirio.clock.time.alarmclock.R;
import com.lorvirio.clock.time.alarmclock.modelClass.CustomRingtone;

import app.alarm.DataModel;
import app.alarm.settings.BaseSettingsActivity;
import app.alarm.settings.DispatchClickListener;
import app.clock.RingtoneLoader;
import app.clock.RingtonePreviewKlaxon;
import app.list.ItemAdapter;
import app.list.UriItem;
import app.list.ViewHolderFactory;
import data.RingtoneModel;

import java.util.List;

/**
 * Picks the sound of an alarm or of the timers: the user's own sounds (add and remove), silence,
 * the default sound and the device's alarm sounds. Tapping a sound selects it and plays a preview.
 * The choice is kept at once: for the timers in the timer model, for an alarm in
 * selectedRingtoneUri, which the alarm editor reads on resume.
 */
public final class RingtonePickActivity extends BaseSettingsActivity implements LoaderManager.LoaderCallbacks<Object> {

    /** The sound last picked for an alarm; the alarm editor reads and clears it. */
    public static Uri selectedRingtoneUri;

    /**
     * Holds the rows delivered by the loader; its items list is null before the first load and
     * after a loader reset, which findItem allows for.
     */
    public final ItemAdapter adapter = new ItemAdapter();
    /**
     * The uri whose row is shown as selected; it starts from extra_ringtone_uri and is marked
     * again after every load.
     */
    public Uri selectedUri;
    /**
     * Passed to RingtoneLoader for the default row, and also used as the choice when the currently
     * selected custom sound is removed.
     */
    private Uri defaultRingtoneUri;
    private String defaultRingtoneTitle;
    private boolean forTimer;

    private static RingtoneModel ringtoneModel() {
        return DataModel.getInstance().mRingtoneModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringtone_pick);
        Intent intent = getIntent();
        forTimer = intent.getBooleanExtra("for_timer", false);
        selectedUri = intent.getParcelableExtra("extra_ringtone_uri");
        defaultRingtoneUri = intent.getParcelableExtra("extra_default_ringtone_uri");
        int defaultNameRes = intent.getIntExtra("extra_default_ringtone_name", 0);
        // A missing or zero resource id leaves the default title null instead of calling getString
        // with 0.
        defaultRingtoneTitle = defaultNameRes == 0 ? null : getString(defaultNameRes);
        int titleRes = intent.getIntExtra("extra_title", 0);
        if (titleRes != 0) {
            ((TextView) findViewById(R.id.title_text)).setText(titleRes);
        }
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new DispatchClickListener(2, this));

        LayoutInflater inflater = getLayoutInflater();
        // All three view types share this one listener instance, which is given this activity.
        RingtoneItemListener listener = new RingtoneItemListener(this);
        adapter.registerFactory(new ViewHolderFactory(inflater, 0), listener, Integer.MIN_VALUE);
        adapter.registerFactory(new ViewHolderFactory(inflater, 1), listener, R.layout.view_text);
        // The plain row factory is registered for R.layout.view_row and for its negation, so both
        // type values get the same holder.
        adapter.registerFactory(new ViewHolderFactory(inflater), listener, R.layout.view_row, -R.layout.view_row);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Loader id 0 is the only loader here; restartLoader with the same id later discards the
        // old rows and builds them again.
        LoaderManager.getInstance(this).initLoader(0, null, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops any preview that is still playing.
        RingtonePreviewKlaxon.stopRingtonePreview(this);
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        return new RingtoneLoader(this, defaultRingtoneUri, defaultRingtoneTitle);
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        adapter.setItems((List) data);
        // The rows in the new list are marked from selectedUri on every load, so a reload after
        // adding or removing shows the current choice.
        UriItem selected = findItem(selectedUri);
        if (selected != null) {
            selected.active = true;
            selected.notifyItemChanged();
        }
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
        adapter.setItems(null);
    }

    /** The sound row showing the given uri, if listed. */
    public UriItem findItem(Uri uri) {
        // Yields null when nothing is selected or when no rows are loaded yet; rows that are not
        // UriItem are skipped.
        if (uri == null || adapter.items == null) {
            return null;
        }
        for (Object item : adapter.items) {
            if (item instanceof UriItem && uri.equals(((UriItem) item).getUri())) {
                return (UriItem) item;
            }
        }
        return null;
    }

    /** Stops the preview; with deselect the row also loses its selected look. */
    public void updateSelection(UriItem item, boolean deselect) {
        // The preview stops even when item is null or deselect is false; only the row's look
        // depends on those arguments.
        RingtonePreviewKlaxon.stopRingtonePreview(this);
        if (item != null && deselect) {
            item.active = false;
            item.notifyItemChanged();
        }
    }

    /** Selects a sound, keeps it as the choice and plays a preview. */
    public void selectUri(UriItem item) {
        item.active = true;
        item.notifyItemChanged();
        selectedUri = item.getUri();
        if (forTimer) {
            DataModel.getInstance().timerModel.setRingtoneUri(selectedUri);
        } else {
            selectedRingtoneUri = selectedUri;
        }
        // No preview is played when the chosen uri is Uri.EMPTY; the choice itself is still stored
        // above.
        if (!Uri.EMPTY.equals(selectedUri)) {
            RingtonePreviewKlaxon.getInstance(this).play(selectedUri, 0L);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and results without a uri are ignored.
        if (requestCode != 0 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The persistable grant lets the sound be read again after the app restarts;
        // removeCustomRingtone releases it.
        getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The last path segment is the fallback title, replaced by the provider's display name
        // when the query returns a non-null one.
        String title = uri.getLastPathSegment();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                title = cursor.getString(0);
            }
        }
        CustomRingtone ringtone = ringtoneModel().addCustomRingtone(uri, title);
        // The selection takes the uri of the stored entry returned by the model.
        selectedUri = ringtone.getUri();
        if (forTimer) {
            DataModel.getInstance().timerModel.setRingtoneUri(selectedUri);
        } else {
            selectedRingtoneUri = selectedUri;
        }
        // Reloading lists the new sound, and onLoadFinished then marks it as selected.
        LoaderManager.getInstance(this).restartLoader(0, null, this);
    }

    /** Removes a sound the user added, then lists the sounds again. */
    void removeCustomRingtone(Uri uri) {
        ringtoneModel().removeCustomRingtone(uri);
        try {
            getContentResolver().releasePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException ignored) {
            // the grant was already gone
        }
        // Only when the removed sound was the current choice does the selection fall back to the
        // default uri, and the stored choice is rewritten to match.
        if (uri.equals(selectedUri)) {
            RingtonePreviewKlaxon.stopRingtonePreview(this);
            selectedUri = defaultRingtoneUri;
            if (forTimer) {
                DataModel.getInstance().timerModel.setRingtoneUri(selectedUri);
            } else {
                selectedRingtoneUri = selectedUri;
            }
        }
        LoaderManager.getInstance(this).restartLoader(0, null, this);
    }

    public static final class Helper {
        private Helper() {
        }

        /** Asks whether to remove one of the user's sounds. */
        public static void showDialog(FragmentManager fragmentManager, Uri uri, boolean hasPermissions) {
            RemoveRingtoneDialog dialog = new RemoveRingtoneDialog();
            Bundle args = new Bundle();
            // The uri travels in the fragment arguments, so a recreated dialog can still read it
            // in onCreateDialog.
            args.putParcelable("arg_ringtone_uri", uri);
            args.putBoolean("arg_ringtone_has_permissions", hasPermissions);
            dialog.setArguments(args);
            dialog.show(fragmentManager, "confirm_ringtone_remove");
        }
    }

    public static final class RemoveRingtoneDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Uri uri = requireArguments().getParcelable("arg_ringtone_uri");
            String title = ringtoneModel().getRingtoneTitle(uri);
            return new AlertDialog.Builder(requireContext())
                    .setTitle(title)
                    .setPositiveButton(android.R.string.ok, (d, which) ->
                            ((RingtonePickActivity) requireActivity()).removeCustomRingtone(uri))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }
}
