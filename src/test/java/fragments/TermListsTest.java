/*
 * Compares what each tab's ListView holds with the matching DatabaseAccess list, then taps one row
 * in each tab. Each tap's intent is followed into ResultActivity to check that the row appears in
 * all three languages, which also checks how list positions map to database ids.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dentist.terms.emi.dentistterms.MainActivity;
import com.dentist.terms.emi.dentistterms.R;
import com.dentist.terms.emi.dentistterms.ResultActivity;
import com.github.florent37.materialviewpager.MaterialViewPager;

import databases.DatabaseAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TermListsTest {
    /**
     * The index is the tab number, so the order French, English, Arabic must match the pager's
     * pages.
     */
    private static final int[] LISTS = {R.id.list_view_francais, R.id.list_view_anglais, R.id.list_view_arabe};
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private List<Object> shown(int tab) {
        ListView list = (ListView) activity.findViewById(LISTS[tab]);
        List<Object> terms = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // getItemAtPosition reads the adapter's items, not the text drawn, so the comparison
            // is with the raw list values.
            terms.add(list.getItemAtPosition(i));
        }
        return terms;
    }

    @Test
    public void eachTabListsItsLanguageColumn() {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(activity);
        databaseAccess.open();
        assertEquals(databaseAccess.getListFrancais(), shown(0));
        assertEquals(databaseAccess.getListAnglais(), shown(1));
        assertEquals(databaseAccess.getListArabe(), shown(2));
        databaseAccess.close();
        // Position 0 gives the same row in all three languages, so the three lists share one row
        // order.
        assertEquals(Arrays.asList("dent", "tooth", "سن"), Arrays.asList(shown(0).get(0), shown(1).get(0), shown(2).get(0)));
    }

    @Test
    public void aTapInEachTabOpensThatRowInThreeLanguages() {
        String[][] rows = {{"carie", "caries", "تسوس"}, {"gencive", "gum", "لثة"}, {"émail", "enamel", "مينا"}};
        for (int tab = 0; tab < 3; tab++) {
            ((MaterialViewPager) activity.findViewById(R.id.materialViewPager)).getViewPager().setCurrentItem(tab, false);
            int position = tab + 1;
            // Each tab taps a different position: tab 0 taps 1, tab 1 taps 2, tab 2 taps 3.
            shadowOf((ListView) activity.findViewById(LISTS[tab])).performItemClick(position);

            // Robolectric records every started intent, and this call takes the oldest one not yet
            // read, here the one from this iteration's click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
            // Position p is expected to carry id p + 1; for example, tab 0 taps position 1, sends
            // id 2 and shows the row carie, caries, تسوس.
            assertEquals(position + 1, intent.getLongExtra("Id", 0));
            // ResultActivity is built with the captured intent, so it reads the id exactly as a
            // real tap would pass it and looks it up in the real database.
            ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
            assertEquals(rows[tab][0], ((TextView) result.findViewById(R.id.terme_francais)).getText().toString());
            assertEquals(rows[tab][1], ((TextView) result.findViewById(R.id.terme_anglais)).getText().toString());
            assertEquals(rows[tab][2], ((TextView) result.findViewById(R.id.terme_arabe)).getText().toString());
        }
    }
}
