/*
 * Holds one menu entry: a display name, an int icon value, a message count and a Class reference,
 * all mutable through setters. The five constructors each fill a different subset of these fields,
 * and any field a constructor skips keeps its Java default (0 for icon and msgCount, null for
 * clz), so readers must allow for those defaults.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

public class ActionMenuEntity implements Serializable {

    private String name;
    private int icon;
    private int msgCount;
    /**
     * Null unless set by a constructor that takes a Class, or by setClz.
     */
    private Class clz;

    public ActionMenuEntity(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public Class getClz() {
        return clz;
    }

    public int getIcon() {
        return icon;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public String getName() {
        return name;
    }

    public void setClz(Class clz) {
        this.clz = clz;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ActionMenuEntity(String name, int icon, int msgCount) {
        this.name = name;
        this.icon = icon;
        this.msgCount = msgCount;
    }

    public ActionMenuEntity(String name, int icon, Class clz) {
        this.name = name;
        this.icon = icon;
        this.clz = clz;
    }

    public ActionMenuEntity(String name, Class clz) {
        this.name = name;
        this.clz = clz;
    }

    public ActionMenuEntity(String name, int icon, int msgCount, Class clz) {
        this.name = name;
        this.icon = icon;
        this.msgCount = msgCount;
        this.clz = clz;
    }
}
