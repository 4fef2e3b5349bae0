package com.lorvirio.clock.time.alarmclock.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorvirio.clock.time.alarmclock.modelClass.LanguageModelClass;

import java.util.ArrayList;
import java.util.Locale;

import app.alarm.list.LanguageAdapter;
import app.alarm.settings.LanguageClickListener;
import app.alarm.settings.BaseSettingsActivity;
import app.alarm.settings.ViewBinderFactory;
import app.databinding.LanguageBinding;

/**
 * The language screen: shown on the first run before the main screen, and from the drawer (then
 * with a back button, extra back_visible). Apply stores the choice and opens the main screen.
 */
public final class LanguageActivity extends BaseSettingsActivity {

    /** Language codes offered, in list order. */
    private static final String[] LANGUAGE_CODES = {"en", "es", "fr", "de", "pt"};

    public LanguageBinding binding;
    public LanguageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (LanguageBinding) new ViewBinderFactory(this, 3).invoke();
        setContentView(binding.container);
        boolean backVisible = getIntent().getBooleanExtra("back_visible", false);
        binding.iconView.setVisibility(backVisible ? View.VISIBLE : View.GONE);
        binding.iconView.setOnClickListener(new LanguageClickListener(this, 0));
        binding.labelText.setOnClickListener(new LanguageClickListener(this, 1));
        String savedCode = getSettings().getPreferences().getString("key_language_code", "en");
        adapter = new LanguageAdapter(this, languages(), savedCode);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(adapter);
    }

    /** Names come from the platform; a flag is shown when a drawable flag_<code> exists. */
    private ArrayList<LanguageModelClass> languages() {
        ArrayList<LanguageModelClass> list = new ArrayList<>();
        for (String code : LANGUAGE_CODES) {
            Locale locale = Locale.forLanguageTag(code);
            int flagId = getResources().getIdentifier("flag_" + code, "drawable", getPackageName());
            Drawable flag = flagId == 0 ? null : ContextCompat.getDrawable(this, flagId);
            list.add(new LanguageModelClass(code, locale.getDisplayLanguage(Locale.ENGLISH),
                    locale.getDisplayLanguage(locale), flag));
        }
        return list;
    }
}
