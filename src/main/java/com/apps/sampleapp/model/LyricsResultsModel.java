/*
 * Gson fills both fields by name; a row without "lyrics" leaves that list null, as the tests'
 * saved song does.
 */
package com.apps.sampleapp.model;

import java.util.List;

/**
 * One row of the Parse class kgf_lyrics: the song's name and its lines.
 */
public class LyricsResultsModel {

    private String songName;

    private List<String> lyrics;

    public String getSongName() {
        return songName;
    }

    public List<String> getLyrics() {
        return lyrics;
    }
}
