/*
 * Binds a list of Person entries to swipe-card views, each showing a name, an anime title, the
 * loaded picture with a blurred copy, and a complaint button. The list is kept by reference, so
 * the caller's later changes appear once the adapter is notified. Tapping the picture goes through
 * PersonClickListener to openPersonDetails, which passes the person to DetailsActivity through the
 * static Temp.person. The button opens ProblemWithPersonDialog and sends the typed comment with
 * SendComplaintAboutPerson.
 */
package com.zalvitec.animedate.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.domain.network.SendComplaintAboutPerson;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.FastBlur;
import com.zalvitec.animedate.utils.ImageLoader;
import com.zalvitec.animedate.utils.Temp;
import com.zalvitec.animedate.view.activity.DetailsActivity;
import com.zalvitec.animedate.view.dialog.ProblemWithPersonDialog;
import com.zalvitec.animedate.view.tool.Toaster;

import java.util.List;

public class CardStackAdapter extends RecyclerView.Adapter<CardStackAdapter.ViewHolder> {

    private final List<Person> personList;

    public CardStackAdapter(List<Person> personList) {
        this.personList = personList;
    }

    @Override
    public int getItemCount() {
        return personList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater
            .from(parent.getContext())
            .inflate(R.layout.game_card_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast needs the RecyclerView to be inflated with an Activity context, because the
        // dialog, the details screen and the toast all use that Activity.
        Activity activity = (Activity) holder.itemView.getContext();
        Person person = personList.get(position);

        holder.personNameTV.setText(person.takeNameWithGender());
        holder.personTitleTV.setText(person.getEngAnimeTitle());

        loadAndPutImage(activity, person, holder);

        // The button is made visible on every bind because a recycled holder may still carry a
        // button hidden after an earlier complaint. It is hidden only when execute reports
        // success, so a failed send leaves it available for another try.
        holder.openInfoBtn.setVisibility(View.VISIBLE);
        holder.openInfoBtn.setOnClickListener(v -> new ProblemWithPersonDialog(activity).open(comment -> {
            if (SendComplaintAboutPerson.execute(person, comment)) {
                Toaster.ProblemErrorSent(activity);
                holder.openInfoBtn.setVisibility(View.GONE);
            }
        }));

        holder.personIV.setOnClickListener(new PersonClickListener(person, activity));

        // Cards below the top one are dimmed; a recycled view bound at the top is shown in full
        if (position != 0) {
            holder.itemView.setAlpha(0.3f);
        } else {
            holder.itemView.setAlpha(1.0f);
        }
    }

    /**
     * The blur is applied inside the load callback, right after personIV receives the new bitmap,
     * so applyBlur is never called before that bitmap is in place.
     */
    private static void loadAndPutImage(Activity mainView, Person person, ViewHolder holder) {
        ImageLoader.load(mainView, person, bitmap -> {
            holder.personIV.setImageBitmap(bitmap);
            FastBlur.applyBlur(holder.personIV, holder.blurView);
        });
    }

    /**
     * Temp.person must be set before startActivity. The intent carries no extras, so the person is
     * handed over only through that static field.
     */
    public static void openPersonDetails(Person person, Activity activity, View v) {
        Temp.person = person;
        Intent intent = new Intent(activity, DetailsActivity.class);
        activity.startActivity(intent);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView personIV;
        public View blurView;

        public TextView personNameTV;
        public TextView personTitleTV;
        public View openInfoBtn;

        public ViewHolder(View view) {
            super(view);

            personIV = view.findViewById(R.id.personIV);
            blurView = view.findViewById(R.id.blurView);
            personNameTV = view.findViewById(R.id.personNameTV);
            personTitleTV = view.findViewById(R.id.personTitleTV);
            openInfoBtn = view.findViewById(R.id.openInfoBtn);
        }
    }
}
