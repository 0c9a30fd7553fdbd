// Stand-in for the Google Mobile Ads SDK's banner size, which is not run here.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();
}
