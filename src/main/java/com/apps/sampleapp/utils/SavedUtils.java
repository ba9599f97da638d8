/*
 * Persists app data in the default SharedPreferences: two lists of records stored as JSON strings
 * through Gson, and two date strings, each under its own key. Every method reads the static
 * applicationContext, so initWithApplicationContext must run before any getter or setter. Setters
 * write with commit(), which finishes the write before returning. Getters parse the stored string
 * again on each call, so each call returns new record objects.
 */
package com.apps.sampleapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.apps.sampleapp.model.ImagesResultsModel;
import com.apps.sampleapp.model.LyricsResultsModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SavedUtils {

    public static Context applicationContext;

    public static final String IMAGES_LIST = "imagesList";
    public static final String LYRICS_LIST = "lyricsList";
    public static final String DATE_SAVED = "dateSaved";
    public static final String DATE_IMAGE_SAVED = "dateImageSaved";

    public static void initWithApplicationContext(Context context) {
        // Keeping the application context instead of an activity keeps this static field from
        // holding a screen in memory.
        applicationContext = context.getApplicationContext();
    }

    public static void setImagesList(List<ImagesResultsModel> imagesList) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        Gson gson = new Gson();
        prefs.edit().putString(IMAGES_LIST, gson.toJson(imagesList)).commit();
    }

    public static List<ImagesResultsModel> getImagesList() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        Gson gson = new Gson();
        // With nothing stored the default is the empty string, which Gson parses to null, so the
        // null check below returns an empty list.
        String savedDataString = prefs.getString(IMAGES_LIST, "");

        ImagesResultsModel savedData[] = gson.fromJson(savedDataString, ImagesResultsModel[].class);

        if (savedData != null)
            return Arrays.asList(savedData);

        return new ArrayList<>();
    }

    public static void setLyricsList(List<LyricsResultsModel> lyricsList) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        Gson gson = new Gson();
        prefs.edit().putString(LYRICS_LIST, gson.toJson(lyricsList)).commit();
    }

    public static List<LyricsResultsModel> getLyricsList() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        Gson gson = new Gson();
        String savedDataString = prefs.getString(LYRICS_LIST, "");

        LyricsResultsModel savedData[] = gson.fromJson(savedDataString, LyricsResultsModel[].class);

        if (savedData != null)
            return Arrays.asList(savedData);

        return new ArrayList<>();
    }

    public static void setDateSaved(String date) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        prefs.edit().putString(DATE_SAVED, date).commit();
    }

    public static String getDateSaved() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        // Returns the empty string when no date has been saved yet.
        return prefs.getString(DATE_SAVED, "");
    }

    public static void setImagesDateSaved(String date) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        prefs.edit().putString(DATE_IMAGE_SAVED, date).commit();
    }

    public static String getImagesDateSaved() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        return prefs.getString(DATE_IMAGE_SAVED, "");
    }
}
