/*
 * Search screen: a text field with title suggestions drawn from the device's video store, plus
 * voice input. The search button, the keyboard's done action, a chosen suggestion and a picked
 * voice match all end in performSearch. It reads the field's text, hides the keyboard and puts a
 * SearchResultsFragment for that text into the searchResultLayout container. All of these paths
 * share searchInput, so onCreateView must have run before any of them.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import video.player.allformat.bluebell.R;

public class SearchFragment extends BaseVideoFragment2 {

    /**
     * Kept in a field so the click listener on the match list, created before the dialog exists,
     * can dismiss it.
     */
    private AlertDialog resultDialog = null;
    private AutoCompleteTextView searchInput;
    private ImageView voiceButton;
    private SearchSuggestionAdapter suggestionAdapter;

    private void setupVoiceButton(View v) {
        voiceButton = (ImageView) v.findViewById(R.id.voiceButton);

        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.voice_search));

                // Request code 10 must match the check in onActivityResult.
                startActivityForResult(intent, 10);

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or failed recognition returns with no message; only an OK result with no
        // matches shows the toast.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {

            ArrayList<String> matches = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            //Use the result to populate the result view

            if (matches != null && matches.size() > 0) {
                final FragmentActivity ctx = getActivity();
                AlertDialog.Builder adb = new AlertDialog.Builder(ctx);

                ListView lv = new ListView(ctx);

                // Each recognized alternative becomes one tappable row, in the order the
                // recognizer returned them.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(adb.getContext(), android.R.layout.simple_list_item_1, matches);
                lv.setAdapter(adapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {

                        String searchTerm = (String) parent.getItemAtPosition(position);

                        // The text is set first because performSearch reads the query from
                        // searchInput.
                        searchInput.setText(searchTerm);
                        performSearch();
                        resultDialog.dismiss();
                    }
                });

                adb.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Assigned before show, so resultDialog is already set by the time a row can be
                // tapped.
                resultDialog = adb.create();
                resultDialog.setView(lv);
                resultDialog.show();

                Log.i("REQUEST_VOICE_SEARCH", matches.toString());

            } else {
                String noSpeechStr = getActivity().getString(R.string.nothing_found);
                Toast.makeText(getActivity(), noSpeechStr, Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_search, container, false);

        ImageView searchButton = (ImageView) v.findViewById(R.id.searchButton);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch();
            }
        });

        searchInput = (AutoCompleteTextView) v.findViewById(R.id.autocomplete);

        // Source+Adapter+To
        suggestionAdapter = new SearchSuggestionAdapter(getActivity(), null, new String[]{MediaStore.Video.Media.TITLE},
                new int[]{R.id.title});
        // The adapter starts with no cursor; the filter provider below supplies one for each typed
        // text, and each row binds TITLE to R.id.title.
        suggestionAdapter.setDropDownViewResource(R.layout.row_search_video);
        searchInput.setAdapter(suggestionAdapter);

        // A suggestion click has already replaced the field's text with the converter's title, so
        // the search uses that title.
        searchInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                performSearch();
            }

        });

        // return a cursor to provide a list of suggestions
        suggestionAdapter.setFilterQueryProvider(new FilterQueryProvider() {

            @Override
            public Cursor runQuery(CharSequence constraint) {
                // Runs on the filter's worker thread each time the typed text changes, and the
                // adapter swaps in the returned cursor.
                return queryMedia(constraint);
            }
        });

        suggestionAdapter.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {

            @Override
            public CharSequence convertToString(Cursor cursor) {
                return cursor
                        .getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE));
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                boolean processed = false;

                // Only the done action is consumed; other actions return false and get the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    performSearch();
                    processed = true;
                }

                return processed;
            }
        });

        setupVoiceButton(v);

        return v;

    }

    @Override
    public void onPause() {

        // Hides the keyboard so it does not stay open once this screen is paused.
        hideKeyboard();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Closes the last suggestion cursor.
        suggestionAdapter.changeCursor(null);
        super.onDestroyView();
    }

    private void hideKeyboard() {
        InputMethodManager mgr = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        mgr.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);

    }

    public Cursor queryMedia(CharSequence constraint) {

        // For example, typed "cat" gives the pattern %cat%, matching any title that contains cat;
        // the text is a bound argument, but a % or _ the user types still acts as a wildcard.
        String selection = MediaStore.Video.Media.TITLE + " LIKE ? ";
        String[] selectionArgs = new String[]{"%" + constraint + "%"};

        // _ID is included because a cursor adapter needs an _id column; TITLE feeds both the rows
        // and the string converter.
        String[] proj = new String[]{MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA};

        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, proj, selection, selectionArgs,
                null);
        // Returned unclosed: the adapter takes ownership, and onDestroyView releases the last one.
        return cursor;

    }

    private void performSearch() {

        Log.i("performSearch() ", "performSearch() ");

        // An empty field still searches, and SearchResultsFragment then lists every video.
        String query = searchInput.getText().toString();
        hideKeyboard();
        replaceContainerFragment(SearchResultsFragment.newInstance(query));
    }

    @Override
    protected void replaceContainerFragment(Fragment fragment) {
        // Replaces whatever results are in searchResultLayout, so only the latest search shows; a
        // null fragment is ignored.
        if (fragment != null) {
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.searchResultLayout, fragment)
                    .commit();
        }
    }

}
