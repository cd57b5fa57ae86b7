/*
 * Finds the launcher class through the package manager rather than naming it, so it follows
 * whatever the manifest declares. It then reads the pager the layout built, prints every tab
 * title, prints the items of the list for the current tab and draws the window into a PNG. Nothing
 * is asserted: a problem shows only as an exception, such as a null launch intent or a missing
 * view.
 */
package com.dentist.terms.emi.dentistterms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.github.florent37.materialviewpager.MaterialViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does, under Robolectric, and shows its screen: the tab titles,
 * the terms of the current tab, and a screenshot in target/start.png. Run by
 * mvn -B test -Dtest=StartApp alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity, and
        // the next line then throws a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are measured and laid out before they are read or drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        ViewPager pager = ((MaterialViewPager) activity.findViewById(R.id.materialViewPager)).getViewPager();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only the current page is wrapped in brackets; with page 0 shown, the first title
            // prints as [title] and the other two print bare.
            System.out.println((i == pager.getCurrentItem() ? "[" + adapter.getPageTitle(i) + "]" : adapter.getPageTitle(i)));
        }
        // The array index is the page number, so it must keep the tab order French, English,
        // Arabic; a current page of 3 or more would fall outside it.
        int[] lists = {R.id.list_view_francais, R.id.list_view_anglais, R.id.list_view_arabe};
        ListView list = (ListView) activity.findViewById(lists[pager.getCurrentItem()]);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + list.getItemAtPosition(i));
        }

        View screen = activity.getWindow().getDecorView();
        // The size comes from the layout pass in setup(); a width or height of zero would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails with
        // FileNotFoundException if target does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
