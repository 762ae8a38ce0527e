/*
 * Pairs a file name with a url string, both readable only through getters.
 */
package com.prividor.carcheck.entity;

public class UploadImageEntity {
    private String fileName;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }
}
