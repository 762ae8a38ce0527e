/*
 * Describes an order: address and customer ids, pay, sender and user type codes, the product
 * lines, and three BigDecimal amounts for products, shipping and money. No setter computes or
 * checks anything, so money is not derived from productMoney and shippingMoney here; the caller
 * supplies all three.
 */
package com.prividor.carcheck.bean;

import java.math.BigDecimal;
import java.util.List;

public class CreateOrderBean {
    private String addressId;
    private String customerId;
    private BigDecimal money;
    private int payType;
    private BigDecimal productMoney;
    /**
     * The list reference is stored as given, so later changes to that list show through.
     */
    private List<ProductBean> products;
    private int senderType;
    private BigDecimal shippingMoney;
    private int userType;

    public void setAddressId (final String addressId) {
        this.addressId = addressId;
    }

    public void setCustomerId (final String customerId) {
        this.customerId = customerId;
    }

    public void setMoney (final BigDecimal money) {
        this.money = money;
    }

    public void setPayType (final int payType) {
        this.payType = payType;
    }

    public void setProductMoney (final BigDecimal productMoney) {
        this.productMoney = productMoney;
    }

    public void setProducts (final List<ProductBean> products) {
        this.products = products;
    }

    public void setSenderType (final int senderType) {
        this.senderType = senderType;
    }

    public void setShippingMoney (final BigDecimal shippingMoney) {
        this.shippingMoney = shippingMoney;
    }

    public void setUserType (final int userType) {
        this.userType = userType;
    }
}
