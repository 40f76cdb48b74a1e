/*
 * Holds a fixed folder path string and a shared-preferences name string.
 */
package com.selvenix.jp.activities;

class Constants {
    public static final String FOLDER_NAME = "/Navratri Vid Status/";
    public static String MyPREFERENCES = "PREFS";

}
