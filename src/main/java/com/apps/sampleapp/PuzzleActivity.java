/*
 * Loads the picture named by the IMAGE_URL extra, scales it to the screen width and slices it into
 * a 3 by 3 grid of PuzzlePiece views dropped at random margins in one RelativeLayout. Each piece
 * remembers its home margins. A shared touch listener drags a piece by its margins and snaps and
 * locks it when it is released within a quarter of its size from home. pieces holds every piece in
 * row order, and isSolved scans it after each lock to decide when to show the solved toast. A
 * failed load leaves the layout empty.
 */
package com.apps.sampleapp;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apps.sampleapp.utils.PuzzlePiece;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Cuts a picture into a grid of pieces at random places; a piece let go near its own place snaps
 * there and stays.
 */
public class PuzzleActivity extends AppCompatActivity {

    public static final String IMAGE_URL = "imageUrl";

    private static final int ROWS = 3;
    private static final int COLUMNS = 3;

    @BindView(R.id.layout_puzzle)
    protected RelativeLayout puzzleLayout;

    /**
     * Filled row by row, so index 4 is the middle piece.
     */
    protected final List<PuzzlePiece> pieces = new ArrayList<>();

    // Picasso keeps only a weak reference to its target, so the activity holds it.
    private final Target pictureTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            cutPieces(bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_puzzle);

        // bind views using ButterKnife library
        ButterKnife.bind(this);

        Picasso.with(this).load(getIntent().getStringExtra(IMAGE_URL)).into(pictureTarget);
    }

    private void cutPieces(Bitmap bitmap) {
        // fit the picture to the screen's width
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // The height keeps the aspect ratio: a 400x300 bitmap on a 1080-pixel-wide screen becomes
        // 1080x810, giving 360x270 pieces.
        Bitmap picture = Bitmap.createScaledBitmap(bitmap, width, bitmap.getHeight() * width / bitmap.getWidth(), true);
        int pieceWidth = width / COLUMNS;
        // Integer division drops any remainder, so up to two columns or rows of pixels at the
        // right and bottom edges belong to no piece, and every slice taken below stays inside the
        // picture.
        int pieceHeight = picture.getHeight() / ROWS;
        Random random = new Random();

        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                PuzzlePiece piece = new PuzzlePiece(this);
                // The slice's offset doubles as the piece's home margins, since the layout's
                // top-left stands for the picture's top-left.
                piece.xCoord = column * pieceWidth;
                piece.yCoord = row * pieceHeight;
                piece.pieceWidth = pieceWidth;
                piece.pieceHeight = pieceHeight;
                piece.setImageBitmap(Bitmap.createBitmap(picture, piece.xCoord, piece.yCoord, pieceWidth, pieceHeight));

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pieceWidth, pieceHeight);
                // nextInt's bound is exclusive, so the +1 lets the piece reach the right edge. On
                // the next line Math.max keeps the top bound at least 1, because nextInt rejects a
                // zero bound, which a piece as tall as the screen would give.
                params.leftMargin = random.nextInt(width - pieceWidth + 1);
                params.topMargin = random.nextInt(Math.max(1, height - pieceHeight));
                piece.setOnTouchListener(pieceTouchListener);
                puzzleLayout.addView(piece, params);
                pieces.add(piece);
            }
        }
    }

    /**
     * One listener serves every piece. xDelta and yDelta hold the finger's offset inside the piece
     * for the gesture under way and are set on ACTION_DOWN.
     */
    private final View.OnTouchListener pieceTouchListener = new View.OnTouchListener() {
        private float xDelta;
        private float yDelta;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            PuzzlePiece piece = (PuzzlePiece) view;
            // a placed piece stays where it is
            if (!piece.canMove)
                return true;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // Taking the offset from raw screen coordinates keeps the piece from jumping under
                // the finger, and bringToFront draws the dragged piece above the others.
                xDelta = event.getRawX() - params.leftMargin;
                yDelta = event.getRawY() - params.topMargin;
                piece.bringToFront();
                return true;
            }

            // the piece follows the finger
            params.leftMargin = (int) (event.getRawX() - xDelta);
            params.topMargin = (int) (event.getRawY() - yDelta);

            // let go within a quarter of its size from its own place, it snaps there and is locked
            if (event.getActionMasked() == MotionEvent.ACTION_UP
                    && Math.abs(params.leftMargin - piece.xCoord) <= piece.pieceWidth / 4
                    && Math.abs(params.topMargin - piece.yCoord) <= piece.pieceHeight / 4) {
                // With 360x270 pieces the tolerance is 90 and 67 pixels, on either side of home.
                params.leftMargin = piece.xCoord;
                params.topMargin = piece.yCoord;
                piece.canMove = false;
                // Only a lock can finish the puzzle, so the check runs here and the toast shows
                // once, when the last piece locks.
                if (isSolved())
                    Toast.makeText(PuzzleActivity.this, R.string.puzzle_solved, Toast.LENGTH_LONG).show();
            }
            // Every move is applied by resetting the layout params. Returning true keeps the rest
            // of the gesture coming to this listener.
            piece.setLayoutParams(params);
            return true;
        }
    };

    private boolean isSolved() {
        for (PuzzlePiece piece : pieces)
            if (piece.canMove)
                return false;
        return true;
    }
}
