package com.zalvitec.animedate.view.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.zalvitec.animedate.manager.value.Gender;
import com.zalvitec.animedate.utils.ImageLoader;
import com.zalvitec.animedate.view.wrapper.CarderView;
import com.zalvitec.animedate.view.wrapper.GameResultView;
import com.zalvitec.animedate.view.wrapper.StartGameView;

/**
 * Each method casts owner to a different type. Only the callback that matches the owner's real
 * type may be invoked; any other throws ClassCastException.
 */
public final class ActivityCallbackAdapter implements ImageLoader.OnImagesLoad, GameResultView.OnCloseListener, CarderView.PreLastCardSwipedListener, StartGameView.OnClickListener, SuccessContinuation {

    public final Object owner;

    public ActivityCallbackAdapter(Object obj) {
        this.owner = obj;
    }

    @Override
    public final Task then(Object obj) {
        // The owner must be a g8.b_2 and the argument is ignored. Both b() tasks are requested
        // before being combined, and both go to h3.r with the holder.
        g8.b_2 holder = (g8.b_2) this.owner;
        Void unused = (Void) obj;
        Task<h8.f_2> firstTask = holder.c.b();
        Task<h8.f_2> secondTask = holder.d.b();
        return Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(holder.b, new h3.r(holder, firstTask, secondTask));
    }

    @Override
    public final void onClick(Gender gender) {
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
        // The owner here is a View, not a GameActivity.
        GameActivity.showView((View) owner);
    }
}
