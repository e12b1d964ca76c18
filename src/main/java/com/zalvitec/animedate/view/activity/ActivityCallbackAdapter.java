/*
 * Adapts one owner object to five callback interfaces, and each callback casts the owner to the
 * type its target static method needs and forwards to it. Which callbacks can be used depends on
 * the owner's runtime type. A StartActivity serves the game-mode click, a GameActivity the close
 * callback, a DetailsActivity the loaded image, a View the pre-last-card callback and a
 * FirebaseRemoteConfig the task continuation. Any other pairing fails with ClassCastException only
 * when that callback fires.
 */
package com.zalvitec.animedate.view.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.zalvitec.animedate.manager.value.Gender;
import com.zalvitec.animedate.utils.ImageLoader;
import com.zalvitec.animedate.view.wrapper.CarderView;
import com.zalvitec.animedate.view.wrapper.GameResultView;
import com.zalvitec.animedate.view.wrapper.StartGameView;

public final class ActivityCallbackAdapter implements ImageLoader.OnImagesLoad, GameResultView.OnCloseListener, CarderView.PreLastCardSwipedListener, StartGameView.OnClickListener, SuccessContinuation {

    /**
     * Stored as Object and cast separately in each callback, so a single field can serve the five
     * interfaces.
     */
    public final Object owner;

    public ActivityCallbackAdapter(Object obj) {
        this.owner = obj;
    }

    @Override
    public final Task then(Object obj) {
        // The owner must be a FirebaseRemoteConfig and the argument is ignored. Both get() tasks are requested
        // before being combined, and both go to ActivateContinuation with the holder.
        FirebaseRemoteConfig holder = (FirebaseRemoteConfig) this.owner;
        Void unused = (Void) obj;
        Task<ConfigContainer> firstTask = holder.fetchedConfigsCache.get();
        Task<ConfigContainer> secondTask = holder.activatedConfigsCache.get();
        // whenAllComplete finishes once both get() tasks are done, whether they succeeded or
        // failed, and then ActivateContinuation runs on the config's executor.
        return Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(holder.executor, new ActivateContinuation(holder, firstTask, secondTask));
    }

    @Override
    public final void onClick(Gender gender) {
        // The chosen Gender goes on to StartActivity, where startGameActivity checks the person,
        // filter and remaining count before a game starts.
        StartActivity.onGameModeSelected((StartActivity) owner, gender);
    }

    @Override
    public final void onClose() {
        GameActivity.showAd((GameActivity) owner);
    }

    @Override
    public final void onLoad(Bitmap bitmap) {
        DetailsActivity.setPersonImage((DetailsActivity) owner, bitmap);
    }

    @Override
    public final void onPreLastCard() {
        GameActivity.showView((View) owner);
    }
}
