// Stand-in for the card stack view's CardStackState: the top position.
package com.yuyakaido.android.cardstackview.internal;

public class CardStackState {
    public int topPosition;
}
