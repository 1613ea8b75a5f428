/*
 * Launch screen that fetches a list of other apps from the ad server, stores it through AdApp, and
 * shows it as a three-column grid plus three featured slots. onCreate binds the buttons, prepares
 * an interstitial when AppSettings.adsEnabled is set, sets the fonts, then starts FirstAdLoader.
 * FirstAdLoader runs fetchAds off the main thread and calls populateAds back on it. populateAds
 * reloads the stored list into the apps field, which the grid, the item click handler and the
 * featured slots all share. Start opens ActivityHomeScreen_CitaDel, Privacy opens
 * ActivityPrivacyPolicy, and Back moves to AdActivityLast.
 */
package video.player.allformat.bluebell.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.AdApp;
import unnamed.AdInitializer;
import unnamed.AdViewHolder;
import unnamed.AppSettings;
import unnamed.ItemClickHelper;
import com.squareup.picasso.Picasso;
import android.support.v7.app.AppCompatActivity;

import video.player.allformat.bluebell.ActivityHomeScreen_CitaDel;
import video.player.allformat.bluebell.R;

public class AdActivityFirst extends AppCompatActivity {


    /**
     * fetchAds appends to this list, then populateAds replaces it with AdApp.loadApps(). The click
     * handlers read it at click time, so they index the reloaded list.
     */
    ArrayList<AdApp> apps = new ArrayList<>();
    RecyclerView adRecycler;
    TextView privacyText;
    /**
     * Holds the server's success value. Only 1 makes fetchAds read the data array. It stays 0 if
     * the request or parsing fails before the value is read.
     */
    int adSuccess = 0;
    private Context context;

    private InterstitialAd adManager;

    private RelativeLayout startButton;
    private RelativeLayout privacyButton;
    private ImageView ad1Image;
    private ImageView ad2Image;
    private ImageView ad3Image;
    private TextView title1;
    private TextView title2;
    private TextView title3;
    /**
     * Made visible only when the stored list holds at least one app; otherwise it is set to GONE.
     */
    private LinearLayout nativeAdContainer;

    /**
     * Called once at setup and again each time onAdClosed() runs, so a new request follows every
     * such callback.
     */
    private void requestAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        adManager.loadAd(adRequest);
    }

    /**
     * Must run after setContentView, since findViewById searches the inflated layout. It must also
     * run before populateAds, which writes into ad1Image to ad3Image and title1 to title3.
     */
    public void bindViews() {
        ad1Image = (ImageView) findViewById(R.id.ad1_id);
        ad2Image = (ImageView) findViewById(R.id.ad2_id);
        ad3Image = (ImageView) findViewById(R.id.ad3_id);
        title1 = (TextView) findViewById(R.id.text1_id);
        title2 = (TextView) findViewById(R.id.text2_id);
        title3 = (TextView) findViewById(R.id.text3_id);
        privacyButton = (RelativeLayout) findViewById(R.id.privacypolicy);
        privacyText = (TextView)findViewById(R.id.tvprivacyandpolicy);
        startButton = (RelativeLayout)findViewById(R.id.startbutton);

        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AdActivityFirst.this, ActivityPrivacyPolicy.class);
                startActivity(i);
                // Start and Privacy both open their screens with the same slide-up transition,
                // applied right after startActivity.
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(AdActivityFirst.this,ActivityHomeScreen_CitaDel.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_launch);
        context = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdInitializer.getInstance(this).init();
        nativeAdContainer = (LinearLayout)findViewById(R.id.ll_nativead_container);

        bindViews();


        // The interstitial object is created even when ads are off, so adManager is never null.
        // Only with adsEnabled does it get a unit id, a listener and a first request.
        adManager = new InterstitialAd(this);
        if(AppSettings.adsEnabled) {
            // Any exception during ad setup is swallowed, so the rest of onCreate still builds the
            // screen without an ad.
            try {
                adManager.setAdUnitId(AppSettings.firstAdUnitId);
                adManager.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Once the ad is dismissed, the home screen opens and a new ad request is
                        // sent for the next time.
                        Intent i = new Intent(AdActivityFirst.this, ActivityHomeScreen_CitaDel.class);
                        startActivity(i);
                        requestAd();
                    }
                    @Override
                    public void onAdLoaded() {

                    }
                });
                requestAd();
            } catch (Exception e) {
            }
        }



        privacyText = (TextView)findViewById(R.id.tvprivacyandpolicy);
        TextView latestAppsText = (TextView)findViewById(R.id.letest_apps);
        // createFromAsset needs titlefont.ttf in the assets folder, otherwise it throws.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "titlefont.ttf");
        privacyText.setTypeface(typeFace);
        latestAppsText.setTypeface(typeFace);
        adRecycler = (RecyclerView) findViewById(R.id.fragment_app_inter_recycle_view);
        adRecycler.setHasFixedSize(true);
        adRecycler.setLayoutFrozen(true);
        // Three columns: for example, 12 apps fill four rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        adRecycler.setLayoutManager(layoutManager);

        // A new instance starts with an empty list, so the background loader normally runs.
        // populateAds is called directly only if the list already holds entries.
        if(apps.size() > 0) {
            populateAds();
        } else {
            new FirstAdLoader().execute();
        }
    }

    /**
     * Runs on FirstAdLoader's worker thread. It posts this app's package name as the form field
     * packagename to serverUrl + "getalladswithadid.php". It expects JSON with an integer success
     * and, when that is 1, a data array of objects with app_name, package_name and app_icon. Each
     * entry becomes an AdApp appended to apps, and the list is saved through AdApp.saveApps after
     * every append. Protocol and I/O errors are dropped and JSON errors are only logged, so on
     * failure apps keeps what it had and populateAds still runs afterwards.
     */
    private void fetchAds() {
        String serverUrl = AppSettings.serverUrl + "getalladswithadid.php";

        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(serverUrl);

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);

            //get the package name of this app
            //then Send package name to get ads
            nameValuePairs.add(new BasicNameValuePair("packagename", getPackageName() ));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            //execute http post
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            String responseData = EntityUtils.toString(entity);
            Log.e("Response AdPopup: ", responseData + "");
            if (responseData != null) {
                JSONObject responseJson = new JSONObject(responseData);
                // getInt throws JSONException when success is missing or not numeric; the catch
                // below logs it and nothing is added.
                adSuccess = responseJson.getInt("success");
                if (adSuccess == 1) {
                    JSONArray adArray = responseJson.getJSONArray("data");
                    for (int i = 0; i < adArray.length(); i++) {
                        JSONObject adObject = adArray.getJSONObject(i);
                        // Removes every tab-followed-by-space pair, for example "Music\t Player"
                        // becomes "MusicPlayer".
                        String adName = adObject.getString("app_name").replace("\t ", "");
                        String adPackage = adObject.getString("package_name");
                        String adImage = adObject.getString("app_icon");

                        AdApp ad = new AdApp();
                        ad.setName(adName);
                        ad.setPackageName(adPackage);
                        ad.setIconUrl(adImage );

                        apps.add(ad);
                        AdApp.saveApps(apps);
                    }

                }
            }
        }

        catch (ClientProtocolException ex) {

        }
        catch (IOException ex) {

        }
        catch (JSONException ex) {
            Log.e("Error", ex.toString());
        }
        finally {
            // Runs in finally, so the client's connections are released whether the request
            // succeeded or hit one of the caught errors.
            httpClient.getConnectionManager().shutdown();
        }
    }


    //Shows the saved ads in the list and in the three featured slots
    private void populateAds() {
        // Reads the list back from AdApp storage and replaces the field. The grid and the click
        // handlers then work on what loadApps returns.
        apps = AdApp.loadApps();
        boolean success =false;

        if(apps.size() > 0) {
            success = true;
            nativeAdContainer.setVisibility(View.VISIBLE);
        } else {
            nativeAdContainer.setVisibility(View.GONE);
        }




        if(success == true) {
            //Set ads on the list
            final AdListAdapter adapter = new AdListAdapter(this, apps);
            adRecycler.setAdapter(adapter);

            // After 3000 ms, asks the grid to scroll to the last item, for example index 8 for
            // nine apps. The success branch ensures the count is at least 1, so the index is never
            // negative.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int lastIndex = adapter.getItemCount() - 1;
                    adRecycler.smoothScrollToPosition(lastIndex);
                }
            }, 3000);

            //Open the store page of a clicked app
            ItemClickHelper.attach(adRecycler).setOnItemClickListener(new ItemClickHelper.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, int position, View v) {
                    // apps is read at click time, so the position matches the list that was handed
                    // to the adapter. The store page opens before recordClick runs on that app.
                    openStoreListing(apps.get(position).getName(), apps.get(position).getPackageName());
                    apps.get(position).recordClick();
                }
            });
        } else {
            handleNoAds();
        }

        //Fill the three featured slots with the apps at positions 4, 7 and 11
        if (apps.size() > 11)
        {
            // size > 11 ensures that index 11, the highest one used, exists. With 12 apps the
            // slots show items 4, 7 and 11. With 11 or fewer, the slots keep their layout content
            // and get no click handlers.
            Picasso.with(this)
                    .load(apps.get(4).getIconUrl())
                    .into(ad1Image);
            Picasso.with(this)
                    .load(apps.get(7).getIconUrl())
                    .into(ad2Image);
            Picasso.with(this)
                    .load(apps.get(11).getIconUrl())
                    .into(ad3Image);

            title1.setText(apps.get(4).getName());
            title2.setText(apps.get(7).getName());
            title3.setText(apps.get(11).getName());

           LinearLayout appidBtn = (LinearLayout)findViewById(R.id.appid1);
            appidBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + apps.get(4).getPackageName())));
                    }
                    catch (android.content.ActivityNotFoundException anfe)
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + apps.get(4).getPackageName())));
                    }
                }
            });
            LinearLayout appidBtn2 = (LinearLayout)findViewById(R.id.appid2);
            appidBtn2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + apps.get(7).getPackageName())));
                    }
                    catch (android.content.ActivityNotFoundException anfe)
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + apps.get(7).getPackageName())));
                    }
                }
            });
            LinearLayout appidBtn3 = (LinearLayout)findViewById(R.id.appid3);
            appidBtn3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + apps.get(11).getPackageName())));
                    }
                    catch (android.content.ActivityNotFoundException anfe)
                    {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + apps.get(11).getPackageName())));
                    }
                }
            });
        }
   }

    private void handleNoAds() {

    }

    private void openStoreListing(String appName, String packageName) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
        catch (android.content.ActivityNotFoundException anfe)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void onBackPressed() {

        // super is not called, so Back does not close this screen; the exit screen opens instead.
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing AdActivityLast in the
        // task.
        Intent goToExit = new Intent(this, AdActivityLast.class);
        goToExit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(goToExit);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }


    /**
     * Moves fetchAds off the main thread, where Android forbids network calls. It then runs
     * populateAds in onPostExecute, on the main thread, because populateAds touches views.
     */
    class FirstAdLoader extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... args) {
            fetchAds();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            populateAds();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {



        super.onResume();
    }

    /**
     * Binds each AdApp to an ads_adview_listitem row: Picasso loads the icon URL into holder.icon,
     * and the name is shown in descfont.ttf. It keeps a reference to the list passed in, so
     * getItemCount follows that list.
     */
    public class AdListAdapter extends RecyclerView.Adapter {
        ArrayList<AdApp> apps = new ArrayList<>();
        Context context;

        public AdListAdapter(Context context, ArrayList<AdApp> apps) {
            this.apps = apps;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createAdHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createAdHolder only ever returns an AdViewHolder.
            bindAdHolder((AdViewHolder) holder, position);
        }

        public AdViewHolder createAdHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but attachToRoot false gives the row its layout params and
            // leaves attaching it to RecyclerView.
            View localView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_adview_listitem, parent, false);
            return new AdViewHolder(localView);
        }

        public void bindAdHolder(AdViewHolder holder, int position) {
            AdApp app = apps.get(position);
            Picasso.with(context)
                    .load(app.getIconUrl())
                    .into(holder.icon);
            Typeface typeFace = Typeface.createFromAsset(getAssets(), "descfont.ttf");

            holder.name.setTypeface(typeFace);
            holder.name.setText(app.getName());
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }
    }


}
