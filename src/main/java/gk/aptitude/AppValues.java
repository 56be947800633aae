/*
 * Fixed integer ids, plus three twelve-entry arrays of type numbers, host keys and category-exists
 * flags with equal lengths.
 */
package gk.aptitude;

public interface AppValues {
    int DU_ID = 227;
    int CAQ_ID = 95;
    int CA1_ID = 234;
    int MOCK_ID = 79;
    int STATE_MOCK_ID = 5;
    int STUDY_ID_APTITUDE = 401;
    int STUDY_ID_REASONING = 441;
    int[] TYPE_ARRAY = {8, 8, 8, 7, 7, 7, 22, 24, 25, 26, 8, 10};
    String[] HOST_ARRAY = {"main_host", "main_host", "main_host", "common_host", "main_host", "main_host", "main_host", "main_host", "main_host", "main_host", "main_host", "main_host"};
    boolean CATEGORY_EXIST_ARRAY[] = {false, false, false, true, true, true, true, false, false, false, false, false};
}
