/*
 * Shows one fixed web page in a WebView.
 */
package com.veltaria.yasiap2.tstv1;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

public class Main5Activity extends AppCompatActivity {
    private ProgressDialog dialog;
    private InterstitialAd interstitialAdFb;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);
        this.dialog = new ProgressDialog(this);
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl("https://www.kooora2day.com/matches-today");
        // With a plain WebViewClient set, tapped links load inside this WebView instead of going
        // to another app. JavaScript is left at its default, off.
        webView.setWebViewClient(new WebViewClient());
    }
}
