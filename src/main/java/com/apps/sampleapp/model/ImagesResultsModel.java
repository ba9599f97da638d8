/*
 * Gson fills url from the row's "url" key by field name.
 */
package com.apps.sampleapp.model;

/**
 * One row of the Parse class Yash: the picture's URL.
 */
public class ImagesResultsModel {

    private String url;

    public String getUrl() {
        return url;
    }
}
