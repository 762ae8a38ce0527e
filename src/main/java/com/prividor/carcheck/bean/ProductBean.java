/*
 * One order line: product id, quantity and price as a BigDecimal. Nothing here multiplies them
 * into a line total.
 */
package com.prividor.carcheck.bean;

import java.math.BigDecimal;

public class ProductBean {
    private int num;
    private BigDecimal price;
    private String productId;

    public void setNum (final int num) {
        this.num = num;
    }

    public void setPrice (final BigDecimal price) {
        this.price = price;
    }

    public void setProductId (final String productId) {
        this.productId = productId;
    }
}
