/*
 * Root ids that SettingPreference.getId returns for Hindi and for keys that both languages share.
 */
package gk.aptitude.setting;

public interface AppValuesHindi {
    int STUDY_ID_APTITUDE = 482;
    int STUDY_ID_REASONING = 521;
    int MOCK_ID = 79;
    int STATE_MOCK_ID = 5;
    int DU_ID = 227;
    int CA1_ID = 234;
    int CAQ_ID = 95;
}
