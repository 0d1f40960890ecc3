// Stand-in for the AppLovin ad SDK's reward.
package com.applovin.mediation;

public interface MaxReward {
    int getAmount();

    String getLabel();
}
