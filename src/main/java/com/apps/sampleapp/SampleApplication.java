/*
 * Hands SavedUtils the application context in onCreate, which Android runs before any activity is
 * created, so every screen finds the store ready.
 */
package com.apps.sampleapp;

import android.app.Application;

import com.apps.sampleapp.utils.SavedUtils;

/**
 * Gives SavedUtils its context before any screen reads a saved list.
 */
public class SampleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SavedUtils.initWithApplicationContext(this);
    }
}
