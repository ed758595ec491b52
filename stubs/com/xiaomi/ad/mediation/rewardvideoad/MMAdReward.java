/*
 * Stand-in for the ad mediation service (an ad service that can't be had here): the reward that a
 * finished video earns, as the config asked for it.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
    public final String rewardName;
    public final int rewardCount;

    MMAdReward(String rewardName, int rewardCount) {
        this.rewardName = rewardName;
        this.rewardCount = rewardCount;
    }
}
