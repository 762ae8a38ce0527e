/*
 * One page of a paged result: the page number, the total record count across all pages, and that
 * page's items, with getters only.
 */
package com.belratro.common.base;

import java.util.List;

/**
 * 分页数据
 */
public class BasePage<T> {
    /**
     * 当前页码
     */
    private int pageIndex;
    /**
     * 总条数
     */
    private int totalRecordCount;
    /**
     * 当前页数据
     */
    private List<T> items;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotalRecordCount() {
        return totalRecordCount;
    }

    public List<T> getItems() {
        return items;
    }
}
