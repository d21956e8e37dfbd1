/*
 * Holds three URL strings for one image (thumbnail, origin and download) in a mutable Serializable
 * bean with plain getters and setters, and a toString that prints all three.
 */
package ai.ling.lib.imageviewpager.bean;

import java.io.Serializable;

public class ImageInfo implements Serializable {

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * Each field starts as null until its setter runs, and toString then prints the word null
     * inside the quotes.
     */
    private String thumbnailUrl;
    private String originUrl;
    private String downloadUrl;

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public String toString() {
        return "ImageInfo{" +
                "thumbnailUrl='" + thumbnailUrl + '\'' +
                ", originUrl='" + originUrl + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                '}';
    }
}
