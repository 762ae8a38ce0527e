/*
 * Base paging query with a search key, a page number and a limit. None of these is checked, and
 * each defaults to null or 0.
 */
package com.prividor.carcheck.bean;

public class CommonPageBean {
    private String key;
    private int limit;
    private int page;

    public void setKey (final String key) {
        this.key = key;
    }

    public void setLimit (final int limit) {
        this.limit = limit;
    }

    public void setPage (final int page) {
        this.page = page;
    }
}
