/*
 * Forwards a loaded bitmap to BestMatchView's right-image handler, casting the stored target only
 * when the load completes.
 */
package com.zalvitec.animedate.view.activity;

import android.graphics.Bitmap;

import com.zalvitec.animedate.utils.ImageLoader;
import com.zalvitec.animedate.view.wrapper.BestMatchView;

/**
 * BestMatchView uses selector 3 for its right image; it is the only one.
 */
public final class ImageLoadCallback implements ImageLoader.OnImagesLoad {

    public final int selector;
    public final Object target;

    public ImageLoadCallback(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * A target that is not a BestMatchView fails here with ClassCastException at load time, not at
     * construction.
     */
    @Override
    public final void onLoad(Bitmap bitmap) {
        BestMatchView.onRightImageLoaded((BestMatchView) this.target, bitmap);
    }
}
