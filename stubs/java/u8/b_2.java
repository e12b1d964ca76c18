// Stand-in for the card stack view's Direction: where a card leaves to or comes back from.
package u8;

public enum b_2 {
    Left,
    Right,
    Bottom
}
