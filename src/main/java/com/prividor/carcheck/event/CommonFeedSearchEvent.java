/*
 * Holds one search key string given at construction and returned as is, with no trimming or
 * validation.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 常见问题搜索
 * </pre>
 */
public class CommonFeedSearchEvent {
    private String key;

    public CommonFeedSearchEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
