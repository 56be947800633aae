/*
 * Groups integer codes for slider items and for category types, plus request names used with the
 * API.
 */
package gk.aptitude.util;

public interface Constants {
    String GET_HOME_PAGE_EXTRA_DATA_V2 = "get-home-page-extra-data-v2";

    // for other side page view
    int SLIDER_EXAM_PAGE = 4;
    /**
     * Slider codes take the values 1 to 6, one per constant, so a new code needs a value not
     * already used in this group.
     */
    int SLIDER_WEB_URL = 6;

    int SLIDER_SUBSCRIPTION_PLAN_ALL =2 ;
    int SLIDER_SUBSCRIPTION_PLAN_SINGLE =3 ;

    int SLIDER_PACKAGE=1;
    int SLIDER_PLAY_STORE=5;

    String DOWNLOAD_MOCK_TEST = "download-mock-test";

    // category List
    int CATEGORY_TYPE_MOCK = 7;
    /**
     * Category type codes take 7 through 26, with no constant for 23, and do not overlap the
     * slider codes.
     */
    int CATEGORY_TYPE_ARTICLE = 8;
    int CATEGORY_TYPE_MOCK_ARTICLE = 9;
    int CATEGORY_TYPE_PDF = 10;
    int CATEGORY_TYPE_MOCK_ARTICLE_PDF = 11;
    int CATEGORY_TYPE_CALENDER = 12;
    int CATEGORY_TYPE_NCERT_CLASS = 13;
    int CATEGORY_TYPE_NEWS = 14;

    int CATEGORY_TYPE_CATEGORY_GRID = 15;
    int CATEGORY_TYPE_MOCK_ARTICLE_ONLY = 16;
    int CATEGORY_TYPE_CATEGORY_LIST = 17;
    int CATEGORY_TYPE_IMPORTANT_UPDATES = 18;
    int CATEGORY_TYPE_MOCK_HEADER = 19;
    int CATEGORY_TYPE_ARTICLE_HEADER = 20;
    int CATEGORY_TYPE_SUB_CATEGORY = 21;
    int CATEGORY_TYPE_TRAINING = 22;
    int CATEGORY_TYPE_CHALLENGE=24;
    int CATEGORY_TYPE_LEVEL=25;
    int CATEGORY_TYPE_SPEED_TEST = 26;

    String GET_SUB_CAT_TREE = "get-subcategories-tree";
}
