/*
 * Drives a start screen with three gender buttons, a row of image slots, a counter text and an
 * open button. The gender buttons choose which people are previewed in the image row, the counter
 * shows how many more are waiting, and the open button reports the chosen gender to a listener.
 * update() must run first: it queries GameDatabase for every gender, caches the preview lists and
 * leftover counts in the two maps, then redraws. Later mode changes only switch between the cached
 * lists.
 */
package com.zalvitec.animedate.view.wrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.manager.value.Gender;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StartGameView {

    public interface OnClickListener {
        void onClick(Gender mode);
    }

    private final View rootView;
    private final LinearLayout imageRowRootView;

    private final TextView personToGoTV;
    private final TextView zeroPersonStubTN;

    private final View girlsBtn;
    private final View boysBtn;
    private final View boysGirlsBtn;

    /**
     * Keyed by Gender. reloadImageRow reads the entry for currentMode, so a mode change that
     * arrives before update() has filled the maps finds no list.
     */
    private final HashMap<Gender, List<Person>> personMap = new HashMap<>();
    private final HashMap<Gender, Integer> personToGoCounter = new HashMap<>();

    private Gender currentMode = Gender.BOTH;

    public StartGameView(View rootView) {
        this.rootView = rootView;
        this.imageRowRootView = rootView.findViewById(R.id.imageRowRootView);

        this.personToGoTV = rootView.findViewById(R.id.personToGoTV);
        this.zeroPersonStubTN = rootView.findViewById(R.id.zeroPersonStubTN);

        this.girlsBtn = rootView.findViewById(R.id.girlsBtn);
        this.boysBtn = rootView.findViewById(R.id.boysBtn);
        this.boysGirlsBtn = rootView.findViewById(R.id.boysGirlsBtn);

        girlsBtn.setOnClickListener(v -> StartGameView.this.changeMode(v));
        boysBtn.setOnClickListener(v -> StartGameView.this.changeMode(v));
        boysGirlsBtn.setOnClickListener(v -> StartGameView.this.changeMode(v));
    }

    private void setDisable(View view) {
        view.getBackground().setTint(ContextCompat
                .getColor(getContext(), R.color.background));
    }

    /**
     * Returns the gender the pressed button stands for. The both-genders button clears its tint
     * list instead of tinting, and a view that is none of the three keeps currentMode.
     */
    private Gender setEnable(View view) {
        if (view.equals(boysGirlsBtn)) {
            view.setBackgroundTintList(null);
            return Gender.BOTH;
        } else if (view.equals(boysBtn)) {
            view.getBackground().setTint(ContextCompat
                    .getColor(getContext(), R.color.softBlue));
            return Gender.BOY;
        } else if (view.equals(girlsBtn)) {
            view.getBackground().setTint(ContextCompat
                    .getColor(getContext(), R.color.softRed));
            return Gender.GIRL;
        }
        return currentMode;
    }

    private void changeMode(View view) {
        setDisable(girlsBtn);
        setDisable(boysBtn);
        setDisable(boysGirlsBtn);

        Gender selectedMode = setEnable(view);

        // Pressing the button that is already active repaints the buttons but skips the reload.
        if (!currentMode.equals(selectedMode)) {
            currentMode = selectedMode;
            reloadImageRow();
        }
    }

    private Bitmap createEmptyBitmap() {
        return Bitmap.createBitmap(225, 350, Bitmap.Config.ARGB_8888);
    }

    private Context getContext() {
        return rootView.getContext();
    }

    private void initImageRow(Gender mode) {
        personMap.put(mode, new ArrayList<>());
        List<Person> allPersonList = GameDatabase.getInstance().getPersonListForGame(getContext(), mode);

        Integer countPerson = GameDatabase.getInstance().getPersonListForGameCount(getContext(), mode);

        // Takes at most one person fewer than there are image slots, so at least the last slot
        // stays blank. i always equals the list size. For example, 5 slots, 10 listed persons and
        // a separate count of 12 give 4 previewed people and 12 - 4 = 8 to go.
        for (int i = 0; personMap.get(mode).size() < imageRowRootView.getChildCount() - 1
                && personMap.get(mode).size() < allPersonList.size(); i++) {
            personMap.get(mode).add(allPersonList.get(i));
            countPerson--;
        }

        personToGoCounter.put(mode, countPerson);
    }

    private void notifyListener(OnClickListener listener, View view) {
        // The view argument is unused; the listener receives only the mode selected at the moment
        // of the click.
        listener.onClick(currentMode);
    }

    public static void forwardChangeMode(StartGameView startGameView, View view) {
        startGameView.changeMode(view);
    }

    public static void forwardClick(StartGameView startGameView, OnClickListener listener, View view) {
        startGameView.notifyListener(listener, view);
    }

    private void reloadImageRow() {
        List<Person> playPersonList = personMap.get(currentMode);

        zeroPersonStubTN.setVisibility(playPersonList.isEmpty() ? View.VISIBLE : View.GONE);

        for (int i = 0; i < imageRowRootView.getChildCount(); i++) {
            // Each child of the row is cast to ImageView, so the row must contain only image
            // views.
            ImageView imageView = (ImageView) imageRowRootView.getChildAt(i);

            if (playPersonList.size() <= i) {
                // Slots past the end of the list get a new blank 225 by 350 bitmap, which clears
                // any image left from a previous mode.
                imageView.setImageBitmap(createEmptyBitmap());
            } else {
                Person person = playPersonList.get(i);
                ImageLoader.load(getContext(),
                        person,
                        imageView::setImageBitmap);
            }
        }

        Integer peopleToGo = personToGoCounter.get(currentMode);
        // A count of 8 shows "+8", while zero or a negative count shows nothing.
        if (peopleToGo > 0) {
            personToGoTV.setText("+" + peopleToGo);
        } else {
            personToGoTV.setText("");
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        rootView.findViewById(R.id.openGameBtn).setOnClickListener(v -> {
            notifyListener(listener, v);
        });
    }

    public void update() {
        initImageRow(Gender.BOY);
        initImageRow(Gender.GIRL);
        initImageRow(Gender.BOTH);

        reloadImageRow();

        View view;
        // Re-highlights the button for the current mode. Because currentMode already matches,
        // changeMode only repaints and does not reload again. Any other mode returns without
        // touching the buttons.
        switch (currentMode) {
            default:
                return;
            case BOY:
                view = boysBtn;
                break;
            case GIRL:
                view = girlsBtn;
                break;
            case BOTH:
                view = boysGirlsBtn;
                break;
        }
        changeMode(view);
    }

}
