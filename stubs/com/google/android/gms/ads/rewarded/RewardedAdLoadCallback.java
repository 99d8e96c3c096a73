// Stand-in for Google's ads SDK (not served here; ads are not rebuilt): told when a rewarded ad has
// loaded.
package com.google.android.gms.ads.rewarded;

public class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }
}
