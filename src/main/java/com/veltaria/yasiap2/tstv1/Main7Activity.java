/*
 * Downloads a fixed page off the main thread, then prunes and restyles it with Jsoup. The result
 * is shown as static HTML in a WebView under a Facebook Audience Network banner. onCreate wires up
 * the views, ads and link filter, then starts getdata. Its background step builds the document,
 * and its main-thread step hands the HTML to the WebView and hides the progress bar. The custom
 * client lets a tapped link load only if it equals urToload exactly.
 */
package com.veltaria.yasiap2.tstv1;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class Main7Activity extends AppCompatActivity {
    private AdView adViewFbb;
    webViewClient client;
    private InterstitialAd interstitialAdFb;
    ProgressBar progressBar;
    WebView webView;
    /**
     * This is both the address getdata downloads and the only URL the link filter accepts. The
     * check is exact string equality, so a variant with another scheme, query or trailing slash is
     * refused.
     */
    String urToload = "https://live.hdkoora.com/";

    private class webViewClient extends WebViewClient {
        // Only the start page may load; every other link is swallowed.
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for every URL stops the WebView from navigating by itself. A match is
            // loaded only through the explicit loadUrl call.
            if (url.equals(Main7Activity.this.urToload)) {
                view.loadUrl(url);
            }
            return true;
        }
    }

    public class getdata extends AsyncTask<Void, Void, Void> {
        Document doc = null;

        // Fetches the page and strips or restyles parts of it before display.
        protected Void doInBackground(Void... voids) {
            try {
                // Jsoup timeouts are in milliseconds, so this allows 100 seconds. On IOException,
                // doc stays null.
                this.doc = Jsoup.connect(Main7Activity.this.urToload).timeout(100000).get();
                // Each selector matches the whole class attribute as one exact string, so an
                // element with extra or reordered classes is missed. attr replaces any inline
                // style on every match, and a selector that matches nothing changes nothing.
                this.doc.select("a[class=feedpage-article__description]").attr("style", "display:inline;color:#c3c0c0;");
                this.doc.select("header[id=site-header]").remove();
                this.doc.select("div[class=mobile-nav-main-wrapper mobile-nav-main-wrapper__opened]").remove();
                this.doc.select("div[class=page_top_block]").remove();
                this.doc.select("a[class=feedpage-article__author-link]").remove();
                this.doc.select("footer[class=feedpage-list__pager feedpage-list__pager--15-col-width]").remove();
                this.doc.select("li[class=feedpage-list__item--wide]").attr("style", "background:#333240");
                this.doc.select("a[class=feedpage-article__title]").attr("style", "color:#ddd");
                this.doc.select("div[class=page-wrap page-wrap--categories page-wrap--feed page-wrap--world-news]").attr("style", "margin-top:0px;");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground, so the WebView and progress bar may be
         * touched here.
         */
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // If the fetch failed, doc is null: the resulting NullPointerException is caught,
                // and the progress bar stays visible over an empty WebView.
                Main7Activity.this.webView.loadDataWithBaseURL(null, this.doc.html(), "text/html", "utf-8", null);
                Main7Activity.this.webView.setWebViewClient(Main7Activity.this.client);
                Main7Activity.this.progressBar.setVisibility(View.INVISIBLE);
            } catch (NullPointerException e) {
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main7);
        this.webView = findViewById(R.id.webV);
        this.progressBar = findViewById(R.id.progress);
        // JavaScript is off, so the page shows only the static markup that getdata produced.
        this.webView.getSettings().setJavaScriptEnabled(false);
        this.client = new webViewClient();
        this.webView.setWebViewClient(this.client);
        AudienceNetworkAds.initialize(this);
        this.adViewFbb = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(this.adViewFbb);
        this.adViewFbb.loadAd();
        this.interstitialAdFb = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        this.interstitialAdFb.loadAd();
        // Started last, once the WebView, progress bar and client that onPostExecute uses are all
        // set.
        new getdata().execute();
    }

    /**
     * The banner and the interstitial are destroyed before super.onDestroy, while the activity is
     * still valid.
     */
    protected void onDestroy() {
        if (this.adViewFbb != null) {
            this.adViewFbb.destroy();
        }
        if (this.interstitialAdFb != null) {
            this.interstitialAdFb.destroy();
        }
        super.onDestroy();
    }
}
