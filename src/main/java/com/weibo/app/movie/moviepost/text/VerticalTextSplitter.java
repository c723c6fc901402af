package com.weibo.app.movie.moviepost.text;

import android.graphics.Paint;

/**
 * Splits the text content of a VerticalTextView into lines.
 */
public interface VerticalTextSplitter {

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
  public String[] split(VerticalTextView textView, String textContent, int width, int height,
                        Paint paint);
}
