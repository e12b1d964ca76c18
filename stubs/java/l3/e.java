// Stand-in for the Mobile Ads SDK's AdRequest and its Builder.
package l3;

import android.os.Bundle;

public class e {
    public e(a_2 builder) {
    }

    public static class a_2 {
        public a_2 a(Bundle extras) {
            return this;
        }
    }
}
