/*
 * Launches the app's launcher activity under Robolectric with native graphics, lets it load,
 * prints the visible texts and writes a PNG of the window. The promo server starts first, and its
 * URLs go into AppSettings before the activity exists, so the app reads them when it starts. The
 * finally block stops the server even when a step throws.
 */
package video.player.allformat.bluebell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import promo.PromoServer;
import unnamed.AppSettings;

/**
 * The start command (README): runs the app in Robolectric as Android starts it, with the promo
 * server stand-in on a free loopback port, prints the texts on the launch screen and saves a
 * screenshot to target/launch-screen.png. Left out of the test run; started by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        PromoServer server = new PromoServer(PromoServer.CATALOGUE);
        AppSettings.serverUrl = server.url();
        AppSettings.privacyPolicyUrl = server.url() + "privacy.html";
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher class comes from the manifest's launch intent, so this follows whatever
            // activity the app declares as its entry.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            RecyclerView grid = activity.findViewById(R.id.fragment_app_inter_recycle_view);
            // Waits at most 100 rounds of 50 ms until the grid has an adapter and at least one
            // child. The sleep gives work off the main thread time to post its results, which
            // idle() then runs.
            for (int i = 0; i < 100 && (grid.getAdapter() == null || grid.getChildCount() == 0); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // Ten more rounds then advance the looper clock by 200 ms each, 2 s in all, so delayed
            // posts run before the snapshot.
            for (int i = 0; i < 10; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            View root = activity.getWindow().getDecorView();
            System.out.println("Started " + launcher.getSimpleName() + "; on the screen:");
            printTexts(root);
            // The bitmap takes the window's laid-out size; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so target must already exist or the
            // stream throws.
            File png = new File("target", "launch-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
