/*
 * Drives the anime filter screen. A RecyclerView lists every title from the game database, and the
 * checked set is loaded from FilterManager for this activity. After each adapter click,
 * select-all, clear-all or search, the "selected of total" label is rewritten from the adapter's
 * counts. The adapter owns the selection, and onBackPressed is the only place that writes it back
 * to FilterManager, so changes made without that call are not saved.
 */
package com.zalvitec.animedate.view.wrapper;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.FilterManager;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.manager.ad.NavigationClickListener;
import com.zalvitec.animedate.view.adapter.FilterListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AnimeFilterView {

    // UI
    private final FilterListAdapter adapter;

    private final View rootView;
    private final TextView filterInfoTV;

    public AnimeFilterView(Activity activity) {
        // UI
        this.rootView = activity.findViewById(R.id.animeFilterRootView);
        this.filterInfoTV = activity.findViewById(R.id.filterInfoTV);

        // This is also the source that showAnimeTitlesByQuery filters, so every search starts from
        // all titles rather than from the list currently shown.
        List<String> animeList = GameDatabase.getInstance().getAnimeTitleList();
        Set<String> selectedAnimeTitlesSet = FilterManager.getInstance().get(activity);

        // set adapter
        RecyclerView recyclerView = rootView.findViewById(R.id.filterRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new FilterListAdapter(activity, animeList, selectedAnimeTitlesSet);
        adapter.setOnClickListener(new NavigationClickListener(this, 3));

        recyclerView.setAdapter(adapter);

        // set initial info TV
        updateSelectedCounterTV();
    }

    // Called by the adapter's click listener
    public static void onSelectionChanged(AnimeFilterView filterView, View view) {
        filterView.handleSelectionChanged(view);
    }

    private void handleSelectionChanged(View view) {
        updateSelectedCounterTV();
    }

    private void updateSelectedCounterTV() {
        // Fills the format string with the selected count first and the title count second. For
        // example, 5 selected out of 120 titles passes 5 and then 120.
        filterInfoTV.setText(
                rootView.getResources().getString(
                        R.string.selected_search,
                        adapter.getSelectedListSize(),
                        adapter.getAnimeTitlesListSize()
                )
        );
    }

    public void clearAll() {
        adapter.clearAll();
        updateSelectedCounterTV();
    }

    public void onBackPressed() {
        Set<String> set = adapter.getSelectedAnimeTitlesSet();
        // Saves the adapter's current selection under this view's context.
        FilterManager.getInstance().save(rootView.getContext(), set);
    }

    public void selectAll() {
        adapter.selectAll();
        updateSelectedCounterTV();
    }

    public void showAnimeTitlesByQuery(String query) {
        List<String> animeList = GameDatabase.getInstance().getAnimeTitleList();
        ArrayList<String> newAnimeList = new ArrayList<>();

        for(String anime : animeList) {
            // Only the title is lowercased, not the query, so matching ignores case only when the
            // caller passes a lowercase query. An empty query matches every title.
            if (anime.toLowerCase().contains(query))
                newAnimeList.add(anime);
        }

        // The adapter's list is replaced with the matches before the label is refreshed, so the
        // counts read afterwards describe the new list.
        adapter.replaceAll(newAnimeList);
        updateSelectedCounterTV();
    }

}
