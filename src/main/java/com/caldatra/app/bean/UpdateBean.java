/*
 * Holds five strings, downloagUrl, forceUpdate, newVersion, pageSize and publishDate, with plain
 * accessors and a toString that lists all five.
 */
package com.caldatra.app.bean;

public class UpdateBean {

    private String downloagUrl;
    /**
     * forceUpdate and pageSize are plain strings, so callers must parse them or compare them as
     * text. No boolean or number conversion happens here.
     */
    private String forceUpdate;
    private String newVersion;
    private String pageSize;
    private String publishDate;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field is concatenated as the text
        // null, e.g. newVersion='null'. An unset field and one holding the word null therefore
        // print alike.
        return "UpdateBean{" +
                "downloagUrl='" + downloagUrl + '\'' +
                ", forceUpdate='" + forceUpdate + '\'' +
                ", newVersion='" + newVersion + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", publishDate='" + publishDate + '\'' +
                '}';
    }

    public String getDownloagUrl() {
        return downloagUrl;
    }

    public void setDownloagUrl(String downloagUrl) {
        this.downloagUrl = downloagUrl;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(String forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }
}
