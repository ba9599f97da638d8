/*
 * Gson fills results from the answer's "results" array; a missing key leaves it null.
 */
package com.apps.sampleapp.model;

import java.util.List;

/**
 * Parse's answer to the lyrics query: {"results":[...]}.
 */
public class LyricsResponse {

    private List<LyricsResultsModel> results;

    public List<LyricsResultsModel> getResults() {
        return results;
    }
}
