/*
 * Realm model for a downloaded software package. Only fileName and suffix can be read back through
 * this class; the other fields, including the md5 and the version number, are set through setters
 * and persisted by Realm.
 */
package com.prividor.carcheck.entity.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * <pre>
 * desc   : 已下载的编程软件包，离线编程使用
 * </pre>
 */
public class SoftWareEntity extends RealmObject {
    /**
     * pid is the primary key, so storing a package whose pid already exists fails on a plain
     * insert and replaces the stored one on an insert-or-update.
     */
    @PrimaryKey
    private String pid;
    private String name;
    private String fileName;
    private String suffix;
    private String fileUrl;
    private String md5;
    private int type;
    private String versionNumber;

    public String getFileName() {
        return fileName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
