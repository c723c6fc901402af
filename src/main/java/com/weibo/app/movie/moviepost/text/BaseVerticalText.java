/*
 * BaseDrawText subclass with only the two constructors and no behaviour of its own.
 */
package com.weibo.app.movie.moviepost.text;

import android.content.Context;
import android.util.AttributeSet;

public class BaseVerticalText extends BaseDrawText{

	public BaseVerticalText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public BaseVerticalText(Context context){
		super(context);
	}

}
