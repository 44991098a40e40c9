/*
 * Draws nine dots and turns touch events into an ordered list of cells. A down starts a new
 * pattern. Each move adds the unused dot under the finger. An up reports the finished pattern, and
 * a cancel clears it. onTouchEvent and onDraw share the pattern list, the drawing flag and the
 * last touch point, and each event ends in invalidate so the drawn line follows the finger.
 */
package banana.apps.applock.photosafevault.locksystem.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

// A 3x3 grid of dots; a touch draws a path through them.
public class LockPatternView extends View {

	/**
	 * onPatternCellAdded receives the live list, while onPatternDetected receives a copy.
	 */
	public interface PatternListener {
		void onPatternStart();
		void onPatternCleared();
		void onPatternCellAdded(List<Cell> pattern);
		void onPatternDetected(List<Cell> pattern);
	}

	public static class Cell {
		public final int row;
		public final int column;

		Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}
	}

	/**
	 * Cells in the order they were touched; no cell appears twice.
	 */
	private final List<Cell> pattern = new ArrayList<>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private PatternListener listener;
	private boolean inStealthMode;
	private boolean tactileFeedbackEnabled = true;
	/**
	 * True from a down until an up or a cancel; only while it is set do moves add cells and does
	 * the path reach the finger.
	 */
	private boolean drawing;
	private float touchX;
	private float touchY;

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(12);
	}

	public void setOnPatternListener(PatternListener patternListener) {
		listener = patternListener;
	}

	// In stealth mode the dots stay but the drawn path is not shown.
	public void setInStealthMode(boolean stealthMode) {
		inStealthMode = stealthMode;
	}

	public void setTactileFeedbackEnabled(boolean enabled) {
		tactileFeedbackEnabled = enabled;
	}

	public void clearPattern() {
		pattern.clear();
		drawing = false;
		invalidate();
	}

	private float centerX(int column) {
		// Centers sit at 1/6, 3/6 and 5/6 of the width: on a 600 px wide view, columns 0, 1 and 2
		// map to 100, 300 and 500.
		return getWidth() * (column * 2 + 1) / 6f;
	}

	private float centerY(int row) {
		return getHeight() * (row * 2 + 1) / 6f;
	}

	// The unused cell whose dot is under the finger, or null.
	private Cell cellAt(float x, float y) {
		// Truncating x*3/width picks the column band: with a width of 600, x = 310 gives column 1,
		// whose center is 300.
		int column = (int) (x * 3 / getWidth());
		int row = (int) (y * 3 / getHeight());
		// A touch counts only within min(width, height)/9 of the center, 66.7 px on a 600 px
		// square, so sliding between dots adds nothing.
		if (row < 0 || row > 2 || column < 0 || column > 2
				|| Math.hypot(x - centerX(column), y - centerY(row)) > Math.min(getWidth(), getHeight()) / 9f)
			return null;
		// A dot already in the pattern is skipped, so each dot is used at most once.
		for (Cell cell : pattern)
			if (cell.row == row && cell.column == column)
				return null;
		return new Cell(row, column);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getActionMasked()) {
		// There is no break here: the down falls through into the move case, so the dot under the
		// first touch is added at once.
		case MotionEvent.ACTION_DOWN:
			pattern.clear();
			drawing = true;
			if (listener != null)
				listener.onPatternStart();
		case MotionEvent.ACTION_MOVE:
			Cell cell = cellAt(touchX, touchY);
			if (drawing && cell != null) {
				pattern.add(cell);
				if (tactileFeedbackEnabled)
					performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
				if (listener != null)
					listener.onPatternCellAdded(pattern);
			}
			break;
		case MotionEvent.ACTION_UP:
			drawing = false;
			// The up copies the list, so later clears do not change what the listener received; an
			// up with no cell reached reports nothing.
			if (listener != null && !pattern.isEmpty())
				listener.onPatternDetected(new ArrayList<>(pattern));
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancel clears the pattern and the drawing flag before the listener hears of it.
			clearPattern();
			if (listener != null)
				listener.onPatternCleared();
			break;
		}
		invalidate();
		// Returning true claims the whole gesture, so the move and up events keep arriving.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Dots have a radius of min(width, height)/30, which is 20 px on a 600 px square; used
		// dots are drawn at twice that.
		float radius = Math.min(getWidth(), getHeight()) / 30f;
		for (int row = 0; row < 3; row++)
			for (int column = 0; column < 3; column++)
				canvas.drawCircle(centerX(column), centerY(row), radius, paint);
		// Stealth mode stops after the plain dots, so neither the used-dot rings nor the path are
		// shown.
		if (inStealthMode || pattern.isEmpty())
			return;
		Path path = new Path();
		for (int i = 0; i < pattern.size(); i++) {
			float x = centerX(pattern.get(i).column);
			float y = centerY(pattern.get(i).row);
			canvas.drawCircle(x, y, radius * 2, paint);
			if (i == 0)
				path.moveTo(x, y);
			else
				path.lineTo(x, y);
		}
		if (drawing)
			path.lineTo(touchX, touchY);
		// The one shared paint switches to stroke for the path and back to fill, so the next frame
		// draws solid dots again.
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, paint);
		paint.setStyle(Paint.Style.FILL);
	}

}
