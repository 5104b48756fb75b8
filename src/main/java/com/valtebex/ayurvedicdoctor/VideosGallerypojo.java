package com.valtebex.ayurvedicdoctor;

/**
 * One video of a gallery row: its name, its YouTube video id and a description.
 */
public class VideosGallerypojo {
    private String urlName;
    private String urlId;
    private String urlDescription;

    public VideosGallerypojo(String urlName, String urlId, String urlDescription) {
        this.urlName = urlName;
        this.urlId = urlId;
        this.urlDescription = urlDescription;
    }

    public String getUrlName() {
        return urlName;
    }

    public String getUrlId() {
        return urlId;
    }
}
