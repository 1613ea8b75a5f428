/*
 * Sort screen: choosing a sort option in the spinner swaps the main layout content for a
 * SortedVideoListFragment and saves the position. When ads are enabled, an interstitial is loaded
 * up front. If one is ready at selection time, it is shown, and the swap and save move into
 * onAdClosed, which reads selectedSort and then requests the next ad. On creation the last saved
 * position is restored, which fires the listener and opens that order.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import video.player.allformat.bluebell.R;

public class SortedVideosFragment extends BaseVideoFragment2 {

    private Spinner spinner;
    private ArrayAdapter<String> adapter;
    private static final int sortLoaderId = "MainCategories".hashCode();
    private InterstitialAd adManager;
    private void requestAd()
    {
        // Called once at setup and again after each close, so an ad can be ready for the next
        // selection.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        adManager.loadAd(adRequest);
    }

    @Override
    protected void replaceContainerFragment(Fragment fragment) {
        // Puts the fragment in mainLayout; a null fragment is ignored.
        if (fragment != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.mainLayout, fragment)
                    .commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_videos_and_categories, container, false);

        // Created even with ads disabled, so the spinner listener can always call isLoaded; with
        // no load request it stays false and choices apply at once.
        adManager = new InterstitialAd(v.getContext());
        if (AppSettings.adsEnabled) {
            // An exception anywhere in this setup is ignored, and the spinner is still set up
            // below.
            try {
                adManager.setAdUnitId(AppSettings.adUnitId);
                AdListener adListener =
                        new AdListener() {
                            @Override
                            public void onAdClosed() {
                                replaceMainLayoutFragment(SortedVideoListFragment.newInstance(selectedSort));
                                PlayerUtils.putIntPreference(SortedVideosFragment.this.getActivity(), "SPINNER_POSITION_SORT", selectedSort);
                                requestAd();
                            }

                            @Override
                            public void onAdLoaded() {
                            }
                        };
                adManager.setAdListener(adListener);
                requestAd();
            } catch (Exception ex) {}
        }
        setupSortSpinner(v);


        return v;
    }

    /**
     * Written by the spinner listener and read later by onAdClosed, which has no position of its
     * own.
     */
    int selectedSort;

    /**
     *
     * fill spinner
     *
     */
    private void setupSortSpinner(View v) {
        spinner = (Spinner) v.findViewById(R.id.spinner);
        // Each entry's position is the sort code that SortedVideoListFragment switches on.
        String[] data = getResources().getStringArray(R.array.entries_sort);
        adapter = new PlaylistAdapter(getActivity(),data, PlaylistAdapter.AdapterMode.VIDEOS);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

               selectedSort = position;
                // When adManager.isLoaded() is true, show() is called and the swap waits for the listener's
                // onAdClosed(); otherwise it happens at once.
                if (adManager.isLoaded()){
                    adManager.show();
                } else {
                    replaceMainLayoutFragment(SortedVideoListFragment.newInstance(position));
                    PlayerUtils.putIntPreference(getActivity(), "SPINNER_POSITION_SORT", position);
                    if (AppSettings.startAppId!="")StartAppAd.showAd(getActivity());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });


        // For example, a saved 5 with eight entries selects 5; if the array had only four entries,
        // it falls back to 0.
        int lastIndex = PlayerUtils.getIntPreference(getActivity(), "SPINNER_POSITION_SORT", 0);
        if (lastIndex < adapter.getCount()) {
            spinner.setSelection(lastIndex);
        } else {
            spinner.setSelection(0);
        }
    }

}
