package com.weibo.app.movie.calendar;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.weibo.app.movie.util.MovieUtils;

/**
 * Binds the text and visibility of a card's child views, looked up by id under the card's root.
 * A child the layout does not hold is skipped.
 */
public class CardUtils {

	public static void setText(View root, int id, String text) {
		View view = root.findViewById(id);
		if (view instanceof TextView) {
			((TextView) view).setText(text == null ? "" : text);
		}
	}

	/**
	 * Shows the label before the value, e.g. "导演：" and "林远" give "导演：林远".
	 */
	public static void setLabeledText(View root, int id, String label, String value) {
		setText(root, id, label + (value == null ? "" : value));
	}

	public static void setScoreText(View root, int id, String score) {
		setText(root, id, score);
	}

	public static void setVisible(View root, int id, boolean visible) {
		View view = root.findViewById(id);
		if (view != null) {
			view.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * Shows a 10-point score on a RatingBar of five stars.
	 */
	public static void setRating(View root, int id, String score) {
		View view = root.findViewById(id);
		if (view instanceof RatingBar) {
			((RatingBar) view).setRating(MovieUtils.parseFloatSafe(score) / 2.0F);
		}
	}

	public static void setChildVisible(View root, int id, boolean visible) {
		setVisible(root, id, visible);
	}
}
