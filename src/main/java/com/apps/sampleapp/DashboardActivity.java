/*
 * Fills a picture grid and a song list, each from a list saved on the device when that list's
 * saved date is today and otherwise from the backend, then opens a puzzle for a tapped picture or
 * a dialog of lines for a tapped song. onCreate wires the taps, shows whatever is already dated
 * today, and stops there if both lists are. Otherwise it checks the network and enqueues one call
 * per stale list. Each callback saves a good answer with today's date and then always shows the
 * saved list, so an error or a failure falls back to what was saved before. SavedUtils is the
 * store that both the startup path and the callbacks read.
 */
package com.apps.sampleapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.sampleapp.adapters.ImagesGridAdapter;
import com.apps.sampleapp.adapters.LyricsAdapter;
import com.apps.sampleapp.adapters.LyricsListAdapter;
import com.apps.sampleapp.config.Configuration;
import com.apps.sampleapp.model.ImagesCountResponse;
import com.apps.sampleapp.model.ImagesResultsModel;
import com.apps.sampleapp.model.LyricsResponse;
import com.apps.sampleapp.model.LyricsResultsModel;
import com.apps.sampleapp.utils.SavedUtils;
import com.apps.sampleapp.utils.Utils;
import com.apps.sampleapp.webservice.ApiCalls;
import com.apps.sampleapp.webservice.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the pictures in a grid and the song names in a list, from today's saved lists or from
 * the backend; a picture opens its puzzle and a song its lines.
 */
public class DashboardActivity extends AppCompatActivity {

    @BindView(R.id.grid_vw_images)
    protected GridView imagesGridVw;

    @BindView(R.id.list_vw_lyrics)
    protected ListView lyricsListVw;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);

        // bind views using ButterKnife library
        ButterKnife.bind(this);

        // The grid's items are ImagesResultsModel rows, so the tapped row's URL travels to
        // PuzzleActivity under its IMAGE_URL key.
        imagesGridVw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(DashboardActivity.this, PuzzleActivity.class);
                i.putExtra(PuzzleActivity.IMAGE_URL, ((ImagesResultsModel) parent.getItemAtPosition(position)).getUrl());
                startActivity(i);
            }
        });
        lyricsListVw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LyricsResultsModel song = (LyricsResultsModel) parent.getItemAtPosition(position);
                // The lines go in as the dialog's adapter with no click listener, so the dialog
                // only lists them.
                new AlertDialog.Builder(DashboardActivity.this)
                        .setTitle(song.getSongName())
                        .setAdapter(new LyricsListAdapter(DashboardActivity.this, song.getLyrics()), null)
                        .show();
            }
        });

        // a list saved today is shown as it is; the others are fetched again
        final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Each list has its own saved date, so one may be shown from storage while only the other
        // is fetched. The yyyy-MM-dd text compares by calendar day, so a list saved late yesterday
        // is stale now.
        boolean imagesSavedToday = today.equals(SavedUtils.getImagesDateSaved());
        boolean lyricsSavedToday = today.equals(SavedUtils.getDateSaved());
        if (imagesSavedToday)
            showImages(SavedUtils.getImagesList());
        if (lyricsSavedToday)
            showLyrics(SavedUtils.getLyricsList());
        if (imagesSavedToday && lyricsSavedToday)
            return;

        // offline, the alert's OK shows the saved lists
        boolean isOnline = Utils.isNetworkAvailable(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showImages(SavedUtils.getImagesList());
                showLyrics(SavedUtils.getLyricsList());
            }
        });
        // Offline, no call is made: lists dated today are already on screen, and the rest appear
        // only once the alert's OK runs the listener above.
        if (!isOnline)
            return;

        // Retrofit runs enqueued calls off the main thread and on Android delivers these callbacks
        // back on it, so the adapters can be set directly inside them.
        ApiCalls apiCalls = ApiClient.getApiCalls();
        if (!imagesSavedToday)
            apiCalls.GetImages(Configuration.PARSE_APP_ID, Configuration.PARSE_MASTER_KEY).enqueue(new Callback<ImagesCountResponse>() {
                @Override
                public void onResponse(Call<ImagesCountResponse> call, Response<ImagesCountResponse> response) {
                    // A non-2xx status also lands here with a null body. Only a 2xx body replaces
                    // the saved list and stamps it with the day the screen opened, captured in
                    // today before the call.
                    if (response.isSuccessful() && response.body() != null) {
                        SavedUtils.setImagesList(response.body().getResults());
                        SavedUtils.setImagesDateSaved(today);
                    }
                    // Reading back from SavedUtils rather than from the body means the grid shows
                    // the same kind of list whether it was just saved or kept from before.
                    showImages(SavedUtils.getImagesList());
                }

                @Override
                public void onFailure(Call<ImagesCountResponse> call, Throwable t) {
                    showImages(SavedUtils.getImagesList());
                }
            });
        if (!lyricsSavedToday)
            apiCalls.GetLyrics(Configuration.PARSE_APP_ID, Configuration.PARSE_MASTER_KEY).enqueue(new Callback<LyricsResponse>() {
                @Override
                public void onResponse(Call<LyricsResponse> call, Response<LyricsResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        SavedUtils.setLyricsList(response.body().getResults());
                        SavedUtils.setDateSaved(today);
                    }
                    showLyrics(SavedUtils.getLyricsList());
                }

                @Override
                public void onFailure(Call<LyricsResponse> call, Throwable t) {
                    showLyrics(SavedUtils.getLyricsList());
                }
            });
    }

    /**
     * Each call builds a fresh adapter, replacing whatever the view showed before.
     */
    private void showImages(List<ImagesResultsModel> imagesList) {
        imagesGridVw.setAdapter(new ImagesGridAdapter(this, imagesList));
    }

    private void showLyrics(List<LyricsResultsModel> lyricsList) {
        lyricsListVw.setAdapter(new LyricsAdapter(this, lyricsList));
    }
}
