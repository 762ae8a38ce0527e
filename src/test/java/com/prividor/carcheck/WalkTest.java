/*
 * Walks the app's way in by synthesised touches: the splash agreement, the guide, login with a
 * side trip to registration, then home, two screens one touch from home and each main tab. After
 * each step, checkControls walks the screen's view tree and fails on any view with click listeners
 * that has no size, is clipped or lies past the window, or whose centre another clickable view
 * takes. touch and hit both work in the window coordinates that getGlobalVisibleRect gives, so a
 * touch lands where the check found the control. name and screen only build failure messages.
 */
package com.prividor.carcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belratro.common.utils.MmkvLoginScopeUtil;
import com.lxj.xpopup.core.BasePopupView;
import com.prividor.carcheck.tpms.ui.SplashFrontActivity;
import com.prividor.carcheck.ui.activity.MainActivity;
import com.prividor.carcheck.ui.activity.homes.RankingActivity;
import com.prividor.carcheck.ui.activity.login.LoginActivity;
import com.prividor.carcheck.ui.activity.register.RegisterActivity;
import com.prividor.carcheck.ui.activity.setting.SettingHomeActivity;
import com.prividor.carcheck.ui.activity.start.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in by touch on a phone of 360 by 740 dp: from the start through sign-in to each main tab and the screens
 * one touch from home. On each screen every control that code listens to must have a size, lie on the screen and
 * take the touch at its centre.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalkTest extends JobTest {

    @Test
    public void everyControlOnTheWayInIsSizedOnScreenAndTouchable() {
        SplashActivity splash = launch(SplashActivity.class);
        idle(1000);
        checkControls(splash);
        // The agreement touch changes the splash screen, so it is checked a second time before the
        // wait that lets it move on.
        touch(splash.findViewById(R.id.rtvAgreeYes));
        checkControls(splash);
        idle(6000);

        SplashFrontActivity guide = next(splash, SplashFrontActivity.class);
        checkControls(guide);
        touch(guide.findViewById(R.id.rclPanel1));

        LoginActivity login = next(guide, LoginActivity.class);
        checkControls(login);
        touch(login.findViewById(R.id.tvRegister));
        // The register screen is only checked; the test goes on typing into the login screen's own
        // fields.
        checkControls(next(login, RegisterActivity.class));

        type(login, R.id.rtvAccount, "13800000002");
        type(login, R.id.rtvPassWord, "123456");
        touch(login.findViewById(R.id.cbAgreement));
        touch(login.findViewById(R.id.rtvLogin));
        // MainActivity is expected only after the login flag is set, so the wait must come before
        // next(login, MainActivity.class).
        await(() -> MmkvLoginScopeUtil.isLogin());

        MainActivity main = next(login, MainActivity.class);
        idle(2000);
        checkControls(main);
        touch(main.findViewById(R.id.tvRankingMore));
        checkControls(next(main, RankingActivity.class));
        touch(main.findViewById(R.id.ivHomeSetting));
        checkControls(next(main, SettingHomeActivity.class));

        ViewGroup tabs = main.findViewById(R.id.pnbtlMainTab);
        // Tab 0 is the home page already checked above, so the loop starts at 1; the assertion
        // needs the tab bar's children and the pager's pages to match one for one, e.g. the third
        // child must show page 2.
        for (int tab = 1; tab < tabs.getChildCount(); tab++) {
            touch(tabs.getChildAt(tab));
            idle(2000);
            assertEquals(tab, ((ViewPager) main.findViewById(R.id.nvMainPager)).getCurrentItem());
            checkControls(main);
        }
    }

    /** Touches the control at its centre, as a finger would, after the app's double-click guard. */
    private void touch(View control) {
        // Waits out the double-click guard first, so a touch right after the previous one is not
        // swallowed.
        idle(600);
        int[] centre = centre(control);
        View root = control.getRootView();
        // Both events share downTime now and the up comes 50 ms later, so the pair reads as one
        // tap and not as a long press.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, centre[0], centre[1], 0);
        // Dispatching at the root, not at the control, runs normal hit testing, so a view covering
        // the control gets the tap instead and the next step fails.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        idle(100);
    }

    private static int[] centre(View control) {
        Rect shown = new Rect();
        // isShown is false when the control or any ancestor is not VISIBLE, and
        // getGlobalVisibleRect is false when no part of it is visible; fail throws, so the return
        // is reached only for a visible control.
        if (!control.isShown() || !control.getGlobalVisibleRect(shown)) {
            fail(name(control) + " is not on the screen");
        }
        return new int[]{shown.centerX(), shown.centerY()};
    }

    private void checkControls(Activity screen) {
        idle(300);
        View root = screen.getWindow().getDecorView();
        // a popup shown over the screen takes every touch: then only its own controls count
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The last child of the content frame is drawn on top; if it is a popup, only the popup's
        // subtree is walked, while bounds and hit tests still use the whole decor view.
        View top = content.getChildAt(content.getChildCount() - 1);
        checkControls(root, top instanceof BasePopupView ? top : root);
    }

    private static void checkControls(View root, View view) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners()) {
            Rect shown = new Rect();
            boolean visible = view.getGlobalVisibleRect(shown);
            boolean scrolled = inScroller(view);
            // A control inside a scroller that is scrolled fully out of sight is exempt; one that
            // is partly visible in a scroller is still checked for size and cover, but not for
            // clipping.
            if (!(scrolled && !visible)) {
                if (view.getWidth() == 0 || view.getHeight() == 0) {
                    fail(name(view) + " is 0 px on " + screen(view));
                }
                // Outside scrollers the visible rect must be the whole view and lie inside the
                // root: a 100 px wide control with only 80 px shown fails here.
                if (!scrolled && (shown.width() < view.getWidth() || shown.height() < view.getHeight()
                        || shown.right > root.getWidth() || shown.bottom > root.getHeight())) {
                    fail(name(view) + " is off the screen at " + shown + " on " + screen(view));
                }
                View hit = hit(root, shown.centerX(), shown.centerY());
                // A tap is fine if it lands on the control, on a clickable child of it, or on a
                // clickable ancestor; when nothing clickable is at the centre, hit is null and the
                // message names "nothing".
                if (hit != view && !within(hit, view) && !within(view, hit)) {
                    fail(name(view) + " is covered by " + name(hit) + " on " + screen(view));
                }
            }
        }
        // Children are checked even under a clickable parent, so nested controls are each held to
        // the same rules.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                checkControls(root, group.getChildAt(i));
            }
        }
    }

    private static boolean inScroller(View view) {
        // The walk stops at the first parent that is not a View, the window's root holder or null.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            // ViewPager counts too, so controls on pages beside the current one are exempt while
            // they are off screen.
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof RecyclerView
                    || parent instanceof AbsListView || parent instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    /** The topmost view at (x, y) that takes a touch, as touch dispatch finds it. */
    private static View hit(View view, int x, int y) {
        Rect shown = new Rect();
        // A view that is hidden, or whose visible rect misses the point, hides its whole subtree
        // from the search.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Later children are drawn over earlier ones, so they are tried first, and the first
            // hit found wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = hit(group.getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // A view that takes no click and has no clickable child at the point gives null, so the
        // search goes on to its earlier siblings.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        // Only strict ancestors count: a view is not within itself, and a null view is within
        // nothing.
        for (Object parent = view == null ? null : view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        if (view == null) {
            return "nothing";
        }
        // Only positive ids are looked up as resource entry names; a view with no id prints its
        // class and a trailing space, e.g. "View ".
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        return view.getClass().getSimpleName() + " " + id;
    }

    private static String screen(View view) {
        return view.getContext().getClass().getSimpleName();
    }
}
