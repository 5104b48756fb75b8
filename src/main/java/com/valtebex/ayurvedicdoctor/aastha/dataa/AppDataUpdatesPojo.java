/*
 * Mutable holder filled field by field through setters after construction. Every field starts
 * null, so a getter returns null for any value never set.
 */
package com.valtebex.ayurvedicdoctor.aastha.dataa;

/**
 * One entry of the app data from the portal, as stored in the app_data table.
 */
public class AppDataUpdatesPojo {
    /**
     * Kept as text, like every field here, so this class does no numeric parsing.
     */
    private String rowId;
    private String appname;
    private String catname;
    private String subcatname;
    private String type;
    /**
     * The heading text that ImagesListActivity copies into its list rows.
     */
    private String head;
    private String desc;
    private String url;

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public String getAppname() {
        return appname;
    }

    public String getCatname() {
        return catname;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public String getSubcatname() {
        return subcatname;
    }

    public void setSubcatname(String subcatname) {
        this.subcatname = subcatname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
