/*
 * Process-wide store of the selected photo paths and their rotation angles, created lazily on the
 * first getInstance call. Paths are kept unique in insertion order, and rotations map a path to
 * the angle PhotoItem rotates by, defaulting to 0.
 */
package com.weibo.app.movie.sendcomment;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectedPhotosManager {

    private static SelectedPhotosManager instance;

    public static SelectedPhotosManager getInstance() {
        if (instance == null) {
            instance = new SelectedPhotosManager();
        }
        return instance;
    }

    /**
     * Public, and handed out by getPhotos as the live list, so outside edits change the manager's
     * state directly.
     */
    public ArrayList<String> photos = new ArrayList<String>();
    private HashMap<String,Integer> rotations = new HashMap<String,Integer>();

    public void setRotations(HashMap<String,Integer> _rotations) {
        // The map is stored by reference, so later changes by the caller show up here, and clear()
        // empties the caller's map too.
        this.rotations = _rotations;
    }

    public int getRotation(String imagePath) {
        int rotate = 0;
        if (rotations != null) {
            Integer r =  rotations.get(imagePath);
            rotate = (r == null) ? 0 : r;
        }
        return rotate;
    }

    public void addPhoto(String photo) {
        Log.d("SelectedPhotosManager", "addPhoto " + photo);
        // Duplicates are ignored, so adding a path twice keeps one entry.
        if (!photos.contains(photo)) {
            photos.add(photo);
        }
    }

    public void deletePhoto(String path) {
        if (photos.contains(path)) {
            photos.remove(path);
        } else {
            Log.d("SelectedPhotosManager", "deletePhoto " + path + " not exist");
        }
    }

    public boolean containsPhoto(String photo) {
        return photos.contains(photo);
    }

    public void clear() {
        photos.clear();
        if (rotations != null) {
            rotations.clear();
        }
    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<String> _photos) {
        // Contents are replaced in place, keeping the same list object that earlier getPhotos
        // callers hold.
        photos.clear();
        photos.addAll(_photos);
    }

    public int getSize() {
        return photos.size();
    }
}
