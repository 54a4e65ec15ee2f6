package com.example.gaokun.taozhibook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;

import com.example.gaokun.taozhibook.activity.NavigationBarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
}
