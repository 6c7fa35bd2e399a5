// Stand-in for the ad service's listener: the screens override onAdClosed; the stand-in never calls it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
