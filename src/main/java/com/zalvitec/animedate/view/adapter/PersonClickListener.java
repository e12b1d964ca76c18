/*
 * A click listener for person views whose action depends on which constructor built it. Built with
 * an Activity, it opens the person's details through CardStackAdapter. Built with a
 * SelectPersonListAdapter, it forwards the person to that adapter's current listener.
 */
package com.zalvitec.animedate.view.adapter;

import android.app.Activity;
import android.view.View;

import com.zalvitec.animedate.model.Person;

public final class PersonClickListener implements View.OnClickListener {
    public final Object target;
    public final Person person;
    /**
     * Fixed by the constructor at 0 or 1, it tells onClick which type target must be cast to.
     */
    public final int kind;

    public PersonClickListener(Person person, Activity target) {
        this.kind = 0;
        this.person = person;
        this.target = target;
    }

    public PersonClickListener(SelectPersonListAdapter target, Person person) {
        this.kind = 1;
        this.target = target;
        this.person = person;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                CardStackAdapter.openPersonDetails(person, (Activity) target, v);
                break;
            default:
                SelectPersonListAdapter.onPersonItemClick((SelectPersonListAdapter) target, person, v);
                break;
        }
    }
}
