package com.ralnevel.tools.widgets.photo.bean;

/** A picture file to show or upload: its path and the name of its upload part. Equal by path. */
public class PhotoItem {

    private final String path;
    private final String name;

    public PhotoItem(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PhotoItem)) {
            return false;
        }
        String other = ((PhotoItem) o).path;
        return path == null ? other == null : path.equals(other);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
