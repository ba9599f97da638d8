/*
 * Runs DashboardActivity on Robolectric against a MockWebServer, covering fetching, saving with
 * today's date, showing from storage, error answers, failed calls and the offline alert. setUp
 * points ApiClient.baseUrl at the server before each test, so every call the screen makes lands
 * there. open installs a dispatcher that answers by path with a fixed status, builds the activity
 * through resume and polls with waitFor until both adapters are set. saveLists seeds both saved
 * lists with one marked row and a chosen date, which assertShowsSavedLists then looks for on
 * screen.
 */
package com.apps.sampleapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.sampleapp.config.Configuration;
import com.apps.sampleapp.model.ImagesResultsModel;
import com.apps.sampleapp.model.LyricsResultsModel;
import com.apps.sampleapp.utils.SavedUtils;
import com.apps.sampleapp.webservice.ApiClient;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * Formatted the same way as the dashboard's date key, so saved dates compare equal to it.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // With this path the dashboard's requests arrive as /classes/Yash and the like, which the
        // dispatcher tells apart.
        ApiClient.baseUrl = server.url("/classes/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 500 rounds. Each round advances the paused main looper 10 ms so Retrofit
     * callbacks posted to it run, and sleeps 10 ms so network threads get real time. On timeout it
     * returns quietly and the next assertion reports the miss.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Picasso's dispatcher waits on the paused clock as well
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private DashboardActivity open(final int code) throws InterruptedException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body goes out whatever the status, but for a 500 Retrofit reports no success
                // and gives a null body, so nothing is saved.
                return new MockResponse().setResponseCode(code).setBody(request.getPath().startsWith("/classes/Yash")
                        ? "{\"results\":[{\"url\":\"http://localhost:1/a.png\"},{\"url\":\"http://localhost:1/b.png\"}]}"
                        : "{\"results\":[{\"songName\":\"Song\",\"lyrics\":[\"line one\",\"line two\"]}]}");
            }
        });
        // setup drives create, start and resume, so onCreate's requests are already enqueued when
        // the wait starts.
        final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> dashboard.imagesGridVw.getAdapter() != null && dashboard.lyricsListVw.getAdapter() != null);
        return dashboard;
    }

    private static void saveLists(String date) {
        // The models have no setters, so Gson builds each marked row from JSON. The song has no
        // lyrics, so its list stays null.
        SavedUtils.setImagesList(Arrays.asList(new Gson().fromJson("{\"url\":\"saved.png\"}", ImagesResultsModel.class)));
        SavedUtils.setLyricsList(Arrays.asList(new Gson().fromJson("{\"songName\":\"Saved\"}", LyricsResultsModel.class)));
        SavedUtils.setImagesDateSaved(date);
        SavedUtils.setDateSaved(date);
    }

    private static void assertShowsSavedLists(DashboardActivity dashboard) {
        assertEquals("saved.png", ((ImagesResultsModel) dashboard.imagesGridVw.getAdapter().getItem(0)).getUrl());
        assertEquals("Saved", ((LyricsResultsModel) dashboard.lyricsListVw.getAdapter().getItem(0)).getSongName());
    }

    @Test
    public void picturesAreFetchedShownWithPlaceholderAndSavedWithToday() throws Exception {
        DashboardActivity dashboard = open(200);

        assertEquals(2, dashboard.imagesGridVw.getAdapter().getCount());
        assertEquals("http://localhost:1/b.png", ((ImagesResultsModel) dashboard.imagesGridVw.getAdapter().getItem(1)).getUrl());
        // The cell must carry a drawable as soon as getView returns, the placeholder the test's
        // name refers to.
        assertNotNull(((ImageView) dashboard.imagesGridVw.getAdapter().getView(0, null, dashboard.imagesGridVw)).getDrawable());
        assertEquals("http://localhost:1/a.png", SavedUtils.getImagesList().get(0).getUrl());
        assertEquals(TODAY, SavedUtils.getImagesDateSaved());

        RecordedRequest request = server.takeRequest();
        // The two calls run at once and may reach the server in either order, so the second
        // request is taken when the first is not the pictures query.
        request = request.getPath().startsWith("/classes/Yash") ? request : server.takeRequest();
        assertEquals("/classes/Yash?order=-updatedAt&limit=10000", request.getPath());
        assertEquals(Configuration.PARSE_APP_ID, request.getHeader("X-Parse-Application-Id"));
        assertEquals(Configuration.PARSE_MASTER_KEY, request.getHeader("X-Parse-REST-API-Key"));
    }

    @Test
    public void lyricsAreFetchedShownAndSavedAndATapShowsTheSongsLines() throws Exception {
        DashboardActivity dashboard = open(200);

        assertEquals("Song", ((TextView) dashboard.lyricsListVw.getAdapter().getView(0, null, dashboard.lyricsListVw)).getText());
        assertEquals("Song", SavedUtils.getLyricsList().get(0).getSongName());
        assertEquals(TODAY, SavedUtils.getDateSaved());

        // Clicking position 0 goes through the list's item-click listener, which opens the lines
        // dialog read back below.
        dashboard.lyricsListVw.performItemClick(null, 0, 0);
        AlertDialog lines = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Song", shadowOf(lines).getTitle());
        assertEquals(2, lines.getListView().getAdapter().getCount());
        assertEquals("line two", ((TextView) lines.getListView().getAdapter().getView(1, null, lines.getListView())).getText());
    }

    @Test
    public void listsSavedTodayAreShownWithoutARequest() throws Exception {
        saveLists(TODAY);
        assertShowsSavedLists(open(200));
        // With both lists dated today, onCreate returns before checking the network, so the server
        // sees nothing.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void olderListsAreFetchedAgainAndAnErrorAnswerKeepsTheSavedLists() throws Exception {
        saveLists("2000-01-01");
        assertShowsSavedLists(open(500));
        // Both stale lists are requested, and the 500 leaves the saved lists and their old date in
        // place.
        assertEquals(2, server.getRequestCount());
        assertEquals("2000-01-01", SavedUtils.getImagesDateSaved());
    }

    @Test
    public void aFailedCallShowsTheSavedLists() throws Exception {
        saveLists("2000-01-01");
        // With the server down, each call fails to connect and onFailure shows the saved lists.
        server.shutdown();
        assertShowsSavedLists(open(200));
    }

    @Test
    public void offlineTheAlertShowsAndItsOkShowsTheSavedLists() throws Exception {
        saveLists("2000-01-01");
        // A null active network makes the device look offline, which brings up the alert checked
        // below before any adapter is set.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dashboard.getString(R.string.app_name), shadowOf(alert).getTitle());
        assertEquals(dashboard.getString(R.string.check_network_connection), shadowOf(alert).getMessage());
        assertEquals(dashboard.getString(R.string.ok), alert.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        assertFalse(shadowOf(alert).isCancelable());
        assertNull(dashboard.imagesGridVw.getAdapter());

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the click posted to the main looper before the lists are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertShowsSavedLists(dashboard);
        assertEquals(0, server.getRequestCount());
    }
}
