/*
 * Lists the user's matches and highlights the best one. The stored matches from MatchManager go to
 * GetMatchInformation, which adds items to the adapter through addToMatchList and then runs the
 * completion callback. The adapter's top match is known only after that, so the callback either
 * fills the best-match view or shows the empty stub.
 */
package com.zalvitec.animedate.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.domain.network.GetMatchInformation;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.manager.MatchManager;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.view.adapter.MatchListAdapter;
import com.zalvitec.animedate.view.wrapper.BestMatchView;
import com.zalvitec.animedate.view.wrapper.HeaderView;

import java.util.Set;

public class MatchListActivity extends AppCompatActivity {
	static void onBackClick(MatchListActivity activity, View view) {
		activity.onBackPressed();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_match_list);
		
		BestMatchView bestMatchView = new BestMatchView(findViewById(R.id.rootView));
		
		MatchListAdapter matchListAdapter = new MatchListAdapter();

		RecyclerView matchRv = (RecyclerView) findViewById(R.id.matchRV);
		matchRv.setLayoutManager(new LinearLayoutManager(this));
		matchRv.setAdapter(matchListAdapter);
		
		Set matches = MatchManager.getInstance().getMatches(this);
		// An empty set shows the stub at once, and otherwise the list stays shown until the
		// completion callback decides.
		setStubVisible(matches.isEmpty());
		HeaderView headerView = new HeaderView(findViewById(R.id.headerPanelRootView));
		headerView.setHeaderText(getString(R.string.list_of_matches));
		headerView.setOnBackClickListener(view -> onBackClick(this, view));
		GetMatchInformation.execute(this,
			matches,
			matchListAdapter::addToMatchList,
			() -> {
				Person currentPerson = GameDatabase.getInstance().getSelectedPerson();
				// Stored matches can still leave the adapter without a top match after loading,
				// and the screen then falls back to the stub.
				if (matchListAdapter.getTopMatch() == null) {
					setStubVisible(true);
					return;
				}
				Person anotherPerson = GameDatabase.getInstance().getAnotherPerson(matchListAdapter.getTopMatch());
				bestMatchView.set(currentPerson, anotherPerson);
			});
	}
	
	/**
	 * The stub and the main container are toggled in opposite directions, so exactly one of them
	 * is visible.
	 */
	public void setStubVisible(boolean visible) {
		TextView stub = (TextView) findViewById(R.id.emptyListStubView);
		View mainContainer = findViewById(R.id.mainContainer);
		
		stub.setVisibility(visible ? View.VISIBLE : View.GONE);
		mainContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
	}
}
