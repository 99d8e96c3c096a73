package unnamed;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Load callback of DateCamera.rewardedAd. Nothing is done on load: the finish dialog asks the ad
 * itself whether it is loaded.
 */
public class RewardedAdLoadListener extends RewardedAdLoadCallback {
}
