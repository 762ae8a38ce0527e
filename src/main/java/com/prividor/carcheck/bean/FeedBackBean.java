/*
 * Holds a single feedback text in info, set by its setter.
 */
package com.prividor.carcheck.bean;

public class FeedBackBean {
    private String info;

    public void setInfo (final String info) {
        this.info = info;
    }
}
