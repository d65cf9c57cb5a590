/*
 * Shows one fixed web page in a WebView. StartApp is set up with its splash and automatic
 * interstitials off, so it is only called from the back-press hook.
 */
package com.veltaria.yasiap2.tstv1;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Main6Activity extends AppCompatActivity {
    private ProgressDialog dialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main6);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        this.dialog = new ProgressDialog(this);
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl("https://hd.kora-live.tv/game/match");
        // A plain WebViewClient keeps tapped links inside this WebView rather than handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
    }

    public void onBackPressed() {
        // The back press goes to StartApp first, then the default handling runs.
        StartAppAd.onBackPressed(this);
        super.onBackPressed();
    }
}
