/*
 * Shows favorite tracks: a spinner lists "all videos" followed by the playlists from MyProvider,
 * and the list below shows the chosen selection's tracks. Tapping a track plays it through
 * playStreamFromCursor. The rename, delete and reorder buttons may show an interstitial first. A
 * click stores the dialog to open in interstitialAction or adListenerAction, and the ad's close
 * callback opens it; with no ad loaded, the dialog opens at once. Rename and delete run on worker
 * threads and broadcast ACTION_UPDATE_MAIN_FAVORITE, and the receiver registered in onCreate then
 * reloads the playlists. The spinner position persists in the SPINNER_POSITION_FAVORITE
 * preference.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import video.player.allformat.bluebell.R;
import video.player.allformat.bluebell.database.MyProvider;
import com.mobeta.android.dslv.DragSortListView;

public class FavoriteFragment extends BaseVideoFragment2 {
    /**
     * String.hashCode() is defined by the language, so this value is the same on every run.
     */
    protected static int favoriteAllHash = "FavoriteAll".hashCode();
    /**
     * Picks the dialog the interstitial's onInterstitialDismissed() callback opens: 0 drag-sort,
     * 1 delete. It has no rename value, so rename never goes through the interstitial.
     */
    public int interstitialAction;
    /**
     * Picks the dialog the ad listener's onAdClosed() callback opens: 0 drag-sort, 1 delete,
     * 2 rename.
     */
    public int adListenerAction;
    /**
     * This second interstitial is checked before adController for the delete and reorder buttons.
     * It is created in onCreateView and is reloaded after each dismissal.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Adapter for the current spinner selection, replaced on every selection. showDragSortDialog
     * reuses its cursor.
     */
    private TrackCursorAdapter trackAdapter;
    private ArrayAdapter<String> playlistAdapter;
    private AbsListView listView;
    private Spinner playlistSpinner;
    /**
     * Holds "---art---" while "all videos" is selected and the playlist name otherwise. The
     * rename, delete and reorder dialogs read it, and so do their worker threads.
     */
    private String playlistName;
    private ImageView renameButton, deleteButton, dragButton;
    private InterstitialAd adController;
    /**
     * Matches the action that the rename and delete threads broadcast once they finish.
     */
    private IntentFilter updateFilter = new IntentFilter("ACTION_UPDATE_MAIN_FAVORITE");
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so the reload
     * runnables run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * The runnable re-posts itself with this, so one broadcast produces at most one
     * loadPlaylists() call. That call happens on the first check that finds the fragment added.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // reload once the fragment is ready, retrying every second
            handler.postDelayed(new Runnable() {
                public void run() {
                    if (isAdded()) {
                        loadPlaylists();
                    } else {
                        handler.postDelayed(this, 1000);
                    }
                }
            }, 1000);
        }
    };

    /**
     * Loads adController again. It runs once during setup and after every close, so the next
     * button click can find a loaded ad.
     */
    private void requestAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        adController.loadAd(adRequest);
    }

    /**
     * Undoes the registration made in onCreate. Because of this pairing, the receiver stays active
     * for the whole fragment lifetime, including while the view is destroyed.
     */
    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle args) {
        super.onCreate(args);
        // Registers on the activity, so broadcasts sent by this fragment's worker threads reach
        // the receiver.
        getActivity().registerReceiver(updateReceiver, updateFilter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // getLayoutResId picks the layout from viewMode, and every variant must contain an
        // AbsListView with id grid.
        final View v = inflater.inflate(getLayoutResId(), container, false);
        listView = (AbsListView) v.findViewById(R.id.grid);

        // adController is created even when ads are off, so the isLoaded() calls in the click
        // handler never see null. With ads off it is never loaded, so the dialogs open directly.
        adController = new InterstitialAd(v.getContext());
        if (AppSettings.adsEnabled) {
            try {
                adController.setAdUnitId(AppSettings.adUnitId);
                adController.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        if (adListenerAction == 0) {
                            showDragSortDialog();
                        } else if (adListenerAction == 1) {
                            showDeleteDialog();
                        } else if (adListenerAction == 2) {
                            showRenameDialog();
                        }
                        // The close callback opens the chosen dialog and then starts loading the
                        // next ad.
                        requestAd();
                    }

                    @Override
                    public void onAdLoaded() {

                    }
                });
                // Any exception during setup is swallowed. adController then stays unloaded, and
                // each button falls through to opening its dialog directly.
                requestAd();
            } catch (Exception ignored) {
            }
        }
        // interstitialAd is constructed whether or not ads are on, but it only loads when ads are
        // enabled.
        interstitialAd = new com.facebook.ads.InterstitialAd(v.getContext(), AppSettings.facebookPlacementId);
        if (AppSettings.adsEnabled) {
            interstitialAd.loadAd();
            try {
                interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError error) {
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {

                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                        if (interstitialAction == 0) {
                            showDragSortDialog();
                        } else if (interstitialAction == 1) {
                            showDeleteDialog();
                        }
                        // Reloads after dismissal so the next delete or reorder click can show it
                        // again.
                        interstitialAd.loadAd();
                    }
                });
            } catch (Exception ignored) {
            }
        }
        // Must run after listView is assigned, because setupViews attaches the item listener to
        // it.
        setupViews(v);
        return v;
    }

    /**
     * The fallback differs from getGridLayoutId: here 0 and any unlisted value, such as 5, give
     * fragment_favorite_list, while 1, 2 and 3 give the grid layouts.
     */
    private int getLayoutResId() {
        int resId = R.layout.fragment_favorite_list;
        switch (DisplaySettings.viewMode) {
            case 1:
                resId = R.layout.fragment_favorite_grid_2;
                break;
            case 2:
                resId = R.layout.fragment_favorite_grid_3;
                break;
            case 3:
                resId = R.layout.fragment_favorite_grid_4;
                break;
        }
        return resId;
    }

    /**
     * One click listener serves all three buttons and dispatches on the view id.
     */
    protected void setupViews(final View rootView) {
        playlistSpinner = (Spinner) rootView.findViewById(R.id.spinnerPlaylist);
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Order of preference: interstitial if isAdLoaded() holds, then the ad controller
                // if loaded, else open the dialog directly. Rename skips the interstitial step.
                switch (v.getId()) {
                    case R.id.favoriteRename:
                        // Set before either branch, so a later onAdClosed() from adController
                        // opens the rename dialog.
                        adListenerAction = 2;

                        if (adController.isLoaded()) {
                            adController.show();
                        } else {
                            showRenameDialog();
                            if (AppSettings.startAppId != "") {
                                // The StartAppAd ad is shown only on the direct path, alongside
                                // the dialog that just opened.
                                StartAppAd.showAd(rootView.getContext());
                            }
                        }
                        break;
                    case R.id.favoriteDelete:
                        // Delete tries interstitialAd first, then adController, then the direct
                        // dialog. Each ad path sets only its own action field.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            // Set before show() so it holds the right value whenever
                            // onInterstitialDismissed() reads it.
                            interstitialAction = 1;
                            interstitialAd.show();
                        } else if (adController.isLoaded()) {
                            adListenerAction = 1;
                            adController.show();
                        } else {
                            showDeleteDialog();
                            if (AppSettings.startAppId != "") {
                                StartAppAd.showAd(rootView.getContext());
                            }
                        }
                        break;
                    case R.id.favoriteDrag:
                        // Reorder follows the same three-step fallback as delete, with action
                        // value 0.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAction = 0;
                            interstitialAd.show();
                        } else if (adController.isLoaded()) {
                            adListenerAction = 0;
                            adController.show();
                        } else {
                            showDragSortDialog();
                            if (AppSettings.startAppId != "") {
                                StartAppAd.showAd(rootView.getContext());
                            }
                        }
                        break;
                }
            }

        };

        dragButton = (ImageView) rootView.findViewById(R.id.favoriteDrag);
        renameButton = (ImageView) rootView.findViewById(R.id.favoriteRename);
        deleteButton = (ImageView) rootView.findViewById(R.id.favoriteDelete);

        dragButton.setOnClickListener(listener);
        renameButton.setOnClickListener(listener);
        deleteButton.setOnClickListener(listener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The cursor adapter returns its cursor moved to this row. In list mode,
                // playStreamFromCursor rewinds the cursor and uses position as the list index,
                // which lines up because list rows follow cursor order.
                Cursor c = (Cursor) parent.getItemAtPosition(position);
                playStreamFromCursor(getActivity(), c, position, true);
                // Shown after the player is started, so the ad appears on top of the player
                // launch.
                if (adController.isLoaded()) {
                    adController.show();
                }
            }
        });
        loadPlaylists();
    }

    /**
     * Index 0 of names is the "all videos" label, followed by the playlist_name rows in provider
     * order. Spinner position p > 0 is therefore the (p-1)th playlist row.
     */
    private void loadPlaylists() {
        List<String> names = new ArrayList<>();
        String proj[] = {"playlist_name"};
        names.add(getString(R.string.all_videos));
        Cursor cursor = getActivity().getContentResolver().query(MyProvider.PLAYLIST_CONTENT_URI, proj, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String name = cursor.getString(cursor.getColumnIndex("playlist_name"));
                names.add(name);
            } while (cursor.moveToNext());
        }
        // The cursor is closed once the names have been copied out. The adapter works from the
        // String array, not the cursor.
        if (cursor != null) {
            cursor.close();
        }
        // The adapter and selection listener are rebuilt on every call, including each reload
        // triggered by the receiver.
        playlistAdapter = new PlaylistAdapter(getActivity(), names.toArray(new String[0]), PlaylistAdapter.AdapterMode.FAVORITE);
        playlistAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        playlistSpinner.setAdapter(playlistAdapter);
        playlistSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only the title and publish date are bound to views.
                String proj[] = {"track_name", "publishedAt"};
                int ids[] = {R.id.title, R.id.titlePublishedAt};
                String groupBy = "";
                String s = null;
                String args[] = null;
                String sort = null;
                String name = (String) parent.getItemAtPosition(position);
                // Position 0 shows all tracks, unfiltered and sorted by position_video. Rename and
                // delete are hidden because "---art---" is not a real playlist.
                if (position == 0) {
                    s = null;
                    args = null;
                    sort = "position_video";
                    playlistName = "---art---";
                    renameButton.setVisibility(View.GONE);
                    deleteButton.setVisibility(View.GONE);
                } else if (position != 0) {
                    // Filters with a bound argument, so names containing quotes need no escaping.
                    // The list is sorted by position_playlist.
                    s = "playlist_name = ?";
                    args = new String[]{name};
                    sort = "position_playlist";
                    // groupBy goes to TrackCursorAdapter: the playlist name here, or "" for all
                    // videos.
                    groupBy = name;
                    playlistName = name;
                    renameButton.setVisibility(View.VISIBLE);
                    deleteButton.setVisibility(View.VISIBLE);
                }
                // A null projection returns every column, which playStreamFromCursor needs for its
                // column lookups.
                Cursor cursor = getActivity().getContentResolver().query(MyProvider.TRACK_CONTENT_URI, null, s, args, sort);
                if (trackAdapter != null) {
                    // Closes the previous selection's cursor.
                    trackAdapter.changeCursor(null);
                }
                trackAdapter = new TrackCursorAdapter(getActivity(), R.layout.row_video, cursor, proj, ids, groupBy);
                listView.setAdapter(trackAdapter);
                trackAdapter.notifyDataSetChanged();
                // Saves the selection so the next loadPlaylists() restores it.
                PlayerUtils.putIntPreference(getActivity(), "SPINNER_POSITION_FAVORITE", position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Falls back to 0 when the saved index is out of range. For example, a saved 4 with only
        // "all videos" and two playlists (count 3) selects 0.
        int index = PlayerUtils.getIntPreference(getActivity(), "SPINNER_POSITION_FAVORITE", 0);
        if (index < playlistAdapter.getCount()) {
            playlistSpinner.setSelection(index);
        } else {
            playlistSpinner.setSelection(0);
        }
    }

    /**
     * Pre-fills the current playlist name with the caret at its end. playlistName must be non-null
     * for the length() call.
     */
    private void showRenameDialog() {
        final Activity activity = getActivity();
        LayoutInflater factory = LayoutInflater.from(activity);
        final View layout = factory.inflate(R.layout.dialog_edit_video, null);
        final EditText titleEdit = (EditText) layout.findViewById(R.id.titleEdit);
        titleEdit.setText(playlistName);
        titleEdit.setSelection(playlistName.length());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.dialog_edit_playlist);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String s = titleEdit.getText()
                        .toString()
                        .trim();
                // The check runs after trim(), so "  Road  " counts as unchanged when the playlist
                // is "Road". The unchanged check comes before the empty check.
                if (s.equals(playlistName)) {
                    Toast.makeText(activity, R.string.msg_nothing_update, Toast.LENGTH_LONG)
                            .show();
                } else if (TextUtils.isEmpty(s)) {
                    Toast.makeText(activity, R.string.msg_cannot_edit_empty_filed, Toast.LENGTH_LONG)
                            .show();
                } else {
                    (new Thread(new Runnable() {
                        public void run() {
                            // Runs the rename off the main thread, then broadcasts so the receiver
                            // reloads the spinner with the new name.
                            FileOperations.renamePlaylist(activity, playlistName, s);
                            activity.sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
                        }
                    })).start();

                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.setView(layout);
        alert.show();
        // getButton() returns the buttons only after show() has built them, so the colors are set
        // afterwards.
        alert.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(Color.parseColor("#ffffff"));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(Color.parseColor("#ffffff"));
    }

    private void showDeleteDialog() {
        // Does nothing when no playlist name is set.
        if (!TextUtils.isEmpty(playlistName)) {
            final Activity activity = getActivity();
            LayoutInflater factory = LayoutInflater.from(activity);
            final View layout = factory.inflate(R.layout.dialog_remove_playlist, null);
            final CheckBox checkbox = (CheckBox) layout.findViewById(R.id.checkboxIsRemoveItems);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(getString(R.string.dialog_delete_playlist_body) + " " + playlistName
                    + " ?");
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Log.e("checkbox.isChecked()", "" + checkbox.isChecked());
                    // The checkbox chooses between deleting the playlist along with its tracks and
                    // deleting only the playlist.
                    if (checkbox.isChecked()) {
                        (new Thread(new Runnable() {

                            @Override
                            public void run() {
                                if (FileOperations.deletePlaylistWithTracks(activity.getApplicationContext(), playlistName)) {
                                    // Only a true result resets the saved spinner position to 0
                                    // and broadcasts the reload. A false result leaves the screen
                                    // as it is.
                                    PlayerUtils.putIntPreference(activity,
                                            "SPINNER_POSITION_FAVORITE", 0);
                                    activity.sendBroadcast(new Intent(
                                            "ACTION_UPDATE_MAIN_FAVORITE"));
                                }
                            }
                        })).start();
                    } else {
                        (new Thread(new Runnable() {

                            @Override
                            public void run() {
                                if (FileOperations.deletePlaylist(activity.getApplicationContext(), playlistName)) {
                                    PlayerUtils.putIntPreference(activity,
                                            "SPINNER_POSITION_FAVORITE", 0);
                                    activity.sendBroadcast(new Intent(
                                            "ACTION_UPDATE_MAIN_FAVORITE"));
                                }

                            }
                        })).start();
                    }

                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.setView(layout);
            alert.show();
            alert.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(Color.parseColor("#ffffff"));
            alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Reuses the current adapter's cursor for the reorder list and does nothing if there is no
     * adapter or no cursor.
     */
    private void showDragSortDialog() {
        final Activity activity = getActivity();
        if (trackAdapter != null) {
            Cursor cursor = trackAdapter.getCursor();
            if (cursor != null) {
                LayoutInflater factory = LayoutInflater.from(activity);
                final View layout = factory.inflate(R.layout.fragment_list_drag, null);
                String[] proj = {"track_name"};
                int[] ids = {R.id.title};

                final DragTrackAdapter dragAdapter = new DragTrackAdapter(activity,
                        R.layout.row_video_drag, cursor, proj, ids, 0);
                DragSortListView dragSort = (DragSortListView) layout.findViewById(R.id.grid);
                dragSort.setAdapter(dragAdapter);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getTrackOrder() gives the order after dragging. The save runs on the
                        // main thread before R.id.container gets a fresh FavoriteFragment, which
                        // reloads the playlists and restores the saved spinner position.
                        LinkedList<String> trackOrder = dragAdapter.getTrackOrder();
                        FileOperations.updatePlaylistOrder(activity, trackOrder, playlistName);
                        replaceContainerFragment(new FavoriteFragment());
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.setView(layout);
                alert.show();
                alert.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(Color.parseColor("#ffffff"));
                alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }
}
