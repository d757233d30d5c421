/*
 * Holds a title and a description set once in the constructor; neither changes afterwards, and
 * null is stored as given.
 */
package com.tallavio.bighealth.main;

public class SampleItem {
    private String title;
    private String desc;

    public SampleItem(String title, String desc){
        super();
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
