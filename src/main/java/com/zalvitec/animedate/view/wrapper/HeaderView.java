/*
 * Wraps a header layout that holds an activity title, a back button and an action panel with its
 * own button. The constructor clears the title and hides the back button. The back button appears
 * only when a back listener is set. setActionVisible slides the action panel down into place while
 * the title fades out.
 */
package com.zalvitec.animedate.view.wrapper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalvitec.animedate.R;

public class HeaderView {
    private final View rootView;
    private final View actionHeaderRootView;
    private final Button actionHeaderBtn;
    private final ImageView backBtn;
    private final TextView headerActivityNameTV;

    public HeaderView(@NonNull View rootView) {
        this.rootView = rootView;
        this.actionHeaderRootView = rootView.findViewById(R.id.actionHeaderRootView);
        this.actionHeaderBtn = rootView.findViewById(R.id.actionHeaderBtn);
        this.headerActivityNameTV = rootView.findViewById(R.id.headerActivityNameTV);
        this.headerActivityNameTV.setText("");
        this.backBtn = rootView.findViewById(R.id.backBtn);
        this.backBtn.setVisibility(View.GONE);
    }

    public void setHeaderText(@NonNull String text) {
        this.headerActivityNameTV.setText(text);
    }

    public void setActionButtonText(@NonNull String text) {
        this.actionHeaderBtn.setText(text);
    }

    public void setOnActionClickListener(@NonNull View.OnClickListener onClickListener) {
        this.actionHeaderBtn.setOnClickListener(onClickListener);
    }

    public void setOnBackClickListener(@NonNull View.OnClickListener onClickListener) {
        this.backBtn.setOnClickListener(onClickListener);
        this.backBtn.setVisibility(View.VISIBLE);
    }

    public void setActionVisible() {
        this.actionHeaderRootView.setVisibility(View.VISIBLE);
        // The panel is placed its own height above zero and slides to y 0 over 400 ms; if its
        // height is still 0, no slide is visible.
        this.actionHeaderRootView.setY(-this.actionHeaderRootView.getHeight());
        this.actionHeaderRootView.animate()
                .y(0)
                .setDuration(400)
                .start();
        // Nothing in this class fades the title back in.
        this.headerActivityNameTV.animate()
                .alpha(0)
                .setDuration(400)
                .start();
    }
}
