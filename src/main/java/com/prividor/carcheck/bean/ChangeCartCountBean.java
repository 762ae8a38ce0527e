/*
 * Names a product, a count and a user type code for a cart change. There are setters only, and num
 * has no range check.
 */
package com.prividor.carcheck.bean;

public class ChangeCartCountBean {
    private int num;
    private String productId;
    private int userType;

    public void setNum (final int num) {
        this.num = num;
    }

    public void setProductId (final String productId) {
        this.productId = productId;
    }

    public void setUserType (final int userType) {
        this.userType = userType;
    }
}
