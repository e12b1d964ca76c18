/*
 * Drives the filter screen over the 112 titles in the loaded data. The counter reads Selected X of
 * Y, where X counts all checked titles and Y counts the rows visible after search. Checkbox, row
 * text, clear all, select all and search change the selection. The apply button, the header back
 * button and the system back button save it to the filter manager.
 */
package com.zalvitec.animedate.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalvitec.animedate.AppTestSupport;
import com.zalvitec.animedate.R;
import com.zalvitec.animedate.manager.FilterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    static FilterActivity open() {
        return AppTestSupport.open(AppTestSupport.startLoaded(), R.id.openFilterBtn, FilterActivity.class);
    }

    static String counter(FilterActivity a) {
        return AppTestSupport.text(a, R.id.filterInfoTV);
    }

    static View row(FilterActivity a, int position) {
        return AppTestSupport.row(a.findViewById(R.id.filterRV), position);
    }

    @Test
    public void toggleClearSelectAllSearchAndApplySave() {
        FilterActivity a = open();
        // The saved filter starts with every title, so all 112 rows start checked.
        assertEquals("Selected 112 of 112", counter(a));
        CheckBox box = row(a, 0).findViewById(R.id.checkBox);
        assertTrue(box.isChecked());
        box.performClick();
        assertFalse(box.isChecked());
        assertEquals("Selected 111 of 112", counter(a));
        a.findViewById(R.id.clearAllBtn).performClick();
        assertEquals("Selected 0 of 112", counter(a));
        a.findViewById(R.id.selectAllBtn).performClick();
        assertEquals("Selected 112 of 112", counter(a));
        // Clicking the row text toggles the title just as the checkbox does.
        row(a, 0).findViewById(R.id.textView).performClick();
        assertEquals("Selected 111 of 112", counter(a));

        ((EditText) a.findViewById(R.id.filterSearchET)).setText("HARBOR ");
        // The query is trimmed and matched without case, leaving 11 rows. X stays 111 because
        // hidden titles still count.
        assertEquals("Selected 111 of 11", counter(a));
        assertEquals("Paper Harbor", AppTestSupport.text(row(a, 0), R.id.textView));

        a.findViewById(R.id.applyBtn).performClick();
        assertTrue(a.isFinishing());
        Set<String> saved = FilterManager.getInstance().get(a);
        assertEquals(111, saved.size());
        // Search does not change what is saved: only the title unchecked earlier in row 0 is
        // missing.
        assertFalse(saved.contains("Velvet Voyage"));
    }

    @Test
    public void reopenShowsSavedFilterAndHeaderBackSaves() {
        FilterActivity first = open();
        row(first, 1).findViewById(R.id.checkBox).performClick();
        // System back saves the change, so a new activity reads it back from the filter manager.
        first.onBackPressed();

        FilterActivity a = Robolectric.buildActivity(FilterActivity.class).setup().get();
        assertEquals("Selected 111 of 112", counter(a));
        assertFalse(((CheckBox) row(a, 1).findViewById(R.id.checkBox)).isChecked());
        a.findViewById(R.id.clearAllBtn).performClick();
        a.findViewById(R.id.backBtn).performClick();
        assertTrue(a.isFinishing());
        // Clearing all and leaving through the header back button saves an empty set.
        assertTrue(FilterManager.getInstance().get(a).isEmpty());
    }
}
