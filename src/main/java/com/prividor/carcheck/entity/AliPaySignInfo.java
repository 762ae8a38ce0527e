/*
 * Serializable holder for six String values: an account number, an opening bank and name, a pay
 * code and two zfb-prefixed fields. Every getter maps null to an empty string, so a fresh instance
 * reads back six empty strings, while setters store their argument unchanged, null included.
 */
package com.prividor.carcheck.entity;

import java.io.Serializable;

public class AliPaySignInfo implements Serializable {

    private String accountNumber;
    private String openingBank;
    private String openingName;
    private String payCode;
    private String zfbAccount;
    private String zfbName;

    /**
     * Because of this mapping, an empty result cannot tell a field that was never set from one set
     * to an empty string.
     */
    public String getAccountNumber() {
        return accountNumber == null ? "" : accountNumber;
    }

    public String getOpeningBank() {
        return openingBank == null ? "" : openingBank;
    }

    public String getOpeningName() {
        return openingName == null ? "" : openingName;
    }

    public String getPayCode() {
        return payCode == null ? "" : payCode;
    }

    public String getZfbAccount() {
        return zfbAccount == null ? "" : zfbAccount;
    }

    public String getZfbName() {
        return zfbName == null ? "" : zfbName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public void setOpeningName(String openingName) {
        this.openingName = openingName;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setZfbAccount(String zfbAccount) {
        this.zfbAccount = zfbAccount;
    }

    public void setZfbName(String zfbName) {
        this.zfbName = zfbName;
    }
}
