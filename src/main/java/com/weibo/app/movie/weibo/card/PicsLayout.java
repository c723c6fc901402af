/*
 * A FrameLayout that inflates one of eight grid layouts into itself, chosen by how many image urls
 * it is given, and returns the inflated result.
 */
package com.weibo.app.movie.weibo.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

public class PicsLayout extends FrameLayout {
	private List<String> imageUrls;
	private View layoutView = null;

	public PicsLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PicsLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PicsLayout(Context context) {
		this(context, null);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	public View inflateLayout(Context context, List<String> imageUrls) {
		this.imageUrls = imageUrls;
		try {
			// Counts 2 to 9 each map to their own layout. Any other count, including 0 or 1,
			// inflates nothing and returns the current layoutView, which is null on a new
			// instance. Because attachToRoot is true, a successful inflate returns this PicsLayout
			// itself.
			switch (this.imageUrls.size()) {
			case 2:
				layoutView = LayoutInflater.from(context).inflate(
						R.layout.layout_00d9, this, true);
				break;
			case 3:
				layoutView = LayoutInflater.from(context).inflate(
						R.layout.layout_00da, this, true);
				break;
			case 4:
				layoutView = LayoutInflater.from(context).inflate(
						R.layout.layout_00db, this, true);
				break;
			case 5:
				layoutView = LayoutInflater.from(context).inflate(
						R.layout.layout_00dc, this, true);
				break;
			case 6:
				layoutView = LayoutInflater.from(context).inflate(
						R.layout.layout_00dd, this, true);
				break;
			case 7:
				layoutView = LayoutInflater.from(context).inflate(
						R.layout.layout_00de, this, true);
				break;
			case 8:
				layoutView = LayoutInflater.from(context).inflate(
						R.layout.layout_00df, this, true);
				break;
			case 9:
				layoutView = LayoutInflater.from(context).inflate(
						R.layout.layout_00e0, this, true);
				break;
			}
		} catch (Exception e) {
			MovieUtils.ignore(e.getMessage());
		}
		return layoutView;
	}
}
