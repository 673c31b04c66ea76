/*
 * Wrapper that Firestore maps the ads document onto; adsList stays null when that field is absent.
 */
package com.test.alarmclock;

import java.util.List;

/**
 * The "ads" document: its array field adsList holds the house ads.
 */
public class AdsModelList {
    public List<AdsModel> adsList;
}
