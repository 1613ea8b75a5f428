/*
 * Shows one of five pages in R.id.container and remembers the last one shown. onCreate wires each
 * button to openPage, passing the button's index in PAGE_BUTTONS as the page number, and on a
 * fresh start opens the saved page. openPage builds the fragment for that number, swaps it in and
 * saves the number back.
 */
package video.player.allformat.bluebell;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import unnamed.CategoriesFragment;
import unnamed.FavoriteFragment;
import unnamed.PlayerUtils;
import unnamed.PrefKeys;
import unnamed.SearchFragment;
import unnamed.SortedVideosFragment;
import unnamed.VideoGridFragment;

/**
 * Home screen: one button a page; the chosen page fills R.id.container and is opened again at the
 * next start.
 */
public class ActivityHomeScreen_CitaDel extends AppCompatActivity {
    /**
     * A button's index here is the page number openPage switches on, so reordering this array
     * changes which fragment each button opens.
     */
    private static final int[] PAGE_BUTTONS = {R.id.pageVideos, R.id.pageFolders, R.id.pageRecent,
            R.id.pageFavorites, R.id.pageSearch};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        for (int i = 0; i < PAGE_BUTTONS.length; i++) {
            final int page = i;
            findViewById(PAGE_BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPage(page);
                }
            });
        }
        // On recreation the fragment manager restores the shown fragment itself, and opening the
        // saved page here too would replace it. The preference reads 0 until a page has been
        // opened.
        if (savedInstanceState == null) {
            openPage(PlayerUtils.getIntPreference(this, PrefKeys.lastOpenedPageKey, 0));
        }
    }

    private void openPage(int page) {
        Fragment fragment;
        // Any number outside 1 to 4, such as a stored value no button produces, falls to the
        // default videos page.
        switch (page) {
            case 1:
                fragment = new CategoriesFragment();
                break;
            case 2:
                fragment = new VideoGridFragment();
                break;
            case 3:
                fragment = new FavoriteFragment();
                break;
            case 4:
                fragment = new SearchFragment();
                break;
            default:
                fragment = new SortedVideosFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        PlayerUtils.putIntPreference(this, PrefKeys.lastOpenedPageKey, page);
    }
}
