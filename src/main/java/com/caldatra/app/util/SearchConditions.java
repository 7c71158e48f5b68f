package com.caldatra.app.util;

/**
 * The conditions picked in the drop-down filter menus, shared by the menus and the screen that
 * shows them: the region and its sub-region, the page to load, and the text of the last pick
 * with the index of the menu it was made in.
 */
public class SearchConditions {

    private static SearchConditions instance;

    public String region;
    public String subRegion;
    public int page;
    public String selectedText;
    /** Index of the menu tab the last pick was made in. */
    public int selectedPosition;

    private SearchConditions() {
        clear();
    }

    public static synchronized SearchConditions getInstance() {
        if (instance == null) {
            instance = new SearchConditions();
        }
        return instance;
    }

    /** Forgets every pick. */
    public void clear() {
        region = "";
        subRegion = "";
        page = 1;
        selectedText = "";
        selectedPosition = 0;
    }

    @Override
    public String toString() {
        return "region=" + region + ", subRegion=" + subRegion + ", page=" + page
                + ", selected=" + selectedText;
    }
}
