/*
 * Shows every English term from the database in a list and opens ResultActivity for the tapped
 * one. The view build loads the list with one open, query and close on the shared DatabaseAccess.
 * A tap runs a second open and close to look up the tapped text's _ID, then passes that key to
 * ResultActivity.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dentist.terms.emi.dentistterms.R;
import com.dentist.terms.emi.dentistterms.ResultActivity;

import databases.DatabaseAccess;

import java.util.List;

public class AnglaisFragment  extends Fragment {
    /**
     * Kept as a field so the click listener can read the tapped row's text.
     */
    ListView listView ;

    public static AnglaisFragment newInstance() {
        return new AnglaisFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        View v = inflater.inflate(R.layout.anglais_fragment, container, false);
        listView = v.findViewById(R.id.list_view_anglais);
        //lecture de la base de données
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getContext());
        databaseAccess.open();
        List<String> termes =databaseAccess.getListAnglais();
        databaseAccess.close();
        //insertion des données dans l'arrayadapter
        ArrayAdapter<String> adapter =new ArrayAdapter<>(getContext(),R.layout.list_item,termes);
        listView.setAdapter(adapter);
        //clique sur un item
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                Intent intent = new Intent(getActivity(), ResultActivity.class);
                // The row's displayed text becomes the one argument for the WHERE anglais=?
                // lookup.
                String[] terme= new String[]{listView.getItemAtPosition(position).toString()};
                //récuperer id du terme spécifique selectionné
                DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getContext());
                databaseAccess.open();
                // If several rows share this English text, the key of the first row returned is
                // used.
                Long idTerme =databaseAccess.getIDanglais(terme);
                databaseAccess.close();
                // ResultActivity reads the selected term's key under the name "Id".
                intent.putExtra("Id",idTerme);
                startActivity(intent);
            }
        });
        return v ;
    }}
