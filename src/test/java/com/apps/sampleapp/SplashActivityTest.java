/*
 * Checks on Robolectric that the splash screen shows the first saved picture, and that it starts
 * the dashboard and finishes once two seconds have passed on the main looper. It also checks that
 * a splash left before then starts nothing.
 */
package com.apps.sampleapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.apps.sampleapp.model.ImagesResultsModel;
import com.apps.sampleapp.utils.SavedUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsSavedPictureThenOpensDashboardAfterTwoSecondsAndFinishes() {
        SavedUtils.setImagesList(Collections.singletonList(new Gson().fromJson("{\"url\":\"http://localhost:1/a.png\"}", ImagesResultsModel.class)));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(splash.splashImgVw.getDrawable());

        // 1900 ms is just short of the delay, so nothing has started yet; the next 100 ms reaches
        // two seconds exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(DashboardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingBeforeTwoSecondsOpensNoDashboard() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.get().finish();
        // The activity is finished and destroyed before the clock moves, so the two-second wait
        // that follows must find no started dashboard.
        controller.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
