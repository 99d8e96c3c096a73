// Stand-in for Google's ads SDK (not served here; ads are not rebuilt). No ad is fetched: loadAd
// fills at once, and show() opens and closes the ad at once. Like an unpaid billing answer, it
// grants no reward unless a test sets grantsReward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    public static boolean grantsReward = false;

    private boolean loaded;

    /** Nothing is fetched, so the unit id goes unused. */
    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        loaded = true;
        callback.onRewardedAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An ad is shown once: opened, then closed, with the reward in between only if granted. */
    public void show(Activity activity, RewardedAdCallback callback) {
        loaded = false;
        callback.onRewardedAdOpened();
        if (grantsReward)
            callback.onUserEarnedReward(new RewardItem() {
            });
        callback.onRewardedAdClosed();
    }
}
