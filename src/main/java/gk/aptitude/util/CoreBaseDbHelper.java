/*
 * Defines the SQLite schema for the app's local database and opens it through SQLiteOpenHelper
 * under a fixed file name and version. Each table is described by a CREATE TABLE IF NOT EXISTS
 * string built from field initializers, and onCreate runs them all in sequence. After that it
 * calls handleVersionColumn, which reads the mcq_list column names and rebuilds that table if
 * opt_e is absent. Public table-name fields and the flag and column constants let other code name
 * the same tables and values.
 */
package gk.aptitude.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CoreBaseDbHelper extends SQLiteOpenHelper {

    /**
     * Passed to the SQLiteOpenHelper constructor; onUpgrade has an empty body, so raising this
     * number runs no schema change on an existing database file.
     */
    private static final int DATABASE_VERSION = 35;
    private static final String DB_NAME = "apti.sqlite1";

    /**
     * Static, so one reference is shared by every instance and subclass; onCreate and
     * handleVersionColumn use their own parameter rather than this field.
     */
    protected static SQLiteDatabase db;
    protected Context context;

    /**
     * Must name the same table as the literal in CREATE_TABLE_MCQ_LIST, because
     * handleVersionColumn drops through this field and recreates through that string.
     */
    public String TABLE_MCQ_DATA = "mcq_list";

    public static String COLUMN_CAT_ID = "cat_id";
    /**
     * These table names must stay declared above the CREATE strings that concatenate them, since
     * Java rejects a forward reference to a field by simple name in an initializer.
     */
    public String TABLE_PAID_MOCK_TEST = "paid_mock_test";
    public String TABLE_PAID_MOCK_CAT = "paid_mock_cat";
    public String TABLE_PAID_MOCK_QUE = "paid_mock_que";
    public String TABLE_PAID_CONTENT = "paid_content";
    public String TABLE_PAID_MOCK_RESULT = "paid_mock_result";
    public String TABLE_PAID_MOCK_RESULT_DATA = "paid_mock_result_data";
    public String TABLE_NOTIFICATION_LIST = "notification_list";

    /**
     * id is AUTOINCREMENT, so SQLite assigns it on insert; is_read starts at 0, matching
     * INT_FALSE.
     */
    private String CREATE_TABLE_NOTIFICATION_LIST = "CREATE TABLE IF NOT EXISTS " + TABLE_NOTIFICATION_LIST + " (" +
            "    id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "    notification_id          INTEGER ," +
            "    title       VARCHAR," +
            "    is_read     INTEGER DEFAULT (0)," +
            "    date        VARCHAR," +
            "    description        VARCHAR);";
    /**
     * Has no key or unique constraint, so the same id and type pair can be inserted more than
     * once.
     */
    private String CREATE_TABLE_PAID_CONTENT = "CREATE TABLE IF NOT EXISTS " + TABLE_PAID_CONTENT + " (" +
            "    id          INTEGER ," +
            "    type       INTEGER);";

    /**
     * id is INTEGER PRIMARY KEY, an alias for the rowid; is_practice_test defaults to 1 and
     * is_sync to 0 when an insert omits them.
     */
    private String CREATE_TABLE_PAID_MOCK_RESULT = "CREATE TABLE IF NOT EXISTS " + TABLE_PAID_MOCK_RESULT + " (" +
            "    id INTEGER PRIMARY KEY," +
            "    title       VARCHAR," +
            "    package_title       VARCHAR," +
            "    package_id       VARCHAR," +
            "    status INTEGER ," +
            "    section_count INTEGER ," +
            "    last_que INTEGER ," +
            "    last_sec INTEGER ," +
            "    is_practice_test INTEGER DEFAULT 1," +
            "    is_sync INTEGER DEFAULT 0," +
            "    mock_id INTEGER ," +
            "    first_view        VARCHAR," +
            "    taken_time        VARCHAR," +
            "    last_visit        VARCHAR);";

    /**
     * No column is a key, so id may repeat; result_id, mock_id and sec_id are plain integers with
     * no foreign-key constraint.
     */
    private String CREATE_TABLE_PAID_MOCK_RESULT_DATA = "CREATE TABLE IF NOT EXISTS " + TABLE_PAID_MOCK_RESULT_DATA + " (" +
            "    id INTEGER ," +
            "    first_view VARCHAR," +
            "    last_visit VARCHAR," +
            "    taken_time VARCHAR," +
            "    status INTEGER ," +
            "    actual_ans INTEGER ," +
            "    mock_id INTEGER ," +
            "    result_id INTEGER ," +
            "    sec_id  INTEGER," +
            "    is_mark_review INTEGER DEFAULT 0," +
            "    sec_title  VARCHAR);";

    private String CREATE_TABLE_PAID_MOCK_TEST = "CREATE TABLE IF NOT EXISTS " + TABLE_PAID_MOCK_TEST + " (" +
            "    id          INTEGER PRIMARY KEY," +
            "    title       VARCHAR," +
            "    description VARCHAR," +
            "    no_of_questions     INTEGER ," +
            "    total_time      INTEGER ," +
            "    sec_id  INTEGER," +
            "    date        VARCHAR);";
    /**
     * test_marks is INTEGER while quest_marks and negative_marking are VARCHAR, so readers must
     * parse those two as text.
     */
    private String CREATE_TABLE_PAID_MOCK_CAT = "CREATE TABLE IF NOT EXISTS " + TABLE_PAID_MOCK_CAT + " (" +
            "    id          INTEGER ," +
            "    mock_id      INTEGER," +
            "    title       VARCHAR," +
            "    instructions VARCHAR," +
            "    name_internal_use VARCHAR ," +
            "    no_of_questions INTEGER ," +
            "    total_time INTEGER ," +
            "    test_marks      INTEGER," +
            "    quest_marks      VARCHAR," +
            "    negative_marking VARCHAR," +
            "    cat_type      INTEGER," +
            "    date        VARCHAR);";
    /**
     * Every text field has an _eng and a _hin column, and five option pairs are stored; the answer
     * columns are INTEGER rather than text.
     */
    private String CREATE_TABLE_PAID_MOCK_QUE = "CREATE TABLE IF NOT EXISTS " + TABLE_PAID_MOCK_QUE + " (" +
            "    id          INTEGER ," +
            "    cat_id      INTEGER," +
            "    mock_id      INTEGER," +
            "    sec_id      INTEGER," +
            "    title_eng       VARCHAR," +
            "    title_hin       VARCHAR," +
            "    description_eng VARCHAR," +
            "    description_hin VARCHAR," +
            "    option_question_eng VARCHAR," +
            "    option_question_hin VARCHAR," +
            "    option1_eng VARCHAR," +
            "    option1_hin VARCHAR," +
            "    option2_eng VARCHAR," +
            "    option2_hin VARCHAR," +
            "    option3_eng VARCHAR," +
            "    option3_hin VARCHAR," +
            "    option4_eng VARCHAR," +
            "    option4_hin VARCHAR," +
            "    option5_eng VARCHAR," +
            "    option5_hin VARCHAR," +
            "    option_answer_eng  INTEGER," +
            "    option_answer_hin  INTEGER," +
            "    answer_description_eng  VARCHAR," +
            "    answer_description_hin  VARCHAR," +
            "    image VARCHAR);";

    private String CREATE_TABLE_ARTICLE_LIST = "CREATE TABLE IF NOT EXISTS article_list (" +
            "    id          INTEGER PRIMARY KEY," +
            "    title       VARCHAR," +
            "    description VARCHAR," +
            "    is_read     INTEGER DEFAULT (0)," +
            "    is_fav      INTEGER DEFAULT (0)," +
            "    sub_cat_id  INTEGER," +
            "    cat_id      INTEGER," +
            "    date        VARCHAR" +
            ");";


    /**
     * Has no primary key, so duplicate cat_id and sub_cat_id rows are allowed.
     */
    private String CREATE_TABLE_CATEGORY_LIST = "CREATE TABLE IF NOT EXISTS category_list (" +
            "    cat_id       INTEGER," +
            "    sub_cat_id   INTEGER," +
            "    ranking      INTEGER DEFAULT (0)," +
            "    categoryType INTEGER DEFAULT (0)," +
            "    raw_data     VARCHAR ," +
            "    sub_cat_name VARCHAR ," +
            "    image VARCHAR," +
            "    order_id     INTEGER" +
            ");";


    private String CREATE_TABLE_GOVT_ARTICLE_LIST = "CREATE TABLE IF NOT EXISTS govt_article_list (" +
            "    id           INTEGER PRIMARY KEY," +
            "    title        VARCHAR," +
            "    description  VARCHAR," +
            "    read_details VARCHAR," +
            "    apply_online VARCHAR," +
            "    is_read      INTEGER DEFAULT (0)," +
            "    is_fav       INTEGER DEFAULT (0)," +
            "    sub_cat_id   INTEGER," +
            "    cat_id       INTEGER," +
            "    date         VARCHAR" +
            ");";


    /**
     * Includes opt_e, the column handleVersionColumn looks for; ans is VARCHAR and id is not a
     * key.
     */
    private String CREATE_TABLE_MCQ_LIST = "CREATE TABLE IF NOT EXISTS mcq_list (" +
            "    id           INTEGER," +
            "    description  VARCHAR," +
            "    direction    VARCHAR," +
            "    que          VARCHAR," +
            "    opt_a        VARCHAR," +
            "    opt_b        VARCHAR," +
            "    opt_c        VARCHAR," +
            "    opt_d        VARCHAR," +
            "    opt_e        VARCHAR," +
            "    ans          VARCHAR," +
            "    mock_test_id INTEGER," +
            "    cat_id       INTEGER," +
            "    sub_cat_id   INTEGER" +
            ");";

    /**
     * is_downloaded, is_attempted and is_sync default to 0, matching INT_FALSE.
     */
    private String CREATE_TABLE_MCQ_TEST_LIST = "CREATE TABLE IF NOT EXISTS mcq_test_list (" +
            "    id            INTEGER," +
            "    sub_cat_id    INTEGER," +
            "    title         VARCHAR," +
            "    is_downloaded INTEGER DEFAULT (0)," +
            "    is_attempted  INTEGER DEFAULT (0)," +
            "    is_sync       INTEGER DEFAULT (0)," +
            "    instruction   VARCHAR," +
            "    test_time     VARCHAR," +
            "    test_marks    VARCHAR," +
            "    quest_marks   VARCHAR," +
            "    negative_marking VARCHAR," +
            "    cat_id        INTEGER" +
            ");";


    /**
     * time_finish has VARCHAR type and so text affinity, so its default 0 is stored as the text
     * '0'.
     */
    private String CREATE_TABLE_RESULT = "CREATE TABLE IF NOT EXISTS result (" +
            "    id           INTEGER PRIMARY KEY AUTOINCREMENT," +
            "    title        VARCHAR," +
            "    data         VARCHAR," +
            "    cat_id       INTEGER," +
            "    total_que    INTEGER," +
            "    skip_que     INTEGER," +
            "    correct_ans  INTEGER," +
            "    wrong_ans    INTEGER," +
            "    time_init    VARCHAR," +
            "    time_finish  VARCHAR DEFAULT (0)," +
            "    mock_test_id INTEGER" +
            ");";

    /**
     * id is INTEGER PRIMARY KEY NOT NULL, so an insert must supply a non-null id or let SQLite
     * assign the rowid.
     */
    private String CREATE_TABLE_BOOKS = "CREATE TABLE IF NOT EXISTS books (" +
            "    id          INTEGER PRIMARY KEY" +
            "                        NOT NULL," +
            "    subject_id  INTEGER," +
            "    title       VARCHAR," +
            "    pdf         VARCHAR," +
            "    updated_at  VARCHAR," +
            "    is_dwonload INTEGER DEFAULT 0," +
            "    status      INTEGER DEFAULT 0" +
            ");";


    /**
     * title defaults to NULL and status to 0 when an insert omits them.
     */
    private String CREATE_TABLE_SUBJECT = "CREATE TABLE IF NOT EXISTS subjects (" +
            "    id       INTEGER PRIMARY KEY" +
            "                     NOT NULL," +
            "    class_id INTEGER," +
            "    title    VARCHAR DEFAULT (NULL)," +
            "    status   INTEGER DEFAULT (0) " +
            ");";


    /**
     * SQLite has no boolean type, so flag columns such as is_read and is_sync hold these integers.
     */
    public final static int INT_TRUE = 1;
    public final static int INT_FALSE = 0;
    /**
     * Compared case-insensitively against the mcq_list column names in handleVersionColumn.
     */
    public final static String COLUMN_OPT_E = "opt_e";


    public CoreBaseDbHelper(Context context) {
        // Passing null as the factory uses the default cursor; the file is not opened here but on
        // the first getReadableDatabase or getWritableDatabase call.
        super(context, DB_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Runs only when the database file does not exist yet; IF NOT EXISTS lets each statement pass
     * over a table already present.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_ARTICLE_LIST);
        db.execSQL(CREATE_TABLE_CATEGORY_LIST);
        db.execSQL(CREATE_TABLE_GOVT_ARTICLE_LIST);
        db.execSQL(CREATE_TABLE_MCQ_LIST);
        db.execSQL(CREATE_TABLE_MCQ_TEST_LIST);
        db.execSQL(CREATE_TABLE_RESULT);
        db.execSQL(CREATE_TABLE_BOOKS);
        db.execSQL(CREATE_TABLE_SUBJECT);
        db.execSQL(CREATE_TABLE_PAID_MOCK_TEST);
        db.execSQL(CREATE_TABLE_PAID_MOCK_CAT);
        db.execSQL(CREATE_TABLE_PAID_MOCK_QUE);
        db.execSQL(CREATE_TABLE_PAID_CONTENT);
        db.execSQL(CREATE_TABLE_PAID_MOCK_RESULT);
        db.execSQL(CREATE_TABLE_PAID_MOCK_RESULT_DATA);
        db.execSQL(CREATE_TABLE_NOTIFICATION_LIST);
        // Must come after the mcq_list creation, since its query fails if that table does not
        // exist.
        handleVersionColumn(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    // Recreates the MCQ table when it lacks the opt_e column.
    private void handleVersionColumn(SQLiteDatabase db) {
        // Starts true and is cleared only when some column matches opt_e.
        boolean need_alter = true;
        // All-null arguments give SELECT * FROM mcq_list; the column names are available even when
        // the table has no rows.
        Cursor cursor = db.query(TABLE_MCQ_DATA, null, null, null, null, null, null);
        String[] names = cursor.getColumnNames();
        // Closed at once because only the names are needed, which were already copied into the
        // array.
        cursor.close();
        // For example, names id, description, direction, que, opt_a to opt_e, ans, mock_test_id,
        // cat_id, sub_cat_id contain opt_e, so need_alter becomes false and nothing is dropped.
        for (String name : names) {
            // equalsIgnoreCase is used because SQLite treats column names without regard to case,
            // so OPT_E also counts.
            if (name.equalsIgnoreCase(COLUMN_OPT_E))
                need_alter = false;
        }
        if (need_alter) {
            // Dropping deletes every stored MCQ row; the recreated table starts empty with the
            // opt_e column.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MCQ_DATA);
            db.execSQL(CREATE_TABLE_MCQ_LIST);

        }

    }
}
