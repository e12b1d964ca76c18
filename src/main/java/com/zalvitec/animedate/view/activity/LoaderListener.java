package com.zalvitec.animedate.view.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalvitec.animedate.manager.GlobalLoader;
import com.zalvitec.animedate.utils.ImageLoader;

/**
 * Each method casts owner to a different type: onFailure needs a StartActivity, onLoad an
 * ImageView.
 */
public final class LoaderListener implements GlobalLoader.OnFailureLoadListener, ImageLoader.OnImagesLoad {

    public final Object owner;

    public LoaderListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception e, String tag) {
        StartActivity.onGameDatabaseLoadError((StartActivity) owner, e, tag);
    }

    @Override
    public final void onLoad(Bitmap bitmap) {
        ((ImageView) owner).setImageBitmap(bitmap);
    }
}
