/*
 * Holds one wallpaper's index id, thumbnail URL and full-image URL as plain mutable fields.
 * MainActivity sets both URLs to the same address, ImageAdapter reads the thumbnail and
 * FullScreenImageAdapter reads the full URL.
 */
package models;

import java.io.Serializable;

/**
 * One wallpaper: travels in an Intent's "array" extra, so it is Serializable.
 */
public class ImageItem implements Serializable {
    private int id;
    private String thumbnail;
    private String fullUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }
}
