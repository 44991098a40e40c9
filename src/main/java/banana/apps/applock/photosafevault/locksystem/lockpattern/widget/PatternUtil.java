/*
 * Encodes a cell list as one digit per cell in drawn order, so the same dots in another order give
 * a different string.
 */
package banana.apps.applock.photosafevault.locksystem.lockpattern.widget;

import java.util.List;

public class PatternUtil {

	// Each cell as its index 0-8, row by row: an L down the left and along the bottom is "03678".
	public static String patternToString(List<LockPatternView.Cell> pattern) {
		StringBuilder builder = new StringBuilder();
		for (LockPatternView.Cell cell : pattern)
			builder.append(cell.row * 3 + cell.column);
		return builder.toString();
	}

}
