/*
 * Drives the real MainActivity under Robolectric and checks the pager the dictionary fragment sets
 * up. There must be three tabs titled from string resources, with French current and its flag in
 * the first of three header logo slots. Tapping the English tab must move the flag to the second
 * slot, and only an actual page change may do so. The last test pins what the adapter answers for
 * a position past the last tab.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.dentist.terms.emi.dentistterms.MainActivity;
import com.dentist.terms.emi.dentistterms.R;
import com.github.florent37.materialviewpager.MaterialViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DentistTermsFragmentTest {
    private MainActivity activity;
    private MaterialViewPager materialViewPager;
    private FragmentStatePagerAdapter adapter;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        materialViewPager = (MaterialViewPager) activity.findViewById(R.id.materialViewPager);
        // The cast throws ClassCastException if the fragment ever sets a pager adapter of another
        // type.
        adapter = (FragmentStatePagerAdapter) materialViewPager.getViewPager().getAdapter();
    }

    private ImageView slot(int id) {
        return (ImageView) activity.findViewById(id);
    }

    @Test
    public void startShowsTheThreeTabsAndTheFrenchFlag() {
        assertEquals(3, adapter.getCount());
        assertEquals(activity.getString(R.string.langue_francais), adapter.getPageTitle(0));
        assertEquals(activity.getString(R.string.langue_anglaise), adapter.getPageTitle(1));
        assertEquals(activity.getString(R.string.langue_arabe), adapter.getPageTitle(2));
        assertEquals(0, materialViewPager.getViewPager().getCurrentItem());
        // Only the slot for the current page holds a drawable and the other two stay null; the
        // tests use this to tell which flag is shown.
        assertNotNull(slot(R.id.headerLogoContent1).getDrawable());
        assertNull(slot(R.id.headerLogoContent2).getDrawable());
        assertNull(slot(R.id.headerLogoContent3).getDrawable());
    }

    @Test
    public void englishTabSwapsTheLogoOnlyWhenThePageChanges() {
        // Child 1 of the strip is the English tab, because the strip adds one child per page in
        // adapter order.
        materialViewPager.getPagerTitleStrip().getChildAt(1).performClick();
        // Advancing the main looper by a second lets the page change and any animation posted for
        // it finish before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, materialViewPager.getViewPager().getCurrentItem());
        assertNull(slot(R.id.headerLogoContent1).getDrawable());
        assertNotNull(slot(R.id.headerLogoContent2).getDrawable());
        assertNull(slot(R.id.headerLogoContent3).getDrawable());

        // The same page again: no new animation, so the cleared slot stays empty.
        slot(R.id.headerLogoContent2).setImageDrawable(null);
        ViewPager pager = materialViewPager.getViewPager();
        // instantiateItem returns the fragment already held for page 1, and setPrimaryItem with
        // that same position mimics the pager confirming the current page again; the fragment must
        // treat this as no change.
        adapter.setPrimaryItem(pager, 1, adapter.instantiateItem(pager, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(slot(R.id.headerLogoContent2).getDrawable());
    }

    @Test
    public void positionPastTheTabsGivesPageNAndTheFrenchList() {
        // getCount is 3, so position 3 is not a tab; the test fixes the fallback title and the
        // fallback French list, so any change to those branches shows up here.
        assertEquals("Page 3", adapter.getPageTitle(3));
        assertTrue(adapter.getItem(3) instanceof FrancaisFragment);
    }
}
