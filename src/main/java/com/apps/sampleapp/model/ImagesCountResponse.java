/*
 * Gson fills results from the answer's "results" array; it stays null if the key is absent.
 */
package com.apps.sampleapp.model;

import java.util.List;

/**
 * Parse's answer to the pictures query: {"results":[...]}.
 */
public class ImagesCountResponse {

    private List<ImagesResultsModel> results;

    public List<ImagesResultsModel> getResults() {
        return results;
    }
}
