/*
 * Read-only holder of appContent; with no setter, only reflection, such as JSON deserialisation,
 * can fill it.
 */
package com.prividor.carcheck.tpms.bean;

public class UploadInfo {
    private String appContent;

    public String getAppContent() {
        return appContent;
    }
}
