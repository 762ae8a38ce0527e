/*
 * Carries one search key string, fixed at construction; null or empty keys pass through unchanged.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 学院搜索
 * </pre>
 */
public class CollegeSearchEvent {
    private String key;

    public CollegeSearchEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
