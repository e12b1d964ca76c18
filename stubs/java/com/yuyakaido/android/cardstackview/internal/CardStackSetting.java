// Stand-in for the card stack view's CardStackSetting.
package com.yuyakaido.android.cardstackview.internal;

import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

public class CardStackSetting {
    // stack origin (not used by the stand-in)
    public int stackFrom;
    // visible card count
    public int visibleCount;
    // translation interval between stacked cards, in dp
    public float translationInterval;
    // animation of the next automatic swipe or rewind
    public SwipeAnimationSetting swipeAnimationSetting;
}
