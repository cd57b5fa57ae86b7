/*
 * Checks DatabaseAccess against the bundled data under Robolectric. Each id must lead to a term in
 * every language, and each term must lead back to the same id. Row 7 must hold known words, a
 * reopened instance must return the same ids, and close on an instance never opened must not
 * throw.
 */
package databases;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseAccessTest {

    @Test
    public void everyRowIsFoundByItsIdAndByItsTermInEachLanguage() {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        databaseAccess.open();
        List<Long> ids = databaseAccess.getID();
        // Turning the ids into a set drops repeats, so equal sizes mean the ids are distinct and
        // there are as many of them as French terms.
        assertEquals(databaseAccess.getListFrancais().size(), new HashSet<>(ids).size());
        for (Long id : ids) {
            String[] row = {String.valueOf(id)};
            // Each round trip goes id to term to id; if a term appears twice in a column, its
            // lookup can return the other row's id and fail here.
            assertEquals(id, databaseAccess.getIDfrancais(new String[]{databaseAccess.getTermeFrancais(row)}));
            assertEquals(id, databaseAccess.getIDanglais(new String[]{databaseAccess.getTermeAnglais(row)}));
            assertEquals(id, databaseAccess.getIDarabe(new String[]{databaseAccess.getTermeArabe(row)}));
        }
        assertEquals("molaire", databaseAccess.getTermeFrancais(new String[]{"7"}));
        assertEquals("molar", databaseAccess.getTermeAnglais(new String[]{"7"}));
        assertEquals("ضرس", databaseAccess.getTermeArabe(new String[]{"7"}));
        databaseAccess.close();

        // close() leaves a closed handle: open() again reads as before.
        databaseAccess.open();
        // Comparing the whole list also checks that the ids come back in the same order after
        // reopening.
        assertEquals(ids, databaseAccess.getID());
        databaseAccess.close();
    }

    @Test
    public void closeBeforeAnyOpenDoesNothing() throws Exception {
        Constructor<DatabaseAccess> constructor = DatabaseAccess.class.getDeclaredConstructor(Context.class);
        // setAccessible reaches the constructor whatever its access, giving an instance apart from
        // the one getInstance returns and one that open() has never touched.
        constructor.setAccessible(true);
        constructor.newInstance(RuntimeEnvironment.getApplication()).close();
    }
}
