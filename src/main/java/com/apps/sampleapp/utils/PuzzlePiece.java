package com.apps.sampleapp.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

/*
 * Image view representing a puzzle piece with its position and size
 */
public class PuzzlePiece extends AppCompatImageView {

    /**
     * Extra variables to add features to AppCompatImageView
     */
    public int xCoord;
    public int yCoord;
    public int pieceWidth;
    public int pieceHeight;
    /**
     * Pieces start movable.
     */
    public boolean canMove = true;

    /**
     *
     * @param context context
     */
    public PuzzlePiece(Context context) {
        super(context);
    }
}
