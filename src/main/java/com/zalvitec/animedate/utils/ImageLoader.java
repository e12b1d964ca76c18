/*
 * Loads a person's image URL as a Bitmap through Glide and hands it to a callback. All three load
 * overloads funnel into the callback version. That version first checks that the person is
 * non-null and that the context can still host a Glide request. When either check fails, nothing
 * is requested and the callback is never called.
 */
package com.zalvitec.animedate.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvitec.animedate.model.Person;

public class ImageLoader {
	
	public static void load(Context context, Person person, OnImagesLoad onImagesLoad) {
		if (person != null && isValidContextForGlide(context)) {
			
			// The callback runs only when Glide delivers a bitmap, and nothing here handles a
			// failed load.
			Glide.with(context).asBitmap().load(person.getImageUrl()).into(new CustomTarget<Bitmap>() {
					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
						onImagesLoad.onLoad(resource);
					}

					@Override
					public void onLoadCleared(Drawable placeholder) {}
			});
		}
	}
	
	/**
	 * Non-Activity contexts always pass, but an Activity fails once it is destroyed or finishing,
	 * because Glide refuses to start requests for such an Activity.
	 */
	private static boolean isValidContextForGlide(Context context) {
		if (context == null) {
			return false;
		}
		if (context instanceof Activity) {
			final Activity activity = (Activity) context;
			if (activity.isDestroyed() || activity.isFinishing()) {
				return false;
			}
		}
		return true;
	}
	
	public static void load(Context context, Person person) {
		// Fetches the bitmap and drops it, since the callback does nothing.
		load(context, person, bitmap -> {});
	}
	
	public static void onBitmapLoaded(Bitmap bitmap) {
	}
	
	public static void load(Context context, Person person, ImageView imageView) {
		load(context, person,
			imageView::setImageBitmap);
	}

	public interface OnFailure {
		void onFailure(Exception e);
	}
	
	public interface OnImagesLoad {
		void onLoad(Bitmap bitmap);
	}
}
