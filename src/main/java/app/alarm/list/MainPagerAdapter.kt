package app.alarm.list

import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewpager.widget.PagerAdapter
import app.alarm.TabType
import app.clock.AlarmUtils
import app.alarm.UiDataModel
import com.lorvirio.clock.time.alarmclock.activity.MainActivity
import app.alarm.editor.BaseTabFragment

/**
 * Adapter for the main pager, holding the fragments for the main tabs.
 */
class MainPagerAdapter(
    public val mainActivity: MainActivity
) : PagerAdapter() {
    public val fragmentManager: FragmentManager = mainActivity.supportFragmentManager
    private var currentFragment: Fragment? = null
    /**
     * Keeps one fragment per tab, so repeated lookups return the same instance.
     */
    private val fragmentCache: ArrayMap<TabType, BaseTabFragment> = ArrayMap<TabType, BaseTabFragment>(0)
    private var currentTransaction: FragmentTransaction? = null

    override fun getCount(): Int {
        val model = UiDataModel.instance()
        AlarmUtils.assertMainThread()
        // fails if the tab model has not been initialized yet
        model.tabModel
        return TabType.entries.size
    }

    /**
     * Return the Fragment associated with a specified position.
     *
     * @param position the item position
     * @return the Fragment
     */
    fun getFragment(position: Int): BaseTabFragment {

        val tab: TabType = UiDataModel.instance().tabAt(position)
        val cached = fragmentCache.get(tab)
        if (cached != null) {
            return cached
        }
        // A fragment already registered under the tab name is reused before a new one is created,
        // so a tab never gets two fragments.
        val existing = fragmentManager.findFragmentByTag(tab.name) as BaseTabFragment?
        if (existing != null) {
            fragmentCache.put(tab, existing)
            return existing
        }
        // Created by the fragment factory from tab.className. The class must extend BaseTabFragment
        // or the cast throws.
        val created = fragmentManager.fragmentFactory.instantiate(
            mainActivity.classLoader, tab.className
        ) as BaseTabFragment
        fragmentCache.put(tab, created)
        return created
    }

    override fun startUpdate(container: ViewGroup) {
        // Fragments need a container with a view id, so a pager without one fails here, before any
        // page is built.
        if (container.id == View.NO_ID) throw IllegalStateException("ViewPager with adapter $this has no id")
    }

    /**
     * The page object is the fragment itself, matched to its root view by identity.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === (`object` as Fragment).view

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as BaseTabFragment
        // The transaction starts lazily and is shared, so several destroyItem calls go into one
        // transaction.
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction()
        }
        // Detached rather than removed, so the fragment stays in the manager with its state.
        currentTransaction?.detach(fragment)
    }

    /** A fragment the manager already holds is attached again; a new one is added under its tab name. */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val transaction = currentTransaction ?: fragmentManager.beginTransaction().also { currentTransaction = it }
        val fragment = getFragment(position)
        if (fragmentManager.findFragmentByTag(fragment.tab.name) != null) {
            transaction.attach(fragment)
        } else {
            transaction.add(container.id, fragment, fragment.tab.name)
        }
        if (fragment !== currentFragment) {
            fragment.setMenuVisibility(false)
        }
        return fragment
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment = obj as Fragment
        if (fragment !== currentFragment) {
            currentFragment?.setMenuVisibility(false)
            fragment.setMenuVisibility(true)
            currentFragment = fragment
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        currentTransaction?.commitNowAllowingStateLoss()
        currentTransaction = null
    }
}
