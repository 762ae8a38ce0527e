/*
 * Holds a single pid for an order, exposed through a getter only.
 */
package com.prividor.carcheck.entity;

public class CreateOrderInfo {
    private String pid;

    public String getPid() {
        return pid;
    }
}
