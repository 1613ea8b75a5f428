/*
 * Shows a spinner of video folder names headed by an "all" entry, and opens the chosen folder's
 * video list in the main layout. onCreateView starts a background folder query through the
 * activity's loader manager. Its result reaches deliverFolders, which stores it in folders and
 * calls populateSpinner. populateSpinner rebuilds the adapter and attaches a listener that swaps
 * in a FolderVideosFragment and saves the chosen name, then restores the last saved name.
 */
package unnamed;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.HashSet;

import video.player.allformat.bluebell.R;

public class CategoriesFragment extends BaseVideoFragment2 {
    private Spinner spinner;
    private ArrayAdapter<String> adapter;
    /**
     * A fixed id, so every instance of this fragment shares one loader in the activity's loader
     * manager.
     */
    private static final int categoriesLoaderId = "MainCategories".hashCode();
    private HashSet<String> folders = new HashSet<>();

    /**
     * Held in a field so the same callback object goes to initLoader; when the loader already
     * exists, initLoader keeps it and attaches these callbacks instead.
     */
    private LoaderManager.LoaderCallbacks<HashSet<String>> loaderCallbacks =
            new LoaderManager.LoaderCallbacks<HashSet<String>>() {

                @Override
                public void onLoadFinished(Loader<HashSet<String>> loader, HashSet<String> data) {
                    deliverFolders(loader, data);
                }

                public void deliverFolders(Loader<HashSet<String>> loader, HashSet<String> result) {
                    // A null result, or one arriving after the page was left, leaves the previous
                    // folder list and spinner untouched.
                    if (result != null && isAdded()) {
                        folders = result;
                        populateSpinner(folders);
                    }
                }

                @Override
                public void onLoaderReset(Loader<HashSet<String>> loader) {

                }

                @Override
                public Loader<HashSet<String>> onCreateLoader(int id, Bundle args) {
                    // The loader gets the application context; the id and args are ignored.
                    return FolderLoaderFactory.createLoader(getActivity().getApplicationContext());
                }

            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_videos_and_categories, container, false);

        spinner = (Spinner) v.findViewById(R.id.spinner);

        // The loader defines no start logic of its own, so without forceLoad no query would run;
        // with it, a fresh query runs each time the view is created.
        getActivity().getLoaderManager()
                .initLoader(categoriesLoaderId, savedInstanceState, loaderCallbacks)
                .forceLoad();


        return v;
    }

    /*
     * Fill the spinner with the "all" entry and the given folder names
     */
    private void populateSpinner(HashSet<String> results) {
        // Index 0 is always the all label, and the folders follow in the set's iteration order,
        // not sorted; for folders {Movies, Camera} the list could be [all, Camera, Movies].
        ArrayList<String> strList = new ArrayList<>();
        strList.add(getString(R.string.all));
        for (String string : results) {
            strList.add(string);
        }

        adapter = new PlaylistAdapter(getActivity(), strList.toArray(new String[0]), PlaylistAdapter.AdapterMode.FOLDERS);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // perform listener action
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String folderName = (String) parent.getItemAtPosition(position);
                // Position 0 passes the all label itself, which FolderVideosFragment treats as no
                // folder filter.
                replaceMainLayoutFragment(FolderVideosFragment.newInstance(folderName));
                // setSelection below also fires this listener, so restoring the saved folder
                // reopens it.
                PlayerUtils.putStringPreference(getActivity(), "SPINNER_FOLDER_CATEGORIES", folderName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        // The saved folder is found by name, as folders can come and go between runs; one that
        // has disappeared falls back to "All".
        int lastIndex = strList.indexOf(
                PlayerUtils.getStringPreference(getActivity(), "SPINNER_FOLDER_CATEGORIES", ""));
        if (lastIndex >= 0) {
            spinner.setSelection(lastIndex);
        } else {
            spinner.setSelection(0);
        }

    }

}
