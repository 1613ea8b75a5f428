/*
 * Robolectric tests of the home screen's pages, the folder gallery and the video player, run over
 * videos put into Robolectric's media store with TestSupport.insertVideo. A page is found as the
 * fragment in a container, and its rows are read by building each adapter row and taking its title
 * text. assertRows keeps idling the main looper until those titles match, and if they never do it
 * fails showing both lists. Played videos are checked in MyProvider's history, read newest first.
 * Tests that start a second home screen check that the last page, sort order or folder choice is
 * kept on a new start.
 */
package video.player.allformat.bluebell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.CategoriesFragment;
import unnamed.FavoriteFragment;
import unnamed.MediaTrack;
import unnamed.SearchFragment;
import unnamed.SortedVideosFragment;
import unnamed.VideoGridFragment;
import video.player.allformat.bluebell.database.MyProvider;
import video.player.allformat.bluebell.player_video.VideoPlayerActivity;

/** Jobs 5-10, 15 and 16 driven from the home screen, the gallery intent and the player intent. */
@RunWith(RobolectricTestRunner.class)
public class VideoPagesTest {
    /**
     * Alphabetical titles, inserted in this order by insertFour.
     */
    private static final String A = "Alpha", B = "Bravo", C = "Charlie", D = "Delta";
    /**
     * ids[i] holds the media-store id of the i-th title, compared against the track ids in
     * history.
     */
    private final long[] ids = new long[4];

    /** Inserted in title order; every sort order of the spinner gives a different sequence. */
    private void insertFour() {
        // Holds {date added, duration ms, size} for each title in order; no two titles tie on any
        // key, so each spinner order gives a different sequence.
        long[][] dateDurationSize = {{2000, 3000, 300}, {1000, 3725000, 100}, {4000, 2000, 400}, {3000, 1000, 200}};
        String[] titles = {A, B, C, D};
        for (int i = 0; i < 4; i++) {
            // insertVideo takes no date, so DATE_ADDED is set afterwards by an update on the row's
            // own URI.
            long id = TestSupport.insertVideo(titles[i], "Movies/", dateDurationSize[i][1], dateDurationSize[i][2]);
            ContentValues date = new ContentValues();
            date.put(MediaStore.Video.Media.DATE_ADDED, dateDurationSize[i][0]);
            RuntimeEnvironment.getApplication().getContentResolver().update(
                    ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id), date, null, null);
            ids[i] = id;
        }
    }

    private static void idle() {
        // Runs only tasks already due; unlike TestSupport.idleUntil, it neither waits for
        // background threads nor checks a condition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityHomeScreen_CitaDel startHome() {
        return Robolectric.buildActivity(ActivityHomeScreen_CitaDel.class).setup().get();
    }

    private static Fragment in(FragmentActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** Titles of the rows the adapter shows, or null before its loader delivered. */
    private static List<String> titles(Adapter adapter, ViewGroup parent) {
        // A missing adapter or cursor means the loader has not delivered, so returning null keeps
        // callers polling; any adapter that is not a CursorAdapter fails the cast.
        if (adapter == null || ((CursorAdapter) adapter).getCursor() == null) {
            return null;
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh without a recycled view, so every row is read, not only
            // those on screen.
            titles.add(((TextView) adapter.getView(i, null, parent).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    private static List<String> rows(FragmentActivity activity, int containerId) {
        Fragment f = in(activity, containerId);
        // Returns null until the fragment exists and has its view, which keeps assertRows polling.
        if (f == null || f.getView() == null) {
            return null;
        }
        AbsListView grid = f.getView().findViewById(R.id.grid);
        return titles(grid.getAdapter(), grid);
    }

    private static void assertRows(FragmentActivity activity, int containerId, String... expected) {
        List<String> want = Arrays.asList(expected);
        try {
            // idleUntil throws once its rounds run out; the catch turns that into an assertEquals
            // failure showing both lists, and rethrows only if the rows happen to match by then.
            TestSupport.idleUntil(() -> want.equals(rows(activity, containerId)));
        } catch (AssertionError e) {
            assertEquals(want, rows(activity, containerId));
            throw e;
        }
    }

    private static void tap(AbsListView grid, int position) throws InterruptedException {
        // Clicks with a freshly built row view; the one-second idle then runs the posted and
        // delayed work that the click queued.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, grid.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(5); // history rows are ordered by wall-clock millis
    }

    private List<Long> history() {
        List<Long> rows = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MyProvider.LAST_VIEWED_URI, null, null, null, "date_added DESC")) {
            while (c.moveToNext()) {
                rows.add(c.getLong(c.getColumnIndexOrThrow("track_id")));
            }
        }
        return rows;
    }

    @Test
    public void homeScreenOpensEachPageAndReopensTheLastOneOnANewStart() throws Exception {
        ActivityHomeScreen_CitaDel home = startHome();
        idle();
        assertEquals(SortedVideosFragment.class, in(home, R.id.container).getClass());
        // Buttons and pages pair by index; the last click opens the recent page, which the next
        // start must reopen.
        int[] buttons = {R.id.pageFolders, R.id.pageFavorites, R.id.pageSearch, R.id.pageVideos, R.id.pageRecent};
        Class<?>[] pages = {CategoriesFragment.class, FavoriteFragment.class, SearchFragment.class,
                SortedVideosFragment.class, VideoGridFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            idle();
            assertEquals(pages[i], in(home, R.id.container).getClass());
            if (buttons[i] == R.id.pageFolders) {
                Spinner folders = home.findViewById(R.id.spinner);
                // Waits for the folder list so that its loading ends before the next page replaces
                // it.
                TestSupport.idleUntil(() -> folders.getAdapter() != null);
            }
        }
        ActivityHomeScreen_CitaDel again = startHome();
        idle();
        assertEquals(VideoGridFragment.class, in(again, R.id.container).getClass());

        // Leaving the folders page before its folders arrive drops them.
        again.findViewById(R.id.pageFolders).performClick();
        // Commits each page switch at once, so the folders page is gone before its loading ends;
        // the sleep and idle then let any late result arrive, and the sort page must stay.
        again.getSupportFragmentManager().executePendingTransactions();
        again.findViewById(R.id.pageVideos).performClick();
        again.getSupportFragmentManager().executePendingTransactions();
        Thread.sleep(300);
        idle();
        assertEquals(SortedVideosFragment.class, in(again, R.id.container).getClass());
    }

    @Test
    public void sortPageListsVideosInEachChosenOrderAndKeepsTheChoice() {
        insertFour();
        ActivityHomeScreen_CitaDel home = startHome();
        Spinner spinner = home.findViewById(R.id.spinner);
        assertEquals(8, spinner.getCount());
        // Positions 0 and 1 sort by title ascending and descending. With insertFour's dates, 2 is
        // newest first (C 4000, D 3000, A 2000, B 1000) and 3 is the reverse. 4 is shortest first
        // (D 1000, C 2000, A 3000, B 3725000) and 5 is longest first. 6 is smallest first (B 100,
        // D 200, A 300, C 400) and 7 is largest first.
        String[][] orders = {{A, B, C, D}, {D, C, B, A}, {C, D, A, B}, {B, A, D, C},
                {D, C, A, B}, {B, A, C, D}, {B, D, A, C}, {C, A, D, B}};
        for (int i = 0; i < orders.length; i++) {
            spinner.setSelection(i);
            assertRows(home, R.id.mainLayout, orders[i]);
        }

        ActivityHomeScreen_CitaDel again = startHome();
        // The new start keeps the last choice, position 7, and lists in its order.
        assertRows(again, R.id.mainLayout, orders[7]);
        assertEquals(7, ((Spinner) again.findViewById(R.id.spinner)).getSelectedItemPosition());
    }

    @Test
    public void foldersPageAndGalleryListOneFolderAndAVanishedFolderFallsBackToAll() {
        long gone = TestSupport.insertVideo("Cam", "DCIM/Camera/", 1000, 10);
        TestSupport.insertVideo("Trip1", "Movies/Trips/", 1000, 10);
        // Movies/Trips/ and Movies/ both come under "Movies", so the spinner shows All plus two
        // folders.
        TestSupport.insertVideo("Trip2", "Movies/", 1000, 10);
        ActivityHomeScreen_CitaDel home = startHome();
        home.findViewById(R.id.pageFolders).performClick();
        idle();
        Spinner spinner = home.findViewById(R.id.spinner);
        TestSupport.idleUntil(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 3);
        assertEquals("All", spinner.getItemAtPosition(0));
        assertEquals(new HashSet<>(Arrays.asList("DCIM", "Movies")),
                new HashSet<>(Arrays.asList(spinner.getItemAtPosition(1), spinner.getItemAtPosition(2))));
        assertRows(home, R.id.mainLayout, "Cam", "Trip1", "Trip2");
        // The folder order is not fixed by the test, so the DCIM position is looked up before it
        // is selected.
        int dcim = "DCIM".equals(spinner.getItemAtPosition(1)) ? 1 : 2;
        spinner.setSelection(dcim);
        assertRows(home, R.id.mainLayout, "Cam");

        // The gallery gets the folder as a MediaTrack whose title is the folder name.
        MediaTrack folder = new MediaTrack();
        folder.setTitle("Movies");
        ActivityGallery_CitaDel gallery = Robolectric.buildActivity(ActivityGallery_CitaDel.class,
                new Intent(home, ActivityGallery_CitaDel.class).putExtra("EXTRA_TRACK", folder)).setup().get();
        assertRows(gallery, R.id.container, "Trip1", "Trip2");

        ActivityHomeScreen_CitaDel again = startHome();
        assertRows(again, R.id.mainLayout, "Cam");
        assertEquals(dcim, ((Spinner) again.findViewById(R.id.spinner)).getSelectedItemPosition());

        // Deleting the only DCIM video removes that folder; the next start then selects All at
        // position 0 and lists the rest.
        RuntimeEnvironment.getApplication().getContentResolver().delete(
                ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, gone), null, null);
        ActivityHomeScreen_CitaDel after = startHome();
        Spinner left = after.findViewById(R.id.spinner);
        TestSupport.idleUntil(() -> left.getAdapter() != null && left.getAdapter().getCount() == 2);
        assertEquals(0, left.getSelectedItemPosition());
        assertRows(after, R.id.mainLayout, "Trip1", "Trip2");
    }

    @Test
    public void tappedRowQueuesTheListInThePlayerWhichPlaysOnAndStopsAfterTheLast() throws Exception {
        insertFour();
        ActivityHomeScreen_CitaDel home = startHome();
        assertRows(home, R.id.mainLayout, A, B, C, D);
        // Taps Charlie at position 2.
        tap(in(home, R.id.mainLayout).getView().findViewById(R.id.grid), 2);

        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), sent.getComponent().getClassName());
        // The player gets the whole page list in page order plus the tapped position, and the tap
        // alone writes one history row.
        assertEquals(2, sent.getIntExtra("EXTRA_POSITION", -1));
        ArrayList<MediaTrack> queued = sent.getParcelableArrayListExtra("EXTRA_VIDEOS");
        assertEquals(4, queued.size());
        assertEquals(B, queued.get(1).getTitle());
        // Durations are formatted from milliseconds: 3000 gives "0:03", and 3725000 is 3725 s,
        // that is 1 h 2 min 5 s, giving "1:02:05".
        assertEquals("0:03", queued.get(0).getDuration());
        assertEquals("1:02:05", queued.get(1).getDuration());
        assertEquals(Arrays.asList(ids[2]), history());

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, sent).setup().get();
        VideoView video = player.findViewById(R.id.videoView);
        TextView title = player.findViewById(R.id.videoTitle);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(queued.get(2).getPath(), shadow.getVideoPath());
        assertEquals(C, title.getText().toString());
        // Each completion starts the next queued video; a completion after D, the last one, keeps
        // D's path and stops.
        shadow.getOnCompletionListener().onCompletion(null);
        assertEquals(queued.get(3).getPath(), shadow.getVideoPath());
        assertEquals(D, title.getText().toString());
        shadow.getOnCompletionListener().onCompletion(null);
        assertEquals(queued.get(3).getPath(), shadow.getVideoPath());
        assertEquals(ShadowVideoView.STOP, shadow.getCurrentVideoState());
    }

    @Test
    public void recentPageListsOnlyPlayedVideosAndAReplayComesFirstInTheHistory() throws Exception {
        insertFour();
        ActivityHomeScreen_CitaDel home = startHome();
        home.findViewById(R.id.pageRecent).performClick();
        // No expected titles means a loaded but empty page, since nothing has been played yet.
        assertRows(home, R.id.container);
        home.findViewById(R.id.pageVideos).performClick();
        assertRows(home, R.id.mainLayout, A, B, C, D);
        AbsListView grid = in(home, R.id.mainLayout).getView().findViewById(R.id.grid);
        // Taps D, B and D again; history keeps one row per video with the replay first, so it
        // holds D, B rather than three rows.
        tap(grid, 3);
        tap(grid, 1);
        tap(grid, 3);
        assertEquals(Arrays.asList(ids[3], ids[1]), history());
        home.findViewById(R.id.pageRecent).performClick();
        // The recent page lists B before D, which is not the history order.
        assertRows(home, R.id.container, B, D);
    }

    @Test
    public void searchSuggestsAndListsMatchingTitlesAndVoiceResultsSearchOrToast() {
        insertFour();
        ActivityHomeScreen_CitaDel home = startHome();
        home.findViewById(R.id.pageSearch).performClick();
        idle();
        AutoCompleteTextView input = home.findViewById(R.id.autocomplete);
        // "HA" matches Alpha and Charlie but not Bravo or Delta, so matching ignores case and is
        // not limited to the start of a title; suggestions are read like page rows.
        input.setText("HA");
        TestSupport.idleUntil(() -> Arrays.asList(A, C).equals(titles(input.getAdapter(), (ViewGroup) input.getParent())));
        home.findViewById(R.id.searchButton).performClick();
        assertRows(home, R.id.searchResultLayout, A, C);

        home.findViewById(R.id.voiceButton).performClick();
        ShadowActivity.IntentForResult voice = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.getAction());
        shadowOf(home).receiveResult(voice.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("xyz", "elt"))));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The two heard phrases are offered in a dialog list; choosing "elt" closes it, fills the
        // input and searches, which lists only Delta.
        ListView heard = (ListView) shadowOf(dialog).getView();
        assertEquals(2, heard.getCount());
        heard.performItemClick(heard.getAdapter().getView(1, null, heard), 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals("elt", input.getText().toString());
        assertRows(home, R.id.searchResultLayout, D);

        home.findViewById(R.id.voiceButton).performClick();
        voice = shadowOf(home).getNextStartedActivityForResult();
        // An empty result list leads to the "Nothing found" toast.
        shadowOf(home).receiveResult(voice.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>()));
        assertEquals("Nothing found", ShadowToast.getTextOfLatestToast());
    }
}
