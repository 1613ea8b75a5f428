/*
 * Drives the favourites features end to end through the real screens under Robolectric. Tracks are
 * added with FileOperations.addToPlaylist, the home screen opens the favourites page, and helpers
 * read the playlist spinner and the track list back. Menus are opened by clicking a row's menu
 * control and are rebuilt from the recorded intent; screens they start are taken from the
 * started-activity queue and built by hand. Loading and dialogs finish on the main looper, so
 * checks wait through idleUntil or idle the looper after each click.
 */
package video.player.allformat.bluebell;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.player.allformat.bluebell.TestSupport.idleUntil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.mobeta.android.dslv.DragSortListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AppSettings;
import unnamed.FileOperations;
import unnamed.MediaTrack;
import video.player.allformat.bluebell.player_video.VideoPlayerActivity;

/**
 * Jobs 11 to 14 and 17 as the app joins them: the favourites page from the home screen, the track
 * menu from a row's menu control, the playlist screens from the menu's entries.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /**
     * The home screen of the running test. entries, titles, select, started and playlistDialog all
     * read it, so openFavourites runs first or the test sets it itself.
     */
    private ActivityHomeScreen_CitaDel home;
    /**
     * Intent of the last menu opened by menuOfRow; menu() builds fresh menus from it.
     */
    private Intent menuIntent;

    /**
     * AppSettings.adsEnabled is static, so a test that turns ads on would otherwise leave them on
     * for the tests after it.
     */
    @After
    public void adsOff() {
        AppSettings.adsEnabled = false;
    }

    @Test
    public void listsPlaylistsShowsTheChosenOnesTracksAndPlaysATappedTrack() {
        // Playlists are listed after "All videos" in the order first used, Road then Gym, and the
        // first entry shows all three tracks.
        favourite("1", "Beach", "Road");
        favourite("2", "Hills", "Gym");
        favourite("3", "Tunnel", "Road");
        openFavourites();
        assertEquals(asList("All videos", "Road", "Gym"), entries());
        assertEquals(asList("Beach", "Hills", "Tunnel"), titles());

        // Selecting Road keeps only its two tracks. Tapping the second row starts the player with
        // that filtered list as the queue and 1 as the start index.
        select(1);
        assertEquals(asList("Beach", "Tunnel"), titles());
        ListView list = home.findViewById(R.id.grid);
        // performItemClick needs a laid-out child view, so this waits for both rows.
        idleUntil(() -> list.getChildCount() == 2);
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));

        Intent play = started(VideoPlayerActivity.class);
        List<MediaTrack> queue = play.getParcelableArrayListExtra("EXTRA_VIDEOS");
        assertEquals("Beach", queue.get(0).getTitle());
        assertEquals("Tunnel", queue.get(1).getTitle());
        assertEquals(1, play.getIntExtra("EXTRA_POSITION", -1));
    }

    @Test
    public void renameRefusesTheUnchangedAndTheEmptyNameAndRenamesOtherwise() {
        favourite("1", "Beach", "Road");
        openFavourites();
        select(1);

        // Renaming to the current name and renaming to spaces are both refused, each with its own
        // toast. ok() shows the dialog closes each time, so every try reopens it, and the new name
        // is polled because the lists reload afterwards.
        playlistDialog(R.id.favoriteRename);
        ok(R.id.titleEdit, "Road");
        assertToast(R.string.msg_nothing_update);
        playlistDialog(R.id.favoriteRename);
        ok(R.id.titleEdit, "  ");
        assertToast(R.string.msg_cannot_edit_empty_filed);
        playlistDialog(R.id.favoriteRename);
        ok(R.id.titleEdit, "Trips");
        idleUntil(() -> entries().equals(asList("All videos", "Trips")) && titles().equals(asList("Beach")));
    }

    @Test
    public void renameOntoAnExistingNameJoinsTheTwoPlaylists() {
        favourite("1", "Beach", "Road");
        favourite("2", "Hills", "Gym");
        openFavourites();
        select(1);

        // Renaming Road to the existing Gym merges the two: one entry is left holding both tracks,
        // compared as a set because this test does not fix their order.
        playlistDialog(R.id.favoriteRename);
        ok(R.id.titleEdit, "Gym");
        idleUntil(() -> entries().equals(asList("All videos", "Gym")));
        select(1);
        assertEquals(new HashSet<>(asList("Beach", "Hills")), new HashSet<>(titles()));
    }

    @Test
    public void deleteRemovesThePlaylistKeepingOrDroppingItsTracks() {
        favourite("1", "Beach", "Road");
        favourite("2", "Hills", "Gym");
        openFavourites();

        // Deleting without the checkbox removes the playlist but keeps Beach under All videos;
        // with checkboxIsRemoveItems ticked, Gym's Hills is dropped too.
        select(1);
        playlistDialog(R.id.favoriteDelete);
        ok(0, null);
        idleUntil(() -> entries().equals(asList("All videos", "Gym"))
                && titles().equals(asList("Beach", "Hills")));

        select(1);
        AlertDialog dialog = playlistDialog(R.id.favoriteDelete);
        dialog.findViewById(R.id.checkboxIsRemoveItems).performClick();
        ok(0, null);
        idleUntil(() -> entries().equals(asList("All videos")) && titles().equals(asList("Beach")));
    }

    @Test
    public void videosKeptFromADeletedPlaylistStayOutOfANewOneOfItsName() {
        // Beach stays a favourite after Gym is deleted, yet the new Gym made for Hills shows only
        // Hills.
        favourite("1", "Beach", "Gym");
        openFavourites();
        select(1);
        playlistDialog(R.id.favoriteDelete);
        ok(0, null);
        idleUntil(() -> entries().equals(asList("All videos")) && titles().equals(asList("Beach")));

        favourite("2", "Hills", "Gym");
        openFavourites();
        select(1);
        assertEquals(asList("Hills"), titles());
    }

    @Test
    public void reorderThroughTheDragListWritesTheNewOrder() {
        favourite("1", "Beach", "Road");
        favourite("2", "Hills", "Road");
        favourite("3", "Tunnel", "Road");
        openFavourites();
        select(1);

        // moveItem(0, 2) takes Beach from the top to the bottom, so after OK the saved order is
        // Hills, Tunnel, Beach.
        AlertDialog dialog = playlistDialog(R.id.favoriteDrag);
        ((DragSortListView) dialog.findViewById(R.id.grid)).moveItem(0, 2);
        ok(0, null);
        idleUntil(() -> titles().equals(asList("Hills", "Tunnel", "Beach")));
    }

    @Test
    public void withAdsTheDeleteButtonActsAfterTheAdCloses() {
        // With ads on, pressing OK still ends in the delete once the looper has run.
        AppSettings.adsEnabled = true;
        favourite("1", "Beach", "Road");
        openFavourites();
        select(1);

        playlistDialog(R.id.favoriteDelete);
        ok(0, null);
        idleUntil(() -> entries().equals(asList("All videos")));
    }

    // --- job 12: the track menu from a row's menu control; jobs 13 and 14: its playlist screens ---

    @Test
    public void videoRowMenuAddsTheVideoToANewThenToAnExistingPlaylist() {
        // The home screen is built here rather than through openFavourites, so menuOfRow acts on
        // the list of the page it opens at start.
        TestSupport.insertVideo("Beach", "Movies/Trips/", 60000, 1000);
        TestSupport.insertVideo("Hills", "Movies/Trips/", 60000, 1000);
        home = Robolectric.buildActivity(ActivityHomeScreen_CitaDel.class).setup().get();

        ActivityMenuMain_CitaDel menu = menuOfRow(0);
        // The add entry finishes the menu and starts the add screen, which is built here from the
        // started intent.
        menu.findViewById(R.id.menuAddToFavorite).performClick();
        assertTrue(menu.isFinishing());
        Activity add = Robolectric.buildActivity(ActivityMoveToPlaylist_CitaDel.class,
                started(ActivityMoveToPlaylist_CitaDel.class)).setup().get();
        // An empty field is refused with a toast and keeps the screen open; with "Road" typed, the
        // track is added and the screen closes.
        add.findViewById(R.id.addPlaylist).performClick();
        assertToast(R.string.empty_field);
        assertFalse(add.isFinishing());
        ((EditText) add.findViewById(R.id.newPlaylistName)).setText("Road");
        add.findViewById(R.id.addPlaylist).performClick();
        assertTrue(add.isFinishing());

        menuOfRow(1).findViewById(R.id.menuAddToFavorite).performClick();
        add = Robolectric.buildActivity(ActivityMoveToPlaylist_CitaDel.class,
                started(ActivityMoveToPlaylist_CitaDel.class)).setup().get();
        ListView playlists = add.findViewById(R.id.playlists);
        // The second video's add screen lists the one playlist made above, and tapping it adds
        // Hills to Road.
        assertEquals(1, playlists.getCount());
        shadowOf(playlists).performItemClick(0);
        assertTrue(add.isFinishing());

        home.findViewById(R.id.pageFavorites).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("All videos", "Road"), entries());
        select(1);
        assertEquals(asList("Beach", "Hills"), titles());
    }

    @Test
    public void trackMenuRemovesTheTrackFromTheShownPlaylistOnly() {
        favourite("1", "Beach", "Road");
        // The same track id sits in Road and Gym. Removing it from the shown Road leaves the Gym
        // copy, at position 2 in the spinner.
        favourite("1", "Beach", "Gym");
        openFavourites();
        select(1);

        ActivityMenuMain_CitaDel menu = menuOfRow(0);
        menu.findViewById(R.id.menuRemoveToFavorite).performClick();
        ok(0, null);
        assertTrue(menu.isFinishing());
        idleUntil(() -> titles().isEmpty());
        select(2);
        assertEquals(asList("Beach"), titles());
    }

    @Test
    public void trackMenuRenameRefusesAnEmptyNameAndRenamesOtherwise() {
        favourite("1", "Beach", "Road");
        openFavourites();
        select(1);

        ActivityMenuMain_CitaDel menu = menuOfRow(0);
        menu.findViewById(R.id.menuEditFavorite).performClick();
        // A blank title gives the empty_field toast and leaves the menu open; a real title closes
        // the menu and renames the row.
        ok(R.id.titleEdit, " ");
        assertToast(R.string.empty_field);
        assertFalse(menu.isFinishing());
        menu.findViewById(R.id.menuEditFavorite).performClick();
        ok(R.id.titleEdit, "Sunset");
        assertTrue(menu.isFinishing());
        idleUntil(() -> titles().equals(asList("Sunset")));
    }

    @Test
    public void trackMenuMovesToAnotherPlaylistAndTheFavouritesReload() {
        favourite("1", "Beach", "Road");
        favourite("2", "Hills", "Gym");
        openFavourites();
        select(1);

        ActivityMenuMain_CitaDel menu = menuOfRow(0);
        menu.findViewById(R.id.moveFavorite).performClick();
        // The move screen is started for a result with request code 20, and its list has Road at 0
        // and Gym at 1.
        ShadowActivity.IntentForResult request = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(20, request.requestCode);
        Activity move = Robolectric.buildActivity(ActivityMoveToAnotherPlaylist_CitaDel.class, request.intent)
                .setup().get();
        ListView playlists = move.findViewById(R.id.playlists);
        assertEquals("Gym", playlists.getItemAtPosition(1));
        shadowOf(playlists).performItemClick(1);
        assertToast(R.string.moved);
        assertTrue(move.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(move).getResultCode());

        // Feeding RESULT_OK back finishes the menu and sends ACTION_UPDATE_MAIN_FAVORITE. The
        // favourites then reload with Road empty and Beach after Hills in Gym.
        shadowOf(menu).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertTrue(menu.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "ACTION_UPDATE_MAIN_FAVORITE".equals(i.getAction())));
        idleUntil(() -> titles().isEmpty());
        select(2);
        assertEquals(asList("Hills", "Beach"), titles());
    }

    @Test
    public void trackMenuDeletesTheFileAfterConfirmingAndReportsAFailedDelete() throws Exception {
        // A real three-byte file backs the favourite, and its MediaStore row id serves as the
        // track id, so the delete can be checked in both places.
        File file = File.createTempFile("clip", ".mp4");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        long id = TestSupport.insertVideo("Clip", "Movies/Trips/", 1000, 3);
        favourite(String.valueOf(id), "Clip", "Road", file.getPath());
        openFavourites();

        ActivityMenuMain_CitaDel menu = menuOfRow(0);
        menu.findViewById(R.id.menuDelete).performClick();
        ok(0, null);
        assertFalse(file.exists());
        assertTrue(menu.isFinishing());
        try (Cursor video = menu.getContentResolver().query(ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id), null, null, null, null)) {
            assertEquals(0, video.getCount());
        }

        // A second menu for the same track finds the file gone, so the delete reports
        // cannot_delete_file and the menu stays open.
        menu = menu();
        menu.findViewById(R.id.menuDelete).performClick();
        ok(0, null);
        assertToast(R.string.cannot_delete_file);
        assertFalse(menu.isFinishing());
    }

    @Test
    public void trackMenuShareOffersAChooserOrSaysNothingCanShare() {
        favourite("1", "Beach", "Road");
        openFavourites();

        menuOfRow(0).findViewById(R.id.menuShareLink).performClick();
        assertToast(R.string.cannot_share);
        assertNull(shadowOf(home).getNextStartedActivity());

        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.share";
        sharer.activityInfo.name = "com.example.share.Share";
        // Once a handler resolves, sharing starts a chooser around a SEND intent whose stream ends
        // with the path favourite() set.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("video/*"), sharer);
        menu().findViewById(R.id.menuShareLink).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/sdcard/Movies/Beach.mp4"));
    }

    @Test
    public void trackMenuPlaysOpensTheFolderAndShowsTheFileInfo() {
        favourite("1", "Beach", "Road");
        openFavourites();

        // Open plays the track, and the folder entry opens the gallery with a track whose id is
        // the bucket name set in favourite(). Info shows a dialog titled with the track's title.
        menuOfRow(0).findViewById(R.id.menuOpenVideo).performClick();
        List<MediaTrack> queue = started(VideoPlayerActivity.class).getParcelableArrayListExtra("EXTRA_VIDEOS");
        assertEquals("Beach", queue.get(0).getTitle());
        menu().findViewById(R.id.menuCategory).performClick();
        MediaTrack folder = started(ActivityGallery_CitaDel.class).getParcelableExtra("EXTRA_TRACK");
        assertEquals("Movies", folder.getId());
        menu().findViewById(R.id.menuInfo).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(info.isShowing());
        assertEquals("Beach", shadowOf(info).getTitle().toString());
    }

    @Test
    public void withAdsAMenuEntryActsAfterTheAdCloses() {
        // With ads on, the add entry still starts the add screen and finishes the menu.
        AppSettings.adsEnabled = true;
        favourite("1", "Beach", "Road");
        openFavourites();

        ActivityMenuMain_CitaDel menu = menuOfRow(0);
        menu.findViewById(R.id.menuAddToFavorite).performClick();
        started(ActivityMoveToPlaylist_CitaDel.class);
        assertTrue(menu.isFinishing());
    }

    // --- the app's own paths into the page ---

    private static void favourite(String id, String title, String playlist) {
        // The default path is /sdcard/Movies/<title>.mp4, which the share test expects at the end
        // of the stream URI.
        favourite(id, title, playlist, "/sdcard/Movies/" + title + ".mp4");
    }

    private static void favourite(String id, String title, String playlist, String path) {
        // Type and bucket name are the same for every favourite; the bucket "Movies" is what the
        // folder entry opens.
        MediaTrack track = new MediaTrack();
        track.setId(id);
        track.setTitle(title);
        track.setPath(path);
        track.setType("media");
        track.setBucketName("Movies");
        // This is the same call the add screen makes, so the rows match what the app itself
        // writes.
        FileOperations.addToPlaylist(RuntimeEnvironment.getApplication(), track, playlist);
    }

    private void openFavourites() {
        // Builds a new home screen on each call, so a second call shows the page reloaded. The
        // wait covers the fragment commit, which runs later on the main looper.
        home = Robolectric.buildActivity(ActivityHomeScreen_CitaDel.class).setup().get();
        home.findViewById(R.id.pageFavorites).performClick();
        idleUntil(() -> home.findViewById(R.id.spinnerPlaylist) != null);
    }

    private List<String> entries() {
        // Position 0 is "All videos", and the playlist names follow it.
        Spinner spinner = home.findViewById(R.id.spinnerPlaylist);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) {
            names.add((String) spinner.getItemAtPosition(i));
        }
        return names;
    }

    /** The track names the list shows, in its order. */
    private List<String> titles() {
        ListView list = home.findViewById(R.id.grid);
        List<String> names = new ArrayList<>();
        // A missing list or adapter yields an empty list rather than failing, so idleUntil can
        // poll this before the page has loaded.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getCount(); i++) {
            Cursor row = (Cursor) list.getItemAtPosition(i);
            names.add(row.getString(row.getColumnIndex("track_name")));
        }
        return names;
    }

    private void select(int position) {
        Spinner spinner = home.findViewById(R.id.spinnerPlaylist);
        // After choosing, it waits until the first row belongs to the chosen playlist. Position 0
        // needs no wait, and for an empty playlist the row is null, so the condition stays false.
        spinner.setSelection(position);
        String name = (String) spinner.getItemAtPosition(position);
        idleUntil(() -> {
            Cursor row = (Cursor) ((ListView) home.findViewById(R.id.grid)).getItemAtPosition(0);
            return position == 0 || row != null && name.equals(row.getString(row.getColumnIndex("playlist_name")));
        });
    }

    /** Opens the track menu from the row's menu control, as the list row starts it. */
    private ActivityMenuMain_CitaDel menuOfRow(int row) {
        ListView list = home.findViewById(R.id.grid);
        // Waits until the row is laid out, then clicks its menu control and records the started
        // intent before building the menu from it.
        idleUntil(() -> list.getChildCount() > row);
        list.getChildAt(row).findViewById(R.id.menu).performClick();
        menuIntent = started(ActivityMenuMain_CitaDel.class);
        return menu();
    }

    /** Another menu for the same row. */
    private ActivityMenuMain_CitaDel menu() {
        // Each call builds a new activity, so an entry can be tried again after an earlier menu
        // has finished.
        return Robolectric.buildActivity(ActivityMenuMain_CitaDel.class, menuIntent).setup().get();
    }

    private Intent started(Class<?> screen) {
        // Takes the next intent from the started-activity queue, in order, and fails if it names
        // another screen; screens started by menus are read here through home as well.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private AlertDialog playlistDialog(int button) {
        // Kept so the check below proves a new dialog opened, not an earlier one still counted as
        // the latest.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        home.findViewById(button).performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != before && dialog.isShowing());
        return dialog;
    }

    /** Types text into the latest dialog's field (when given) and presses OK. */
    private static void ok(int field, String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A field of 0 means there is no text to fill, as in confirmations.
        if (field != 0) {
            ((EditText) dialog.findViewById(field)).setText(text);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posts, and the dialog must have closed even when the
        // input was refused.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    private static void assertToast(int text) {
        // Compares with the text of the latest toast, resolved from the string resource.
        assertEquals(RuntimeEnvironment.getApplication().getString(text), ShadowToast.getTextOfLatestToast());
    }
}
