/*
 * Robolectric tests of the launch screen (AdActivityFirst), the exit screen (AdActivityLast) and
 * the privacy-policy screen, with AppSettings' catalogue and policy URLs pointed at a local
 * PromoServer. Each test starts on the full catalogue; serve swaps in another file after stopping
 * the previous server, and stopServer stops whichever server is current. A test starts a screen
 * and idles the main looper until the fetched grid has rows. It then clicks views and reads the
 * intent each click started from the activity's shadow. Click counts are read back from the
 * "promoted_apps" shared preferences, and handle registers handler activities so that ACTION_VIEW
 * intents can resolve.
 */
package video.player.allformat.bluebell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import promo.PromoServer;
import unnamed.AppSettings;
import video.player.allformat.bluebell.ads.ActivityPrivacyPolicy;
import video.player.allformat.bluebell.ads.AdActivityFirst;
import video.player.allformat.bluebell.ads.AdActivityLast;

/** Jobs 1-4: launch, promoted-app clicks, exit and privacy screens, against the promo stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreensTest {

    /**
     * Robolectric's application, used to reach the package manager and the stored click counts.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Holds the current server; serve replaces it and stopServer stops it.
     */
    private PromoServer server;

    @Before
    public void startServer() throws IOException {
        // Uses the full catalogue by default; a test that wants fewer apps calls serve again,
        // which stops this server first.
        serve(PromoServer.CATALOGUE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Stops any old server before starting the new one, then points both URLs at the new one, so
     * the catalogue fetch and the policy page come from the same server.
     */
    private void serve(Path catalogue) throws IOException {
        if (server != null) {
            server.stop();
        }
        server = new PromoServer(catalogue);
        AppSettings.serverUrl = server.url();
        AppSettings.privacyPolicyUrl = server.url() + "privacy.html";
    }

    /** The stand-in catalogue cut to the app's own line plus the first apps others. */
    private static Path catalogue(int apps) throws IOException {
        Path file = Files.createTempFile("catalogue", ".tsv");
        // The temp file is removed when the JVM exits.
        file.toFile().deleteOnExit();
        return Files.write(file, Files.readAllLines(PromoServer.CATALOGUE).subList(0, apps + 1));
    }

    /** Starts the launcher activity as Android does and waits for the fetched grid's rows. */
    private AdActivityFirst launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails unless the manifest's launcher is AdActivityFirst, so the screen under test is the
        // one Android would open.
        assertEquals(AdActivityFirst.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its fetch is already
        // under way when awaitRows starts polling.
        AdActivityFirst activity = Robolectric.buildActivity(AdActivityFirst.class, launch).setup().get();
        awaitRows(activity.findViewById(R.id.fragment_app_inter_recycle_view));
        return activity;
    }

    private static void awaitRows(RecyclerView grid) {
        // Needs both an adapter and at least one laid-out child, because the rows appear only
        // after the fetch; idleUntil fails after 200 rounds.
        TestSupport.idleUntil(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
    }

    private static String rowName(RecyclerView grid, int row) {
        // Reads a laid-out child, so row counts among the views on screen, not adapter positions.
        return ((TextView) grid.getChildAt(row).findViewById(R.id.adName)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        // Robolectric removes the intent it returns and gives null when none is queued, so reading
        // it right after each click pairs the click with its intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    private int clicks(String packageName) {
        // Counts are kept per package under "clicks_" plus the package name; a package never
        // clicked reads 0.
        return app.getSharedPreferences("promoted_apps", Context.MODE_PRIVATE).getInt("clicks_" + packageName, 0);
    }

    /** Lets ACTION_VIEW intents with this scheme resolve to an activity. */
    private void handle(String scheme) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName handler = new ComponentName("handler." + scheme, "handler." + scheme + ".View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // The handler is registered as an activity before a filter is added for it.
        pm.addActivityIfNotPresent(handler);
        pm.addIntentFilterForActivity(handler, filter);
    }

    @Test
    public void launchScreenShowsFetchedAppsAndFeaturedSlotsAndOpensScreens() throws IOException {
        serve(catalogue(12));
        AdActivityFirst first = launch();
        RecyclerView grid = first.findViewById(R.id.fragment_app_inter_recycle_view);

        // The catalogue has 13 lines but the grid shows 12 rows, so the first line is not listed.
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals("Sky Notes", rowName(grid, 0));
        assertEquals("Pocket Weather", rowName(grid, 1));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_nativead_container).getVisibility());
        assertEquals("Star Finder", text(first, R.id.text1_id));
        assertEquals("Word Grid", text(first, R.id.text2_id));
        assertEquals("Unit Convert", text(first, R.id.text3_id));

        first.findViewById(R.id.startbutton).performClick();
        assertOpens(ActivityHomeScreen_CitaDel.class, next(first));
        first.findViewById(R.id.privacypolicy).performClick();
        assertOpens(ActivityPrivacyPolicy.class, next(first));
        first.onBackPressed();
        assertOpens(AdActivityLast.class, next(first));
    }

    @Test
    public void launchScreenWithoutTwelveAppsHidesOrKeepsSlots() throws IOException {
        // A second server is started and stopped so that serverUrl points at a stopped server; the
        // @Before server keeps running until stopServer.
        PromoServer closed = new PromoServer(PromoServer.CATALOGUE);
        AppSettings.serverUrl = closed.url();
        closed.stop();
        // Built without launch because no rows will ever arrive for awaitRows.
        Activity offline = Robolectric.buildActivity(AdActivityFirst.class).setup().get();
        View container = offline.findViewById(R.id.ll_nativead_container);
        // A failed fetch hides the featured container, so waiting for GONE also waits for the
        // fetch to end.
        TestSupport.idleUntil(() -> container.getVisibility() == View.GONE);
        RecyclerView empty = offline.findViewById(R.id.fragment_app_inter_recycle_view);
        assertEquals(0, empty.getChildCount());

        // With 11 apps the container stays visible, but the asserts below show empty, unclickable
        // slots.
        serve(catalogue(11));
        AdActivityFirst first = launch();
        RecyclerView grid = first.findViewById(R.id.fragment_app_inter_recycle_view);
        assertEquals(11, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_nativead_container).getVisibility());
        assertEquals("", text(first, R.id.text1_id));
        assertEquals("", text(first, R.id.text3_id));
        assertFalse(first.findViewById(R.id.appid1).hasOnClickListeners());
    }

    @Test
    public void promotedAppClickOpensStoreListingOrWebAndCountsClick() {
        // With activity checks on, startActivity throws when no activity resolves the intent, so
        // only schemes passed to handle can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handle("http");
        AdActivityFirst first = launch();
        RecyclerView grid = first.findViewById(R.id.fragment_app_inter_recycle_view);

        // Only http resolves here, so the row opens the web listing and the click is still
        // counted.
        grid.getChildAt(1).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.pocketweather",
                next(first).getDataString());
        assertEquals(1, clicks("com.example.pocketweather"));

        // Once market resolves, the same kind of click opens the store listing.
        handle("market");
        grid.getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.skynotes", next(first).getDataString());
        assertEquals(1, clicks("com.example.skynotes"));
        first.findViewById(R.id.appid1).performClick();
        assertEquals("market://details?id=com.example.starfinder", next(first).getDataString());
    }

    @Test
    public void exitScreenGoesHomeOrBackToLaunchAndShowsPromoGrid() {
        AdActivityFirst first = launch();
        // Back on the launch screen starts the exit screen; that intent is kept so the exit screen
        // can be built twice.
        first.onBackPressed();
        Intent toExit = next(first);

        AdActivityLast exit = Robolectric.buildActivity(AdActivityLast.class, toExit).setup().get();
        RecyclerView grid = exit.findViewById(R.id.recycle_exit);
        awaitRows(grid);
        assertEquals("Sky Notes", rowName(grid, 0));
        // Activity checks are off in this test, so the market intent is recorded without a
        // handler.
        grid.getChildAt(2).performClick();
        assertEquals("market://details?id=com.example.raintimer", next(exit).getDataString());
        assertEquals(1, clicks("com.example.raintimer"));

        exit.onBackPressed();
        assertOpens(AdActivityFirst.class, next(exit));
        exit.findViewById(R.id.exit_no).performClick();
        assertOpens(AdActivityFirst.class, next(exit));
        assertTrue(exit.isFinishing());

        // A second exit screen is needed because the first is already finishing.
        AdActivityLast exit2 = Robolectric.buildActivity(AdActivityLast.class, toExit).setup().get();
        awaitRows(exit2.findViewById(R.id.recycle_exit));
        exit2.findViewById(R.id.exit_yes).performClick();
        Intent home = next(exit2);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(exit2.isFinishing());
    }

    @Test
    public void privacyPageLoadsPolicyShowsErrorDialogAndGoesBack() {
        AdActivityFirst first = launch();
        first.findViewById(R.id.privacypolicy).performClick();
        Activity privacy = Robolectric.buildActivity(ActivityPrivacyPolicy.class, next(first)).setup().get();
        WebView webView = privacy.findViewById(R.id.webview);
        assertEquals(AppSettings.privacyPolicyUrl, shadowOf(webView).getLastLoadedUrl());

        // Calls the page client's error callback directly; the dialog then shows the error
        // description as its message.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_CONNECTION_REFUSED",
                AppSettings.privacyPolicyUrl);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("net::ERR_CONNECTION_REFUSED", shadowOf(dialog).getMessage().toString());

        privacy.onBackPressed();
        assertOpens(AdActivityFirst.class, next(privacy));
        assertTrue(privacy.isFinishing());
    }
}
