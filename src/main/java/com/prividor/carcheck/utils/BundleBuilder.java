/*
 * Fluent wrapper around one Bundle: each put writes into it and returns the builder, and create
 * hands back that same instance, as in new BundleBuilder().putString("id", "1").putInt("n",
 * 2).create().
 */
package com.prividor.carcheck.utils;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Bundle 构建器
 */
public class BundleBuilder {

    private final Bundle bundle = new Bundle();

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder putLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public BundleBuilder putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    /**
     * 列表作为 ArrayList 放入（读取时 getSerializable 转为 ArrayList）
     */
    public BundleBuilder putSerializableList(String key, List<? extends Serializable> value) {
        // Copies the values into an ArrayList, which is Serializable, whatever List type the
        // caller passes; a null list throws.
        bundle.putSerializable(key, new ArrayList<>(value));
        return this;
    }

    /**
     * Returns the live bundle, not a copy, so puts made after create still change it.
     */
    public Bundle create() {
        return bundle;
    }
}
