/*
 * Reads the row id from the launching intent, then fills three text views from that one row. It
 * opens the shared DatabaseAccess, makes all three reads and closes it again, all within onCreate.
 */
package com.dentist.terms.emi.dentistterms;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import databases.DatabaseAccess;

/**
 * Shows the tapped term in French, English and Arabic. The fragments send the row id as a Long
 * extra under the key "Id".
 */
public class ResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);
        // The Long extra becomes a one-element String array, the argument form all three getTerme
        // reads take; for example, 8 becomes {"8"}, and an intent without "Id" asks for "0".
        String[] id = new String[]{String.valueOf(getIntent().getLongExtra("Id", 0))};
        //lecture du terme dans les trois langues
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        ((TextView) findViewById(R.id.terme_francais)).setText(databaseAccess.getTermeFrancais(id));
        ((TextView) findViewById(R.id.terme_anglais)).setText(databaseAccess.getTermeAnglais(id));
        ((TextView) findViewById(R.id.terme_arabe)).setText(databaseAccess.getTermeArabe(id));
        // The three reads must fall between open and close; DatabaseAccessTest shows the same
        // instance reads again after a later open.
        databaseAccess.close();
    }
}
