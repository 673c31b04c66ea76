/*
 * Holds one house ad read from Firestore: eight text fields named as in the stored document, with
 * getters only and nothing set in code. Renaming a field or getter changes the key it maps to, so
 * pic_full and h2 must keep their names.
 */
package com.test.alarmclock;

/**
 * One house ad of the "ads" document; Firestore fills the fields by name.
 */
public class AdsModel {
    private String action;
    private String button;
    private String paragraph;
    private String pic;
    private String h2;
    private String icon;
    private String logo;
    private String pic_full;

    public String getAction() {
        return action;
    }

    public String getButton() {
        return button;
    }

    public String getParagraph() {
        return paragraph;
    }

    public String getPic() {
        return pic;
    }

    public String getH2() {
        return h2;
    }

    public String getIcon() {
        return icon;
    }

    public String getLogo() {
        return logo;
    }

    public String getPic_full() {
        return pic_full;
    }
}
