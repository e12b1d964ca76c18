/*
 * Shows the person held in Temp.person: the name with gender, the anime title, any nicknames and
 * an image loaded asynchronously. A back button closes the screen.
 */
package com.zalvitec.animedate.view.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvitec.animedate.R;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.ImageLoader;
import com.zalvitec.animedate.utils.Temp;

public class DetailsActivity extends AppCompatActivity {

	static void onBackClick(DetailsActivity activity, View view) {
		activity.onBackPressed();
	}

	static void setPersonImage(DetailsActivity activity, Bitmap bitmap) {
		((ImageView) activity.findViewById(R.id.personIV)).setImageBitmap(bitmap);
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_details);

		// Temp.person must be set before this screen starts, because it is used without a null
		// check.
		Person person = Temp.person;
		String nicknames = person.takeNicknames();

		((TextView) findViewById(R.id.personNameTV)).setText(person.takeNameWithGender());
		((TextView) findViewById(R.id.personTitleTV)).setText(person.getAnimeTitle());

		// Without nicknames the label is emptied instead of showing only the "also known as"
		// prefix.
		if (nicknames != null) {
			((TextView) findViewById(R.id.personNicknamesTV)).setText(getString(R.string.also_known_as) + " " + nicknames);
		} else {
			((TextView) findViewById(R.id.personNicknamesTV)).setText("");
		}

		// The image view is looked up when the bitmap arrives, not when the request is made.
		ImageLoader.load(this, person, bitmap -> setPersonImage(this, bitmap));
		findViewById(R.id.backBtn).setOnClickListener(view -> onBackClick(this, view));
	}
}
