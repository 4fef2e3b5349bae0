/*
 * Builds one of several view-binding objects for an activity on demand, chosen by an integer index
 * fixed at construction. Calling invoke inflates the chosen layout from the activity's inflater
 * and looks up each required child by ID in a fixed order. It then passes the found views, with
 * the root, into that binding's constructor. The first required ID that cannot be found is
 * recorded in one shared local and reported by resource name in a NullPointerException, so the
 * inline cases never return a partly found set of views. Index 1 instead delegates to
 * AlarmSettingsBinding.inflate, and every index outside 0 to 7 falls through to the timer settings
 * layout.
 */
package app.alarm.settings;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

import app.databinding.AddAlarmActivityBinding;
import app.databinding.StopwatchSettingsBinding;
import app.databinding.AfterCallBinding;
import app.databinding.LanguageBinding;
import app.databinding.SplashBinding;
import app.databinding.AlarmSettingsBinding;
import app.databinding.CitySelectionBinding;
import app.databinding.NavigationBinding;
import app.databinding.TimerSettingsBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements Kotlin's Function0, so it can be handed to code expecting a no-argument supplier.
 * invoke returns Object, so the caller must cast the result to the binding type that matches the
 * index it passed.
 */
public final class ViewBinderFactory implements Function0 {
    /**
     * Selects the binding: 0 AddAlarmActivityBinding, 1 AlarmSettingsBinding, 2
     * CitySelectionBinding, 3 LanguageBinding, 4 NavigationBinding, 5 AfterCallBinding, 6
     * SplashBinding and 7 StopwatchSettingsBinding. Any other value, negative or above 7, yields
     * TimerSettingsBinding.
     */
    public final int layoutIndex;
    /**
     * Supplies the LayoutInflater on every invoke. The reference is held for the lifetime of this
     * object, so an instance kept past the activity's destruction keeps that activity reachable.
     */
    public final Activity activity;

    /**
     * Only stores its arguments, so no view is inflated until invoke. Note the argument order:
     * activity first, then index.
     */
    public ViewBinderFactory(Activity activity, int layoutIndex) {
        this.layoutIndex = layoutIndex;
        this.activity = activity;
    }

    /**
     * Each call inflates a fresh view tree and returns a new binding. Nothing is cached, so
     * invoking twice yields two independent hierarchies. Every case ends in either a return or a
     * throw, so no case falls through into the next.
     */
    @Override
    public Object invoke() {
        // Holds the ID of the first required child that was not found. On any failing path exactly
        // one else arm sets it, and it is read only to build the exception message, so it stays
        // unassigned on every successful path.
        int missingId;
        Activity activity = this.activity;
        switch (this.layoutIndex) {
            // AddAlarmActivityBinding needs two lookups under a ConstraintLayout root: 2131361863,
            // then 2131362256.
            case 0:
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                // checkNotNullExpressionValue throws a NullPointerException naming
                // getLayoutInflater if the activity returns null, before any inflation.
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root, unattached, with its layout_ attributes not turned into layout params. The
                // casts further down assume which element type that root is in the XML.
                View viewInflate = layoutInflater.inflate(2131558428, null, false);

                // findChildViewById searches the subtrees of the root's children in child order
                // and returns the first match. The root itself is never matched, a duplicated ID
                // yields the first one found, and an absent ID gives null.
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate, 2131361863);
                // The chain checks IDs in a fixed order and stops at the first miss. For example,
                // if 2131361863 is absent, missingId becomes 2131361863 and the container lookup
                // is skipped. The exception then names that resource even if the container is
                // missing too.
                if (frameLayout == null) {
                    missingId = 2131361863;
                } else {
                    // The cast throws ClassCastException if the layout's root element is not a
                    // ConstraintLayout. It runs only after the first child has been found.
                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                    FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(viewInflate, 2131362256);
                    // The container must exist before a binding is returned, although
                    // AddAlarmActivityBinding receives only the root and the frame layout.
                    if (fragmentContainerView != null) {
                        return new AddAlarmActivityBinding(constraintLayout, frameLayout);
                    }
                    // Reached only when the frame was found but the container was not, so on this
                    // path the reported ID is always the second one.
                    missingId = 2131362256;
                }
                // getResourceName turns the numeric ID into package:type/entry form for the
                // message. It throws Resources.NotFoundException instead if these resources do not
                // know the ID.
                String resourceName = viewInflate.getResources().getResourceName(missingId);
                // A missing view is reported as an unchecked NullPointerException, so invoke
                // declares nothing and callers meet the failure only at run time.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Only this branch hands the inflater to a static factory method instead of calling
            // inflate here, so missingId is never touched on this path.
            case 1:
                LayoutInflater layoutInflater2 = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater2, "getLayoutInflater(...)");
                // Static reads that trigger class initialization.
                // This case makes no required-view checks of its own. The result of
                // AlarmSettingsBinding.inflate is returned as it is.
                return AlarmSettingsBinding.inflate(layoutInflater2);
            // Builds CitySelectionBinding after thirteen required lookups. Twelve values reach its
            // constructor, because the RelativeLayout at 2131362109 and the fast scroller at
            // 2131362353 are checked for presence only. Removing either of them from the layout
            // still makes this case throw.
            case 2:
                LayoutInflater layoutInflater3 = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater3, "getLayoutInflater(...)");
                View viewInflate2 = layoutInflater3.inflate(2131558430, null, false);
                // Along with case 6, this branch does not start its chain at 2131361863; its first
                // check is 2131361901.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate2, 2131361901);
                if (imageView != null) {
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(viewInflate2, 2131361902);
                    if (frameLayout2 != null) {
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate2, 2131361953);
                        if (recyclerView != null) {
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate2, 2131361956);
                            if (imageView2 != null) {
                                // 2131362033 is cast to ImageView here but to TextView in case 3.
                                // IDs are shared across layouts, so each cast must match the
                                // widget type that this particular layout declares under that ID.
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate2, 2131362033);
                                if (imageView3 != null) {
                                    EditText editText = (EditText) ViewBindings.findChildViewById(viewInflate2, 2131362050);
                                    if (editText != null) {
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate2, 2131362109);
                                        if (relativeLayout != null) {
                                            // The root cast runs only after seven lookups succeed.
                                            // A missing child among those seven is reported by
                                            // name even if the root type is also wrong; a wrong
                                            // root alone throws ClassCastException here.
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate2;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate2, 2131362190);
                                            if (linearLayout != null) {
                                                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131362274);
                                                if (textView != null) {
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(viewInflate2, 2131362275);
                                                    if (imageView4 != null) {
                                                        RecyclerViewFastScroller rvFastScroller = (RecyclerViewFastScroller) ViewBindings.findChildViewById(viewInflate2, 2131362353);
                                                        if (rvFastScroller != null) {
                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(viewInflate2, 2131362388);
                                                            if (imageView5 != null) {
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate2, 2131362389);
                                                                if (linearLayout2 != null) {
                                                                    // The five ImageViews are passed in lookup order:
                                                                    // 2131361901, 2131361956, 2131362033, 2131362275 and
                                                                    // 2131362388. A reordering here would still compile.
                                                                    return new CitySelectionBinding(constraintLayout2, imageView, frameLayout2, recyclerView, imageView2, imageView3, editText, linearLayout, textView, imageView4, imageView5, linearLayout2);
                                                                }
                                                                // Each else arm records the ID whose lookup failed
                                                                // at that nesting depth, innermost first. Adding a
                                                                // required view means adding both a nested if and a
                                                                // matching else that carries the same ID.
                                                                missingId = 2131362389;
                                                            } else {
                                                                missingId = 2131362388;
                                                            }
                                                        } else {
                                                            missingId = 2131362353;
                                                        }
                                                    } else {
                                                        missingId = 2131362275;
                                                    }
                                                } else {
                                                    missingId = 2131362274;
                                                }
                                            } else {
                                                missingId = 2131362190;
                                            }
                                        } else {
                                            missingId = 2131362109;
                                        }
                                    } else {
                                        missingId = 2131362050;
                                    }
                                } else {
                                    missingId = 2131362033;
                                }
                            } else {
                                missingId = 2131361956;
                            }
                        } else {
                            missingId = 2131361953;
                        }
                    } else {
                        missingId = 2131361902;
                    }
                } else {
                    missingId = 2131361901;
                }
                // For example, if the EditText 2131362050 is missing, the sixth check fails and
                // missingId becomes 2131362050. The seven later lookups never run, and the message
                // carries that ID's resource name.
                String resourceName2 = viewInflate2.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            // LanguageBinding needs five lookups under a LinearLayout root. The RelativeLayout at
            // 2131362109 is required but not passed, so the constructor gets the root plus four
            // children.
            case 3:
                LayoutInflater layoutInflater4 = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater4, "getLayoutInflater(...)");
                View viewInflate3 = layoutInflater4.inflate(2131558431, null, false);
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(viewInflate3, 2131361863);
                if (frameLayout3 != null) {
                    // Cases 3 and 7 and the default branch all begin with 2131361863 and then
                    // 2131361901. Each case inflates its own layout, though, so a match in one
                    // says nothing about another.
                    ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(viewInflate3, 2131361901);
                    if (imageView6 != null) {
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate3, 2131362033);
                        if (textView2 != null) {
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(viewInflate3, 2131362109);
                            if (relativeLayout2 != null) {
                                // The LinearLayout cast happens after four children are found. A
                                // root of any other type fails here with ClassCastException, not
                                // with the missing-view message.
                                LinearLayout linearLayout3 = (LinearLayout) viewInflate3;
                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(viewInflate3, 2131362354);
                                if (recyclerView2 != null) {
                                    return new LanguageBinding(linearLayout3, frameLayout3, imageView6, textView2, recyclerView2);
                                }
                                missingId = 2131362354;
                            } else {
                                missingId = 2131362109;
                            }
                        } else {
                            missingId = 2131362033;
                        }
                    } else {
                        missingId = 2131361901;
                    }
                } else {
                    // If the very first lookup misses, all nesting is skipped and 2131361863 is
                    // reported. That ID heads the chains of cases 0, 3, 4, 5 and 7 and the default
                    // branch.
                    missingId = 2131361863;
                }
                String resourceName3 = viewInflate3.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            // NavigationBinding takes eleven lookups under a DrawerLayout root and twelve
            // constructor arguments. The root is passed twice, first and ninth, and the
            // RelativeLayout at 2131362109 is checked but not passed.
            case 4:
                LayoutInflater layoutInflater5 = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater5, "getLayoutInflater(...)");
                View viewInflate4 = layoutInflater5.inflate(2131558432, null, false);
                FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(viewInflate4, 2131361863);
                if (frameLayout4 != null) {
                    // BottomNavigationView and NavigationView are Material components. Their casts
                    // throw ClassCastException if the layout declares a different widget under
                    // these IDs.
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(viewInflate4, 2131361913);
                    if (bottomNavigationView != null) {
                        // This is the androidx.viewpager ViewPager, so the layout must declare
                        // that class, not ViewPager2, for the cast to succeed.
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(viewInflate4, 2131362012);
                        if (viewPager != null) {
                            // These two lookups use plain View with no cast, so any widget type
                            // under 2131362025 or 2131362027 satisfies them; only a missing ID
                            // fails.
                            View childView = ViewBindings.findChildViewById(viewInflate4, 2131362025);
                            if (childView != null) {
                                View childView2 = ViewBindings.findChildViewById(viewInflate4, 2131362027);
                                if (childView2 != null) {
                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(viewInflate4, 2131362042);
                                    if (imageView7 != null) {
                                        // The floating action button is the seventh of eleven
                                        // lookups, so it runs only if all six before it succeeded.
                                        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(viewInflate4, 2131362067);
                                        if (floatingActionButton != null) {
                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(viewInflate4, 2131362109);
                                            if (relativeLayout3 != null) {
                                                // The cast comes before the last three lookups. A
                                                // root that is not a DrawerLayout throws
                                                // ClassCastException here, even if later children
                                                // are also missing.
                                                DrawerLayout drawerLayout = (DrawerLayout) viewInflate4;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate4, 2131362191);
                                                if (textView3 != null) {
                                                    NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(viewInflate4, 2131362265);
                                                    if (navigationView != null) {
                                                        ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(viewInflate4, 2131362411);
                                                        if (imageView8 != null) {
                                                            return new NavigationBinding(drawerLayout, frameLayout4, bottomNavigationView, viewPager, childView, childView2, imageView7, floatingActionButton, drawerLayout, textView3, navigationView, imageView8);
                                                        }
                                                        missingId = 2131362411;
                                                    } else {
                                                        missingId = 2131362265;
                                                    }
                                                } else {
                                                    missingId = 2131362191;
                                                }
                                            } else {
                                                missingId = 2131362109;
                                            }
                                        } else {
                                            missingId = 2131362067;
                                        }
                                    } else {
                                        missingId = 2131362042;
                                    }
                                } else {
                                    missingId = 2131362027;
                                }
                            } else {
                                missingId = 2131362025;
                            }
                        } else {
                            missingId = 2131362012;
                        }
                    } else {
                        missingId = 2131361913;
                    }
                } else {
                    missingId = 2131361863;
                }
                String resourceName4 = viewInflate4.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            // AfterCallBinding requires nine children but receives four plus the root: the frame,
            // the ImageView 2131361927, the second of three consecutive TextViews (2131361929) and
            // the RelativeLayout 2131361979. The other five must still exist, or this case throws.
            case 5:
                LayoutInflater layoutInflater6 = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater6, "getLayoutInflater(...)");
                // Of this case's nine lookups, only the first ID also appears in any other case's
                // chain.
                View viewInflate5 = layoutInflater6.inflate(2131558433, null, false);
                FrameLayout frameLayout5 = (FrameLayout) ViewBindings.findChildViewById(viewInflate5, 2131361863);
                if (frameLayout5 != null) {
                    ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(viewInflate5, 2131361927);
                    if (imageView9 != null) {
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate5, 2131361928);
                        if (textView4 != null) {
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate5, 2131361929);
                            if (textView5 != null) {
                                TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate5, 2131361930);
                                if (textView6 != null) {
                                    // Unlike cases 2, 3, 4 and 7 and the default branch, this
                                    // chain has no 2131362109 lookup; its RelativeLayout comes
                                    // from 2131361979.
                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(viewInflate5, 2131361979);
                                    if (relativeLayout4 != null) {
                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(viewInflate5, 2131362110);
                                        if (linearLayout4 != null) {
                                            ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(viewInflate5, 2131362184);
                                            if (imageView10 != null) {
                                                // The ConstraintLayout cast comes after eight
                                                // children succeed, and the last lookup, 2131362342,
                                                // runs after it.
                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) viewInflate5;
                                                ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(viewInflate5, 2131362342);
                                                if (imageView11 != null) {
                                                    return new AfterCallBinding(constraintLayout3, frameLayout5, imageView9, textView5, relativeLayout4);
                                                }
                                                missingId = 2131362342;
                                            } else {
                                                missingId = 2131362184;
                                            }
                                        } else {
                                            missingId = 2131362110;
                                        }
                                    } else {
                                        missingId = 2131361979;
                                    }
                                } else {
                                    missingId = 2131361930;
                                }
                            } else {
                                missingId = 2131361929;
                            }
                        } else {
                            missingId = 2131361928;
                        }
                    } else {
                        missingId = 2131361927;
                    }
                } else {
                    missingId = 2131361863;
                }
                String resourceName5 = viewInflate5.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
            // SplashBinding receives only the root, yet three children (2131362142, 2131362343 and
            // 2131362558) must all be present first. A layout missing any of them throws before
            // any binding exists.
            case 6:
                LayoutInflater layoutInflater7 = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater7, "getLayoutInflater(...)");
                // The root is a ConstraintLayout, and there is no FrameLayout lookup at 2131361863
                // here, unlike most other cases.
                View viewInflate6 = layoutInflater7.inflate(2131558434, null, false);
                ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(viewInflate6, 2131362142);
                if (imageView12 != null) {
                    // The progress view is looked up as a Material LinearProgressIndicator. Any
                    // other widget under that ID fails the cast with ClassCastException rather
                    // than being reported as missing.
                    LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(viewInflate6, 2131362343);
                    if (progressIndicator != null) {
                        TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate6, 2131362558);
                        if (textView7 != null) {
                            // The root cast is done inline in the constructor call, so it runs
                            // only after all three checks pass.
                            return new SplashBinding((ConstraintLayout) viewInflate6);
                        }
                        missingId = 2131362558;
                    } else {
                        missingId = 2131362343;
                    }
                } else {
                    missingId = 2131362142;
                }
                String resourceName6 = viewInflate6.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
            // StopwatchSettingsBinding needs fifteen lookups and gets fourteen arguments, because
            // the RelativeLayout 2131362109 and the TextView 2131362500 are required but not
            // passed. IDs 2131362581 to 2131362588 alternate LinearLayout and TextView, starting
            // with LinearLayout.
            case 7:
                LayoutInflater layoutInflater8 = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater8, "getLayoutInflater(...)");
                View viewInflate7 = layoutInflater8.inflate(2131558435, null, false);
                // Case 7 and the default branch share their first five IDs (2131361863,
                // 2131361901, 2131362027, 2131362028 and 2131362029), plus 2131362109 and
                // 2131362500. The default branch still inflates a different layout.
                FrameLayout frameLayout6 = (FrameLayout) ViewBindings.findChildViewById(viewInflate7, 2131361863);
                if (frameLayout6 != null) {
                    ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(viewInflate7, 2131361901);
                    if (imageView13 != null) {
                        // Three untyped View lookups, 2131362027 to 2131362029, accept any widget.
                        // The default branch uses the same three plus two more.
                        View childView3 = ViewBindings.findChildViewById(viewInflate7, 2131362027);
                        if (childView3 != null) {
                            View childView4 = ViewBindings.findChildViewById(viewInflate7, 2131362028);
                            if (childView4 != null) {
                                View childView5 = ViewBindings.findChildViewById(viewInflate7, 2131362029);
                                if (childView5 != null) {
                                    RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(viewInflate7, 2131362109);
                                    if (relativeLayout5 != null) {
                                        ConstraintLayout constraintLayout4 = (ConstraintLayout) viewInflate7;
                                        // 2131362500 is a TextView here and in the default branch.
                                        // In both it must exist, even though neither binding
                                        // constructor receives it.
                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate7, 2131362500);
                                        if (textView8 != null) {
                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(viewInflate7, 2131362581);
                                            if (linearLayout5 != null) {
                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(viewInflate7, 2131362582);
                                                if (textView9 != null) {
                                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(viewInflate7, 2131362583);
                                                    if (linearLayout6 != null) {
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(viewInflate7, 2131362584);
                                                        if (textView10 != null) {
                                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(viewInflate7, 2131362585);
                                                            if (linearLayout7 != null) {
                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(viewInflate7, 2131362586);
                                                                if (textView11 != null) {
                                                                    LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(viewInflate7, 2131362587);
                                                                    if (linearLayout8 != null) {
                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(viewInflate7, 2131362588);
                                                                        if (textView12 != null) {
                                                                            // Several TextView and LinearLayout parameters
                                                                            // alternate. Keep this argument order in step with
                                                                            // the StopwatchSettingsBinding constructor, or same-typed views
                                                                            // silently trade places.
                                                                            return new StopwatchSettingsBinding(constraintLayout4, frameLayout6, imageView13, childView3, childView4, childView5, linearLayout5, textView9, linearLayout6, textView10, linearLayout7, textView11, linearLayout8, textView12);
                                                                        }
                                                                        // Innermost failure arm of this case: every other
                                                                        // required view exists, and only the last TextView
                                                                        // is absent.
                                                                        missingId = 2131362588;
                                                                    } else {
                                                                        missingId = 2131362587;
                                                                    }
                                                                } else {
                                                                    missingId = 2131362586;
                                                                }
                                                            } else {
                                                                missingId = 2131362585;
                                                            }
                                                        } else {
                                                            missingId = 2131362584;
                                                        }
                                                    } else {
                                                        missingId = 2131362583;
                                                    }
                                                } else {
                                                    missingId = 2131362582;
                                                }
                                            } else {
                                                missingId = 2131362581;
                                            }
                                        } else {
                                            missingId = 2131362500;
                                        }
                                    } else {
                                        missingId = 2131362109;
                                    }
                                } else {
                                    missingId = 2131362029;
                                }
                            } else {
                                missingId = 2131362028;
                            }
                        } else {
                            missingId = 2131362027;
                        }
                    } else {
                        missingId = 2131361901;
                    }
                } else {
                    missingId = 2131361863;
                }
                // For example, a layout lacking only 2131362588 passes fourteen checks and fails
                // on the last one, so missingId is 2131362588.
                String resourceName7 = viewInflate7.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
            // Catches index 8 and every other value outside 0 to 7, negatives included, and builds
            // TimerSettingsBinding. A wrong index therefore yields a timer binding rather than an
            // error, unless the timer layout itself lacks a required view.
            default:
                LayoutInflater layoutInflater9 = activity.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater9, "getLayoutInflater(...)");
                // This branch has the longest chain: twenty-four required lookups, from 2131361863
                // through 2131362536.
                View viewInflate8 = layoutInflater9.inflate(2131558436, null, false);
                FrameLayout frameLayout7 = (FrameLayout) ViewBindings.findChildViewById(viewInflate8, 2131361863);
                if (frameLayout7 != null) {
                    ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(viewInflate8, 2131361901);
                    if (imageView14 != null) {
                        View childView6 = ViewBindings.findChildViewById(viewInflate8, 2131362027);
                        if (childView6 != null) {
                            View childView7 = ViewBindings.findChildViewById(viewInflate8, 2131362028);
                            if (childView7 != null) {
                                View childView8 = ViewBindings.findChildViewById(viewInflate8, 2131362029);
                                if (childView8 != null) {
                                    // Five untyped View lookups, 2131362027 to 2131362031, need no
                                    // cast and fail only when absent.
                                    View childView9 = ViewBindings.findChildViewById(viewInflate8, 2131362030);
                                    if (childView9 != null) {
                                        View childView10 = ViewBindings.findChildViewById(viewInflate8, 2131362031);
                                        if (childView10 != null) {
                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(viewInflate8, 2131362081);
                                            if (linearLayout9 != null) {
                                                // The ImageView lookups in this chain are
                                                // 2131361901, 2131362083, 2131362414 and 2131362536.
                                                // All four are passed to the constructor, in that
                                                // order.
                                                ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(viewInflate8, 2131362083);
                                                if (imageView15 != null) {
                                                    LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(viewInflate8, 2131362099);
                                                    if (linearLayout10 != null) {
                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(viewInflate8, 2131362100);
                                                        if (textView13 != null) {
                                                            // The RelativeLayout at 2131362109 is the twelfth
                                                            // check. Like the TextViews 2131362500 and
                                                            // 2131362501, it is required but not passed to the
                                                            // constructor.
                                                            RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(viewInflate8, 2131362109);
                                                            if (relativeLayout6 != null) {
                                                                // The root cast sits after twelve successful
                                                                // lookups, so a wrong root type shows up only when
                                                                // those twelve children are present.
                                                                ConstraintLayout constraintLayout5 = (ConstraintLayout) viewInflate8;
                                                                LinearLayout linearLayout11 = (LinearLayout) ViewBindings.findChildViewById(viewInflate8, 2131362412);
                                                                if (linearLayout11 != null) {
                                                                    ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(viewInflate8, 2131362414);
                                                                    if (imageView16 != null) {
                                                                        LinearLayout linearLayout12 = (LinearLayout) ViewBindings.findChildViewById(viewInflate8, 2131362425);
                                                                        if (linearLayout12 != null) {
                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(viewInflate8, 2131362426);
                                                                            if (textView14 != null) {
                                                                                // In the constructor call, textView14 and textView15
                                                                                // sit side by side, followed by linearLayout13 and
                                                                                // linearLayout14. A swap within either pair would
                                                                                // still compile.
                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(viewInflate8, 2131362441);
                                                                                if (textView15 != null) {
                                                                                    LinearLayout linearLayout13 = (LinearLayout) ViewBindings.findChildViewById(viewInflate8, 2131362442);
                                                                                    if (linearLayout13 != null) {
                                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(viewInflate8, 2131362500);
                                                                                        if (textView16 != null) {
                                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(viewInflate8, 2131362501);
                                                                                            if (textView17 != null) {
                                                                                                // LinearLayout 2131362532 and TextView 2131362533
                                                                                                // are passed as linearLayout14 and then textView18.
                                                                                                // The unpassed TextViews 2131362500 and 2131362501
                                                                                                // come just before them in the chain.
                                                                                                LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(viewInflate8, 2131362532);
                                                                                                if (linearLayout14 != null) {
                                                                                                    TextView textView18 = (TextView) ViewBindings.findChildViewById(viewInflate8, 2131362533);
                                                                                                    if (textView18 != null) {
                                                                                                        LinearLayout linearLayout15 = (LinearLayout) ViewBindings.findChildViewById(viewInflate8, 2131362535);
                                                                                                        if (linearLayout15 != null) {
                                                                                                            ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(viewInflate8, 2131362536);
                                                                                                            if (imageView17 != null) {
                                                                                                                // Twenty-two arguments: the root plus twenty-one of
                                                                                                                // the twenty-four looked-up children.
                                                                                                                return new TimerSettingsBinding(constraintLayout5, frameLayout7, imageView14, childView6, childView7, childView8, childView9, childView10, linearLayout9, imageView15, linearLayout10, textView13, linearLayout11, imageView16, linearLayout12, textView14, textView15, linearLayout13, linearLayout14, textView18, linearLayout15, imageView17);
                                                                                                            }
                                                                                                            // Deepest failure arm: twenty-three views were
                                                                                                            // found, and only the last ImageView is missing.
                                                                                                            missingId = 2131362536;
                                                                                                        } else {
                                                                                                            missingId = 2131362535;
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = 2131362533;
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = 2131362532;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = 2131362501;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = 2131362500;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = 2131362442;
                                                                                    }
                                                                                } else {
                                                                                    missingId = 2131362441;
                                                                                }
                                                                            } else {
                                                                                missingId = 2131362426;
                                                                            }
                                                                        } else {
                                                                            missingId = 2131362425;
                                                                        }
                                                                    } else {
                                                                        missingId = 2131362414;
                                                                    }
                                                                } else {
                                                                    missingId = 2131362412;
                                                                }
                                                            } else {
                                                                missingId = 2131362109;
                                                            }
                                                        } else {
                                                            missingId = 2131362100;
                                                        }
                                                    } else {
                                                        missingId = 2131362099;
                                                    }
                                                } else {
                                                    missingId = 2131362083;
                                                }
                                            } else {
                                                missingId = 2131362081;
                                            }
                                        } else {
                                            missingId = 2131362031;
                                        }
                                    } else {
                                        missingId = 2131362030;
                                    }
                                } else {
                                    missingId = 2131362029;
                                }
                            } else {
                                missingId = 2131362028;
                            }
                        } else {
                            missingId = 2131362027;
                        }
                    } else {
                        missingId = 2131361901;
                    }
                } else {
                    // For example, with index -1 and a layout missing only 2131361901, the first
                    // check passes and the second fails. missingId becomes 2131361901, and the
                    // remaining twenty-two lookups are skipped.
                    missingId = 2131361863;
                }
                String resourceName8 = viewInflate8.getResources().getResourceName(missingId);
                // This is the same failure path as in every inline case: the message is the fixed
                // prefix followed by the resource name, and the inflated tree is not returned.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
        }
    }
}
