/*
 * Static getters and setters over the shared preferences object supplied by MCQPreferences, each
 * keyed by a constant declared next to it. Getters supply fallbacks when nothing is stored: font
 * size 15, overlay true, zoom 190, false for booleans, and the AppConstant URLs for the API and
 * PDF endpoints. Setters write with commit, which blocks until the write finishes.
 * setStorageMigrationCompleted is the exception: it uses apply and returns before the write
 * reaches disk.
 */
package gk.aptitude.util;

import android.content.Context;

import com.mcq.util.MCQPreferences;

public class AppPreferences extends MCQPreferences{
    public static final String FONT_SIZE = "font_size";
    public static final String DESC_OVERLAY = "overlay";



    public static void setFontSize(Context context, int font_size) {
        getSharedPreferenceObj(context).edit().putInt(FONT_SIZE, font_size).commit();
    }

    public static int getFontSize(Context context){
        return getSharedPreferenceObj(context).getInt(FONT_SIZE,15);
    }

    // to get the description in overlay manner in the daily current Adapter
    public static void setDescOverlay(Context context,boolean overlay){
        getSharedPreferenceObj(context).edit().putBoolean(DESC_OVERLAY, overlay).commit();
    }

    /**
     * Defaults to true, so the overlay reads as on until false is stored.
     */
    public static boolean getDescOverlay(Context context){
        return getSharedPreferenceObj(context).getBoolean(DESC_OVERLAY,true);
    }



    public static final String IS_ZOOM="is_zoom_size";
    public static final String ZOOM_SIZE="zoom_size";
    /**
     * Makes two separately committed edits: IS_ZOOM becomes true first, then the size is stored.
     * getZoomSize does not check IS_ZOOM and returns 190 while no size is saved.
     */
    public static void setZoomSize(Context context, int zoomSize){
        getSharedPreferenceObj(context).edit().putBoolean(IS_ZOOM,true).commit();
        getSharedPreferenceObj(context).edit().putInt(ZOOM_SIZE,zoomSize).commit();
    }

    public static int getZoomSize(Context context){
        return getSharedPreferenceObj(context).getInt(ZOOM_SIZE, 190);
    }


    public static final String API_URL="api_url";
    /**
     * A stored URL takes precedence over AppConstant.HOSTNAME from then on, since getBaseUrl falls
     * back to the constant only when the key is absent.
     */
    public static void setBaseUrl(Context context, String url){
        getSharedPreferenceObj(context).edit().putString(API_URL,url).commit();
    }

    public static String getBaseUrl(Context context){
        return getSharedPreferenceObj(context).getString(API_URL,AppConstant.HOSTNAME);
    }

    public static final String API_URL_2="api_url_2";
    public static void setBaseUrl_2(Context context, String url){
        getSharedPreferenceObj(context).edit().putString(API_URL_2,url).commit();
    }

    public static String getBaseUrl_2(Context context){
        return getSharedPreferenceObj(context).getString(API_URL_2,AppConstant.HOSTNAME_2);
    }


    public static final String URL_PDF_OPEN="pdf_open";
    public static  void setUrlPdfOpen(Context context,String url){
        getSharedPreferenceObj(context).edit().putString(URL_PDF_OPEN,url).commit();
    }

    public static String getUrlPdfOpen(Context context){
        return getSharedPreferenceObj(context).getString(URL_PDF_OPEN,AppConstant.URL_PDF_OPEN);
    }

    public static final String URL_PDF_DOWNLOAD="pdf_download";
    public static void setUrlPdfDownload(Context context,String url){
        getSharedPreferenceObj(context).edit().putString(URL_PDF_DOWNLOAD,url).commit();
    }

    public static String getUrlPdfDownload(Context context){
        return getSharedPreferenceObj(context).getString(URL_PDF_DOWNLOAD,AppConstant.URL_PDF_DOWNLOAD);
    }

    public static final String KEY_TRANS = "trans";

    public static void setKeyTrans(Context context,String key){
        getSharedPreferenceObj(context).edit().putString(KEY_TRANS,key).commit();
    }

    /**
     * Returns the literal default string when no key has been saved.
     */
    public static String getKeyTrans(Context context){
        return getSharedPreferenceObj(context).getString(KEY_TRANS,"YOUR_TRANSLATE_API_KEY");
    }


    public final static String DAY_MODE="dayMode";

    /**
     * Generic accessors for any boolean key, such as DAY_MODE; a key that was never written reads
     * as false.
     */
    public static boolean getBoolean(Context context, String key){
        return getSharedPreferenceObj(context).getBoolean(key,false);
    }

    public static void setBoolean(Context context,String key, boolean value){
        getSharedPreferenceObj(context).edit().putBoolean(key,value).commit();
    }

    public static final String STORAGE_MIGRATION_COMPLETED = "storage_migration_completed";

    public static boolean isStorageMigrationCompleted(Context context) {
        return getSharedPreferenceObj(context).getBoolean(STORAGE_MIGRATION_COMPLETED, false);
    }

    /**
     * apply updates the in-memory value at once, so isStorageMigrationCompleted sees it
     * immediately, even before the disk write.
     */
    public static void setStorageMigrationCompleted(Context context, boolean completed) {
        getSharedPreferenceObj(context).edit().putBoolean(STORAGE_MIGRATION_COMPLETED, completed).apply();
    }
}
