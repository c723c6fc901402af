/*
 * Static helpers for cleaning, splitting and measuring poster text. The string helpers strip or
 * normalize Chinese and ASCII punctuation, whitespace and brackets, or cut text by punctuation,
 * character count, index or Paint width. The measuring helpers read font metrics or glyph bounds.
 * measureCharsWidth and wrapByWidth treat each character as a square cell of the font height plus
 * spacing.
 */
package com.weibo.app.movie.moviepost.text;

import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TextUtil {

  /**
   * Shared scratch rectangle filled by getTextBounds; its contents are valid only until the next
   * measuring call.
   */
  private static Rect bounds = new Rect();

  /**
   * Filter empty.
   * <p>
   * 
   * @param strs
   * @return the non-empty strings, or a single empty string if there are none
   */
  public static String[] filterEmpty(String[] strs) {
    // Never returns an empty array: when every entry is null or empty the result is {""}, so
    // callers can always read index 0.
    List<String> list = new ArrayList<String>();
    for (String s : strs) {
      if (!TextUtils.isEmpty(s)) {
        list.add(s);
      }
    }
    String[] rst;
    if (list.size() == 0) {
      rst = new String[] { "" };
    } else {
      rst = new String[list.size()];
      list.toArray(rst);
    }
    return rst;
  }

  /**
   * 按顿号、逗号、句号等标点分割
   * 
   * @param str
   * @return
   */
  public static String[] split(String str) {
    // Character class of the Chinese enumeration comma, comma, full stop, semicolon, question and
    // exclamation marks plus their ASCII forms. String.split drops trailing empty pieces but keeps
    // inner ones, so "a,,b." gives ["a", "", "b"].
    String regex =
        new StringBuffer().append("[").append("、").append("，").append("。").append("；").append("？")
            .append("！").append(",").append(".").append(";").append("?").append("!").append("]")
            .toString();
    return str.split(regex);
  }

  /**
   * 如果结尾是句号。逗号 啊之类的就返回 true
   * <p>
   * 
   * @param str
   * @return
   */
  public static boolean endsWithPunctuation(String str) {
    String regex =
        new StringBuffer().append("[").append("、").append("，").append("。").append("；").append("？")
            .append("！").append(",").append(".").append(";").append("?").append("!").append("]")
            .toString();
    // matches needs the whole string to match, and (?s) lets .* cross line breaks, so only the
    // last character decides; "好\n吗？" gives true.
    return str.matches("(?s).*" + regex);
  }

  // 去除换行各种
  public static String removeWhitespace(String str) {
    // Removes whitespace and backspace anywhere in the string, not just at the ends, so "a b\nc"
    // becomes "abc".
    Pattern p = Pattern.compile("\\s*|\t|\r|\n|\b");
    String str2 = p.matcher(str).replaceAll("").trim();
    return str2;
  }

  /**
   * 字符中间加空格
   * <p>
   * 
   * @param str
   * @return
   */
  public static String spaceBetweenChars(String str) {
    char[] ch = str.toCharArray();
    StringBuilder sb = new StringBuilder();
    for (char c : ch) {
      sb.append(c).append(" ");
    }
    // Drops the one trailing space added by the loop, so "abc" becomes "a b c".
    return sb.substring(0, sb.length() - 1);
  }

  /** 把全角的【】！：变成半角，并去掉『』。 * */
  public static String normalizeBrackets(String str) {
    str = str.replaceAll("【", "[");

    str = str.replaceAll("】", "]");
    str = str.replaceAll("！", "!");
    str = str.replaceAll("：", ":");
    Pattern p = Pattern.compile("[『』]");
    str = p.matcher(str).replaceAll("").trim();

    return str;
  }

  public static String removePunctuation(String str) {
    String regex =
        new StringBuffer().append("[").append("、").append("，").append("。").append("；").append("？")
            .append("！").append(",").append(".").append(";").append("?").append("!").append("]")
            .toString();
    // Uses the same set as split, but each match is deleted: "你好，世界。" becomes "你好世界".
    return str.replaceAll(regex, "");

  }

  public static String removePunctuationAndQuotes(String str) {
    // Besides that punctuation set, this also drops ASCII double quotes, the curly quotes “ and ”,
    // and plain spaces.
    return str.replaceAll("[、，。；？！,.;?!\"”“ ]", "");

  }

  public static String[] wrapByHeight(int viewHeight, int spaceHeight, String text, Paint paint) {
    List<String> list = new ArrayList<String>();
    String[] rst;
    // Empty or null text yields a one-element array whose entry is null, not an empty string.
    if (TextUtils.isEmpty(text)) {
      rst = new String[1];
    } else {
      // count the length of single char
      char[] texts = text.toCharArray();
      int charH = getCharHeight(text, paint);
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < texts.length; i++) {
        int textHeight = getTextHeight(sb.toString(), paint, spaceHeight);
        // Before appending a character, flushes the column if its height plus one more character
        // (the first char's height), less one trailing spacing, would exceed viewHeight.
        if (textHeight + charH - spaceHeight > viewHeight) {
          list.add(sb.toString());
          sb = new StringBuilder();
        }
        sb.append(texts[i]);
      }
      if (!TextUtils.isEmpty(sb.toString())) {
        list.add(sb.toString());
      }
      rst = new String[list.size()];
      list.toArray(rst);
    }
    return rst;
  }

  public static String[] wrapByWidth(int viewWidth, int spaceWidth, String text, Paint paint) {
    List<String> list = new ArrayList<String>();
    String[] rst;
    if (TextUtils.isEmpty(text)) {
      rst = new String[] { "" };
    } else {
      // count the length of single char
      char[] texts = text.toCharArray();
      int charW = getFontHeight(paint);
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < texts.length; i++) {
        int textWidth = measureStringWidth(sb.toString(), paint, spaceWidth);
        // Width so far is n * (F + s); the line is flushed when that plus F - s exceeds viewWidth.
        // With F 20, s 2 and viewWidth 100, 3 chars give 84 and fit, while 4 chars give 106, so
        // each line holds 4 characters (86 px).
        if (textWidth + charW - spaceWidth > viewWidth) {
          list.add(sb.toString());
          sb = new StringBuilder();
        }
        sb.append(texts[i]);
      }
      if (!TextUtils.isEmpty(sb.toString())) {
        list.add(sb.toString());
      }
      rst = new String[list.size()];
      list.toArray(rst);
    }
    return rst;
  }

  public static String[] splitByCharCount(String text, int count) {
    String[] rst = null;
    if (TextUtils.isEmpty(text)) {
      rst = new String[] { "" };
    } else {
      List<String> list = new ArrayList<String>();
      int start = 0;
      // Runs to length inclusive so a final full chunk is cut. "abcdefg" with count 3 cuts "abc"
      // and "def" here and adds the tail "g" below; for length 6, start reaches the end and no
      // tail is added.
      for (int i = 0; i < text.length() + 1; i++) {
        if (i - start == count) {
          String chunk = text.substring(start, i);
          list.add(chunk);
          start = i;
        }
      }
      if (start < text.length()) {
        list.add(text.substring(start, text.length()));
      }
      rst = new String[list.size()];
      list.toArray(rst);
    }

    return rst;

  }

  public static String[] splitAtIndex(String text, int index) {
    String[] rst = new String[2];
    if (TextUtils.isEmpty(text)) {
      rst[0] = "";
      rst[1] = "";
    } else {
      // An index at or past the length keeps all text in the first part: ("abcde", 2) gives ["ab",
      // "cde"] and ("ab", 5) gives ["ab", ""].
      if (text.length() > index) {
        rst[0] = text.substring(0, index);
        rst[1] = text.substring(index);
      } else {
        rst[0] = text;
        rst[1] = "";
      }

    }
    return rst;
  }

  public static int getCharHeight(String text, Paint paint) {
    int h = 0;
    if (!TextUtils.isEmpty(text)) {
      paint.getTextBounds(text, 0, 1, bounds);
      h = bounds.height();
    }
    return h;
  }

  public static int getTextHeight(String text, Paint paint, int spaceHeight) {
    return TextUtils.isEmpty(text) ? 0 : measureHeight(text.toCharArray(), paint, spaceHeight);
  }

  public static int measureMaxExtraHeight(String[] texts, Paint paint, int spaceHeight) {
    int h = 0;
    if (texts != null && !TextUtils.isEmpty(texts[0])) {
      for (int i = 0; i < texts.length; i++) {
        int h1 = measureHeight(texts[i].toCharArray(), paint, spaceHeight);
        if (h1 - spaceHeight > h) {
          h = h1 - spaceHeight;
        }
      }
    }
    return h;
  }

  public static int measureHeight(char[] chars, Paint paint, int spaceHeight) {
    int h = 0;

    for (int i = 0; i < chars.length; i++) {
      // Each character adds its own ink height plus spaceHeight, so the total carries one trailing
      // spacing that wrapByHeight and measureMaxExtraHeight subtract.
      paint.getTextBounds(chars, i, 1, bounds);
      FontMetricsInt fmi = paint.getFontMetricsInt();
      int fontHeight = fmi.bottom - fmi.top;
      h += (bounds.height() + spaceHeight);
    }
    return h;
  }

  public static float getAscent(char[] chars, Paint paint) {
    paint.getTextBounds(chars, 0, 1, bounds);
    // Bounds top is negative above the baseline, so this is the first glyph's height above it.
    return -bounds.top;

  }

  public static int getLineHeight(Paint paint) {
    FontMetricsInt fmi = paint.getFontMetricsInt();
    return fmi.descent - fmi.ascent;
  }

  public static float measureWidth(String text, Paint paint) {
    return paint.measureText(text);
  }

  public static float getFullWidth(Paint paint) {
    return paint.measureText("空");
  }

  public static float measureTotalWidth(String[] texts, Paint paint, int spaceWidth) {
    float w = 0;
    // Each non-empty entry counts as one full-width cell plus spacing, and the last spacing is
    // removed: three entries with cell 30 and spacing 4 give 3*34 - 4 = 98.
    if (texts != null && texts.length != 0 && !TextUtils.isEmpty(texts[0])) {
      for (int i = 0; i < texts.length; i++) {
        if (!TextUtils.isEmpty(texts[i])) {
          w += (getFullWidth(paint) + spaceWidth);
        }
      }
      w -= spaceWidth;
    }
    return w;
  }

  public static String[] splitByWidth(String text, Paint paint, float textWidth) {
    int length = text.length();
    String[] items;
    if (paint.measureText(text) <= textWidth) {
      items = new String[] { text };
    } else {
      ArrayList<String> array = new ArrayList<String>();
      // Window [i, j) grows one char at a time. On overflow, [i, j-1) is emitted and the
      // overflowing char starts the next piece, so with 10 px chars and width 25, "abcde" gives
      // ["ab", "cd", "e"].
      for (int i = 0, j = 1; i < length;) {
        if (paint.measureText(text, i, j) > textWidth) {
          array.add((String) text.subSequence(i, j - 1));
          i = j - 1;
        }
        if (j == length) {
          array.add((String) text.subSequence(i, j));
          break;
        }
        j++;
      }
      items = new String[array.size()];
      array.toArray(items);
    }
    return items;
  }

  public static String[] splitByWidthReverse(String text, Paint paint, float textWidth) {
    int length = text.length();
    String[] items;
    if (paint.measureText(text) <= textWidth) {
      items = new String[] { text };
    } else {
      ArrayList<String> array = new ArrayList<String>();
      for (int i = 0, j = 1; i < length;) {
        // The overflowing char stays in the emitted piece, so each piece except the last is just
        // wider than textWidth. With 10 px chars and width 25, "abcde" gives ["abc", "de"].
        if (paint.measureText(text, i, j) > textWidth) {
          array.add((String) text.subSequence(i, j));
          i = j;
        }
        if (j == length) {
          if (i < j) {
            array.add((String) text.subSequence(i, j));
          }
          break;
        }
        j++;
      }
      items = new String[array.size()];
      array.toArray(items);
    }
    return items;
  }

  public static String toFullWidth(String text) {
    char[] chars = text.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      // ASCII space becomes the ideographic space U+3000. Other chars below 127 shift by 0xFEE0
      // into the full-width forms block, so 'A' (0x41) becomes 'Ａ' (0xFF21).
      if (chars[i] == ' ') {
        chars[i] = (char) 0x3000;
      } else if (chars[i] < 127) {
        chars[i] += 65248;
      }
    }
    return new String(chars);
  }



  /**
   * 用于单行文字，获取额外的高度空间。
   * 画笔的fontSize修改请在此函数之前。
   * 
   * @param paint
   *          画笔
   * @param text
   *          要显示的文字
   * 
   * @return the font height minus the height of the text bounds
   */
  public static float getExtraHeight(Paint paint, String text) {
    if (TextUtils.isEmpty(text)) {
      return 0;
    }
    FontMetrics fm = paint.getFontMetrics();
    float singleTextHeight = fm.bottom - fm.top;
    Rect bounds = new Rect();
    paint.getTextBounds(text, 0, text.length(), bounds);
    // Font line height (bottom - top) minus the ink height of the whole string, that is, the blank
    // space around the glyphs.
    return singleTextHeight - (bounds.bottom - bounds.top);

  }



  public static int measureMaxWidth(String[] texts, Paint paint, int spaceWidth) {
    int w = 0;
    if (texts == null || texts.length == 0 || TextUtils.isEmpty(texts[0])) {
      return w;
    }
    for (String c : texts) {
      // Each string is n cells of font height plus spacing, and the widest, less one trailing
      // spacing, wins. With font 20, spacing 2 and a longest string of 5 chars, the result is 5*22
      // - 2 = 108.
      int w1 = measureCharsWidth(c.toCharArray(), paint, spaceWidth);
      if (w1 - spaceWidth > w) {
        w = w1 - spaceWidth;
      }
    }
    return w;
  }

  public static int measureSumWidth(String[] texts, Paint paint, int spaceWidth) {
    int w = 0;
    for (String c : texts) {
      w += measureCharsWidth(c.toCharArray(), paint, spaceWidth);
    }
    return w;
  }

  public static int measureStringWidth(String text, Paint paint, int spaceWidth) {
    return measureCharsWidth(text.toCharArray(), paint, spaceWidth);
  }

  public static int measureCharsWidth(char[] chars, Paint paint, int spaceWidth) {
    int w = 0;
    int fontHeight = getFontHeight(paint);
    for (int i = 0; i < chars.length; i++) {
      // Every char, Latin or CJK, counts as a square cell of the font height; actual glyph widths
      // are never read.
      w += (fontHeight + spaceWidth);
    }
    return w;
  }

  public static int getFontHeight(Paint paint) {
    FontMetricsInt fmi = paint.getFontMetricsInt();
    return fmi.bottom - fmi.top;
  }

}
