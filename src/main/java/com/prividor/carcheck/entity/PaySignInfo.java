/*
 * Read-only holder of a payee's account number, opening bank and opening name, exposed through
 * getters only.
 */
package com.prividor.carcheck.entity;

public class PaySignInfo {
    private String accountNumber;
    private String openingBank;
    private String openingName;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public String getOpeningName() {
        return openingName;
    }
}
