// Stand-in for the quiz engine's mock-test category screen: shows the category it was asked to open.
package com.mcq.activity;

public class MCQMockCategoryActivity extends MCQStandInActivity {

    @Override
    protected String getScreenTitle() {
        return "Quiz engine stand-in: mock tests";
    }
}
