/*
 * Carries one order-search request whose type decides which fields matter. Each constructor fills
 * only its own fields, so the rest keep Java defaults: the type-only form leaves key null and both
 * times 0, the key form leaves times 0, and the time form leaves key null.
 */
package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 订单搜索 type: 0重置 1关键字 2时间段
 * </pre>
 */
public class OrderSearchEvent {
    private String key;
    private long startTime;
    private long endTime;
    private int type;

    public OrderSearchEvent(int type) {
        this.type = type;
    }

    public OrderSearchEvent(String key, int type) {
        this.key = key;
        this.type = type;
    }

    public OrderSearchEvent(long startTime, long endTime, int type) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getType() {
        return type;
    }
}
