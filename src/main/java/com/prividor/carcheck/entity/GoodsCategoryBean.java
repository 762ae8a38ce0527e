/*
 * Wraps a name; toString returns it, or null if setName was never called.
 */
package com.prividor.carcheck.entity;

/**
 * <pre>
 * desc   : 滚轮选择器的条目，显示名称
 * </pre>
 */
public class GoodsCategoryBean {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
