/*
 * Stores a given string array as its items without copying it.
 */
package gk.aptitude;

public class TestBean {
    String[] items;

    public TestBean(String[] strings) {
        items = strings;
    }
}
