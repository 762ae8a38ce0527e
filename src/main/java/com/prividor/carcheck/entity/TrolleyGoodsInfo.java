/*
 * Holds one cart line (name, description, photo, quantity, change count, ids and price) as a bean
 * with plain accessors. Only getPrice adds logic: it never returns null, because it replaces a
 * null price with BigDecimal.ZERO.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;
import java.math.BigDecimal;

public class TrolleyGoodsInfo implements Serializable {

    private int changeCount;
    private String depict;
    private String name;
    /**
     * num and changeCount default to 0 and accept any int, negatives included.
     */
    private int num;
    private String photo;
    private String pid;
    private BigDecimal price;
    private String productId;
    private Object userId;

    public int getChangeCount() {
        return changeCount;
    }

    public String getDepict() {
        return depict;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Writes ZERO back into the field on first use, so this getter changes state: after
     * setPrice(null), the next getPrice call stores and returns 0, and the object then serializes
     * with price 0.
     */
    public BigDecimal getPrice() {
        if (price == null) {
            price = BigDecimal.ZERO;
        }
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public Object getUserId() {
        return userId;
    }

    public void setChangeCount(int changeCount) {
        this.changeCount = changeCount;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }
}
