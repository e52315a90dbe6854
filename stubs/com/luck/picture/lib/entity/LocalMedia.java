package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector's picked item: a picture as a file on this device.
 */
public class LocalMedia {
    private final String realPath;

    public LocalMedia(String realPath) {
        this.realPath = realPath;
    }

    public String getRealPath() {
        return realPath;
    }
}
