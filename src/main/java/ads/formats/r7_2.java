package ads.formats;

import android.os.Handler;
import android.os.Looper;

public final class r7_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
