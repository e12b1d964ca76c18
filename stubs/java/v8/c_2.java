// Stand-in for the card stack view's CardStackSetting.
package v8;

import u8.d_2;

public class c_2 {
    // stack origin (not used by the stand-in)
    public int a;
    // visible card count
    public int b;
    // translation interval between stacked cards, in dp
    public float c;
    // animation of the next automatic swipe or rewind
    public d_2 h;
}
