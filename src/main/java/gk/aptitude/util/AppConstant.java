/*
 * Holds the app-wide constants: default API and PDF base URLs, host keys, preference and data
 * keys, and drawable id arrays. AppPreferences returns the URLs here as defaults until another
 * value is stored. AppData reads the host keys, the mock-test id and the image arrays when it
 * builds its category, image and home page data.
 */
package gk.aptitude.util;

import gk.aptitude.R;

public interface AppConstant {
    /**
     * Default for AppPreferences.getBaseUrl, and HOSTNAME_2 is the default for getBaseUrl_2; once
     * a setter stores a URL, the stored value is returned instead of these.
     */
    String HOSTNAME = "https://quizhost.example/api/v4/android/apti-reasoning/";
    String HOSTNAME_2 = "http://203.0.113.10/admin2/public/v1/android/apti-reasoning/";

    /**
     * Defaults returned by AppPreferences.getUrlPdfOpen and getUrlPdfDownload while no URL has
     * been saved under their preference keys.
     */
    String URL_PDF_OPEN="http://203.0.113.20/public/v1/android/govtjobs/show-pdf/";
    String URL_PDF_DOWNLOAD="http://203.0.113.20/public/v2/android/download-pdf/";

    int PRACTICE_LEVEL = 16;
    int MCQ_TIME = 19;
    int NATIVE_ADS_COUNT_LARGE = 4;
    boolean IS_ADS_ENABLED = true;
    String APP_LANG = "aptitude_app_lang";
    /**
     * AppData leaves this category id out when it loads category names, through the condition
     * cat_id!=6 passed to fetchCategoryData.
     */
    int ENGLISH_MOCK_TEST_ID = 6;

    String HOST_MAIN = "main_host";
    /**
     * AppData.setHomePageData gives HOST_COMMON_2 to the entries titled Daily Test and Exam Target
     * Question and HOST_COMMON to every other entry.
     */
    String HOST_COMMON = "common_host";
    String HOST_COMMON_2 = "common_host_2";
    String HOST_DOMAIN = "https://quizhost.example/";
    String GET_SUB_CAT_INFO_BY_CAT_ID = "get-sub-cat-info-by-cat-id";

    /**
     * Read by position in AppData.setHomePageData, so entry j must be the icon for the j-th
     * home_page_data title, and the array needs at least as many entries as that string array.
     */
    int[] IMAGE_RES = new int[]{
            R.drawable.maths, R.drawable.current_affairs, R.drawable.gk_icon,
            R.drawable.logical_reasoning, R.drawable.english_grammar, R.drawable.reasoning, R.drawable.generalknowledge,
            R.drawable.english_new, R.drawable.baankingawreness, R.drawable.static_gk,
            R.drawable.science, R.drawable.computer_leatcon
    };


    int SPEED_TEST_POSITION = 6;

    String downloadDirectory = "Aptitude";
    long MAX_VALUE = 999999999;


    // drawable resource ids
    int[] IMAGE_REASONING_STUDY = new int[]{
            2131231400, 2131230845, 2131231047, 2131231019, 2131231086, 2131230844, 2131231442,
            2131231328, 2131231072, 2131231478, 2131231303, 2131231448, 2131231045, 2131231046, 2131231447, 2131231090,
            2131231397, 2131231340, 2131231480, 2131231458, 2131231067, 2131231095, 2131231403, 2131231123, 2131231094,
            2131231070, 2131231465, 2131231273, 2131231436, 2131231078, 2131231341
    };

    // drawable resource ids
    int[] IMAGE_APTITUDE_STUDY = new int[]{
            2131231398, 2131231274, 2131230843, 2131230848, 2131231415, 2131231451, 2131231068,
            2131231434, 2131231443, 2131231404, 2131231343, 2131231469, 2131231417, 2131231470, 2131231474, 2131231020,
            2131231338, 2131231120, 2131231416, 2131231432, 2131230842, 2131231044, 2131231459, 2131231077, 2131231464,
            2131231452, 2131231479, 2131231462, 2131231302, 2131231441, 2131231272, 2131231039, 2131231075, 2131231399,
            2131231477, 2131231342
    };


    String TITLE = "Title", POSITION = "position", IMAGE = "image";
    String DATA = "data", QUERY = "query";
    String TYPE = "type";
    String imageName = "imagename";
    String CLICK_ITEM_ARTICLE = "_Click_Article";


    int NOTIFICATION_VERSION_1 = 1;

    //PDF page
    int GOVT_JOBS_ID = -1;

    int RESULT_PDF = 1991;

    interface SharedPref {
        String USER_UID = "userUid";
        String USER_EMAIL = "userEmail";
        String USER_NAME = "userName";
        String USER_PHOTO_URL = "photoUrl";
        String USER_ID_AUTO = "auto_id";
    }

    //keys for the AppData and Shared Prefernces
    String CAT_ID = "cat_id";

    String FILE_PATH = "file_path";
    String RESULT_DATA = "result_data";
    String BOOKID = "bookid";
    //HOST
    String HOST = "host";
    String IS_LOAD="is_load";

    String CATEGORY="Category";
    String isAdvanced="isAdvanced";

    String CAT_DATA="cat_property";
    // preverence
    String PREF_LANGUAGE_SETTING="aptitude_language_setting";
    String WEB_OUTER_URL="web_outer_url";
    String WEB_VIEW="web_view";
}
