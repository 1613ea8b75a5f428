/*
 * Shows a menu anchored to the bottom of the window for one video track passed in the launching
 * intent. The menu can open, share or delete the track, show file info, open the track's folder,
 * and add, remove, rename or move the track among favourites. Each click in onClick first tries to
 * show a loaded full-screen ad: it stores the chosen action in adAction or pendingAction, and that
 * ad's close callback, set up in onCreate, runs the same action afterwards; with no ad loaded the
 * action runs at once. The delete, remove, rename and info dialogs serve both paths, and many
 * actions end by finishing the activity. The move-to-another-playlist screen reports back through
 * onActivityResult.
 */
package video.player.allformat.bluebell;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AppSettings;
import unnamed.PlayerUtils;
import unnamed.FavoriteStore;
import unnamed.MediaActions;
import unnamed.MediaTrack;

import video.player.allformat.bluebell.app.MyApp;

public class ActivityMenuMain_CitaDel extends Activity implements View.OnClickListener {
	
	private FavoriteStore favoriteStore;
	
	/**
	 * Menu entries looked up in initViews; which ones are visible depends on whether the track is
	 * a favourite and where the menu was opened from.
	 */
	private TextView addFavoriteItem, removeFavoriteItem, editFavoriteItem, deleteItem, shareItem, categoryItem, openVideoItem, moveFavoriteItem, infoItem;
	/**
	 * Read from the launching intent: isFavorite forces the favourite entries, isFromPlayer hides
	 * the open entry, and fromLastView is passed on to PlayerUtils.playVideo.
	 */
	private boolean isFavorite, isFromPlayer, fromLastView;
	/**
	 * The track every action works on, parcelled in as EXTRA_TRACK; initViews reads its bucket
	 * name, so the intent must carry it.
	 */
	private MediaTrack track;
	/**
	 * Prefix of the remove-favourite dialog message; the track title and " ?" are appended to it.
	 */
	private String deleteFavoriteMessage;
	/**
	 * Playlist passed to the remove and rename favourite actions; getStringExtra leaves it null
	 * when the intent has no EXTRA_PLAYLIST_NAME.
	 */
	private String playlistName;

	/**
	 * Interstitial whose close listener runs pendingAction. It is constructed even when ads are
	 * off so onClick can call isLoaded() on it; without a load it reports false and actions run
	 * directly.
	 */
	private InterstitialAd adManager;
	/**
	 * Second interstitial, tried before adManager for the folder, delete, open and share entries;
	 * its dismiss listener runs adAction.
	 */
	private com.facebook.ads.InterstitialAd interstitialAd;
	// Menu action to run once the full-screen ad has been closed
	public int pendingAction;
	// Menu action to run once the Facebook interstitial has been closed
	public int adAction;

	/**
	 * Loads a fresh ad into adManager; called once at setup and again after every close so the
	 * next click can show one.
	 */
	private void requestAd() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		this.adManager.loadAd(adRequest);
	}

	/**
	 * Anchors the window to the bottom edge and prepares both interstitials only when
	 * AppSettings.adsEnabled is set. It then reads the intent and wires the menu in initViews.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setGravity(Gravity.BOTTOM);
		setContentView(R.layout.activity_menu_main_citadel);
		this.adManager = new InterstitialAd(this);
		if (AppSettings.adsEnabled) {
			// Any exception during ad setup is swallowed, which leaves adManager unloaded so every
			// click falls through to running its action directly.
			try {
				this.adManager.setAdUnitId(AppSettings.adUnitId);


				this.adManager.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						// Runs the action code that onClick stored just before show(): 0 delete, 1
						// folder, 2 open, 3 share, 4 info, 5 add to playlist, 6 remove favourite,
						// 7 rename, 8 move to another playlist.
						if (pendingAction == 0)
							showDeleteDialog(track.getTitle(), track.getPath(), track.getId()); 
						else if (pendingAction == 1) {
							// A folder is opened as a pseudo-track: its id and title are both the
							// bucket name and its type is "media", handed to
							// ActivityGallery_CitaDel as EXTRA_TRACK.
							MediaTrack track = new MediaTrack();
							track.setId(ActivityMenuMain_CitaDel.this.track.getBucketName());
							track.setTitle(ActivityMenuMain_CitaDel.this.track.getBucketName());
							track.setType("media");
							startActivity(new Intent(ActivityMenuMain_CitaDel.this, ActivityGallery_CitaDel.class).putExtra("EXTRA_TRACK", track));
							finish();
						} else if (pendingAction == 2) {
							PlayerUtils.playVideo(ActivityMenuMain_CitaDel.this, track, fromLastView);
							finish();
						} else if (pendingAction == 3) {
							Intent sendIntent = new Intent(Intent.ACTION_SEND);
							sendIntent.setType("video/*");
							sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + track.getPath()));
							// canHandleIntent is checked before building the chooser, so a device
							// with no share target gets the cannot_share toast instead; the menu
							// finishes either way.
							if (PlayerUtils.canHandleIntent(ActivityMenuMain_CitaDel.this, sendIntent)) {
								startActivity(Intent.createChooser(sendIntent, ActivityMenuMain_CitaDel.this.getResources().getString(R.string.share)));
							} else {
								Toast.makeText(ActivityMenuMain_CitaDel.this, R.string.cannot_share, Toast.LENGTH_SHORT).show();
							}
							finish();
						} else if (pendingAction == 4) {
							showFileInfoDialog(track.getTitle(), track.getPath());
						} else if (pendingAction == 5) {
							// CLEAR_TOP clears any activities above an existing
							// ActivityMoveToPlaylist_CitaDel in the task instead of stacking
							// another copy.
							startActivity((new Intent(ActivityMenuMain_CitaDel.this, ActivityMoveToPlaylist_CitaDel.class))
										.putExtra("EXTRA_TRACK", track)
										.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
						  
							finish();
						} else if (pendingAction == 6) {
							showRemoveFavoriteDialog(track);
						} else if (pendingAction == 7) {
							showEditFavoriteDialog(track);
						} else if (pendingAction == 8) {
							// Request code 20 must match the check in onActivityResult; the menu
							// stays open until that result arrives.
							startActivityForResult((new Intent(ActivityMenuMain_CitaDel.this, ActivityMoveToAnotherPlaylist_CitaDel.class)).putExtra("EXTRA_TRACK", track), 20);
						} 
						// A new ad is requested after every close, whatever the action. For the
						// dialog actions (0, 4, 6, 7, 8) the menu is still open and can show it
						// again.
						requestAd();
					}

					@Override
					public void onAdLoaded() {}
				});
				requestAd();
			} catch (Exception e) {}
		}


		// Constructed unconditionally, like adManager, because onClick calls
		// interstitialAd.isAdLoaded() on each folder, delete, open and share click.
		this.interstitialAd = new com.facebook.ads.InterstitialAd(this, AppSettings.facebookPlacementId);
		if (AppSettings.adsEnabled) {
			this.interstitialAd.loadAd();
			try {
				this.interstitialAd.setAdListener(new InterstitialAdListener() {
					@Override
					public void onInterstitialDisplayed(Ad ad) {}

					@Override
					public void onError(Ad ad, AdError error) {}

					@Override
					public void onAdLoaded(Ad ad) {}

					@Override
					public void onAdClicked(Ad ad) {}

					@Override
					public void onLoggingImpression(Ad ad) {}

					@Override
					public void onInterstitialDismissed(Ad ad) {
						// Only codes 0 to 3 are handled here, matching the four entries in onClick
						// that set adAction: delete, folder, open and share.
						if (adAction == 0) {
							showDeleteDialog(track.getTitle(), track.getPath(), track.getId());
						} else if (adAction == 1) {
							MediaTrack track = new MediaTrack();
							track.setId(ActivityMenuMain_CitaDel.this.track.getBucketName());
							track.setTitle(ActivityMenuMain_CitaDel.this.track.getBucketName());
							track.setType("media");
							startActivity(new Intent(ActivityMenuMain_CitaDel.this, ActivityGallery_CitaDel.class).putExtra("EXTRA_TRACK", track));
							finish();
						} else if (adAction == 2) {
							PlayerUtils.playVideo(ActivityMenuMain_CitaDel.this, track, fromLastView);
							finish();
						} else if (adAction == 3) {

							Intent sendIntent = new Intent(Intent.ACTION_SEND);
							sendIntent.setType("video/*");
							sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + track.getPath()));
							if (PlayerUtils.canHandleIntent(ActivityMenuMain_CitaDel.this, sendIntent)) {
								startActivity(Intent.createChooser(sendIntent, ActivityMenuMain_CitaDel.this.getResources().getString(R.string.share)));
							} else {
								Toast.makeText(ActivityMenuMain_CitaDel.this, R.string.cannot_share, Toast.LENGTH_SHORT).show();
							} 
							finish();
						} 
						// Reloads after each dismissal so a later eligible click can show this ad
						// again.
						interstitialAd.loadAd();
					}
				});
			} catch (Exception e) {}
		}
		initViews();
	}

	/**
	 * Reads the track and flags from the intent, then chooses which entries are visible. A track
	 * counts as a favourite when the caller says so or when MyApp reports it; then add is hidden
	 * and remove, rename and move are shown. Otherwise only add and rename of those four are
	 * shown, and move gets no click listener.
	 */
	private void initViews() {
		this.favoriteStore =
				
				MyApp.getInstance().getFavoriteStore();
		Intent intent = getIntent();
		this.deleteFavoriteMessage = getString(R.string.dialog_delete_from_favorite_body);
		this.track = (MediaTrack)intent.getParcelableExtra("EXTRA_TRACK");
		this.isFavorite = intent.getBooleanExtra("EXTRA_IS_FAVORITE", false);
		this.isFromPlayer = intent.getBooleanExtra("EXTRA_IS_FROM_PLAYER", false);
		this.fromLastView = intent.getBooleanExtra("EXTRA_FROM_LAST_VIEW", false);
		this.playlistName = intent.getStringExtra("EXTRA_PLAYLIST_NAME");
		this.addFavoriteItem = (TextView)findViewById(R.id.menuAddToFavorite);
		this.removeFavoriteItem = (TextView)findViewById(R.id.menuRemoveToFavorite);
		this.editFavoriteItem = (TextView)findViewById(R.id.menuEditFavorite);
		this.openVideoItem = (TextView)findViewById(R.id.menuOpenVideo);
		this.shareItem = (TextView)findViewById(R.id.menuShareLink);
		this.categoryItem = (TextView)findViewById(R.id.menuCategory);
		this.deleteItem = (TextView)findViewById(R.id.menuDelete);
		this.infoItem = (TextView)findViewById(R.id.menuInfo);
		this.moveFavoriteItem = (TextView)findViewById(R.id.moveFavorite);
		this.shareItem.setText(R.string.share);
		if (this.isFavorite) {
			this.moveFavoriteItem.setVisibility(View.VISIBLE);
			this.addFavoriteItem.setVisibility(View.GONE);
			this.removeFavoriteItem.setVisibility(View.VISIBLE);
			this.editFavoriteItem.setVisibility(View.VISIBLE);
			this.moveFavoriteItem.setOnClickListener(this);
		} else if (MyApp.getInstance().isFavorite(this.track)) {
			this.moveFavoriteItem.setVisibility(View.VISIBLE);
			this.addFavoriteItem.setVisibility(View.GONE);
			this.removeFavoriteItem.setVisibility(View.VISIBLE);
			this.editFavoriteItem.setVisibility(View.VISIBLE);
			this.moveFavoriteItem.setOnClickListener(this);
		} else {
			this.moveFavoriteItem.setVisibility(View.GONE);
			this.addFavoriteItem.setVisibility(View.VISIBLE);
			this.removeFavoriteItem.setVisibility(View.GONE);
			this.editFavoriteItem.setVisibility(View.VISIBLE);
		} 

		this.categoryItem.setOnClickListener(this);
		this.deleteItem.setOnClickListener(this);
		this.infoItem.setOnClickListener(this);
		this.addFavoriteItem.setOnClickListener(this);
		this.removeFavoriteItem.setOnClickListener(this);
		this.editFavoriteItem.setOnClickListener(this);
		this.shareItem.setOnClickListener(this);
		this.openVideoItem.setOnClickListener(this);
		// The folder entry is shown, labelled with the bucket name, only when the track has one;
		// TextUtils.isEmpty hides it for both null and "".
		String folder = this.track.getBucketName();
		if (TextUtils.isEmpty(folder)) {
			this.categoryItem.setVisibility(View.GONE);
		} else {
			this.categoryItem.setVisibility(View.VISIBLE);
			this.categoryItem.setText(folder);
		} 
		// When the caller sets EXTRA_IS_FROM_PLAYER, the open entry is hidden.
		if (this.isFromPlayer)
			this.openVideoItem.setVisibility(View.GONE); 
	}

	/**
	 * Dispatches a menu click. Folder, delete, open and share try interstitialAd first, then
	 * adManager; the other entries try only adManager. Showing an ad breaks out and leaves the
	 * stored code for that ad's close callback. Otherwise the action runs now, and several direct
	 * paths then call StartAppAd.showAd after a check on AppSettings.startAppId.
	 */
	@Override
	public void onClick(View view) {
		Intent sendIntent;
		switch (view.getId()) {
			case R.id.menuAddToFavorite:
				// pendingAction is set before the isLoaded check, so it is stored even when no ad
				// is shown; only the close callback reads it.
				this.pendingAction = 5;
				if (this.adManager.isLoaded()) {
					this.adManager.show();
					break;
				}
				startActivity((new Intent(this, ActivityMoveToPlaylist_CitaDel.class))
						.putExtra("EXTRA_TRACK", this.track).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));

				// finish() only schedules the close, so the StartAppAd call below still runs with
				// this activity.
				finish();
				if (AppSettings.startAppId !=  "") {StartAppAd.showAd(this);
				}
				break;
			case R.id.menuCategory:
				if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
					// Here the action code is stored only inside the branch that shows an ad,
					// unlike the entries that use adManager alone.
					this.adAction = 1;
					this.interstitialAd.show();

					break;
				}
				if (this.adManager.isLoaded()) {
					this.pendingAction = 1;
					this.adManager.show();
					break;
				}
				// Same folder pseudo-track as in the ad close callbacks: id and title are the
				// bucket name, type "media".
				MediaTrack track = new MediaTrack();
				track.setId(this.track.getBucketName());
				track.setTitle(this.track.getBucketName());
				track.setType("media");
				startActivity((new Intent(this, ActivityGallery_CitaDel.class)).putExtra("EXTRA_TRACK", track));
				finish();
				break;
			case R.id.menuDelete:
				if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
					this.adAction = 0;
					this.interstitialAd.show();
					break;
				}
				if (this.adManager.isLoaded()) {
					this.pendingAction = 0;
					this.adManager.show();
					break;
				}
				// Delete only opens a confirmation dialog; the menu stays open until the user
				// confirms a successful delete.
				showDeleteDialog(this.track.getTitle(), this.track.getPath(), this.track.getId());
				if (AppSettings.startAppId !=  ""){
					StartAppAd.showAd(this);
				}
				break;
			case R.id.menuEditFavorite:
				this.pendingAction = 7;
				if (this.adManager.isLoaded()) {
					this.adManager.show();
					break;
				}
				showEditFavoriteDialog(this.track);
				if (AppSettings.startAppId!=  ""){
					StartAppAd.showAd(this);
				}
				break;
			case R.id.menuInfo:
				this.pendingAction = 4;
				if (this.adManager.isLoaded()) {
					this.adManager.show();
					break;
				}
				showFileInfoDialog(this.track.getTitle(), this.track.getPath());
				if (AppSettings.startAppId!= ""){
					StartAppAd.showAd(this);
				}
				break;
			case R.id.menuOpenVideo:
				if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
					this.adAction = 2;
					this.interstitialAd.show();
					break;
				}
				if (this.adManager.isLoaded()) {
					this.pendingAction = 2;
					this.adManager.show();
					break;
				}
				// fromLastView is forwarded unchanged to PlayerUtils.playVideo.
				PlayerUtils.playVideo(this, this.track, this.fromLastView);
				finish();
				break;
			case R.id.menuRemoveToFavorite:
				this.pendingAction = 6;
				if (this.adManager.isLoaded()) {
					this.adManager.show();
					break;
				}
				showRemoveFavoriteDialog(this.track);
				if (AppSettings.startAppId != ""){
					StartAppAd.showAd(this);
				}
				break;
			case R.id.menuShareLink:
				if (this.interstitialAd != null && this.interstitialAd.isAdLoaded()) {
					this.adAction = 3;
					this.interstitialAd.show();
					break;
				}
				if (this.adManager.isLoaded()) {
					this.pendingAction = 3;
					this.adManager.show();
					break;
				}
				sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("video/*");
				sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + this.track.getPath()));
				if (PlayerUtils.canHandleIntent(this, sendIntent)) {
					startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share)));
				} else {
					Toast.makeText(this, R.string.cannot_share, Toast.LENGTH_SHORT).show();
				}
				finish();
				break;
			case R.id.moveFavorite:
				this.pendingAction = 8;
				if (this.adManager.isLoaded()) {
					this.adManager.show();
					break;
				}
				// Waits for a result under request code 20 instead of finishing, so the menu
				// closes only after onActivityResult sees RESULT_OK.
				startActivityForResult((new Intent(this, ActivityMoveToAnotherPlaylist_CitaDel.class)).putExtra("EXTRA_TRACK", this.track), 20);
				if (AppSettings.startAppId !=  ""){
					StartAppAd.showAd(this);}
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful move refreshes the main favourites list and closes
		// the menu; a cancelled move leaves the menu open.
		if (requestCode == 20 &&
				resultCode == RESULT_OK) {
			sendBroadcast(new Intent("ACTION_UPDATE_MAIN_FAVORITE"));
			finish();
		}

	}

	/**
	 * Confirms removal from favourites. OK runs MediaActions.removeFromFavorite on a new
	 * background thread with the application context and playlistName, then finishes the menu
	 * without waiting for that thread.
	 */
	private void showRemoveFavoriteDialog(final MediaTrack track) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.dialog_delete_from_favorite_title);
		builder.setMessage(this.deleteFavoriteMessage + track.getTitle() + " ?");
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				(new Thread(new Runnable() {
					@Override
					public void run() {
						MediaActions.removeFromFavorite(ActivityMenuMain_CitaDel.this.getApplicationContext(), track, ActivityMenuMain_CitaDel.this.playlistName);
					}
				})).start();
				ActivityMenuMain_CitaDel.this.finish();
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Asks for a new title, prefilled with the current one and the cursor at its end. A blank or
	 * whitespace-only entry shows the empty_field toast and does nothing else. A non-blank title
	 * is saved by MediaActions.renameInFavorite on a background thread, and the menu finishes.
	 */
	private void showEditFavoriteDialog(final MediaTrack track) {
		View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_edit_video, null);
		final EditText editText = (EditText)dialogView.findViewById(R.id.titleEdit);
		// A null title makes name.length() throw; the catch leaves the field empty.
		try {
			String name = track.getTitle();
			editText.setText(name);
			editText.setSelection(name.length());
		} catch (Exception exception) {}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.rename);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// trim() means "  Clip " is saved as "Clip", and "   " counts as empty.
				final String newTitle = editText.getText().toString().trim();
				if (TextUtils.isEmpty(newTitle)) {
					Toast.makeText(ActivityMenuMain_CitaDel.this, R.string.empty_field, Toast.LENGTH_SHORT).show();
				} else {
					(new Thread(new Runnable() {
						@Override
						public void run() {
							MediaActions.renameInFavorite(ActivityMenuMain_CitaDel.this.getApplicationContext(), track, ActivityMenuMain_CitaDel.this.playlistName, newTitle);
						}
					})).start();
					ActivityMenuMain_CitaDel.this.finish();
				} 
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.setView(dialogView);
		builder.show();
	}

	/**
	 * Confirms deletion by id and path. The dialog title text also prefixes the message, giving
	 * "<title text> Clip ?" followed by the path on a new line. OK calls MediaActions.deleteMedia
	 * on the UI thread: true finishes the menu, while false or any exception shows
	 * cannot_delete_file and keeps the menu open.
	 */
	protected void showDeleteDialog(String title, final String path, final String id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final Activity activity = this;
		String dialogTitle = getString(R.string.dialog_delete_from_media_title) + " ";
		builder.setTitle(dialogTitle);
		builder.setMessage(dialogTitle + title + " ?\n" + path);
		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					if (MediaActions.deleteMedia(activity, id, path)) {

						finish();
					} else {
						Toast.makeText(activity, R.string.cannot_delete_file, Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					Toast.makeText(activity, R.string.cannot_delete_file, Toast.LENGTH_SHORT).show();
				} 
			}
		});
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}


	/**
	 * Builds an HTML list of "label: value" lines separated by <br> and shows it in a dialog
	 * titled with the track title; an empty or null path shows nothing. The main path adds width,
	 * height and duration read through MediaMetadataRetriever. If anything there throws, the catch
	 * shows the plain file details instead, and only that dialog's close button also finishes the
	 * menu.
	 */
	protected void showFileInfoDialog(String title, String path) {
		if (!TextUtils.isEmpty(path)) {
			StringBuilder sb = new StringBuilder();
			MediaMetadataRetriever mRetriever = null;
			// getAbsolutePath resolves a relative path against the process working directory; the
			// result is the last line of the list.
			File file = new File(path);
			String fullPath = file.getAbsolutePath();
			try {
				mRetriever = new MediaMetadataRetriever();
				// The stream only supplies the descriptor for setDataSource and is closed in the
				// finally right after, whether or not setDataSource succeeds.
				FileInputStream mFileInputStream = new FileInputStream(file);
				try {
					mRetriever.setDataSource(mFileInputStream.getFD());
				} finally {
					mFileInputStream.close();
				}
				String value = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
				// Width and height lines are added only when the retriever returns a non-empty
				// value for them.
				if (!TextUtils.isEmpty(value))
					sb.append(PlayerUtils.getLabel(this, R.string.video_width) + ": " + value + "<br>");
				value = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
				if (!TextUtils.isEmpty(value))
					sb.append(PlayerUtils.getLabel(this, R.string.video_height) + ": " + value + "<br>");
				int duration = 0;
				try {
					// The duration is read as milliseconds and passed on in seconds, e.g. 125000 becomes
					// 125. A missing or non-numeric value skips only the duration line.
					duration = Integer.parseInt(mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
					sb.append(PlayerUtils.getLabel(this, R.string.duration) + ": " + PlayerUtils.formatDuration(duration / 1000) + "<br>");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// file.length() returns 0 for a missing file, so the size line still appears.
					long size = file.length();
					String sizeStr = PlayerUtils.formatSize(size);
					sb.append(PlayerUtils.getLabel(this, R.string.size) + ": " + sizeStr + "<br>");
				} catch (Exception e) {
					e.printStackTrace();
				}
				String answer = "";
				// Each permission line shows the yes or no string for this process's access to the
				// file.
				if (file.canRead()) {
					answer = getString(R.string.yes);
				} else {
					answer = getString(R.string.no);
				}
				sb.append(PlayerUtils.getLabel(this, R.string.can_read)+ ": " + answer + "<br>");
				answer = "";
				if (file.canWrite()) {
					answer = getString(R.string.yes);
				} else {
					answer = getString(R.string.no);
				}
				sb.append(PlayerUtils.getLabel(this, R.string.can_write)+ ": " +  answer + "<br>");
				answer = "";
				if (file.canExecute()) {
					answer = getString(R.string.yes);
				} else {
					answer = getString(R.string.no);
				}
				sb.append(PlayerUtils.getLabel(this, R.string.can_execute)+ ": " +  answer + "<br>");
				Date lastModDate = new Date(file.lastModified());
				// Day, short month name, four-digit year and 24-hour time in parentheses, in the
				// device's default locale.
				SimpleDateFormat formater = new SimpleDateFormat("d MMM yyyy (HH:mm)", Locale.getDefault());
				sb.append(PlayerUtils.getLabel(this, R.string.modified)+ ": " + formater.format(lastModDate) + "<br>");

				if (!TextUtils.isEmpty(fullPath))
					sb.append(PlayerUtils.getLabel(this, R.string.fullPath) + ": " + fullPath + "<br>");
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("" + title);
				// Html.fromHtml turns each <br> into a line break in the dialog message.
				builder.setMessage(Html.fromHtml(sb.toString()));
				builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			} catch (Exception e) {
				// Metadata could not be read: show the plain file details instead
				e.printStackTrace();
				// Repeats the size, permission, modified-time and full-path lines of the main
				// path.
				try {
					long size = file.length();
					String sizeStr = PlayerUtils.formatSize(size);
					sb.append(PlayerUtils.getLabel(this, R.string.size) + ": " + sizeStr + "<br>");
				} catch (Exception ea) {
					ea.printStackTrace();
				}

				String answer = "";
				if (file.canRead()) {
					answer = getString(R.string.yes);
				} else {
					answer = getString(R.string.no);
				}
				sb.append(PlayerUtils.getLabel(this, R.string.can_read)+ ": " + answer + "<br>");
				answer = "";
				if (file.canWrite()) {
					answer = getString(R.string.yes);
				} else {
					answer = getString(R.string.no);
				}
				sb.append(PlayerUtils.getLabel(this, R.string.can_write)+ ": " +  answer + "<br>");
				answer = "";
				if (file.canExecute()) {
					answer = getString(R.string.yes);
				} else {
					answer = getString(R.string.no);
				}
				sb.append(PlayerUtils.getLabel(this, R.string.can_execute)+ ": " +  answer + "<br>");
				Date lastModDate = new Date(file.lastModified());
				SimpleDateFormat formater = new SimpleDateFormat("d MMM yyyy (HH:mm)", Locale.getDefault());
				sb.append(PlayerUtils.getLabel(this, R.string.modified)+ ": " + formater.format(lastModDate) + "<br>");
				if (!TextUtils.isEmpty(fullPath))
					sb.append(PlayerUtils.getLabel(this, R.string.fullPath) + ": " + fullPath + "<br>");
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("" + title);
				builder.setMessage(Html.fromHtml(sb.toString()));
				builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						ActivityMenuMain_CitaDel.this.finish();
					}
				});
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			} finally {
				// Once created, the retriever is released on every path, which frees its native
				// resources; the log line records which branch ran.
				if (mRetriever != null) {
					try {
						mRetriever.release();
						Log.i("mRetriever", "mRetriever release()");
					} catch (Exception e2) {
						e2.printStackTrace();
					} 
				} else {
					Log.i("mRetriever", "mRetriever is null");
				} 
			} 
		} 
	}
}
