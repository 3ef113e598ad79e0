// Stand-in for the kbeanie multipicker's ChosenImage: one photo a picker produced, with its file path, type,
// size in bytes and, when metadata was asked for, its width and height in pixels.
package com.kbeanie.multipicker.api.entity;

public class ChosenImage {

    private final String originalPath;
    private final String mimeType;
    private final long size;
    private final int width;
    private final int height;

    public ChosenImage(String originalPath, String mimeType, long size, int width, int height) {
        this.originalPath = originalPath;
        this.mimeType = mimeType;
        this.size = size;
        this.width = width;
        this.height = height;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public long getSize() {
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The file name extension of the image's type, with its dot, e.g. ".jpg". */
    public String getFileExtensionFromMimeType() {
        if (mimeType == null) {
            return "";
        }
        switch (mimeType) {
            case "image/jpeg":
                return ".jpg";
            case "image/png":
                return ".png";
            case "image/gif":
                return ".gif";
            case "image/webp":
                return ".webp";
            case "image/bmp":
                return ".bmp";
            default:
                return "." + mimeType.substring(mimeType.indexOf('/') + 1);
        }
    }
}
