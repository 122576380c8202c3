package com.ralnevel.tools.widgets.photo.bean;

import java.util.List;

/** A photo album: its title and its entries (the first is the camera tile, not a photo). */
public class AlbumBean {

    private final String title;
    private final List<PhotoItem> photos;

    public AlbumBean(String title, List<PhotoItem> photos) {
        this.title = title;
        this.photos = photos;
    }

    public String getTitle() {
        return title;
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }
}
