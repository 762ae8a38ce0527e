package com.prividor.carcheck.event;

/**
 * <pre>
 * desc   : 订单状态变化 type: 10全部 20待付款 30待发货 40待收货，from: 发出事件的页面
 * </pre>
 */
public class OrderChangeEvent {
    private int type;
    private int from;

    public OrderChangeEvent(int type) {
        this.type = type;
    }

    public OrderChangeEvent(int type, int from) {
        this.type = type;
        this.from = from;
    }

    public int getType() {
        return type;
    }

    public int getFrom() {
        return from;
    }
}
