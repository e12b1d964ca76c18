/*
 * Runs the start screen. It shows a loading view, signs in anonymously with Firebase and, only on
 * success, asks for server parameters. The static entry points let listener objects built with
 * this activity reach its private steps, such as load() through onLoadRequested and the menu
 * reveal through onLoaded. Starting a game checks three things in order: a selected person, a
 * non-empty filter and people left for the chosen gender. The first failed check opens its dialog
 * instead of the game.
 */
package com.zalvitec.animedate.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.CreateFakeMatches;
import com.zalvitec.animedate.manager.FilterManager;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.manager.GetServerParameter;
import com.zalvitec.animedate.manager.GlobalLoader;
import com.zalvitec.animedate.manager.MatchManager;
import com.zalvitec.animedate.manager.ServerParameterListener;
import com.zalvitec.animedate.manager.ad.AdManager;
import com.zalvitec.animedate.manager.ad.AppAdBannerManager;
import com.zalvitec.animedate.manager.ad.NavigationClickListener;
import com.zalvitec.animedate.manager.value.Gender;
import com.zalvitec.animedate.utils.FirebaseReporter;
import com.zalvitec.animedate.utils.Temp;
import com.zalvitec.animedate.view.ad.AppAdBannerView;
import com.zalvitec.animedate.view.dialog.AuthErrorDialog;
import com.zalvitec.animedate.view.dialog.InGameRateDialog;
import com.zalvitec.animedate.view.dialog.TutorialDialog;
import com.zalvitec.animedate.view.dialog.problem.FilterIsEmptyDialog;
import com.zalvitec.animedate.view.dialog.problem.NoSelectedPersonDialog;
import com.zalvitec.animedate.view.dialog.problem.SequenceIsEndedDialog;
import com.zalvitec.animedate.view.tool.Toaster;
import com.zalvitec.animedate.view.wrapper.BottomSheetView;
import com.zalvitec.animedate.view.wrapper.LoadingView;
import com.zalvitec.animedate.view.wrapper.StartGameView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.AuthApiClient;
import com.google.firebase.auth.internal.AuthApiRequest;
import com.google.firebase.auth.internal.DefaultAuthResult;
import com.google.firebase.auth.internal.DefaultFirebaseUser;
import com.google.firebase.auth.internal.SignInAnonymouslyRequest;
import com.google.firebase.auth.internal.SignInCallback;

import java.util.Objects;

public class StartActivity extends AppCompatActivity implements View.OnTouchListener {
    private StartGameView startGameView;
    private View buttonsContainer;
    private LoadingView loadingView;
    private BottomSheetView bottomSheetView;
    private TextView selectedAnimeTV;
    private TutorialDialog tutorialDialog;

    // Точки входа для слушателей нажатий и загрузки
    public static void onNoSelectedPersonClose(StartActivity activity, View view) {
        activity.startSelectPersonActivity();
    }

    public static void onSequenceEndedFilterOpen(StartActivity activity, View view) {
        activity.startFilterActivity();
    }

    public static void onFilterClick(StartActivity activity, View view) {
        activity.startFilterActivity();
    }

    public static void onFilterIsEmptyClose(StartActivity activity, View view) {
        activity.startFilterActivity();
    }

    public static void onSelectPersonClick(StartActivity activity, View view) {
        activity.startSelectPersonActivity();
    }

    public static void onSequenceEndedCharacterSelect(StartActivity activity, View view) {
        activity.startSelectPersonActivity();
    }

    public static void onGameModeSelected(StartActivity activity, Gender gender) {
        activity.startGameActivity(gender);
    }

    public static void onTutorialSelectPerson(StartActivity activity, View view) {
        activity.startSelectPersonActivity();
    }

    public static void onMatchButtonClick(StartActivity activity, View view) {
        activity.startMatchActivity();
    }

    /**
     * Server parameter failures go through the same error path as database load failures.
     */
    public static void onServerParameterError(StartActivity activity, Exception e) {
        activity.errorGameDatabaseLoad(e, "serverParameters");
    }

    public static void onGameDatabaseLoadError(StartActivity activity, Exception e, String message) {
        activity.errorGameDatabaseLoad(e, message);
    }

    public static void onClearClick(StartActivity activity, View view) {
        // After clearing matches the menu is refreshed so the shown state matches the empty data,
        // then the sheet closes and a toast confirms.
        MatchManager.getInstance().clearAll(activity);
        activity.dismissLoadingAndUpdateViews();
        activity.bottomSheetView.hide();
        Toaster.StatisticClear(activity);
    }

    public static void onLoadRequested(StartActivity activity) {
        activity.load();
    }

    public static void onLoaded(StartActivity activity) {
        activity.dismissLoadingAndUpdateViews();
    }

    public static void onTutorialClick(StartActivity activity, View view) {
        // Opens the tutorial on demand, while dismissLoadingAndUpdateViews only calls tryOpen.
        activity.tutorialDialog.open();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        loadingView = new LoadingView(findViewById(R.id.loadingRoot));

        buttonsContainer = findViewById(R.id.buttonsContainer);
        // The menu buttons stay hidden until dismissLoadingAndUpdateViews runs after the data is
        // loaded.
        buttonsContainer.setVisibility(View.GONE);
        startGameView = new StartGameView(findViewById(R.id.startGameBtnRootView));
        // The adapter forwards the chosen Gender to onGameModeSelected and so into
        // startGameActivity.
        startGameView.setOnClickListener(new ActivityCallbackAdapter(this));

        selectedAnimeTV = findViewById(R.id.selectedAnimeTV);
        TextView headerActivityNameTV = findViewById(R.id.headerActivityNameTV);
        headerActivityNameTV.setText(R.string.app_name);
        findViewById(R.id.showTutorialDialogBtn).setOnClickListener(new StartScreenClickListener(this, 1));
        // Selector 3 of MultiTargetClickListener is onFilterClick, which opens FilterActivity.
        findViewById(R.id.openFilterBtn).setOnClickListener(new MultiTargetClickListener(this, 3));
        // Selector 1 of DialogClickListener is onMatchButtonClick, which opens the match list or
        // person selection.
        findViewById(R.id.openMatchBtn).setOnClickListener(new DialogClickListener(this, 1));
        findViewById(R.id.openSelectPersonBtn).setOnClickListener(new NavigationClickListener(this, 2));
        bottomSheetView = new BottomSheetView(this);
        bottomSheetView.setOnClearClickListener(new CloseClickListener(this, 1));
        // Touches on the bottom sheet come back to onTouch, which passes them to the sheet's own
        // handler.
        bottomSheetView.setOnTouchListener(this);

        tutorialDialog = new TutorialDialog(this, new DialogActionListener(this, 1));

        Button createMatchesBtn = findViewById(R.id.createMatchesBtn);
        createMatchesBtn.setVisibility(View.GONE);
        createMatchesBtn.setOnClickListener(view -> CreateFakeMatches.create(true));

        // Sign-in comes first, and nothing else loads until it completes successfully.
        auth();
    }

    private void auth() {
        loadingView.start();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        FirebaseUser currentUser = firebaseAuth.currentUser;
        Task authTask;
        // Reuses the current user when there is one and isAnonymous() holds. Otherwise a new request is
        // built from the FirebaseAuth fields.
        if (currentUser != null && currentUser.isAnonymous()) {
            DefaultFirebaseUser user = (DefaultFirebaseUser) firebaseAuth.currentUser;
            // The reused user is marked as not new and wrapped in an already completed task, so
            // both branches feed the same completion listener.
            user.isNewUser = false;
            authTask = Tasks.forResult(new DefaultAuthResult(user));
        } else {
            AuthApiClient authApi = firebaseAuth.apiClient;
            FirebaseApp app = firebaseAuth.app;
            SignInCallback callback = new SignInCallback(firebaseAuth);
            String tenantId = firebaseAuth.tenantId;
            Objects.requireNonNull(authApi);
            // Builds an anonymous sign-in request with the auth instance's tenant id, app and
            // callback before executing it.
            AuthApiRequest request = new SignInAnonymouslyRequest(tenantId);
            request.setFirebaseApp(app);
            request.setCallback(callback);
            authTask = authApi.execute(request);
        }
        // Registered with this activity, so the listener is dropped when the activity stops and
        // does not outlive it.
        authTask.addOnCompleteListener(this, completedTask -> {
            // On failure the flow stops at the error dialog, with no retry, and the loading view
            // started above is left running.
            if (!completedTask.isSuccessful()) {
                FirebaseReporter.userGetAuthError(this);
                new AuthErrorDialog(this).show();
                return;
            }
            // Server parameters are requested only after sign-in has succeeded.
            GetServerParameter.init(new ServerParameterListener(this, 3), new ServerErrorListener(this, 2));
        });
    }

    private void load() {
        // Starts the global data load and sets up rating, ads and the first in-app banner. It is
        // reached through onLoadRequested.
        GlobalLoader.load(this, new LoadCompleteListener(this, 0), new LoaderListener(this));
        InGameRateDialog.init(this);
        AdManager.getInstance().init(this);
        new AppAdBannerManager(new AppAdBannerView(findViewById(R.id.appAd0RootView), 0)).load();
    }

    private void errorGameDatabaseLoad(Exception e, String message) {
        // The user is told to try again later. Nothing retries. A load error may come from the
        // loader's thread, so the toast is shown on the UI thread.
        e.printStackTrace();
        // Reporting happens only through the stack trace and the toast, with no retry.
        runOnUiThread(() -> Toaster.ServerError(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers coming back after the data has already loaded, for example from the filter or
        // person screens, so the count and game button reflect changes made there.
        if (GameDatabase.getInstance().isLoaded())
            dismissLoadingAndUpdateViews();
    }

    private void dismissLoadingAndUpdateViews() {
        loadingView.end();
        tutorialDialog.tryOpen();
        bottomSheetView.setFabVisible();
        buttonsContainer.setVisibility(View.VISIBLE);
        startGameView.update();
        // Shows how many anime the filter currently holds. For example, 12 chosen gives the label,
        // a colon and 12.
        String selectedAnimeText = getString(R.string.choose_anime_you_know_selected_anime) + ": " + FilterManager.getInstance().get(this).size();
        selectedAnimeTV.setText(selectedAnimeText);
    }

    private void startGameActivity(Gender gender) {
        // The checks stop at the first failure. A missing person comes first, then an empty
        // filter, then no people left for this gender.
        if (GameDatabase.getInstance().getSelectedPerson() == null) {
            new NoSelectedPersonDialog(StartActivity.this).
                    onClose(new CloseClickListener(this, 0)).
                    show();
        } else if (FilterManager.getInstance().get(this).isEmpty()) {
            new FilterIsEmptyDialog(StartActivity.this).
                    onClose(new DialogActionListener(this, 0)).
                    show();
        } else {
            // A count of zero means the sequence for this gender is used up with the current
            // filter.
            if (GameDatabase.getInstance().getPersonListForGameCount(this, gender) == 0) {
                new SequenceIsEndedDialog(StartActivity.this).
                        onFilterOpen(new FilterEmptyDialogClickListener(this, 0)).
                        onCharacterSelect(new StartScreenClickListener(this, 0)).
                        show();
            } else {
                // The mode reaches GameActivity through a static field rather than the Intent, so
                // it has to be set before startActivity.
                Temp.mode = gender;
                startActivity(new Intent(this, GameActivity.class));
            }
        }
    }

    private void startFilterActivity() {
        startActivity(new Intent(this, FilterActivity.class));
    }

    private void startSelectPersonActivity() {
        startActivity(new Intent(this, SelectPersonActivity.class));
    }

    private void startMatchActivity() {
        // Without a selected person the match list is skipped and person selection opens instead.
        if (GameDatabase.getInstance().getSelectedPerson() == null) {
            startSelectPersonActivity();
        } else {
            startActivity(new Intent(this, MatchListActivity.class));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        bottomSheetView.onTouchEvent(event);
        // Returns false so the event is not consumed after the sheet has seen it.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open bottom sheet, and only when the sheet is hidden does the
        // activity handle back normally.
        if (bottomSheetView.isHidden())
            super.onBackPressed();
        else
            bottomSheetView.hide();
    }
}
