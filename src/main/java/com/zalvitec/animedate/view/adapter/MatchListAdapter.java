/*
 * Lists matches between the selected person and other persons, kept sorted by Match.getComparator,
 * so position 0 is the comparator's first match and the only row with a heart. Each row shows the
 * other person's picture and name, a guideline placed at the mean of the two directional answer
 * ratios, and a detail panel with both percentages and the answer count. Tapping a row notifies
 * the person listener and toggles the panel; the panel state lives in visibleSet. Matches arrive
 * through addToMatchList, which drops those that are not ready yet.
 */
package com.zalvitec.animedate.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.model.Match;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class MatchListAdapter extends RecyclerView.Adapter<MatchListAdapter.ViewHolder> {

    private final List<Match> matchList;
    /**
     * Holds the matches, not the positions, of rows whose details are expanded, so a row stays
     * expanded when a re-sort moves it.
     */
    private final HashSet<Match> visibleSet;
    private SelectPersonListAdapter.OnPersonClickListener onPersonClickListener;

    public MatchListAdapter() {
        this.matchList = new ArrayList<>();
        this.visibleSet = new HashSet<>();
        this.onPersonClickListener = MultiPurposeCallback.NOOP_PERSON_HANDLER;
    }

    /**
     * Has no effect. MultiPurposeCallback.NOOP_PERSON_HANDLER, the default listener, routes its
     * clicks here, so clicks are ignored until setOnPersonClickListener replaces it.
     */
    public static void onPersonClicked(Person person) {
    }

    @Override
    public int getItemCount() {
        return matchList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.match_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Match match = matchList.get(position);

        // Both persons are fetched from GameDatabase at bind time, so a row reflects whichever
        // person is selected when it is bound.
        Person masterPerson = GameDatabase.getInstance().getSelectedPerson();
        Person slavePerson = GameDatabase.getInstance().getAnotherPerson(match);

        // Answer ratios lie in [-1, 1]; map them to [0, 1]
        float master100Ratio = 1 + match.getAnswersRatio(slavePerson.idStr());
        float slave100Ratio = 1 + match.getAnswersRatio(masterPerson.idStr());

        // Example: a ratio of 0.5 under the other person's id and -0.2 under the master's id give
        // 1.5 and 0.8, which halve to 0.75 and 0.4. Their mean, 0.575, puts the guideline at
        // 57.5%, and the texts show 75%, 40% and 57% because the int cast drops the fraction.
        float masterPercentRatio = master100Ratio / 2f;
        float slavePercentRatio = slave100Ratio / 2f;
        float allPercentRatio = (masterPercentRatio + slavePercentRatio) / 2f;

        ImageLoader.load(context, slavePerson, bitmap -> holder.personIV.setImageBitmap(bitmap));
        holder.personNameTV.setText(slavePerson.takeName());
        holder.ratioG.setGuidelinePercent(allPercentRatio);

        // Membership follows Match's equals and hashCode. The small divider shows only while the
        // panel is collapsed.
        boolean visible = visibleSet.contains(match);
        holder.informationView.setVisibility(visible ? View.VISIBLE : View.GONE);
        holder.smallDividerView.setVisibility(visible ? View.GONE : View.VISIBLE);
        holder.heartIconIV.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // visible and position are captured at bind time. notifyItemChanged rebinds the row, so
        // the next tap sees the toggled state. addToMatchList rebinds every row, so a row that
        // moved gets its new position.
        holder.mainView.setOnClickListener(v -> {
            onPersonClickListener.onClick(slavePerson);
            if (visible) {
                visibleSet.remove(match);
            }
            else {
                visibleSet.add(match);
            }
            notifyItemChanged(position);
        });
        holder.masterTV.setText(masterPerson.takeFirstName() + " " + context.getString(R.string.likes) + " " + slavePerson.takeFirstName());
        holder.slaveTV.setText(slavePerson.takeFirstName() + " " + context.getString(R.string.likes) + " " + masterPerson.takeFirstName());

        holder.masterPercentTV.setText((int) (masterPercentRatio * 100) + "%");
        holder.slavePercentTV.setText((int) (slavePercentRatio * 100) + "%");
        holder.allPercentTV.setText((int) (allPercentRatio * 100) + "%");
        holder.allPeopleAmountTV.setText(match.getSumAnswerAmount() + "");
    }

    /**
     * Returns null for an empty list; otherwise returns the match in the row that shows the heart.
     */
    public Match getTopMatch() {
        return matchList.isEmpty() ? null : matchList.get(0);
    }

    /**
     * Matches for which notReadyYet is true are dropped without any notify call. The whole list is
     * re-sorted on every add, so an insert can shift every row below it.
     */
    public void addToMatchList(Match notNullMatch) {
        if (notNullMatch.notReadyYet()) {
            return;
        }
        matchList.add(notNullMatch);
        Collections.sort(matchList, Match.getComparator());
        // The new row is inserted where the sort put it, then every row is rebound, because the
        // top row and each row's position change.
        notifyItemInserted(matchList.indexOf(notNullMatch));
        notifyItemRangeChanged(0, matchList.size());
    }

    /**
     * Replaces the default no-op listener. It is called with the other person before the row's
     * panel toggles.
     */
    public void setOnPersonClickListener(SelectPersonListAdapter.OnPersonClickListener onPersonClickListener) {
        this.onPersonClickListener = onPersonClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mainView;
        public View informationView;
        public View smallDividerView;

        public ImageView personIV;
        public TextView personNameTV;
        public Guideline ratioG;
        public ImageView heartIconIV;

        public TextView masterTV;
        public TextView slaveTV;
        public TextView masterPercentTV;
        public TextView slavePercentTV;
        public TextView allPercentTV;
        public TextView allPeopleAmountTV;

        public ViewHolder(View view) {
            super(view);

            mainView = view.findViewById(R.id.mainView);
            informationView = view.findViewById(R.id.informationView);
            smallDividerView = view.findViewById(R.id.smallDividerView);

            personIV = view.findViewById(R.id.personIV);
            personNameTV = view.findViewById(R.id.personNameTV);
            ratioG = view.findViewById(R.id.ratioG);
            heartIconIV = view.findViewById(R.id.heartIconIV);

            masterTV = view.findViewById(R.id.masterTV);
            slaveTV = view.findViewById(R.id.slaveTV);
            masterPercentTV = view.findViewById(R.id.masterPercentTV);
            slavePercentTV = view.findViewById(R.id.slavePercentTV);
            allPercentTV = view.findViewById(R.id.allPercentTV);
            allPeopleAmountTV = view.findViewById(R.id.allPeopleAmountTV);
        }
    }

    public interface OnPersonClickListener {
        void onClick(Person person);
    }
}
