// Stand-in for the Audience Network ad service's set-up: it shows no ad and uses no network.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
