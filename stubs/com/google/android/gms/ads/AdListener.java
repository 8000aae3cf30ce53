// Stand-in for the ads SDK's AdListener (not served here): callbacks an app overrides; the stand-in ad never calls them.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
