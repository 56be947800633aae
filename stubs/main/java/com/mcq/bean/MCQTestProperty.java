// Small working replacement of the quiz engine's test property (fluent).
package com.mcq.bean;

public class MCQTestProperty {

    private int testId;
    private String testTitle;
    private MCQMockHomeBean mockBean;
    private boolean result;
    private boolean play;
    private int time;
    private MCQCategoryProperty categoryProperty;

    public MCQTestProperty setTestId(int testId) {
        this.testId = testId;
        return this;
    }

    public String getTestTitle() {
        return testTitle;
    }

    public MCQTestProperty setTestTitle(String testTitle) {
        this.testTitle = testTitle;
        return this;
    }

    public MCQTestProperty setMockBean(MCQMockHomeBean mockBean) {
        this.mockBean = mockBean;
        return this;
    }

    public MCQTestProperty setResult(boolean result) {
        this.result = result;
        return this;
    }

    public MCQTestProperty setPlay(boolean play) {
        this.play = play;
        return this;
    }

    public int getTime() {
        return time;
    }

    public MCQTestProperty setTime(int time) {
        this.time = time;
        return this;
    }

    public MCQCategoryProperty getCategoryProperty() {
        return categoryProperty;
    }

    public MCQTestProperty setCategoryProperty(MCQCategoryProperty categoryProperty) {
        this.categoryProperty = categoryProperty;
        return this;
    }
}
