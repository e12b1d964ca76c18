/*
 * Empty type; FullScreenCallbackBase.onUserEarnedReward receives one when a reward is earned.
 */
package ads.formats;

public interface RewardItemParcel {
}
