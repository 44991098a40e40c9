/*
 * Builds its whole layout in code: a line of dots on top, then digit buttons in rows of three.
 * Each press adds its digit to pin and a dot to the text, then reports the PIN so far; clearPin
 * resets both together.
 */
package banana.apps.applock.photosafevault.locksystem.pin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

// Digit keys 1-9 and 0 under a row of dots, one for each digit typed.
public class PinView extends LinearLayout {

	public interface PinListener {
		void onPinEntered(String pin);
	}

	private final TextView pinText;
	private String pin = "";
	private PinListener listener;

	public PinView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		pinText = new TextView(context);
		pinText.setGravity(Gravity.CENTER);
		pinText.setTextColor(Color.WHITE);
		pinText.setTextSize(32);
		addView(pinText);
		LinearLayout keyRow = null;
		// i runs from 1 to 10. A new row starts at 1, 4, 7 and 10, which gives rows 1-3, 4-6 and
		// 7-9, and a last row holding 0 alone, since i % 10 turns 10 into 0.
		for (int i = 1; i <= 10; i++) {
			if (i % 3 == 1) {
				keyRow = new LinearLayout(context);
				keyRow.setGravity(Gravity.CENTER);
				addView(keyRow);
			}
			final String digit = String.valueOf(i % 10);
			Button key = new Button(context);
			key.setText(digit);
			key.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The listener is called after every digit with the whole PIN so far, not only
					// when it is complete, so any length check rests with the listener.
					pin += digit;
					pinText.append("\u2022");
					if (listener != null)
						listener.onPinEntered(pin);
				}
			});
			keyRow.addView(key);
		}
	}

	public void setOnPINEnteredListener(PinListener pinListener) {
		listener = pinListener;
	}

	public void clearPin() {
		// Resets the digits and the dots together, so they stay the same length; the listener is
		// not called.
		pin = "";
		pinText.setText("");
	}

}
