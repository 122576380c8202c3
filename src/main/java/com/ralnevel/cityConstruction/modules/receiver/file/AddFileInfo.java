/*
 * Serializable value kept in the cached file lists. Identity rests on the path alone, so two
 * entries with the same path but different names or times count as one in equals, hashCode and the
 * collection lookups built on them.
 */
package com.ralnevel.cityConstruction.modules.receiver.file;

import java.io.Serializable;

/** A document found on the device: name, date shown, last-modified time and path. */
public class AddFileInfo implements Serializable {

    private final String name;
    private final String time;
    private final long timestamp;
    /**
     * Selection state; the only mutable field, and not part of equals.
     */
    private boolean isCheck;
    private final String path;

    public AddFileInfo(String name, String time, long timestamp, boolean isCheck, String path) {
        this.name = name;
        this.time = time;
        this.timestamp = timestamp;
        this.isCheck = isCheck;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPath() {
        return path;
    }

    /** The same file: same path. */
    @Override
    public boolean equals(Object o) {
        // String.valueOf turns a null path into the text "null", so two null paths compare equal
        // instead of throwing.
        return o instanceof AddFileInfo && String.valueOf(path).equals(String.valueOf(((AddFileInfo) o).path));
    }

    @Override
    public int hashCode() {
        // Uses the same String.valueOf as equals, which keeps hashCode consistent with it.
        return String.valueOf(path).hashCode();
    }
}
