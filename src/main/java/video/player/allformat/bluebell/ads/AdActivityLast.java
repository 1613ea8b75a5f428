/*
 * onCreate prepares an interstitial from AppSettings.lastAdUnitId when ads are enabled, and starts
 * both buttons fading together. It then loads the promo grid the same way the launch screen does.
 * LastAdLoader runs fetchAds on a worker thread, then populateAds reloads the stored AdApp list
 * into the apps field that the adapter and click handler use. The No button and onAdClosed() end
 * on the same return to AdActivityFirst, so the ad appears only if it finished loading before No
 * is pressed.
 */
package video.player.allformat.bluebell.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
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
import unnamed.AdViewHolder;
import unnamed.AppSettings;
import unnamed.ItemClickHelper;
import com.squareup.picasso.Picasso;
import android.support.v7.app.AppCompatActivity;

import video.player.allformat.bluebell.R;

/**
 * Exit screen with pulsing Yes/No buttons, a promo grid and an optional ad. Yes goes to the
 * launcher; No returns to AdActivityFirst, directly or after onAdClosed().
 */
public class AdActivityLast extends  AppCompatActivity {


    ArrayList<AdApp> apps = new ArrayList<>();
    private RecyclerView exitRecycler;
    private TextView privacyText;
    /**
     * Holds the server's success value. Only 1 makes fetchAds read the data array.
     */
    int adSuccess = 0;

    private RelativeLayout exitYesButton;
    private RelativeLayout exitNoButton;

    /**
     * Created in every onCreate, so the No handler can call isLoaded() even when ads are off and
     * no request was made.
     */
    private InterstitialAd adManager;

    private void requestAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        adManager.loadAd(adRequest);
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity_close);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN );



        adManager = new InterstitialAd(this);
        if(AppSettings.adsEnabled) {
            try {
                adManager.setAdUnitId(AppSettings.lastAdUnitId);
                adManager.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Closing the ad returns to AdActivityFirst and finishes this screen. The
                        // new request is still sent from this instance.
                        Intent i = new Intent(AdActivityLast.this, AdActivityFirst.class);
                        startActivity(i);
                        finish();
                        requestAd();
                    }
                    // The listener is attached before the first requestAd, so no callback is
                    // missed.
                    @Override
                    public void onAdLoaded() {

                    }
                });
                requestAd();
            } catch (Exception e) {
            }
        }
                exitYesButton = (RelativeLayout)findViewById(R.id.exit_yes);
        // Alpha goes from 0 to 1 in 500 ms after a 20 ms delay, then reverses, without end. Each
        // button fades in and out over a 1000 ms cycle. Both buttons share this one Animation
        // object, so they pulse in step.
        final Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(500);
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        exitNoButton = (RelativeLayout)findViewById(R.id.exit_no);
        exitNoButton.setAnimation(animation);
        exitYesButton.setAnimation(animation);
        privacyText = (TextView)findViewById(R.id.tvprivacyandpolicy);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "titlefont.ttf");
        privacyText.setTypeface(typeFace);
        exitYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_MAIN with CATEGORY_HOME brings up the device launcher. finish() then
                // removes this screen so it does not show when the user comes back.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);
                finish();

            }
        });
        exitNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When isLoaded() is false, No returns to AdActivityFirst at once. Otherwise show()
                // is called, and the onAdClosed() callback later does the same return.
                if (adManager.isLoaded()) {
                    adManager.show();
                } else {
                    Intent i = new Intent(AdActivityLast.this, AdActivityFirst.class);
                    startActivity(i);
                    finish();
                }

            }
        });
        exitRecycler = (RecyclerView) findViewById(R.id.recycle_exit);
        exitRecycler.setHasFixedSize(true);
        exitRecycler.setLayoutFrozen(true);
        // Three columns, the same grid shape as the launch screen.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        exitRecycler.setLayoutManager(layoutManager);

        // A new instance starts with an empty list, so the background loader normally runs.
        if(apps.size() > 0) {
            populateAds();
        } else {
            new LastAdLoader().execute();
        }
    }

    /**
     * Same request and parsing as the launch screen's fetchAds. It posts packagename, reads
     * success and, when success is 1, turns each data entry into an AdApp, saving the list after
     * each append. Errors leave apps as it was, and populateAds still runs.
     */
    private void fetchAds() {
        String serverUrl = AppSettings.serverUrl + "getalladswithadid.php";

        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(serverUrl);

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(3);

            //get the package name of this app
            //then Send package name to get ads
            nameValuePairs.add(new BasicNameValuePair("packagename", getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            //execute http post
            HttpResponse response = httpClient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            String responseData = EntityUtils.toString(entity);
            Log.e("Response AdPopup: ", responseData + "");
            if (responseData != null) {
                JSONObject responseJson = new JSONObject(responseData);
                adSuccess = responseJson.getInt("success");
                if (adSuccess == 1) {
                    JSONArray adArray = responseJson.getJSONArray("data");
                    for (int i = 0; i < adArray.length(); i++) {
                        JSONObject adObject = adArray.getJSONObject(i);
                        // Removes every tab-followed-by-space pair from the name.
                        String adName = adObject.getString("app_name").replace("\t ", "");
                        String adPackage = adObject.getString("package_name");
                        String adImage = adObject.getString("app_icon");

                        AdApp ad = new AdApp();
                        ad.setName(adName);
                        ad.setPackageName(adPackage);
                        ad.setIconUrl(adImage);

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
            // Releases the client's connections whether the request succeeded or failed.
            httpClient.getConnectionManager().shutdown();
        }
    }


    //Shows the saved ads in the list
    private void populateAds() {
        // Reloads the stored list. Unlike the launch screen, there are no featured slots or
        // delayed scroll, and the grid stays without an adapter when storage returns nothing.
        apps = AdApp.loadApps();
        boolean success =false;

        if(apps.size() > 0) {
            success = true;
        }


        if(success == true) {
            //Set ads on the list
            final ExitAdListAdapter adapter = new ExitAdListAdapter(this, apps);
            exitRecycler.setAdapter(adapter);


            ItemClickHelper.attach(exitRecycler).setOnItemClickListener(new ItemClickHelper.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView recyclerView, int position, View v) {
                    // apps is read at click time, so the position matches the list given to the
                    // adapter; the store opens before recordClick.
                    openStoreListing(apps.get(position).getName(), apps.get(position).getPackageName());
                    apps.get(position).recordClick();
                }
            });
        } else {
            handleNoAds();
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
        // Back opens AdActivityFirst without finishing this screen and without calling super, so
        // this screen stays in the back stack below it.
        Intent i = new Intent(AdActivityLast.this, AdActivityFirst.class);
        startActivity(i);
    }


    /**
     * Runs fetchAds off the main thread, since network calls are not allowed there. It then fills
     * the grid in onPostExecute, on the main thread.
     */
    class LastAdLoader extends AsyncTask<Void, Void, Void> {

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



    /**
     * Same binding as the launch screen's adapter: an icon through Picasso and the name in
     * descfont.ttf. It keeps a reference to the list it is given.
     */
    public class ExitAdListAdapter extends RecyclerView.Adapter {
        ArrayList<AdApp> apps = new ArrayList<>();
        Context context;

        public ExitAdListAdapter(Context context, ArrayList<AdApp> apps) {
            this.apps = apps;
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createAdHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createAdHolder only returns an AdViewHolder.
            bindAdHolder((AdViewHolder) holder, position);
        }

        public AdViewHolder createAdHolder(ViewGroup parent, int viewType) {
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
