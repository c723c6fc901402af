/*
 * Vertical LinearLayout that shows poster text as stacked lines, each an inflated view whose
 * content TextView is sized so its characters fill a fixed width. That width is the display width
 * times widthRatio, set by initSize at construction and again by setScale. layoutText strips
 * punctuation, converts to full-width and emits lines of 7, 3 and 10 characters in a repeating
 * cycle, with calcTail folding leftover characters into the first line. The content TextViews are
 * kept in textViews for later color and shadow changes.
 */
package com.weibo.app.movie.moviepost.text.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.text.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class LayoutText1View extends LinearLayout {

  public LayoutText1View(Context context) {
    super(context);
    this.context = context;
    initSize();
  }


  public LayoutText1View(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initSize();

  }

  public LayoutText1View(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    initSize();
  }

  public String text;
  public int textWidth;// px
  public int textHeight;// px
  /**
   * Last scale passed to setScale. It starts at 0, so any nonzero first scale triggers a
   * re-layout.
   */
  public float scale = 0;
  public Context context;
  public int textColor = Color.WHITE;
  public final float defaultWidthRatio = 0.45f;
  public final float defaultHeightRatio = 0.8f;
  public float widthRatio = defaultWidthRatio;
  public float heightRatio = defaultHeightRatio;
  private List<TextView> textViews = new ArrayList();

  public void setText(String text) {
    this.text = text;
    layoutText(text);
  }


  public void initSize() {
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    int width = wm.getDefaultDisplay().getWidth();
    int height = wm.getDefaultDisplay().getHeight();
    // A 1080 px wide display with ratio 0.45 gives textWidth 486, so a seven-character line uses
    // about 69 px per character.
    textWidth = (int) (width * widthRatio);
    textHeight = (int) (height * heightRatio);
    this.setOrientation(VERTICAL);


  }

  /*
   * 不超过九个字时一行显示，否则按七个、三个、十个的顺序循环分行
   */
  public void layoutText(String text) {
    // Empty or null text returns at once, leaving the lines already shown in place.
    if (!TextUtils.isEmpty(text)) {
      this.textViews.clear();
      text = TextUtil.toFullWidth(TextUtil.removePunctuationAndQuotes(text));
      this.removeAllViews();
      if (text.length() <= 9) {
        if (text.length() > 0) {
          addLineAutoSize(text);
        }
      } else {// 用七个，三个，十个类似的顺序来排。。
        // 开头多出的字数由 calcTail 决定，并入第一行
        String head = text.substring(0, calcTail(text).length());
        String rest = text;
        if (!TextUtils.isEmpty(head)) {
          rest = text.substring(head.length());
        }
        String chunk = "";
        int flag = 1;// 1 是7个，2 是3个，3是10个
        while (rest.length() > 0) {
          // Each branch takes its chunk only if enough characters remain for the next step (3
          // after a 7, 10 after a 3, 7 after a 10). This also keeps the substring calls in the
          // fallback branches within range.
          if (flag == 1 && rest.length() >= 7 && rest.substring(7).length() >= 3) {
            chunk = rest.substring(0, 7);
            if (TextUtils.isEmpty(head)) {
              this.addLineSize7(chunk);
            } else {
              this.addLineAutoSize(head + chunk);
              head = "";
            }
            rest = rest.substring(7);
            flag = 2;
          } else if (flag == 2 && rest.length() >= 3 && rest.substring(3).length() >= 10) {
            chunk = rest.substring(0, 3);
            this.addLineSize3(chunk);
            rest = rest.substring(3);
            flag = 3;
          } else if (flag == 3 && rest.length() >= 10 && rest.substring(10).length() >= 7) {
            chunk = rest.substring(0, 10);
            this.addLineAutoSize(chunk);
            rest = rest.substring(10);
            flag = 1;
          } else if (flag == 1) {
            this.addLineAutoSize(rest);
            break;
          } else if (flag == 2) {
            if (rest.substring(3).length() >= 3) {
              chunk = rest.substring(0, 3);
              this.addLineSize3(chunk);
              rest = rest.substring(3);
              this.addLineAutoSize(rest);
            } else {
              this.addLineAutoSize(rest);
            }
            break;
          } else {// flag==3
            if (rest.substring(10).length() >= 3) {
              chunk = rest.substring(0, 10);
              this.addLineAutoSize(chunk);
              rest = rest.substring(10);
              this.addLineAutoSize(rest);
            } else {
              this.addLineAutoSize(rest);
            }
            break;
          }
        }
      }
    }
  }


  public String calcTail(String text) {
    // With r = length mod 20 (the part past full 7+3+10 cycles), the returned length is r for r
    // 1-2, r - 7 for 8-9, r - 10 for 10-12, and 0 otherwise. Length 28 therefore gives r 8 and a
    // one-character head.
    if (text.length() % 20 != 0) {
      String result = text.substring(text.length() / 20 * 20);
      if (result.length() < 3) {
        return result;
      } else if (result.length() > 7) {
        result = result.substring(7);
        if (result.length() < 3) {
          return result;
        } else {
          result = result.substring(3);
          if (result.length() < 3) {
            return result;
          }
        }
      }
    }
    return "";
  }

  /**
   * there are 7 chars, each is a TextView
   * 
   * @param str
   */
  public void addLineSize7(String str) {
    // setTextSize(float) takes sp, so the pixel cell width is converted first.
    int textSize = pxToSp(context, (textWidth / 7));
    View lineView = this.createLineView();
    ((TextView) lineView.findViewById(R.id.content)).setTextSize(textSize);
    ((TextView) lineView.findViewById(R.id.content)).setText(str);
    this.addView(lineView);
    textViews.add(((TextView) lineView.findViewById(R.id.content)));
  }

  /**
   * there are 3 chars, each is a TextView
   * 
   * @param str
   */
  public void addLineSize3(String str) {
    int textSize = pxToSp(context, (textWidth / 3));
    View lineView = this.createLineView();
    ((TextView) lineView.findViewById(R.id.content)).setTextSize(textSize);
    ((TextView) lineView.findViewById(R.id.content)).setText(str);
    this.addView(lineView);
    textViews.add(((TextView) lineView.findViewById(R.id.content)));
  }

  /**
   * the width of each Textview depends on the length of the string
   * 
   * @param str
   */
  public void addLineAutoSize(String str) {
    // Callers pass only non-empty strings. The size shrinks as the line grows: 486 px over 9 chars
    // gives 54 px per char.
    int length = str.length();
    int textSize = pxToSp(context, (textWidth / length));
    View lineView = this.createLineView();
    ((TextView) lineView.findViewById(R.id.content)).setTextSize(textSize);
    ((TextView) lineView.findViewById(R.id.content)).setText(str);
    this.addView(lineView);
    textViews.add(((TextView) lineView.findViewById(R.id.content)));
  }


  /**
   * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
   */
  public int pxToSp(Context context, float pxValue) {
    final float scale = context.getResources().getDisplayMetrics().scaledDensity;
    // Adding 0.5 before truncating rounds to the nearest value, so 135 px at scaledDensity 3 gives
    // 45 sp.
    return (int) (pxValue / scale + 0.5f);
  }

  /**
   * create those TextViews.
   * 
   * @return
   */
  public View createLineView() {
    View view = View.inflate(context, R.layout.activity_moviepost_poster_layout1_line1, null);
    ((TextView) view.findViewById(R.id.content)).setTextColor(textColor);
    return view;
  }


  public void setTextAllColor(int color) {
    this.textColor=color;
    for (TextView tv : textViews) {
      tv.setTextColor(color);
    }

  }

  public List<TextView> getTextViews() {
    return this.textViews;
  }


  public void setScale(float textsize, float scale) {
    // Only the second argument is used, and the text is laid out again only when it differs from
    // the stored scale.
    if (this.scale != scale) {
      this.scale = scale;
      widthRatio = scale * defaultWidthRatio;
      heightRatio = scale * defaultHeightRatio;
      initSize();
      if (!TextUtils.isEmpty(text)) {
        layoutText(text);
      }
    }

  }

}
