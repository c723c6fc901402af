package com.weibo.app.movie.moviepost.text;

import android.graphics.Paint;

/**
 * Splits the text content of a VerticalTextViewEx into lines.
 */
public interface VerticalTextExSplitter {

  /**
   * Content.
   * <p>
   * 
   * @param textView
   * @param textContent
   * @param width
   * @param height
   * @param paint
   * @return
   */
  public String[] split(VerticalTextViewEx textView, String textContent, int width, int height,
                        Paint paint);
}
