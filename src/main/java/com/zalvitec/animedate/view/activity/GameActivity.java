/*
 * Runs the swipe game: a CarderView deck built from GameDatabase's person list for Temp.mode,
 * under the selected person's name and image. Each decision opens the wait dialog, blocks the
 * result view, sends the decision and saves it through MatchManager. The reply shows a
 * GameResultView, and closing that view shows a video ad. Swipe callbacks drive the rewind button
 * and the empty-list stub, and after the last card they swap the control panel for a button that
 * opens FilterActivity.
 */
package com.zalvitec.animedate.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.domain.network.SendUserDecision;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.manager.MatchManager;
import com.zalvitec.animedate.manager.ad.AdManager;
import com.zalvitec.animedate.manager.ad.AppVideoAdView;
import com.zalvitec.animedate.manager.value.Decision;
import com.zalvitec.animedate.model.Match;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.FirebaseReporter;
import com.zalvitec.animedate.utils.ImageLoader;
import com.zalvitec.animedate.utils.Temp;
import com.zalvitec.animedate.view.dialog.ConnectionProblemDialog;
import com.zalvitec.animedate.view.dialog.InGameRateDialog;
import com.zalvitec.animedate.view.tool.Toaster;
import com.zalvitec.animedate.view.wrapper.CarderView;
import com.zalvitec.animedate.view.wrapper.GameResultView;

import java.util.List;

public class GameActivity extends AppCompatActivity {
	private AppVideoAdView appVideoAd;
	private ConnectionProblemDialog connectionProblemDialog;
	private View controlPanelRootView, openFilterBtn;
	/**
	 * Set when FilterActivity is launched, and read by onResume to leave this screen once the
	 * filter closes.
	 */
	private boolean onFilterOpened = false;

	static void showAd(GameActivity activity) {
		AdManager.getInstance().show(activity, activity.appVideoAd);
	}

	static void openFilterClick(GameActivity activity, View view) {
		activity.startFilterActivity();
	}

	static void showView(View it) {
		it.setVisibility(View.VISIBLE);
	}

	/**
	 * Fades out over 350 ms and only then sets GONE, so the panel keeps its layout space until it
	 * has vanished.
	 */
	private void hideControlPanel() {
		controlPanelRootView.animate()
		.alpha(0f)
		.setDuration(350)
		.withEndAction(() -> {
				controlPanelRootView.setVisibility(View.GONE);
		}).start();

		// Alpha is zeroed before the button is made visible, so it fades in instead of appearing
		// at full opacity.
		openFilterBtn.setAlpha(0f);
		openFilterBtn.setVisibility(View.VISIBLE);
		openFilterBtn.animate()
		.alpha(1f)
		.setDuration(350)
		.start();
	}

	static void hateClick(CarderView carderView, View view) {
		carderView.hateBtnClick();
	}

	static void loveClick(CarderView carderView, View view) {
		carderView.loveBtnClick();
	}

	private static void rewindPerson(GameActivity activity, Person person) {
		MatchManager.getInstance().rewind(activity, person);
	}

	public static void setPersonImage(GameActivity activity, Bitmap bitmap) {
		((ImageView) activity.findViewById(R.id.personIV)).setImageBitmap(bitmap);
	}

	private static void onDecision(GameActivity activity, GameResultView gameResultView, Decision decision, Person person) {
		// The wait dialog and the block are put in place before the request is sent, so both are
		// ready before onMatchResult can undo them.
		activity.connectionProblemDialog.startWaiting(activity);
		gameResultView.block();
		SendUserDecision.execute(decision, person,
		match -> onMatchResult(activity,
		gameResultView, decision, match));
		// Saved locally straight after the send call, without waiting for the server's reply.
		MatchManager.getInstance().save(activity, decision, person);
		InGameRateDialog.open(activity);
	}

	static void onRewindClick(GameActivity activity, CarderView carderView, View view) {
		// The rewind button is hidden and disabled before the card comes back, and it reappears
		// through the card-swiped listener on the next swipe.
		activity.rewindButtonAnimation(false);
		carderView.rewindClick();
	}

	public static void showRewindButton(GameActivity activity) {
		activity.rewindButtonAnimation(true);
	}

	private static void onMatchResult(GameActivity activity,
	GameResultView gameResultView,
	Decision decision, Match match) {
		gameResultView.show(match, decision);
		activity.connectionProblemDialog.close();
	}

	private static void hideControls(GameActivity activity) {
		activity.hideControlPanel();
	}

	private void startFilterActivity() {
		onFilterOpened = true;
		startActivity(new Intent(this, FilterActivity.class));
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_game);

		appVideoAd = new AppVideoAdView(findViewById(R.id.appVideoAdRootView));

		// Without a selected person the game cannot run. The error is shown and reported, the
		// stored selection is cleared and the screen is left before any view field is assigned, so
		// the rest of onCreate must stay after this return.
		if (GameDatabase.getInstance().getSelectedPerson() == null) {
			Toaster.SelectedPersonError(this);
			FirebaseReporter.selectedPersonError(this);
			GameDatabase.getInstance().clearSelectedPerson(this);
			onBackPressed();
			return;
		}
		List<Person> gamePersons = GameDatabase.getInstance().getPersonListForGame(this,
				Temp.mode);
		findViewById(R.id.unknownPersonStubIV).setVisibility(View.GONE);
		controlPanelRootView = findViewById(R.id.controlPanelRootView);

		connectionProblemDialog = new ConnectionProblemDialog(this);
		GameResultView gameResultView = new GameResultView(
			findViewById(R.id.gameResultViewRootView),
			findViewById(R.id.nonClickableShadow),
			findViewById(R.id.nextRoundBtn));

		gameResultView.onClose(() -> showAd(this));

		openFilterBtn = findViewById(R.id.openFilterBtn);
		openFilterBtn.setOnClickListener(view -> openFilterClick(this, view));
		openFilterBtn.setVisibility(View.GONE);

		View gameEmptyListStubRootView = findViewById(R.id.gameEmptyListStubRootView);
		// INVISIBLE rather than GONE keeps the stub's layout space, and the pre-last swipe
		// listener makes it visible.
		gameEmptyListStubRootView.setVisibility(View.INVISIBLE);

		CarderView carderView = new CarderView(findViewById(R.id.carderRootView), gamePersons);
		carderView.setPadding(0.13f, 0.21f);

		carderView.setDecisionListener((decision, person) -> onDecision(this, gameResultView, decision, person));
		carderView.setRewindListener(person -> rewindPerson(this, person));
		carderView.setCardSwipedListener(() -> showRewindButton(this));
		carderView.setLastCardSwipedListener(() -> hideControls(this));
		carderView.setPreLastCardSwipedListener(() -> showView(gameEmptyListStubRootView));

		Person selectedPerson = GameDatabase.getInstance().getSelectedPerson();

		ImageLoader.load(this, selectedPerson, bitmap -> setPersonImage(this, bitmap));

		((TextView) findViewById(R.id.personNameTV)).setText(selectedPerson.takeName());

		// Starts transparent, and the first swipe fades it in through showRewindButton.
		findViewById(R.id.rewindBtnRootView).setAlpha(0f);

		findViewById(R.id.hateBtn).setOnClickListener(view -> hateClick(
		carderView, view));

		findViewById(R.id.rewindBtn).setOnClickListener(view -> onRewindClick(
		this, carderView, view));

		findViewById(R.id.loveBtn).setOnClickListener(view -> loveClick(
		carderView, view));
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Returning from FilterActivity closes this screen too, because onFilterOpened is set only
		// in startFilterActivity and never reset.
		if (onFilterOpened) {
			onBackPressed();
		}
	}
	
	/**
	 * Enabling and fading are done together, so a faded-out button takes no clicks. The fade lasts
	 * 200 ms in either direction.
	 */
	public void rewindButtonAnimation(boolean show) {
		findViewById(R.id.rewindBtn).setEnabled(show);
		findViewById(R.id.rewindBtnRootView).animate()
			.alpha(show ? 1f : 0f)
			.setDuration(200)
			.start();
	}
}
