/*
 * Base TextView for poster text that holds layout state shared by subclasses: the raw text and its
 * split lines, an optional title, a scale for a separate title paint, and width and height limits
 * equal to the screen's short side minus 100. It also supplies measuring helpers, a full-width
 * character converter and a loop that shrinks a paint until its text fits the width limit.
 */
package com.weibo.app.movie.moviepost.text;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;

public class BaseDrawText extends TextView {

    protected String text;
    private int style = -1;
    protected String title = "";
    protected String[] lines;
    protected float textScale = 0;
    /**
     * AppConfig values are read when the view is constructed, and init assigns the same limits
     * again.
     */
    protected int maxWidth = AppConfig.shortSide-100;
    protected int maxHeight = AppConfig.shortSide-100;
    protected float textHeight = 0;
    protected Paint extraPaint;
    protected float padding = 0;
    protected float density = AppConfig.density;

    public BaseDrawText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public BaseDrawText(Context context) {
        super(context);
        init();
    }

    private void init(){
        this.maxWidth = AppConfig.shortSide - 100;
        this.maxHeight = AppConfig.shortSide - 100;
    }

    public void setStyle(int style) {
        this.style = style;
    }

     /**
      * With textScale at 0 the view's own paint is returned. Otherwise a separate paint is sized
      * at (1 + textScale) times the view's size, for example 40px with scale 0.5 gives 60px; only
      * the size is copied onto that paint.
      */
     protected Paint getTextPaint(){
         Paint paint;
         if(textScale==0){
             paint = getPaint();
         }else{
             if(extraPaint == null){
                 extraPaint = new Paint();
             }
             float orignSize = getPaint().getTextSize();
             extraPaint.setTextSize(orignSize+orignSize*textScale);
             paint = extraPaint;
         }
         return paint;
     }
     
     /**
      * Spaces become the ideographic space (12288), and other characters below 127 shift by 65248
      * into the full-width forms, so 'A' (65) becomes 'Ａ' (65313); characters 127 and above are
      * kept.
      */
     public static String toFullWidth(String str){
         char[] c = str.toCharArray();
         for (int i = 0; i< c.length; i++) {
           if (c[i] == ' ' ) {
             c[i] = (char) 12288;
           } else if (c[i] < 127) {
             c[i] = (char) (c[i] + 65248);
           }
         }
         return new String(c);
       }

    /**
     * The result comes only from the paint's font metrics, bottom minus top plus leading, so every
     * string measured with the same paint gets the same height.
     */
    protected float measureTextHeight(String str,Paint paint) {
        Rect r = new Rect();
        paint.getTextBounds(str, 0, str.length(), r);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float h = fm.bottom-fm.top+fm.leading;
        return h;
    }

    /**
     * The width is truncated toward zero to an int.
     */
    protected int measureTextWidth(String text,Paint paint){
        float w = paint.measureText(text);
        return (int) w;
    }

    /**
     * The argument is applied as a text size in sp.
     */
    public void setTextSizeType(int unit){
        setTextSize(TypedValue.COMPLEX_UNIT_SP,unit);
    }
    /**
     * Lowers the given paint's size by one pixel at a time until the measured width is no more
     * than maxWidth; the width argument is the starting measurement, and the paint is changed in
     * place.
     */
    public void fitTextSize(String text, int width, Paint textPain) {
        // 修正textview的字体，适应宽度。
        while (width > this.maxWidth) {
            float orgSize = textPain.getTextSize();
            textPain.setTextSize(orgSize - 1);
            width = (int) textPain.measureText(text);
        }
    }

}
