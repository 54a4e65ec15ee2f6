package com.example.gaokun.taozhibook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.gaokun.taozhibook.activity.NavigationBarActivity;
import com.example.gaokun.taozhibook.app.TztsApplication;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import tzts.server.TztsServer;

/**
 * The app started as Android starts it, against stubs/server running in-process: the server address goes to the
 * app through the tzts.server setting, and the server is back at its seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seed member of stubs/server/data.json. */
    protected static final String MEMBER_PHONE = "13800000001";
    protected static final String MEMBER_PASSWORD = "123456";

    /** The screens launch and next created: closed after each test, so their threads stop. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() {
        System.setProperty("tzts.server", TztsServer.start(0));
        TztsServer.reset();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    /** The MAIN/LAUNCHER activity of the manifest, created and resumed. */
    protected Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return open(Robolectric.buildActivity(launcher, main));
    }

    /** Logs in from the launcher as a member does and returns the tabs screen it opens. */
    protected NavigationBarActivity login(String phone, String password) throws Exception {
        Activity land = launch();
        ((EditText) land.findViewById(R.id.activity_land_phone)).setText(phone);
        ((EditText) land.findViewById(R.id.activity_land_password)).setText(password);
        land.findViewById(R.id.activity_land_land).performClick();
        return next(land, NavigationBarActivity.class);
    }

    protected NavigationBarActivity login() throws Exception {
        return login(MEMBER_PHONE, MEMBER_PASSWORD);
    }

    /** Waits for the activity that {@code from} starts, checks its class and creates it with that intent. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return open(Robolectric.buildActivity(expected, started[0]));
    }

    private <T extends Activity> T open(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup().get();
    }

    /** The member leaves a screen that launch or next opened (another screen comes in front) and comes back to it. */
    protected void leaveAndComeBack(Activity activity) {
        for (ActivityController<?> screen : screens) {
            if (screen.get() == activity) {
                screen.pause().stop().restart().resume();
            }
        }
    }

    /** Has the app ask as a member the server doesn't know, so that it refuses (会员不存在), or as the seed member again. */
    protected static void askAsUnknownMember(boolean unknown) {
        TztsApplication.getInstance().getMyUserInfo().setUserPhone(unknown ? "13900000009" : MEMBER_PHONE);
    }

    /** Runs the main looper, where Volley delivers the server's replies, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits until the latest toast shows the text (toasts of server replies come with the reply). */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The text of a TextView on the screen; one not added yet (a header that comes with a reply) reads as empty. */
    protected static String text(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The rows a pull-to-refresh list holds (without its refresh header and footer). */
    protected static int rows(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * A finger drag on the list at its end (up) or its start (down), as a member pulls it; true when the list took
     * it as a refresh.
     */
    protected static boolean pull(PullToRefreshListView view, boolean up) {
        ListView list = view.getRefreshableView();
        list.setSelection(up ? list.getCount() - 1 - list.getFooterViewsCount() : 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float x = view.getWidth() / 2f;
        float y = up ? view.getHeight() * 0.9f : view.getHeight() * 0.1f;
        float step = (up ? -1 : 1) * view.getHeight() * 0.1f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) {
            y += step;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y, 0));
        boolean refreshing = view.isRefreshing();
        shadowOf(Looper.getMainLooper()).idle();
        return refreshing;
    }
}
