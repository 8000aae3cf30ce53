// Stand-in for AdMob's mediation adapter class (ads SDK not served here): used only as a class literal.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
