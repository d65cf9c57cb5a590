// Stand-in for the StartApp ad service's SDK: it keeps the app's calls running, shows no ad and
// uses no network.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
