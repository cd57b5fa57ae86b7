/*
 * onCreate only inflates main_activity and adds no code of its own, so any setup of the dictionary
 * screen belongs in the layout or the fragment it brings in.
 */
package com.dentist.terms.emi.dentistterms;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Launcher activity: its layout holds DentistTermsFragment, the dictionary screen.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
    }
}
