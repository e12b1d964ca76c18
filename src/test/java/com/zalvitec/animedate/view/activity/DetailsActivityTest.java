/*
 * Opens the details screen through CardStackAdapter.openPersonDetails, then builds DetailsActivity
 * from the intent it started. It checks the name with a gender sign, the title, the nickname line,
 * the image loaded in the background and the back button. A person without nicknames gets an empty
 * line.
 */
package com.zalvitec.animedate.view.activity;

import static com.zalvitec.animedate.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.zalvitec.animedate.AppTestSupport;
import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.GameDatabase;
import com.zalvitec.animedate.view.adapter.CardStackAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    static DetailsActivity open(Activity from, int id) {
        CardStackAdapter.openPersonDetails(GameDatabase.getInstance().getPersonById(id), from, null);
        // The activity is built from the captured intent, so the same extras the adapter put in
        // reach it.
        return Robolectric.buildActivity(DetailsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void showsPersonWithNicknamesAndImageThenBack() {
        StartActivity start = AppTestSupport.startLoaded();
        DetailsActivity a = open(start, 8);
        assertEquals("Nuzan Quoryquo ♀", text(a, R.id.personNameTV));
        assertEquals("Lantern Academy", text(a, R.id.personTitleTV));
        assertEquals("Also known as Vexzan, Lioka", text(a, R.id.personNicknamesTV));
        ImageView image = a.findViewById(R.id.personIV);
        AppTestSupport.waitFor(() -> image.getDrawable() != null);
        a.findViewById(R.id.backBtn).performClick();
        assertTrue(a.isFinishing());

        DetailsActivity other = open(start, 1);
        assertEquals("Pelves Pelfenvex ♂", text(other, R.id.personNameTV));
        // Person 1 has no nicknames, so the line is empty rather than the bare prefix.
        assertEquals("", text(other, R.id.personNicknamesTV));
    }
}
