package com.lorvirio.clock.time.alarmclock.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm.DataModel
import app.alarm.list.CityAdapter
import app.alarm.settings.ActionClickListener
import app.alarm.settings.BaseSettingsActivity
import app.alarm.settings.CityClickListener
import app.alarm.settings.CitySearchWatcher
import app.alarm.settings.LazyValueFactory
import app.alarm.settings.ProviderFactory
import app.alarm.settings.ViewBinderFactory
import app.databinding.CitySelectionBinding
import com.lorvirio.clock.time.alarmclock.modelClass.City

/**
 * City selection: all cities, the selected ones first, each with a check box; a search bar filters
 * the unselected ones. "Done" saves the checked cities (CityClickListener kind 2).
 */
class CitySelectionActivity : BaseSettingsActivity() {

    val binding: CitySelectionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBinderFactory(this, 2).invoke() as CitySelectionBinding
    }

    val cityAdapter: CityAdapter by lazy { LazyValueFactory(4, this).invoke() as CityAdapter }

    /** Selected cities by name, then the unselected ones; shown when the search query is empty. */
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val allCitiesLazy: Lazy<List<City>> = lazy { ProviderFactory(0).invoke() as List<City> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        cityAdapter.selectedCities.addAll(DataModel.getInstance().getCities())
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = cityAdapter
        cityAdapter.submitList(allCitiesLazy.value)
        binding.backButton.setOnClickListener(CityClickListener(this, 0))
        binding.doneButton.setOnClickListener(CityClickListener(this, 2))
        binding.closeSearchButton.setOnClickListener(ActionClickListener(binding, 0, this))
        binding.searchIcon.setOnClickListener { openSearch() }
        binding.searchInput.addTextChangedListener(CitySearchWatcher(this))
        closeSearch()
    }

    private fun openSearch() {
        binding.titleLayout.visibility = View.GONE
        binding.searchLayout.visibility = View.VISIBLE
        binding.searchInput.requestFocus()
        getSystemService(InputMethodManager::class.java).showSoftInput(binding.searchInput, 0)
    }

    /** Hides the search bar and the keyboard and shows the title row again. */
    fun closeSearch() {
        getSystemService(InputMethodManager::class.java).hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
        binding.searchLayout.visibility = View.GONE
        binding.titleLayout.visibility = View.VISIBLE
    }
}
