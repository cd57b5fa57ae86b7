/*
 * Hosts a MaterialViewPager with three language pages: French at 0, English at 1 and Arabic at 2.
 * It animates the header logo whenever the current page changes. The pager adapter creates page
 * fragments on demand and names tabs from string resources. Its setPrimaryItem uses
 * oldItemPosition to detect a real page change, then updates the header colour and image and calls
 * toggleLogo. toggleLogo shrinks the logo to nothing, swaps in the new flag and background colour,
 * and grows it back. The fields are filled in onCreateView and read later by toggleLogo and the
 * adapter.
 */
package fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dentist.terms.emi.dentistterms.R;
import com.github.florent37.materialviewpager.MaterialViewPager;

public class DentistTermsFragment extends Fragment {
    View v;
    /**
     * Circle behind the flags; toggleLogo scales it and recolours its background.
     */
    View headerLogo ;
    /**
     * One image slot per language; only the slot for the current page holds a flag.
     */
    ImageView headerLogoContent1;
    ImageView headerLogoContent2;
    ImageView headerLogoContent3;
    MaterialViewPager materialViewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        v = inflater.inflate(R.layout.dentistterms_fragment, container, false);
        headerLogo = v.findViewById(R.id.headerLogo);
        headerLogoContent1 = v.findViewById(R.id.headerLogoContent1);
        headerLogoContent2 = v.findViewById(R.id.headerLogoContent2);
        headerLogoContent3 = v.findViewById(R.id.headerLogoContent3);
        materialViewPager = v.findViewById(R.id.materialViewPager);
        //ajout d'un adaptateur au _viewPager_
        materialViewPager.getViewPager().setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {

            // -1 matches no page, so the first setPrimaryItem call always updates the header.
            int oldItemPosition = -1;
            @Override
            public Fragment getItem(int position) {

                Fragment fragment;
                switch (position){
                    case 1:
                        fragment = AnglaisFragment.newInstance();
                        break;
                    case 0:
                        fragment = FrancaisFragment.newInstance();
                        break;
                    case 2:
                        fragment = ArabeFragment.newInstance();
                        break;
                    // Any position outside 0 to 2 falls back to the French page.
                    default: fragment=FrancaisFragment.newInstance();
                        break;
                }
                return fragment;
            }

            @Override
            public int getCount() {

                // The page count must agree with the cases in getItem, getPageTitle and
                // setPrimaryItem.
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                String string ;
                switch (position){
                    case 1:
                        string = getResources().getString(R.string.langue_anglaise);
                        break;
                    case 0:
                        string = getResources().getString(R.string.langue_francais);
                        break;
                    case 2:
                        string = getResources().getString(R.string.langue_arabe);
                        break;
                    default:
                        // Fallback title for unexpected positions, for example position 3 gives
                        // "Page 3".
                        string = "Page " + position;
                        break;
                }
                return string  ;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {

                // This method can run more than once for the same page. The position check limits
                // the header work to actual page changes.
                super.setPrimaryItem(container, position, object);
                if (oldItemPosition != position) {
                    oldItemPosition = position;
                    // Stays null for every page, so setImageUrl always receives null.
                    String imageUrl = null;
                    int color = Color.BLACK;
                    // Each page sets only its own slot and leaves the other two null, so
                    // toggleLogo clears them. For example, position 1 sets logo2 to the English
                    // flag and clears slots 1 and 3.
                    Drawable logo1 = null;
                    Drawable logo2 = null;
                    Drawable logo3 = null;
                    switch (position) {
                        case 1:
                            color = getResources().getColor(R.color.colorPrimary);
                            logo2 = getResources().getDrawable(R.drawable.anglais_flag);
                            break;
                        case 0:
                            color = getResources().getColor(R.color.colorPrimary);
                            logo1 = getResources().getDrawable(R.drawable.france_flag);
                            break;
                        case 2:
                            color = getResources().getColor(R.color.colorPrimary);
                            logo3 = getResources().getDrawable(R.drawable.arabe_flag);
                            break;
                    }
                    // Used for the colour fade and for each half of the logo animation, so a full
                    // logo swap takes 800 ms.
                    int duration = 400;

                    materialViewPager.setColor(color, duration);
                    materialViewPager.setImageUrl(imageUrl, duration);

                    toggleLogo(logo1,logo2,logo3, color, duration);
                }
            }
        });
        // A limit of 3 on each side of the current page covers all three pages, so none is
        // destroyed while switching.
        materialViewPager.getViewPager().setOffscreenPageLimit(3);
        // Links the title strip to the pager so the tabs show getPageTitle's titles.
        materialViewPager.getPagerTitleStrip().setViewPager(materialViewPager.getViewPager());

        return v;

    }

    /**
     * Runs in two chained phases: scale the logo to 0, change its content, then scale it back to
     * 1. newColor, newLogo1, newLogo2 and newLogo3 are final so the end listener can use them.
     */
    private void toggleLogo(final Drawable newLogo1, final Drawable newLogo2, final Drawable newLogo3, final int newColor, int duration) {


        final AnimatorSet animatorSetDisappear = new AnimatorSet();
        animatorSetDisappear.setDuration(duration);
        animatorSetDisappear.playTogether(
                ObjectAnimator.ofFloat(headerLogo, "scaleX", 0),
                ObjectAnimator.ofFloat(headerLogo, "scaleY", 0));

        final AnimatorSet animatorSetAppear = new AnimatorSet();
        animatorSetAppear.setDuration(duration);
        animatorSetAppear.playTogether(
                ObjectAnimator.ofFloat(headerLogo, "scaleX", 1),
                ObjectAnimator.ofFloat(headerLogo, "scaleY", 1));

        animatorSetDisappear.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The logo is fully shrunk here, so the colour and flag changes happen while it is
                // invisible. The headerLogo background must be a GradientDrawable for the cast
                // below.
                super.onAnimationEnd(animation);

                ((GradientDrawable) headerLogo.getBackground()).setColor(newColor);

                headerLogoContent1.setImageDrawable(newLogo1);
                headerLogoContent2.setImageDrawable(newLogo2);
                headerLogoContent3.setImageDrawable(newLogo3);

                // Starting the appear set only after disappear ends makes the two halves run one
                // after the other, not together.
                animatorSetAppear.start();
            }
        });

        animatorSetDisappear.start();
    }

}
