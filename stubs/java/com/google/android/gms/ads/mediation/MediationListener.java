// Stand-in for a Mobile Ads SDK mediation listener type whose real name use does not show (no members used).
package com.google.android.gms.ads.mediation;

public interface MediationListener {
}
