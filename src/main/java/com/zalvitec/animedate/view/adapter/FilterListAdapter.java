/*
 * Shows anime titles as checkbox rows whose checked state mirrors membership in
 * selectedAnimeTitlesSet. The list and the set both belong to the caller; they are kept by
 * reference and changed in place by taps, selectAll, clearAll and replaceAll. A tap on a row's
 * text or box toggles the title in the set, then calls the listener given to setOnClickListener.
 */
package com.zalvitec.animedate.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitec.animedate.R;

import java.util.List;
import java.util.Set;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final List<String> animeTitlesList;
    private final Set<String> selectedAnimeTitlesSet;

    private View.OnClickListener onClickListener;

    public FilterListAdapter(Context context, List<String> animeTitlesList, Set<String> selectedAnimeTitlesSet) {
        this.mInflater = LayoutInflater.from(context);
        this.animeTitlesList = animeTitlesList;
        this.selectedAnimeTitlesSet = selectedAnimeTitlesSet;
    }

    @Override
    public int getItemCount() {
        return animeTitlesList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.filter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String title = animeTitlesList.get(position);
        // The checked state is read from the set on every bind, so a recycled row never keeps a
        // tick from the title it showed before.
        boolean itemSelected = selectedAnimeTitlesSet.contains(title);

        holder.textView.setText(title);
        holder.checkBox.setChecked(itemSelected);
    }

    public int getSelectedListSize() {
        return selectedAnimeTitlesSet.size();
    }

    public Set<String> getSelectedAnimeTitlesSet() {
        return selectedAnimeTitlesSet;
    }

    public int getAnimeTitlesListSize() {
        return animeTitlesList.size();
    }

    public void clearAll() {
        selectedAnimeTitlesSet.clear();
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Because the target is a set, titles that are already selected are not added twice.
        selectedAnimeTitlesSet.addAll(animeTitlesList);
        notifyDataSetChanged();
    }

    /**
     * Only the title list is replaced; the selection set is not pruned. Titles missing from the
     * new list stay selected and still count in getSelectedListSize.
     */
    public void replaceAll(List<String> newAnimeTitlesList) {
        animeTitlesList.clear();
        animeTitlesList.addAll(newAnimeTitlesList);
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.textView);
            this.checkBox = view.findViewById(R.id.checkBox);
            this.textView.setOnClickListener(this::onCheckboxBoxClick);
            this.checkBox.setOnClickListener(this::onCheckboxBoxClick);
        }

        /**
         * The set, not the box, decides the new state. When the box itself is tapped, Android has
         * already toggled it, and setChecked then forces it to match the set. Example: the box of
         * an unselected title is tapped and shows checked; the set lacks the title, so the box is
         * set checked and the title is added. The external listener runs last, so it sees the
         * updated set.
         */
        private void onCheckboxBoxClick(View v) {
            String title = (String) textView.getText();

            boolean itemSelected = selectedAnimeTitlesSet.contains(title);
            checkBox.setChecked(!itemSelected);

            if (itemSelected) {
                selectedAnimeTitlesSet.remove(title);
            } else {
                selectedAnimeTitlesSet.add(title);
            }

            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }
    }
}
