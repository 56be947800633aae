package gk.aptitude.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.SparseArray;

import gk.aptitude.AppApplication;
import gk.aptitude.AppValues;
import gk.aptitude.R;
import gk.aptitude.util.SupportUtil;

/**
 * Static helpers over the default SharedPreferences that hold the app language flag and whether
 * the language chooser has been completed, plus lookups that turn a key into category ids for the
 * current language. getId and getIds read isLanguageEnglish and pick constants from AppValues or
 * AppValuesHindi, or integer arrays from resources. getUpdatedCatNames builds a fixed id-to-name
 * table. An instance only wraps the same preferences for getBoolean.
 */
public class SettingPreference {
    private SharedPreferences sharedPreferences;
    private final Context context;

    public SettingPreference(Context mContext) {
        context = mContext;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Builds a new table on each call; several ids share one name, such as 930 and 980 both
     * mapping to "Aptitude - SSC", and each doubled backslash in a name yields one backslash in
     * the text.
     */
    public static SparseArray<String> getUpdatedCatNames() {
        SparseArray<String> catNamesArrayList = new SparseArray<>();

        catNamesArrayList.put(946, "Aptitude - Defence\\Police");
        catNamesArrayList.put(935, "Aptitude - Railway");
        catNamesArrayList.put(230, "Aptitude - Misc");
        catNamesArrayList.put(930, "Aptitude - SSC");
        catNamesArrayList.put(940, "Aptitude - Banking");

        catNamesArrayList.put(932, "Reasoning - SSC");
        catNamesArrayList.put(229, "Reasoning - Misc");
        catNamesArrayList.put(936, "Reasoning - Railway");
        catNamesArrayList.put(947, "Reasoning - Defence\\Police");
        catNamesArrayList.put(941, "Reasoning - Banking");

        catNamesArrayList.put(221, "Reasoning - Mix");
        catNamesArrayList.put(222, "Aptitude - Mix");

        catNamesArrayList.put(980, "Aptitude - SSC");
        catNamesArrayList.put(982, "Reasoning - SSC");
        catNamesArrayList.put(985, "Aptitude - Railway");
        catNamesArrayList.put(986, "Reasoning - Railway");
        catNamesArrayList.put(990, "Aptitude - Banking");
        catNamesArrayList.put(991, "Reasoning - Banking");
        catNamesArrayList.put(1014, "Aptitude - Defence\\Police");
        catNamesArrayList.put(1015, "Reasoning - Defence\\Police");

        catNamesArrayList.put(686, "SSC");
        catNamesArrayList.put(691, "Bank");
        catNamesArrayList.put(697, "RRB - Railway");

        catNamesArrayList.put(685, "SSC");
        catNamesArrayList.put(690, "Bank");
        catNamesArrayList.put(696, "RRB - Railway");

        catNamesArrayList.put(664, "SSC Exam");
        catNamesArrayList.put(669, "Bank Exam");
        catNamesArrayList.put(674, "RRB - Railway Exam");

        catNamesArrayList.put(663, "SSC Exam");
        catNamesArrayList.put(668, "Bank Exam");
        catNamesArrayList.put(673, "RRB - Railway Exam");

        return catNamesArrayList;
    }

    private static boolean getDefaultLang(Context context) {
        return !SupportUtil.isHindi(context);
    }

    /**
     * A null context gives true; otherwise an unset flag falls back to the device check, so a
     * Hindi device starts as not English until setLanguage is called.
     */
    public static boolean isLanguageEnglish(Context mContext) {
        if (mContext != null)
        return PreferenceManager.getDefaultSharedPreferences(mContext)
                .getBoolean("aptitude_app_lang", getDefaultLang(mContext));
        return true;
    }

    public static void setLanguage(Context mContext, boolean isEnglish) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        editor.putBoolean("aptitude_app_lang", isEnglish);
        editor.apply();
    }

    public static boolean isLanguageSettingOpened(Context mContext) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        return sharedPreferences.getBoolean("aptitude_language_setting", false);
    }

    public static void setLanguageSettingOpened(Context mContext, boolean isOpened) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        editor.putBoolean("aptitude_language_setting", isOpened);
        editor.apply();
    }

    /**
     * Returns a new wrapper on each call rather than a shared instance.
     */
    public static SettingPreference getInstance(Context context) {
        return new SettingPreference(context);
    }

    /**
     * Any key that has never been stored reads as false.
     */
    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public static int getId(Context context, String key) {
        return getId(isLanguageEnglish(context), key);
    }

    /**
     * Uses the application instance as the context for reading the language flag.
     */
    public static int getId(String key) {
        return getId(isLanguageEnglish(AppApplication.getInstance()), key);
    }

    public static int getId(boolean isEnglish, String key) {
        // The key is trimmed and lowercased, so " Mock_ID " matches "mock_id"; a null key throws
        // when trim is called.
        switch (key.trim().toLowerCase()) {
            case "study_id_aptitude":
                if (isEnglish)
                    return AppValues.STUDY_ID_APTITUDE;
                else
                    return AppValuesHindi.STUDY_ID_APTITUDE;
            case "study_id_reasoning":
                if (isEnglish)
                    return AppValues.STUDY_ID_REASONING;
                else
                    return AppValuesHindi.STUDY_ID_REASONING;
            case "du_id":
                return AppValuesHindi.DU_ID;  // DU root id same for both language
            case "mock_id":
                return AppValuesHindi.MOCK_ID;  // mock root id same for both language
            case "state_mock_id":
                return AppValuesHindi.STATE_MOCK_ID;  // state_mock root id same for both language
            case "ca1_id":
                return AppValuesHindi.CA1_ID;  // ca1 root id same for both language
            case "caq_id":
                return AppValuesHindi.CAQ_ID;  // caq root id same for both language
        }

        // Unknown keys give 0 instead of throwing.
        return 0;
    }

    public static int[] getIds(Context context, String key) {
        return getIds(context, isLanguageEnglish(context), key);
    }

    private static int[] getIds(Context context, boolean isEnglish, String key) {
        // Matches keys the same way as getId, but chooses between English and Hindi resource
        // arrays.
        switch (key.trim().toLowerCase()) {
            case "aptitude_id":
                if (isEnglish)
                    return context.getResources().getIntArray(R.array.english_Aptitude_Id);
                else
                    return context.getResources().getIntArray(R.array.hindi_Aptitude_Id);
            case "reasoning_id":
                if (isEnglish)
                    return context.getResources().getIntArray(R.array.english_Reasoning_Id);
                else
                    return context.getResources().getIntArray(R.array.hindi_Reasoning_Id);
            default:
                // An unknown key returns an empty array rather than null, so callers can loop
                // without a null check.
                return new int[]{};
        }
    }
}
