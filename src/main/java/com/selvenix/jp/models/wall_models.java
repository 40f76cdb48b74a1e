package com.selvenix.jp.models;

/**
 * One list item: the drawable resource id that the adapter loads and hands on as the "images" extra.
 */
public class wall_models {

    private int wall;

    public wall_models(int wall) {
        this.wall = wall;
    }

    public int getWall() {
        return wall;
    }
}
