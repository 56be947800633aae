/*
 * Singleton SQLite access layer, built on AptiBaseDbHelper, that stores and reads articles,
 * government-job articles and sub-categories for list and detail screens. Article sync runs in
 * stages: insertArticleId adds id-only rows, fetchLatestEmptyIds finds up to 50 of those rows
 * still lacking a title, and insertArticle fills them in or inserts new ones from server data.
 * Reads turn cursor rows into beans. The fetch methods that fill a caller's list replace its
 * contents only when at least one row was read. Most article queries pick between the common and
 * the government-job table by category id. Most failures are caught and printed or ignored, so
 * callers see null, an empty result or an unchanged list instead of an exception.
 */
package gk.aptitude.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;


import gk.aptitude.bean.CatBean;
import gk.aptitude.bean.CategoryBean;
import gk.aptitude.bean.HomeBean;
import gk.aptitude.bean.IdBean;
import gk.aptitude.bean.ListBean;
import gk.aptitude.bean.ServerBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DbHelper extends AptiBaseDbHelper {

    /**
     * Viewer prefix that getUrl puts in front of links ending in "pdf", so the document opens in
     * an embedded viewer instead of downloading.
     */
    private String preUrl = "http://drive.google.com/viewerng/viewer?embedded=true&url=";

    public int QUE_NUM = 20;

    /**
     * Indexed by month number minus one in convertToDateFormat, so month "03" maps to index 2,
     * "Mar".
     */
    public String[] MONTHS_NAME = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep",
            "Oct", "Nov", "Dec"};

    private static DbHelper instance;

    private DbHelper(Context context) {
        super(context);
    }

    /**
     * Creates the shared instance on the first call only; later calls return that instance and
     * ignore the context they are given.
     */
    public static DbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DbHelper(context);
        }
        return instance;
    }

    /**
     * Returns up to 50 ids, newest first, of article rows whose title is null or empty; these are
     * the placeholder rows left by insertArticleId. A non-empty where is joined with AND in front
     * of the title test. The result is null when nothing matches or the query fails, and the
     * exception is swallowed.
     */
    public String[] fetchLatestEmptyIds(String where, int cat_id, Context context) {

        String[] array = null;

        try {

            String extendedWhere = (SupportUtil.isEmptyOrNull(where)) ? "" :
                    where + " AND ";

            Cursor cursor = db.query(getArticleTableName(cat_id), new String[]{COLUMN_ID},
                    extendedWhere + "(" + COLUMN_TITLE + " is null or "+COLUMN_TITLE+" = '')",
                    null, null, null, COLUMN_ID + " DESC LIMIT 50 ");

            if (cursor != null && cursor.getCount() > 0) {
                array = new String[cursor.getCount()];
                cursor.moveToFirst();
                int counter = 0;
                do {
                    array[counter++] = ("" + cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return array;
    }

    /**
     * Sub-category rows in ascending sub-category id order. Images are handed out by position, and
     * counter only advances when an image is taken. With 3 images and 5 rows, rows 4 and 5 get
     * defaultImage. The result is an empty list when no row matches, and null only if the query
     * throws before the list is created.
     */
    public ArrayList<CategoryBean> fetchCategoryData(String where, int[] imageArray, int defaultImage) {

        ArrayList<CategoryBean> beanArray = null;

        try {

            Cursor cursor = db.query(TABLE_SUB_CAT, null, where, null, null, null, COLUMN_SUB_CAT_ID + " ASC");
            beanArray = new ArrayList<>();
            if (cursor != null && cursor.getCount() > 0) {
                int counter = 0;
                cursor.moveToFirst();
                do {
                    CategoryBean bean = new CategoryBean();
                    bean.setCategoryId(cursor.getInt(cursor.getColumnIndex(AptiBaseDbHelper.COLUMN_SUB_CAT_ID)));
                    bean.setCategoryName(cursor.getString(cursor.getColumnIndex(AptiBaseDbHelper.COLUMN_SUB_CAT_NAME)));
                    if (imageArray != null && imageArray.length > counter) {
                        bean.setCategoryImage(imageArray[counter++]);
                    } else {
                        bean.setCategoryImage(defaultImage);
                    }
                    beanArray.add(bean);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return beanArray;
    }

    /**
     * Builds a sub-category id to name map, and as a side effect fills the caller's parentCatIds
     * with sub-category id to parent category id. Both collections are keyed by sub-category id,
     * so a repeated id keeps the last row's values.
     */
    public HashMap<Integer, String> fetchCategoryData(SparseIntArray parentCatIds, String where) {

        HashMap<Integer, String> map = null;
        try {

            Cursor cursor = db.query(TABLE_SUB_CAT, null, where, null, null, null, null);
            map = new HashMap<>();
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {

                    int subCatId = cursor.getInt(cursor.getColumnIndex(COLUMN_SUB_CAT_ID));
                    int catId = cursor.getInt(cursor.getColumnIndex(COLUMN_CAT_ID));
                    String value = cursor.getString(cursor.getColumnIndex(COLUMN_SUB_CAT_NAME));
                    map.put(subCatId, value);
                    parentCatIds.put(subCatId, catId);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Same mapping as the ascending category fetch, but the list is created first, so the caller
     * always gets a non-null list, empty on no rows or failure.
     */
    public ArrayList<CategoryBean> mockFetchCategoryData(String where, int[] imageArray, int defaultImage) {

        ArrayList<CategoryBean> beanArray = new ArrayList<>();

        try {

            Cursor cursor = db.query(TABLE_SUB_CAT, null, where, null, null, null, COLUMN_SUB_CAT_ID);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {

                beanArray.clear();
                int counter = 0;
                do {
                    CategoryBean bean = new CategoryBean();
                    bean.setCategoryId(cursor.getInt(cursor.getColumnIndex(AptiBaseDbHelper.COLUMN_SUB_CAT_ID)));
                    bean.setCategoryName(cursor.getString(cursor.getColumnIndex(AptiBaseDbHelper.COLUMN_SUB_CAT_NAME)));
                    if (imageArray != null && imageArray.length > counter) {
                        bean.setCategoryImage(imageArray[counter++]);
                    } else {
                        bean.setCategoryImage(defaultImage);
                    }
                    beanArray.add(bean);
                } while (cursor.moveToNext());

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beanArray;
    }

    /**
     * Replaces homeBeanArray only when at least one row was read; on no rows or a failure the
     * caller's list keeps its old contents. The storage file list is read once before the loop so
     * every row can be checked against it.
     */
    public void fetchHomeData(ArrayList<ListBean> homeBeanArray, String where, int cat_id, boolean isReadable,
                              Context context) {
        ArrayList<ListBean> array = new ArrayList<>();
        List<String> fileList = PDFFileUtil.getStorageFileList(context);
        try {

            Cursor cursor = getHomeArticleCursor(where, cat_id);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                int counter = 0;
                do {
                    // Puts a placeholder with model id 1 and id 0 ahead of the article when
                    // isNativeAd says so; counter is advanced again to count the placeholder's
                    // slot.
                    if (isNativeAd(counter++)) {
                        ListBean bean = new ListBean();
                        bean.setModelId(1);
                        bean.setId(0);
                        array.add(bean);
                        counter++;
                    }

                    ListBean bean = new ListBean();
                    bean.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                    if (!isReadable) {
                        boolean isRead = cursor.getInt(cursor.getColumnIndex(COLUMN_READ)) != 0;
                        bean.setTrue(isRead);
                    } else { //for offline pdf
                        // In readable mode the description holds the "id/file" path written by
                        // insertArticle, so the flag means the PDF is already stored on the
                        // device.
                        boolean isAvailable = isPdfDownloaded(fileList, cursor.getString(cursor.getColumnIndex(COLUMN_DESC)));
                        bean.setTrue(isAvailable);
                    }
                    bean.setText(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
                    bean.setDate(cursor.getString(cursor.getColumnIndex(COLUMN_DATE)));
                    bean.setSubCatId(cursor.getInt(cursor.getColumnIndex(COLUMN_SUB_CAT_ID)));
                    array.add(bean);

                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {

        }
        if (array.size() > 0) {
            homeBeanArray.clear();
            homeBeanArray.addAll(array);
        }
    }

    /**
     * Returns the list index of the article whose id equals articleId, or 0 when none matches.
     */
    public int fetchDescData(ArrayList<HomeBean> homeBeanArray, String where, int articleId, int cat_id,
                             Context context) {
        int position = 0;
        ArrayList<HomeBean> array = new ArrayList<>();
        try {

            Cursor cursor = getHomeArticleCursor(where, cat_id);
            if (cursor != null && cursor.getCount() > 0) {
                int counter = 0, adCount = 0;
                cursor.moveToFirst();
                do {
                    if (adCount == 4) {
                        HomeBean adView = new HomeBean();
                        adView.setModelId(1);
                        array.add(adView);
                        adCount = 0;
                        counter++;
                    } else {
                        adCount++;
                    }
                    HomeBean bean = new HomeBean();
                    bean.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
                    bean.setFav(cursor.getInt(cursor.getColumnIndex(COLUMN_FAV)) != 0);
                    bean.setRead(cursor.getInt(cursor.getColumnIndex(COLUMN_READ)) != 0);
                    bean.setTitle(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
                    bean.setDesc(cursor.getString(cursor.getColumnIndex(COLUMN_DESC)));
                    // Only the government-job table is read for the extra link columns.
                    if (isGovtJob(cat_id)) {
                        bean.setReadDetails(cursor.getString(cursor.getColumnIndex(COLUMN_READ_DETAILS)));
                        bean.setApplyOnline(cursor.getString(cursor.getColumnIndex(COLUMN_APPLY_ONLINE)));
                    }
                    array.add(bean);
                    if (bean.getId() == articleId) {
                        position = counter;
                    }
                    counter++;
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (array.size() > 0) {
            homeBeanArray.clear();
            homeBeanArray.addAll(array);
        }

        return position;
    }

    /**
     * Puts the title in the bean's text and the description column in its date field. Returns null
     * when no row has this id.
     */
    public ListBean getArticle(int id, Context context, int cat_id) {
        ListBean bean = null;
        try {

            Cursor cursor = db.query(getArticleTableName(cat_id), null, COLUMN_ID + "=" + id, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                bean = new ListBean();
                bean.setText(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
                bean.setDate(cursor.getString(cursor.getColumnIndex(COLUMN_DESC)));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Writes one integer column of the row with this id in the table chosen by cat_id. The column
     * name comes straight from the caller, and a failure is ignored.
     */
    public void updateArticle(int id, String column, int value, int cat_id, Context context) {

        ContentValues values = new ContentValues();
        values.put(column, value);
        try {
            db.update(getArticleTableName(cat_id), values, COLUMN_ID + "=" + id, null);
        } catch (Exception e) {
        }
    }

    /**
     * Sets the given column to 1 in the MCQ list table, on the row whose id equals subCatId.
     */
    public void upDateMockDb(String column, int subCatId, Context context) {
        try {
            ContentValues values = new ContentValues();
            values.put(column, 1);
            db.update(TABLE_MCQ_LIST, values, COLUMN_ID + "=" + subCatId, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each server item, skips rows that already have a title. SQL treats NULL != 'NULL' as
     * unknown, so placeholder rows with a null title still get processed. It first tries an update
     * to fill a placeholder; if no row changed, it inserts a full row with category and
     * sub-category ids. All items share one try, so a failure such as a non-numeric category id
     * stops the rest of the batch.
     */
    public void insertArticle(List<ServerBean> beanList, int catId, Context context, boolean isReadable) {
        try {

            String tableName = getArticleTableName(catId);
            for (ServerBean serverBean : beanList) {

                String[] idArgs = new String[]{String.valueOf(serverBean.getId())};
                Cursor cursor = db.query(tableName, new String[]{COLUMN_ID}, COLUMN_TITLE + "!='NULL' AND " +
                        COLUMN_ID + "=?", idArgs, null, null, null);

                if (cursor == null || cursor.getCount() <= 0 ) {

                    ContentValues values = new ContentValues();
                    values.put(COLUMN_ID, serverBean.getId());
                    values.put(COLUMN_TITLE, serverBean.getTitle());
                    values.put(COLUMN_DATE, convertToDateFormat(serverBean.getUpdatedAt()));
                    // Readable items store the "id/pdf" relative path that isPdfDownloaded splits
                    // later; other items store the full description text.
                    values.put(COLUMN_DESC, (isReadable) ? getBaseUrl(serverBean.getId(), serverBean.getPdf()) : serverBean.getDescription());
                    if (isGovtJob(catId)) {
                        // The apply link prefers optionC as an "id/optionC" path and otherwise
                        // falls back to optionB through getUrl. The read-details link follows the
                        // same rule with pdf and optionA.
                        values.put(COLUMN_APPLY_ONLINE, cleanUrl((SupportUtil.isEmptyOrNull(serverBean.getOptionC())) ?
                                getUrl(serverBean.getOptionB()) : getBaseUrl(serverBean.getId(), serverBean.getOptionC())));
                        values.put(COLUMN_READ_DETAILS, cleanUrl((SupportUtil.isEmptyOrNull(serverBean.getPdf())) ?
                                getUrl(serverBean.getOptionA()) : getBaseUrl(serverBean.getId(), serverBean.getPdf())));
                    }

                    int updateCount = db.update(tableName, values, COLUMN_ID + "=?", idArgs);
                    if (updateCount == 0) {
                        values.put(COLUMN_CAT_ID, catId);
                        values.put(COLUMN_SUB_CAT_ID, Integer.valueOf(serverBean.getCategoryId()));
                        db.insertOrThrow(tableName, null, values);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts id-only placeholder rows, tagged with sub-category and category ids, for ids not
     * already in the table; existing rows are left as they are. A failure, such as a non-numeric
     * category id, silently stops the remaining items.
     */
    public void insertArticleId(List<IdBean> beanList, int catId, Context context) {
        try {

            for (IdBean idBean : beanList) {

                ContentValues values = new ContentValues();
                values.put(COLUMN_ID, idBean.getId());
                values.put(COLUMN_SUB_CAT_ID, Integer.parseInt(idBean.getCategoryId()));
                values.put(COLUMN_CAT_ID, catId);
                Cursor cursor = db.query(getArticleTableName(catId), null, COLUMN_ID + "=?",
                        new String[]{String.valueOf(idBean.getId())}, null, null, null);
                if (cursor == null || cursor.getCount() < 1) {
                    db.insert(getArticleTableName(catId), null, values);
                }
                cursor.close();
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * With catId -1 the first bean's parent id is adopted, and because catId is reassigned, every
     * later bean in the list reuses that same parent id.
     */
    public void insertCat(List<CatBean> beanList, int catId, SparseArray<String> map) {
        for (CatBean bean : beanList) {
            if (catId == -1) {
                catId = bean.getParent_id();
            }
            insertCatData(bean, catId, map);
        }
    }

    public String getFullUrl(String baseUrl, String url) {
        return url;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }

    //DDMMMYYYY
    public String convertToDateFormat(String date) {

        if (date != null && !TextUtils.isEmpty(date)) {

            date = date.split("\\s+")[0];
            if (date.contains(" ")) {
                date = date.split(" ")[0];
            }
            String array[] = date.split("-");
            date = array[2] + " " + MONTHS_NAME[Integer.parseInt(array[1]) - 1] + " " + array[0];
        }
        return date;
    }

    /**
     * Relative path "id/name"; for example, id 42 and "a.pdf" give "42/a.pdf".
     */
    private String getBaseUrl(String id, String url_name) {
        return id + "/" + url_name;
    }

    /**
     * Government-job articles live in their own table; every other category shares the common
     * article table.
     */
    private String getArticleTableName(int catId) {
        return catId == AppConstant.GOVT_JOBS_ID ? TABLE_GOVT_ARTICLE : TABLE_ARTICLE;
    }

    // Articles with a title, newest first, optionally narrowed by an extra where clause
    private Cursor getHomeArticleCursor(String where, int catId) {
        // Returns null on an SQLException, which is why callers check the cursor for null. The
        // caller's where is raw SQL added after the title test.
        try {
            String extendedWhere = !SupportUtil.isEmptyOrNull(where) ? " AND " + where : "";
            return db.query(getArticleTableName(catId), null, COLUMN_TITLE + "!='NULL'" + extendedWhere,
                    null, null, null, COLUMN_ID + " DESC");
        } catch (SQLException e) {
            return null;
        }
    }

    private boolean isGovtJob(int catId) {
        return catId == AppConstant.GOVT_JOBS_ID;
    }

    private boolean isNativeAd(int counter) {
        return false;
    }

    /**
     * Cleans the text first, then wraps it with the viewer prefix only when it ends in "pdf" in
     * any letter case.
     */
    private String getUrl(String url) {
        url = cleanUrl(url);
        return (!SupportUtil.isEmptyOrNull(url) && url.toLowerCase().endsWith("pdf")) ? (preUrl + url) : url;
    }

    /**
     * Takes the segment after the first "/" of an "id/file" path and looks for it in the stored
     * file names. For example, "42/a.pdf" checks "a.pdf". It returns false for empty input, an
     * empty file list, or a path without a slash.
     */
    private boolean isPdfDownloaded(List<String> fileList, String url) {
        boolean isReturn = false;
        try {
            if (!SupportUtil.isEmptyOrNull(url)) {
                if (fileList != null && fileList.size() > 0) {
                    String[] array = url.split("/");
                    if (array.length >= 2) {
                        isReturn = fileList.contains(array[1]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isReturn;
    }

    /**
     * Reads only the common article table and returns the stored description, or null when no row
     * has this id.
     */
    public String getUrlForPDF(int id) {
        String url = null;
        try {

            Cursor cursor = db.query(TABLE_ARTICLE, null, COLUMN_ID + "=" + id, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                url = cursor.getString(cursor.getColumnIndex(COLUMN_DESC));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Reads a whole asset file as UTF-8 text in one buffer sized by available(). On an IOException
     * it returns the error text instead of JSON.
     */
    private String getJsonFromAssets(String fileName) {
        String json;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            json = e.getMessage() + e.toString();
        }

        return json;
    }

    /**
     * Removes paragraph tags and CRLF pairs that wrap links in server data; a lone "\n" or "\r" is
     * kept. Null or empty input is returned as is.
     */
    private String cleanUrl(String url) {

        if (!SupportUtil.isEmptyOrNull(url)) {
            if (url.contains("<p>")) {
                url = url.replaceAll("<p>", "");
            }

            if (url.contains("</p>")) {
                url = url.replaceAll("</p>", "");
            }

            if (url.contains("\r\n")) {
                url = url.replaceAll("\r\n", "");
            }
        }
        return url;
    }

    /**
     * Upsert keyed by category id plus sub-category id. A non-empty name in map overrides the
     * bean's title. The cursor is closed before either write, and write errors are printed, not
     * rethrown.
     */
    private void insertCatData(CatBean bean, int catId, SparseArray<String> map) {

        String where = COLUMN_CAT_ID + "=" + catId + " AND " + COLUMN_SUB_CAT_ID + "=" + bean.getId();
        Cursor cursor = db.query(TABLE_SUB_CAT, null, where, null, null, null, null);

        ContentValues values = new ContentValues();
        values.put(AptiBaseDbHelper.COLUMN_CAT_ID, catId);
        values.put(AptiBaseDbHelper.COLUMN_SUB_CAT_ID, bean.getId());

        String name = null;
        if (map != null) {
            name = map.get(bean.getId());
        }
        name = (TextUtils.isEmpty(name)) ? bean.getTitle() : name;
        values.put(AptiBaseDbHelper.COLUMN_SUB_CAT_NAME, name);
        values.put(AptiBaseDbHelper.IMAGE, bean.getImage());

        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            cursor.close();
            try {
                db.update(TABLE_SUB_CAT, values, where, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            cursor.close();
            try {
                db.insertOrThrow(AptiBaseDbHelper.TABLE_SUB_CAT, null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
