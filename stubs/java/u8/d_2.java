// Stand-in for the card stack view's swipe/rewind animation setting.
package u8;

import android.view.animation.Interpolator;

public class d_2 {
    public final b_2 direction;
    public final int duration;
    public final Interpolator interpolator;

    public d_2(b_2 direction, int duration, Interpolator interpolator) {
        this.direction = direction;
        this.duration = duration;
        this.interpolator = interpolator;
    }
}
