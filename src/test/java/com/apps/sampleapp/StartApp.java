/*
 * Runs the app's start path on Robolectric and prints what each screen shows rather than asserting
 * anything. The parse.url system property may replace the backend URL before the splash launches.
 * The splash's delay then runs off on the main looper, and the intent the splash started builds
 * the dashboard. waitFor gives the dashboard's calls time to answer before its grid and list are
 * read out.
 */
package com.apps.sampleapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Adapter;

import com.apps.sampleapp.model.ImagesResultsModel;
import com.apps.sampleapp.model.LyricsResultsModel;
import com.apps.sampleapp.webservice.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start on Robolectric, its host here (not a test; mvn test -Dtest=StartApp runs it):
 * launches the splash as the launcher would, runs the main looper through its delay, starts the
 * screen that it asks for and prints what each screen shows. -Dparse.url=URL sets the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without the property the configured base URL stays as it was.
        ApiClient.baseUrl = System.getProperty("parse.url", ApiClient.baseUrl);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        System.out.println("== SplashActivity, picture shown: " + (splash.splashImgVw.getDrawable() != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The dashboard is built from the intent the splash recorded as started, as the launcher
        // path would deliver it.
        final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        DashboardActivityTest.waitFor(() -> dashboard.imagesGridVw.getAdapter() != null && dashboard.lyricsListVw.getAdapter() != null);
        System.out.println("== DashboardActivity (splash finished: " + splash.isFinishing() + ")");
        Adapter images = dashboard.imagesGridVw.getAdapter();
        for (int i = 0; i < images.getCount(); i++)
            System.out.println("picture: " + ((ImagesResultsModel) images.getItem(i)).getUrl());
        Adapter lyrics = dashboard.lyricsListVw.getAdapter();
        for (int i = 0; i < lyrics.getCount(); i++)
            System.out.println("song: " + ((LyricsResultsModel) lyrics.getItem(i)).getSongName());
    }
}
