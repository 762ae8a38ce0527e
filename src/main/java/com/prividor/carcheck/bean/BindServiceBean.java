/*
 * Page query from CommonPageBean narrowed by a pid string.
 */
package com.prividor.carcheck.bean;

public class BindServiceBean extends CommonPageBean {
    private String pid;

    public void setPid (final String pid) {
        this.pid = pid;
    }
}
