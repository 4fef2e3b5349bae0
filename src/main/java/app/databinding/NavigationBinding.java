/*
 * Holds the main screen's views, all handed in by the caller, and exposes root through the
 * ViewBinding contract. The one value it derives is appBar.content.container, computed from
 * navView when the binding is built. That value is the parent of the first header view if there is
 * one, otherwise navView itself. AppBar and Content only wrap that container, so callers reach it
 * by the path appBar.content.container.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

/** View binding of the main screen (R.layout.activity_main): drawer, toolbar, pager and bottom bar. */
public final class NavigationBinding implements ViewBinding {

    /** Path to the drawer content: appBar.content.container holds the content view at index 0. */
    public static final class AppBar {
        public final Content content;

        /**
         * This constructor is package-private, like Content's, so only this package can build the
         * path.
         */
        AppBar(Content content) {
            this.content = content;
        }
    }

    public static final class Content {
        public final ViewGroup container;

        Content(ViewGroup container) {
            this.container = container;
        }
    }

    @NonNull public final DrawerLayout root;
    @NonNull public final FrameLayout adViewContainer;
    @NonNull public final BottomNavigationView bottomNavigation;
    @NonNull public final ViewPager deskClockPager;
    @NonNull public final View div0;
    @NonNull public final View div1;
    @NonNull public final ImageView menuButton;
    @NonNull public final FloatingActionButton fab;
    @NonNull public final DrawerLayout drawerLayout;
    @NonNull public final TextView toolbarTitle;
    @NonNull public final NavigationView navView;
    @NonNull public final ImageView actionButton;
    @NonNull public final AppBar appBar;

    /**
     * root and drawerLayout are separate parameters of the same type. getRoot returns root, and
     * nothing here requires the two to be one object.
     */
    public NavigationBinding(@NonNull DrawerLayout root, @NonNull FrameLayout adViewContainer,
            @NonNull BottomNavigationView bottomNavigation, @NonNull ViewPager deskClockPager,
            @NonNull View div0, @NonNull View div1, @NonNull ImageView menuButton,
            @NonNull FloatingActionButton fab, @NonNull DrawerLayout drawerLayout,
            @NonNull TextView toolbarTitle, @NonNull NavigationView navView,
            @NonNull ImageView actionButton) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.bottomNavigation = bottomNavigation;
        this.deskClockPager = deskClockPager;
        this.div0 = div0;
        this.div1 = div1;
        this.menuButton = menuButton;
        this.fab = fab;
        this.drawerLayout = drawerLayout;
        this.toolbarTitle = toolbarTitle;
        this.navView = navView;
        this.actionButton = actionButton;
        // The drawer content is the navigation view's header; its parent holds it at index 0.
        ViewGroup container = navView;
        // With no header the container stays navView itself, so appBar is never built around a
        // null view.
        if (navView.getHeaderCount() > 0) {
            // The parent is read once, so headers added or removed later do not change the stored
            // container. The cast throws ClassCastException if that parent is not a ViewGroup.
            container = (ViewGroup) navView.getHeaderView(0).getParent();
        }
        this.appBar = new AppBar(new Content(container));
    }

    @NonNull
    @Override
    public DrawerLayout getRoot() {
        return root;
    }
}
