/*
 * Reads the dentisterms table, which stores each term in French, English and Arabic columns under
 * an _ID key, through one shared instance created on first request. Callers get the instance, call
 * open(), run queries, then call close(). Every query uses the database field, which only open()
 * assigns, so open() must come first. List methods return one language column in the order the
 * cursor yields rows. The ID methods map a term's text to its _ID, and the term methods map an _ID
 * back to the text in one language.
 */
package databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {

    /**
     * Built once in the constructor; each open() asks it for a connection.
     */
    private SQLiteOpenHelper openHelper;
    /**
     * Null until the first open(); close() closes the connection but keeps the reference.
     */
    private SQLiteDatabase database;
    /**
     * Shared across all callers; set by the first getInstance call.
     */
    private static DatabaseAccess instance;

    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Only the first caller's context is kept; later calls return the existing instance whatever
     * context they pass.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    /**
     * The null check lets close() run even if open() never did.
     */
    public void close() {
        if (database != null) {
            this.database.close();
        }
    }
    /**
     * Reads column 0 row by row until the cursor passes the last row. On an empty table the cursor
     * is already after last, so an empty list is returned.
     */
    public List<String> getListFrancais() {
        List<String> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT francais FROM dentisterms", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }
    /**
     * Same loop as the French list, over the English column.
     */
    public List<String> getListAnglais() {
        List<String> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT anglais FROM dentisterms", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }
    /**
     * Same loop as the French list, over the Arabic column.
     */
    public List<String> getListArabe() {
        List<String> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT arabe FROM dentisterms", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }
    /**
     * Keys are read with getLong, so they come back as Long objects in cursor order.
     */
    public List<Long> getID() {
        List<Long> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT _ID FROM dentisterms", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getLong(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }
    /**
     * terme supplies the single value bound to the ?, for example new String[]{"x"}. The _ID of
     * the first matching row is returned.
     */
    public Long getIDfrancais( String[] terme) {
        Cursor cursor = database.rawQuery("SELECT _ID FROM dentisterms WHERE francais=?", terme);
        cursor.moveToFirst();
        Long id = cursor.getLong(0);
        cursor.moveToNext();
        cursor.close();
        return id;
    }
    public Long getIDanglais( String[] terme) {
        Cursor cursor = database.rawQuery("SELECT _ID FROM dentisterms WHERE anglais=?", terme);
        cursor.moveToFirst();
        Long id = cursor.getLong(0);
        cursor.moveToNext();
        cursor.close();
        return id;
    }
    public Long getIDarabe( String[] terme) {
        Cursor cursor = database.rawQuery("SELECT _ID FROM dentisterms WHERE arabe=?", terme);
        cursor.moveToFirst();
        Long id = cursor.getLong(0);
        cursor.moveToNext();
        cursor.close();
        return id;
    }
    /**
     * Id holds the key as text bound to the ?, for example new String[]{"12"} gives the English
     * text of row 12.
     */
    public String getTermeAnglais(String[] Id){
        Cursor cursor = database.rawQuery("SELECT anglais FROM dentisterms WHERE _ID=?", Id);
        cursor.moveToFirst();
        String terme = cursor.getString(0);
        cursor.close();
        return terme;
    }
    public String getTermeFrancais(String[] Id){
        Cursor cursor = database.rawQuery("SELECT francais FROM dentisterms WHERE _ID=?", Id);
        cursor.moveToFirst();
        String terme = cursor.getString(0);
        cursor.close();
        return terme;
    }
    public String getTermeArabe(String[] Id){
        Cursor cursor = database.rawQuery("SELECT arabe FROM dentisterms WHERE _ID=?", Id);
        cursor.moveToFirst();
        String terme = cursor.getString(0);
        cursor.close();
        return terme;
    }
}
