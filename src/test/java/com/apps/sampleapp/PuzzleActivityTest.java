/*
 * Serves the app's placeholder PNG from a MockWebServer as the puzzle's picture and waits until
 * all nine pieces exist. It then drags the middle piece to show that a far release leaves it
 * loose, a near release snaps and locks it, and a locked piece ignores drags. Last it places every
 * piece and expects the solved toast only at the end.
 */
package com.apps.sampleapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.apps.sampleapp.utils.PuzzlePiece;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {

    /**
     * The down event sits exactly on the piece's margins, so the touch offset is zero and the up
     * event at x, y sets the margins to x, y.
     */
    private static RelativeLayout.LayoutParams drag(PuzzlePiece piece, int x, int y) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, params.leftMargin, params.topMargin, 0));
        piece.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        return (RelativeLayout.LayoutParams) piece.getLayoutParams();
    }

    @Test
    public void piecesSnapNearTheirPlaceLockAndTheLastOneSolvesThePuzzle() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Paths.get("src/main/res/drawable/img_placeholder.png")))));
        server.start();
        Intent intent = new Intent().putExtra(PuzzleActivity.IMAGE_URL, server.url("/picture.png").toString());
        final PuzzleActivity puzzle = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        DashboardActivityTest.waitFor(() -> puzzle.pieces.size() == 9);
        server.shutdown();
        assertEquals(9, puzzle.puzzleLayout.getChildCount());

        PuzzlePiece first = puzzle.pieces.get(4);
        // A full width off is beyond the quarter-width tolerance, so the piece stays where it was
        // dropped and can still move.
        assertEquals(first.xCoord + first.pieceWidth, drag(first, first.xCoord + first.pieceWidth, first.yCoord).leftMargin);
        assertTrue(first.canMove);

        // A fifth of a piece off in each direction is within the quarter tolerance, for example 72
        // of 90 pixels on a 360-wide piece, so it snaps home.
        RelativeLayout.LayoutParams snapped = drag(first, first.xCoord + first.pieceWidth / 5, first.yCoord - first.pieceHeight / 5);
        assertEquals(first.xCoord, snapped.leftMargin);
        assertEquals(first.yCoord, snapped.topMargin);
        assertFalse(first.canMove);
        assertEquals(first.xCoord, drag(first, 0, 0).leftMargin);

        for (PuzzlePiece piece : puzzle.pieces) {
            // No toast may appear before the last piece locks; the already locked middle piece
            // just ignores its drag.
            assertNull(ShadowToast.getTextOfLatestToast());
            drag(piece, piece.xCoord, piece.yCoord);
        }
        assertEquals(puzzle.getString(R.string.puzzle_solved), ShadowToast.getTextOfLatestToast());
    }
}
