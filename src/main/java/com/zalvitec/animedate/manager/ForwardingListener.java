/*
 * Wraps one target object behind several callback interfaces, so one instance can be handed to
 * whichever API needs a listener. Each callback forwards to the target cast to the type that
 * callback expects. Only onLoad reads kind. Every other method assumes the target has its one
 * matching type and throws ClassCastException otherwise. No state is kept beyond the two final
 * fields set in the constructor.
 */
package com.zalvitec.animedate.manager;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.StoreOperation;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.zalvitec.animedate.domain.network.OnFailureListener;
import com.zalvitec.animedate.utils.ImageLoader;
import com.zalvitec.animedate.view.activity.GameActivity;
import com.zalvitec.animedate.view.activity.StartActivity;
import com.zalvitec.animedate.view.wrapper.BestMatchView;
import com.zalvitec.animedate.view.wrapper.CarderView;

// Shared callback for several listener types; kind selects the action where one interface serves more than one target.
public final class ForwardingListener
	implements OnFailureListener, ImageLoader.OnImagesLoad, CarderView.CardSwipedListener, GetServerParameter.OnInitFinished, SynchronizationGuard.CriticalSection, SQLiteEventStore.Function, Deferred.DeferredHandler {

	/**
	 * Returns whatever the wrapped store operation returns, unchanged.
	 */
	@Override
	public Object execute() { return ((StoreOperation) target).run(); }

	@Override
	public void onFailure(Exception arg0) {
		GlobalLoader.notifyPersonsFailure((GlobalLoader.OnFailureLoadListener) target, arg0);
	}

	@Override
	public Object apply(Object arg) {
		// Reads each remaining row, taking column 0 as an int and column 1 as a string, and
		// records each row as an event dropped for being too old. An empty cursor records nothing,
		// and the result is always null.
		Cursor cur = (Cursor) arg;
		while (cur.moveToNext()) {
			((SQLiteEventStore) target).recordLogEventDropped(cur.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, cur.getString(1));
		}
		return null;
	}

	@Override
	public void onFinished() { StartActivity.onLoadRequested((StartActivity) target); }

	@Override
	public void onDrag() { GameActivity.showRewindButton((GameActivity) target); }

	@Override
	public void onLoad(Bitmap bitmap) {
		// Kind 1 sets the bitmap directly on an ImageView. Any other kind needs a BestMatchView
		// target.
		switch (kind) {
			case 1:
				((ImageView) target).setImageBitmap(bitmap);
				break;
			default:
				BestMatchView.onLeftImageLoaded((BestMatchView) target, bitmap);
				break;
		}
	}

	@Override
	public void handle(Provider provider) {
		// The provider's value is cast to a native component and stored in the proxy's
		// availableNativeComponent. The debug line is logged only when that tag is loggable at
		// debug level.
		CrashlyticsNativeComponentDeferredProxy proxy = (CrashlyticsNativeComponentDeferredProxy) this.target;
		if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
			Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
		}
		proxy.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
	}


	public final int kind;
	public final Object target;

	/**
	 * Both fields are final, so an instance always forwards to the same target with the same kind.
	 */
	public ForwardingListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
