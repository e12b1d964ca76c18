/*
 * Wraps a remote NativeImage as a NativeAd.Image by copying its five values once in the
 * constructor. The getters then return these cached values without making any further remote
 * calls. Each read is tried on its own, so one failure does not stop the later reads.
 */
package ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import util.Logger;

public final class NativeImageAdapter extends NativeAd.Image {
  /**
   * Kept after construction, but no getter reads from it.
   */
  public final NativeImage delegate;
  
  public final Uri uri;
  
  public final double scale;
  
  public final int width;
  
  public final int height;
  
  public final Drawable drawable;
  
  // Every value is read once; a failed remote call is logged and a default is kept.
  public NativeImageAdapter(NativeImage nativeImage) {
    Drawable drawable;
    this.delegate = nativeImage;
    try {
      IObjectWrapper drawableWrapper = this.delegate.getDrawableWrapper();
      // A null wrapper gives a null drawable, and nothing is unwrapped.
      if (drawableWrapper != null) {
        drawable = ObjectWrapper.unwrap(drawableWrapper);
      } else {
        drawable = null;
      } 
    } catch (RemoteException remoteException) {
      Logger.warn("", remoteException);
      drawable = null;
    } 
    this.drawable = drawable;
    // The uri stays null if getUri throws.
    Uri uri1 = null;
    try {
      uri1 = this.delegate.getUri();
    } catch (RemoteException remoteException) {
      Logger.warn("", remoteException);
    } 
    this.uri = uri1;
    double d;
    try {
      d = this.delegate.getScale();
    } catch (RemoteException remoteException) {
      Logger.warn("", remoteException);
      // The scale falls back to 1.0, so a failed read looks like an unscaled image.
      d = 1.0D;
    } 
    this.scale = d;
    // j starts at -1 so the height also stays -1 if getHeight throws, matching the width's
    // fallback.
    int j = -1;
    int i;
    try {
      i = this.delegate.getWidth();
    } catch (RemoteException remoteException) {
      Logger.warn("", remoteException);
      i = -1;
    } 
    this.width = i;
    try {
      j = this.delegate.getHeight();
    } catch (RemoteException remoteException) {
      Logger.warn("", remoteException);
    } 
    this.height = j;
  }
  
  @Override
  public final Uri getUri() {
    return this.uri;
  }
  
  @Override
  public final double getScale() {
    return this.scale;
  }
  
  @Override
  public final Drawable getDrawable() {
    return this.drawable;
  }
  
  @Override
  public final int getWidth() {
    return this.width;
  }
  
  @Override
  public final int getHeight() {
    return this.height;
  }
}
