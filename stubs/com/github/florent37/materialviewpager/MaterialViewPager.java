/*
 * Stand-in for MaterialViewPager (com.github.florent37.materialviewpager), which no registry here
 * serves. Written from this app's calls alone: a coloured header, which can show an image, with a
 * tab strip under it, then the ViewPager.
 */
package com.github.florent37.materialviewpager;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialViewPager extends LinearLayout {
    private final LinearLayout header;
    private final ImageView headerImage;
    private final TabStrip pagerTitleStrip;
    private final ViewPager viewPager;
    private int color = Color.BLACK;

    public MaterialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float dp = getResources().getDisplayMetrics().density;
        header = new LinearLayout(context);
        header.setOrientation(VERTICAL);
        header.setBackgroundColor(color);
        headerImage = new ImageView(context);
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        header.addView(headerImage, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (120 * dp)));
        pagerTitleStrip = new TabStrip(context);
        header.addView(pagerTitleStrip, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (48 * dp)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        viewPager = new ViewPager(context);
        // FragmentStatePagerAdapter adds its pages to the container with this id.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public TabStrip getPagerTitleStrip() {
        return pagerTitleStrip;
    }

    /** Moves the header from its colour to this one in duration ms. */
    public void setColor(int color, int duration) {
        ObjectAnimator.ofArgb(header, "backgroundColor", this.color, color).setDuration(duration).start();
        this.color = color;
    }

    /** Fades in the image at url (a content, file or resource Uri) over the header; null shows none. */
    public void setImageUrl(String url, int duration) {
        // In this stub the image goes through setImageURI, which reads content, file or resource
        // Uris only, whereas the library's setImageUrl downloads the image from a web address.
        headerImage.setImageURI(url == null ? null : Uri.parse(url));
        headerImage.setAlpha(0f);
        headerImage.animate().alpha(1f).setDuration(duration);
    }

    /** One tab a page, titled by the adapter, the current one marked; a tap moves the pager there. */
    public static class TabStrip extends LinearLayout {

        public TabStrip(Context context) {
            super(context);
        }

        public void setViewPager(final ViewPager pager) {
            removeAllViews();
            PagerAdapter adapter = pager.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                final int position = i;
                TextView tab = new TextView(getContext());
                tab.setText(adapter.getPageTitle(i));
                tab.setGravity(Gravity.CENTER);
                tab.setTextColor(Color.WHITE);
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(position);
                    }
                });
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mark(position);
                }
            });
            mark(pager.getCurrentItem());
        }

        private void mark(int current) {
            for (int i = 0; i < getChildCount(); i++) {
                TextView tab = (TextView) getChildAt(i);
                tab.setSelected(i == current);
                tab.setAlpha(i == current ? 1f : 0.6f);
                tab.setTypeface(null, i == current ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }
}
