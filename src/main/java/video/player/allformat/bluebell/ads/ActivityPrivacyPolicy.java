/*
 * Shows the privacy policy page at AppSettings.privacyPolicyUrl in a WebView with JavaScript
 * turned on. A progress dialog opens before the load starts, and either a finished page or
 * onDestroy closes it. Load errors appear in one alert that is reused. Links followed inside the
 * page stay in the same WebView. Back returns to AdActivityFirst rather than to the screen below.
 */
package video.player.allformat.bluebell.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.AppSettings;

import video.player.allformat.bluebell.R;

public class ActivityPrivacyPolicy extends Activity {

    private WebView webView;


    private ProgressDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android refuses window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.privacy_policy);




        webView = (WebView) findViewById(R.id.webview);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Built once and reused: each error overwrites the title, message and button, so only the
        // latest error's text is shown.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Set progress dialog
        loadingDialog = ProgressDialog.show(ActivityPrivacyPolicy.this,
                "Please Wait...", "Loading...");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("Main", "Processing webview url click...");
                // Loading the URL here and returning true keeps link clicks inside this WebView
                // instead of handing them to an outside browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                Log.i("Main", "Finished loading URL: " + url);
                // onPageFinished can fire more than once, for example on redirects or later link
                // clicks, so the dialog is dismissed only while it is still showing.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, final String failingUrl) {
                Log.e("Main", "Error: " + description);
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);

                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;

                    }
                });
                alertDialog.show();
            }
        });
        webView.loadUrl(AppSettings.privacyPolicyUrl);

    }
    @Override
    protected void onDestroy() {
        // Closing a dialog that is still showing before the activity goes away keeps it from
        // outliving its window, for example when Back is pressed mid-load.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        // Back starts a fresh AdActivityFirst and finishes this screen.
        Intent i = new Intent(ActivityPrivacyPolicy.this, AdActivityFirst.class);
        startActivity(i);
        this.finish();
        super.onBackPressed();
    }
}
