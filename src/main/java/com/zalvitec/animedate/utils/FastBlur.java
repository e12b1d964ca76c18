package com.zalvitec.animedate.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Blurs the picture shown in an ImageView by scaling it down and running a box blur over it.
 */
public class FastBlur {
    private static final int SCALE = 8;
    private static final int RADIUS = 3;

    /**
     * The blurred bitmap becomes target's background. A source that does not show a bitmap is
     * left alone.
     */
    public static void applyBlur(ImageView source, View target) {
        Drawable drawable = source.getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) return;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

        int w = Math.max(1, bitmap.getWidth() / SCALE);
        int h = Math.max(1, bitmap.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);

        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // Two passes, rows then columns, each averaging 2 * RADIUS + 1 neighbours.
        pixels = boxBlur(pixels, w, h, 1, w);
        pixels = boxBlur(pixels, h, w, w, 1);
        small.setPixels(pixels, 0, w, 0, 0, w, h);

        target.setBackground(new BitmapDrawable(target.getResources(), small));
    }

    /**
     * Averages along lines of length len; step moves along a line, lineStep to the next line.
     */
    private static int[] boxBlur(int[] in, int len, int lines, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
