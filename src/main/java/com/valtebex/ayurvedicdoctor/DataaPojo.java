/*
 * Plain holder filled through setters or through the two-argument constructor. That constructor
 * sets only title and header_image and leaves the other five fields null.
 */
package com.valtebex.ayurvedicdoctor;

/**
 * One WordPress post, or one video row (title and YouTube id in header_image). db_row_id is the
 * post's _id in the local f3json table.
 */
public class DataaPojo {
    private String post_id;
    private String date;
    private String link;
    /**
     * Unlike the other fields, title has package access, so classes in this package can read or
     * write it directly without the getter.
     */
    String title;
    private String content;
    private String header_image;
    private String db_row_id;

    /**
     * Leaves every field null until the setters run, so a getter called before its setter returns
     * null.
     */
    public DataaPojo() {
    }

    public DataaPojo(String title, String header_image) {
        this.title = title;
        this.header_image = header_image;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getDb_row_id() {
        return db_row_id;
    }

    public void setDb_row_id(String db_row_id) {
        this.db_row_id = db_row_id;
    }
}
