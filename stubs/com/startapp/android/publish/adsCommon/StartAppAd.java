// Stand-in for the StartApp ad service's ads: it keeps the app's calls running, shows no ad and
// uses no network.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public static void showAd(Context context) {
    }

    // Shows no ad on back, so the screen's own back handling follows.
    public static void onBackPressed(Context context) {
    }
}
