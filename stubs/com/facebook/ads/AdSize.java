// Stand-in for the Audience Network ad service's banner sizes: it shows no ad.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
