package net.zentara.ext;

import android.app.Activity;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.widget.TextView;

import java.util.ArrayList;

public class TextView_Ext {
	/**
	 * Cuts the text wherever the width runs out, measured with the view's own paint, even
	 * mid-word.
	 */
	public static ArrayList<String> funcGetTextLines(TextView text_view,
			int max_width_byPixel) {

		ArrayList<String> text_lines = new ArrayList<String>();

		String text = text_view.getText().toString();
		Paint paint = text_view.getPaint();

		// Widths under 50 px are raised to 50.
		max_width_byPixel = Math.max(max_width_byPixel, 50);

		int end_index = 0;
		int start_index = 0;
		int text_length = text.length();

		while (start_index < text_length) {
			// get sub text_string
			String text_sub = text.substring(start_index);

			// A glyph wider than the line still takes a line of its own.
			end_index = Math.max(paint.breakText(text_sub, true, max_width_byPixel, null), 1);

			String text_line = text.substring(start_index, start_index
					+ end_index);

			text_lines.add(text_line);

			start_index += end_index;
		}

		return text_lines;
	}

	/**
	 * The context must be an Activity. A passed paint is changed: its size and typeface are
	 * overwritten. Width is in dp, e.g. 200 dp at density 2.0 gives 400 px.
	 */
	public static int funcGetLineCount(TextView text_view,
			Paint paint_or_null, int max_width_byDp) {

		// Empty text gives 0 lines.
		int line_count = 0;

		DisplayMetrics dm = new DisplayMetrics();
		Activity activity = (Activity) text_view.getContext();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		String text = text_view.getText().toString();

		float text_size = text_view.getTextSize();
		float max_width = max_width_byDp * dm.density;

		Paint paint;

		if (paint_or_null != null) {
			paint = paint_or_null;
		} else {
			paint = new Paint();

		}
		paint.setTextSize(text_size);
		paint.setTypeface(text_view.getTypeface());

		int end_index = 0;
		int start_index = 0;
		int text_length = text.length();

		while (start_index < text_length) {
			// get sub text_string
			String text_sub = text.substring(start_index);

			end_index = Math.max(paint.breakText(text_sub, true, max_width, null), 1);
			start_index += end_index;
			++line_count;
		}

		return line_count;
	}

}
