package com.apps.sampleapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.apps.sampleapp.model.ImagesResultsModel;
import com.apps.sampleapp.model.LyricsResultsModel;
import com.apps.sampleapp.webservice.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start on Robolectric, its host here (not a test: run with mvn test -Dtest=StartApp).
 * It does the phone's part: launches the splash as the launcher would, runs the main looper
 * through the splash delay, starts the screen that the splash asks for and prints what each
 * screen shows. -Dparse.url points the app at a Parse server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (System.getProperty("parse.url") != null)
            ApiClient.baseUrl = System.getProperty("parse.url");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ImageView splashImage = splash.findViewById(R.id.img_vw_splash);
        System.out.println("== " + splash.getClass().getSimpleName() + ": picture shown: " + (splashImage.getDrawable() != null));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finishing: " + splash.isFinishing());
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        DashboardActivity screen = (DashboardActivity) dashboard;

        // the lists come back on the main looper
        for (int i = 0; i < 500 && (screen.imagesGridVw.getAdapter() == null || screen.lyricsListVw.getAdapter() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        for (int i = 0; screen.imagesGridVw.getAdapter() != null && i < screen.imagesGridVw.getAdapter().getCount(); i++)
            System.out.println("picture: " + ((ImagesResultsModel) screen.imagesGridVw.getAdapter().getItem(i)).getUrl());
        for (int i = 0; screen.lyricsListVw.getAdapter() != null && i < screen.lyricsListVw.getAdapter().getCount(); i++)
            System.out.println("song: " + ((LyricsResultsModel) screen.lyricsListVw.getAdapter().getItem(i)).getSongName());
    }
}
