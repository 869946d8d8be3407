package com.galtevia.commonlibrary.utils;

/**
 * Page counter for paged lists. Pages start at 1.
 */
public class PageUtils {
    private static final int FIRST_PAGE = 1;

    private int currentPage = FIRST_PAGE;

    /**
     * The current page number (sent as pageNo).
     */
    public int getCurrentPage() {
        return currentPage;
    }

    public void nextPage() {
        currentPage++;
    }

    public void setFirstPage() {
        currentPage = FIRST_PAGE;
    }
}
