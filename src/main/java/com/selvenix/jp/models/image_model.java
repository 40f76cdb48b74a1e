package com.selvenix.jp.models;

/**
 * One list item: the drawable resource id that the adapter loads and hands on as the "images" extra.
 */
public class image_model {

    private int image;

    public image_model(int image) {
        this.image = image;
    }

    public int getImage() {
        return image;
    }
}
