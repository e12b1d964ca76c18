// Stand-in for the card stack view's Direction: where a card leaves to or comes back from.
package com.yuyakaido.android.cardstackview;

public enum Direction {
    Left,
    Right,
    Bottom
}
