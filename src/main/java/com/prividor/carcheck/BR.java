/*
 * Declares one binding constant, _all, with the value 0.
 */
package com.prividor.carcheck;

public class BR {
    public static final int _all = 0;
}
