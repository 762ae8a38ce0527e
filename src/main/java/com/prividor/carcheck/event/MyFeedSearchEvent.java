/*
 * Wraps a search key string; the value is stored and returned exactly as passed in.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 我的反馈搜索
 * </pre>
 */
public class MyFeedSearchEvent {
    private String key;

    public MyFeedSearchEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
