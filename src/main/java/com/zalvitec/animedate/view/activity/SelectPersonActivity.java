/*
 * Lets the user pick a character. The screen shows the current choice in a large panel, lists the
 * popular characters and searches the full list as the user types. The first touch, scroll or edit
 * swaps the large panel for a compact one and moves the search field under it, once per activity
 * instance. Tapping a row records a statistic, stores the choice in GameDatabase, refreshes both
 * panels and shows the header action. That action, labelled confirm, only goes back, because the
 * choice is already saved when the row is tapped.
 */
package com.zalvitec.animedate.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.domain.network.PersonSelectedStatistic;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.FirebaseReporter;
import com.zalvitec.animedate.utils.ImageLoader;
import com.zalvitec.animedate.view.adapter.SelectPersonListAdapter;
import com.zalvitec.animedate.view.wrapper.HeaderView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectPersonActivity extends AppCompatActivity {
    private HeaderView headerView;

    private TextView toManySearchResultTV, searchResultTV;

    private View personBigPanelRootView, personSmallPanelRootView;
    private EditText personET;
    /**
     * Guards switchViews so the swap runs only once. It is never reset, so the large panel stays
     * hidden for the rest of this instance.
     */
    private boolean switchAnimationStarted = false;

    /**
     * Выбор персонажа из списка
     **/
    public static void onPersonSelected(SelectPersonActivity activity, Person person) {
        // Tapping the person who is already selected does nothing, so no statistic is sent and the
        // header stays as it was. The comparison relies on Person.equals.
        if (person.equals(GameDatabase.getInstance().getSelectedPerson()))
            return;
        PersonSelectedStatistic.execute(person);
        activity.selectPerson(person);
        // The header action becomes visible only after a real change of person.
        activity.headerView.setActionVisible();
    }

    public static void onBackClick(SelectPersonActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_person);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        personBigPanelRootView = findViewById(R.id.personBigPanelRootView);
        personSmallPanelRootView = findViewById(R.id.personSmallPanelRootView);

        toManySearchResultTV = findViewById(R.id.toManySearchResultTV);

        headerView = new HeaderView(findViewById(R.id.headerPanelRootView));
        // Selector 2 maps to onBackClick, so the confirm action just leaves the screen.
        headerView.setOnActionClickListener(new ActivityDispatchingClickListener(this, 2));
        headerView.setHeaderText(getString(R.string.select_character));
        headerView.setActionButtonText(getString(R.string.confirm));

        // Only the large panel starts visible, and switchViews flips this on first interaction.
        personSmallPanelRootView.setVisibility(View.INVISIBLE);

        searchResultTV = findViewById(R.id.searchResultTV);
        final List<Person> popularPersonList = GameDatabase.getInstance().getPopularPersons();
        final List<Person> fullPersonList = GameDatabase.getInstance().getPersonList();
        final SelectPersonListAdapter selectPersonListAdapter = new SelectPersonListAdapter(popularPersonList);
        selectPersonListAdapter.setOnPersonClickListener(person -> onPersonSelected(SelectPersonActivity.this, person));
        // The first hint counts characters outside the popular list. For example, 500 in total and
        // 30 popular gives 470 followed by the refine-your-search text.
        toManySearchResultTV.setText((fullPersonList.size() - popularPersonList.size()) + " " + getString(R.string.more_characters_refine_your_search_query));
        RecyclerView personRV = findViewById(R.id.personRV);
        personRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, idle included, asks for the swap, and after the first
                // time switchViews returns at once.
                switchViews();
            }
        });
        personRV.setLayoutManager(new LinearLayoutManager(this));
        personRV.setAdapter(selectPersonListAdapter);

        personET = findViewById(R.id.personET);
        personET.setOnTouchListener((view, motionEvent) -> {
            switchViews();
            // Returning false leaves the touch unconsumed, so the EditText still gets focus and
            // shows its cursor.
            return false;
        });
        personET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence rawText, int start, int before, int count) {
                switchViews();

                final String text = rawText.toString();
                final String characters;
                // With fewer than two characters, an emptied field included, the list is cleared
                // rather than reset to the popular characters.
                if (text.length() < 2) {
                    searchResultTV.setText(getString(R.string.search_to_short));
                    selectPersonListAdapter.changePersonList(new ArrayList<>());
                    toManySearchResultTV.setVisibility(View.INVISIBLE);
                } else {
                    final List<Person> searchResult = GameDatabase.getInstance().searchInPersonList(text);
                    // Shows at most 30 matches. With 45 matches, 30 are shown, the hint reads 15
                    // plus the refine text and the status uses characters_shown. With 12 matches,
                    // all 12 are shown, the hint is hidden and characters_found is used.
                    final List<Person> result = searchResult.subList(0, Math.min(30, searchResult.size()));
                    characters = result.size() + " ";
                    final boolean shouldShowSort = searchResult.size() > result.size();
                    final int tooManySearch = searchResult.size() - result.size();
                    toManySearchResultTV.setText(tooManySearch + " " + getString(R.string.more_characters_refine_your_search_query));
                    toManySearchResultTV.setVisibility(shouldShowSort ? View.VISIBLE : View.INVISIBLE);
                    final String status = shouldShowSort ? getString(R.string.characters_shown) : getString(R.string.characters_found);
                    searchResultTV.setText(characters + status);
                    selectPersonListAdapter.changePersonList(result);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Fills both panels with the stored choice when one exists. Because it goes through
        // selectPerson, opening the screen also reports and stores that person again.
        selectPerson(GameDatabase.getInstance().getSelectedPerson());
    }

    /**
     * Переключение с большой панели персонажа на маленькую
     **/
    private void switchViews() {
        // Returns early after the first call, so the layout change below happens only once.
        if (switchAnimationStarted)
            return;
        switchAnimationStarted = true;
        personBigPanelRootView.setVisibility(View.GONE);
        personSmallPanelRootView.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams etLP = (ConstraintLayout.LayoutParams) personET.getLayoutParams();
        // Anchors the field's top to the bottom of the small panel. setLayoutParams is needed so
        // the changed params are applied.
        etLP.topToBottom = R.id.personSmallPanelRootView;
        personET.setLayoutParams(etLP);
    }

    private void selectPerson(Person person) {
        // With no person the panels keep their layout defaults, including the visible
        // unknown-person stub.
        if (person == null) return;
        // Also runs for the initial selection in onCreate, not only for user taps.
        FirebaseReporter.userSetCharacter(this);
        GameDatabase.getInstance().selectPerson(this, person);
        updateView(personBigPanelRootView, person);
        updateView(personSmallPanelRootView, person);
    }

    /**
     * Обновить view модель
     **/
    private void updateView(View view, Person person) {
        final RoundedImageView personIV = view.findViewById(R.id.personIV);
        final TextView personNameTV = view.findViewById(R.id.personNameTV);
        final TextView personTitleTV = view.findViewById(R.id.personTitleTV);
        final ImageView unknownPersonStubIV = view.findViewById(R.id.unknownPersonStubIV);

        // The stub disappears once a real person is shown.
        unknownPersonStubIV.setVisibility(View.GONE);
        personNameTV.setText(person.takeName());
        // One of the two panel layouts may lack a title view, so a missing one is skipped instead
        // of failing.
        if (personTitleTV != null)
            personTitleTV.setText(person.getAnimeTitle());
        // The image view, by contrast, must exist, and a missing one throws NullPointerException
        // here.
        Objects.requireNonNull(personIV);
        ImageLoader.load(this, person, new LoaderListener(personIV));
    }
}
