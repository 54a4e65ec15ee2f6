/*
 * Launching the app must open LandActivity with its phone and password fields, and pressing login
 * with both fields still empty must raise the toast asking for a phone number.
 */
package com.example.gaokun.taozhibook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.example.gaokun.taozhibook.activity.LandActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {
    @Test
    public void launcherShowsLoginFormAndAsksForThePhone() throws Exception {
        Activity start = launch();
        assertEquals(LandActivity.class, start.getClass());
        assertNotNull(start.findViewById(R.id.activity_land_phone));
        assertNotNull(start.findViewById(R.id.activity_land_password));

        start.findViewById(R.id.activity_land_land).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }
}
