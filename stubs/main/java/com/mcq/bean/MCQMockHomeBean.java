// Small working replacement of the quiz engine's mock-test bean.
package com.mcq.bean;

public class MCQMockHomeBean {

    private final int id;
    private final String title;

    public MCQMockHomeBean(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
