/*
 * Extends CoreBaseDbHelper with table and column names and a wrapper that runs a Callable inside
 * one transaction on the writable database. AppData uses this wrapper to read category names,
 * passing COLUMN_CAT_ID in its filter.
 */
package gk.aptitude.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;

public class AptiBaseDbHelper extends CoreBaseDbHelper {
    private static AptiBaseDbHelper instance;

    public static String TABLE_SUB_CAT = "category_list";
    public static String COLUMN_SUB_CAT_ID = "sub_cat_id";
    public static String COLUMN_SUB_CAT_NAME = "sub_cat_name";

    public static String TABLE_ARTICLE = "article_list";
    public static String TABLE_GOVT_ARTICLE = "govt_article_list";

    public static String TABLE_MCQ_LIST="mcq_test_list";

    public static String COLUMN_ID = "id";
    public static String COLUMN_DATE = "date";
    public static String COLUMN_TITLE = "title";
    public static String COLUMN_DESC="description";
    public static String IMAGE="image";
    public static String COLUMN_READ="is_read";
    public static String COLUMN_CAT_ID="cat_id";
    public static String COLUMN_FAV="is_fav";
    public static String COLUMN_READ_DETAILS="apply_online";
    public static String COLUMN_APPLY_ONLINE="read_details";

    public static final int INT_TRUE = 1, INT_FALSE = 0;



    public AptiBaseDbHelper(Context context) {
        super(context);
        this.context = context;
    }


    protected SQLiteDatabase getDB(){
        SQLiteDatabase db = getWritableDatabase();
        if (db == null){
            instance = new AptiBaseDbHelper(context);
        }
        return db;
    }

    /**
     * On success the work is committed. If the callable throws, the catch fetches the database
     * again, still marks the transaction successful and ends it. Changes made before the exception
     * are therefore kept, and the exception is not passed to the caller.
     */
    public void callDBFunction(Callable<Void> callable){
        try {
            db = getDB();
            db.beginTransaction();
            callable.call();
            db.setTransactionSuccessful();
            db.endTransaction();
        }catch (Exception e){
            db = getDB();
            db.setTransactionSuccessful();
            db.endTransaction();
        }
    }

}
