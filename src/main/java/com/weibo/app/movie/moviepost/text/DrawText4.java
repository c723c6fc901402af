/*
 * Centred horizontal poster text that splits its input at five characters: the first five become
 * the title drawn above, and the rest become the wrapped body. Text of five characters or fewer
 * becomes the title alone, with an empty body.
 */
package com.weibo.app.movie.moviepost.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

public class DrawText4 extends BaseHorizontalText {


	private final int splitIndex = 5;
	public DrawText4(Context context) {
		super(context);
		init();
	}
	
	public DrawText4(Context context, AttributeSet attrs) {
		super(context,attrs);
		init();
	}
	

	private void init(){
		setStyle(3);
		getTextPaint();
		setGravity(Gravity.CENTER);
	}

	
	@Override
	public void setText(CharSequence text, BufferType type) {
		String str = text.toString();
		String[] group = splitText(str);
		title = group[0];
		// An empty body takes the base class's early return, so lines becomes null and the view
		// size is not recomputed.
		text = group[1];
		super.setText(text, type);
	}
	
	private String[] splitText(String text){
		int l = text.length();
		String[] group = new String[2];
		// For example, "abcdefgh" gives the title "abcde" and the body "fgh".
		if(l>splitIndex){
			String head = text.substring(0, 5);
			String body = text.substring(5);
			group[0] = head;
			group[1] = body;
		}else{
			group[0] = text;
			group[1] = "";
		}
		return group;
	}
	
}
