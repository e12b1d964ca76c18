/*
 * Shows persons as rows with a picture, a name and an anime title, and reports a tapped row's
 * person to an OnPersonClickListener. Each row gets a PersonClickListener that holds this adapter,
 * so a tap goes through onPersonItemClick and uses the listener set at click time. A listener set
 * after binding therefore applies without a rebind. The person list belongs to the caller and is
 * refilled in place by changePersonList.
 */
package com.zalvitec.animedate.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.ImageLoader;

import java.util.List;

public class SelectPersonListAdapter extends RecyclerView.Adapter<SelectPersonListAdapter.ViewHolder> {

    private final List<Person> personList;
    private OnPersonClickListener onPersonClickListener;

    public SelectPersonListAdapter(List<Person> personList) {
        this.personList = personList;
        // Until setOnPersonClickListener is called, taps go to SharedCallbacks.INSTANCE_A.
        this.onPersonClickListener = SharedCallbacks.INSTANCE_A;
    }

    @Override
    public int getItemCount() {
        return personList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.select_person_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Person person = personList.get(position);

        ImageLoader.load(context, person, bitmap -> holder.personIV.setImageBitmap(bitmap));
        holder.personNameTV.setText(person.takeName());
        holder.personTitleTV.setText(person.getAnimeTitle());

        holder.itemView.setOnClickListener(new PersonClickListener(this, person));
    }

    /**
     * Clears and refills the list passed to the constructor, so the caller's list changes too,
     * then rebinds every row.
     */
    public void changePersonList(List<Person> newList) {
        personList.clear();
        personList.addAll(newList);
        notifyDataSetChanged();
    }

    public void setOnPersonClickListener(OnPersonClickListener onPersonClickListener) {
        this.onPersonClickListener = onPersonClickListener;
    }

    public static void ignorePerson(Person p) {
        return;
    }

    /**
     * The listener is read from the adapter on each call, not captured when the row was bound.
     */
    public static void onPersonItemClick(SelectPersonListAdapter chooseAnimeListAdapter, Person person, View v) {
        chooseAnimeListAdapter.onPersonClickListener.onClick(person);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView personIV;
        public TextView personNameTV;
        public TextView personTitleTV;

        public ViewHolder(View view) {
            super(view);
            personIV = view.findViewById(R.id.personIV);
            personNameTV = view.findViewById(R.id.personNameTV);
            personTitleTV = view.findViewById(R.id.personTitleTV);
        }
    }

    public interface OnPersonClickListener {
        void onClick(Person person);
    }
}
