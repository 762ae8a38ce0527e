/*
 * Holds a pid with a provider's id and name for binding, through three plain setters with no
 * getters or checks.
 */
package com.prividor.carcheck.bean;

public class BindProviderBean {
    private String pid;
    private String providerId;
    private String providerName;

    public void setPid (final String pid) {
        this.pid = pid;
    }

    public void setProviderId (final String providerId) {
        this.providerId = providerId;
    }

    public void setProviderName (final String providerName) {
        this.providerName = providerName;
    }
}
