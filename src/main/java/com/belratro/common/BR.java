/*
 * Holds the only data binding id, _all, with value zero.
 */
package com.belratro.common;

public class BR {
    public static final int _all = 0;
}
