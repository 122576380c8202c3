/*
 * Stores each value by Java serialization in a file named by its key, all inside one folder. get
 * builds a new handle on that folder on every call, and put and getAsObject share only that
 * folder, so a later put for the same key overwrites the file.
 */
package com.ralnevel.cityConstruction.modules.receiver.file;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Objects kept between runs, one file per key under the app's cache folder. */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        // Creates the folder when it is missing and does nothing when it already exists.
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)))) {
            out.writeObject(value);
        } catch (Exception e) {
            // Errors are printed and swallowed, so put never throws to its caller.
            e.printStackTrace();
        }
    }

    /** null when nothing (readable) is kept under key */
    public Object getAsObject(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream fileIn = new FileInputStream(file);
             ObjectInputStream in = new ObjectInputStream(fileIn)) {
            // Returns the stored object as Object, and the caller casts it, as DataInfoCache does
            // after an instanceof check.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
