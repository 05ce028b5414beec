/*
 * Carries search text and a from-history flag in public fields; the one-argument constructor
 * delegates with the flag set to false.
 */
package com.prinero.yijian.bean.event;

public class SearchEvent {

    public String mSearchContent;
    public boolean mFromHistory;

    public SearchEvent(String searchContent) {
        this(searchContent, false);

    }

    public SearchEvent(String searchContent, boolean fromHistory) {
        mSearchContent = searchContent;
        mFromHistory = fromHistory;

    }
}
