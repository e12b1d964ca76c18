/*
 * Screen for narrowing the anime titles used in the game, with the selection held by
 * AnimeFilterView. The search field feeds lowercased, trimmed queries to it, and the select-all
 * and clear-all buttons change it. Both the apply button and the header back button simply call
 * onBackPressed, so every way of leaving passes through the same override.
 */
package com.zalvitec.animedate.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.utils.SearchTextWatcher;
import com.zalvitec.animedate.view.wrapper.AnimeFilterView;
import com.zalvitec.animedate.view.wrapper.HeaderView;

public class FilterActivity extends AppCompatActivity {
	private AnimeFilterView animeFilterView;
	
	static void onBackButtonClick(FilterActivity activity, View view) {
		activity.onBackPressed();
	}

	public static void clearAllClick(FilterActivity activity, View view) {
		activity.animeFilterView.clearAll();
	}

	static void selectAllClick(FilterActivity activity, View view) {
		activity.animeFilterView.selectAll();
	}
	
	static void onHeaderBackClick(FilterActivity activity, View view) {
		activity.onBackPressed();
	}
	
	@Override
	public void onBackPressed() {
		// The superclass handles the back press first, then animeFilterView gets its own
		// notification. This happens on every exit path, including the apply button.
		super.onBackPressed();
		animeFilterView.onBackPressed();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.activity_filter);
		// Keeps the keyboard closed when the screen opens, even though the layout has a search
		// EditText.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		animeFilterView = new AnimeFilterView(this);

		((EditText) findViewById(R.id.filterSearchET)).addTextChangedListener(new SearchTextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Normalised so that typed letter case and surrounding spaces do not change the
				// query passed on.
				String query = s.toString().toLowerCase().trim();
				animeFilterView.showAnimeTitlesByQuery(query);
			}
		});
		HeaderView headerView = new HeaderView(findViewById(R.id.headerPanelRootView));

		headerView.setHeaderText(getString(R.string.anime_filter));
		headerView.setOnBackClickListener(view -> onHeaderBackClick(this, view));

		((Button) findViewById(R.id.applyBtn)).setOnClickListener(view -> onBackButtonClick(this, view));

		((Button) findViewById(R.id.clearAllBtn)).setOnClickListener(view -> clearAllClick(this, view));

		((Button) findViewById(R.id.selectAllBtn)).setOnClickListener(view -> selectAllClick(this, view));
	}
}
