/*
 * Wraps a TextView so that text longer than three lines shows in truncated form with a coloured
 * expand tag, and a tap animates between the folded text and the full text with a collapse tag.
 * setText reformats the text and lets the view lay it out, then a posted runnable reads the line
 * count and heights and builds the folded string character by character. The click listener starts
 * an ExpandAnimation only when folding applies. The animation's start and end callbacks swap the
 * text and flip the shared fold flag, and each frame moves the view's maximum height.
 */
package com.weibo.app.movie.view;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

public class CollapsingTextView {
    
	/**
	 * Moves the outer view's maximum height from mBeginHeight to mEndHeight, both chosen in
	 * onAnimationStart from the current fold state.
	 */
	public class ExpandAnimation extends Animation{

		private int mBeginHeight = 0;
		private int mEndHeight = 0;
	    
	    public ExpandAnimation(TextView textView,int duration) {
	        setDuration(duration);
	        setAnimationListener(new Animation.AnimationListener() {
				
				@Override
				public void onAnimationStart(Animation animation) {
					if (mbCurFold) {
					    // The folded height is measured at the moment of expanding and kept as the
					    // target for a later collapse; the full text is set before the growth
					    // starts.
					    mMinHeight = mTextView.getHeight();
					    mBeginHeight = mMinHeight;
					    mEndHeight = mMaxHeight;
					    updateText(mUnfoldTag, mUnFoldText);
					} else {
					    mBeginHeight = mMaxHeight;
					    mEndHeight = mMinHeight;
					}
					
					mTextView.setMaxHeight(mBeginHeight);
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					// Lifts the height cap so the final text lays out freely; a collapse swaps in
					// the folded text only here, after shrinking has finished.
					mTextView.setMaxHeight(Integer.MAX_VALUE);
					
					//处理展开标签的更新
					if (mbCurFold) {
					    mbCurFold = false;
					} else {
					    updateText(mFoldTag, mFoldText);
					    mbCurFold = true;
					}
					
					mTextView.clearAnimation();	
				}
			});
	    }
	    
	    @Override
	    protected void applyTransformation(float interpolatedTime, Transformation t) {
	        super.applyTransformation(interpolatedTime, t);
	        if (interpolatedTime < 1) {
	            // Example: begin 120, end 300 and interpolatedTime 0.5 give 120 + 90 = 210 as the
	            // cap; time 1 is skipped because onAnimationEnd lifts the cap.
	            int addHeight = (int) ((mEndHeight - mBeginHeight) * interpolatedTime);
	            int curMaxHeight = addHeight + mBeginHeight;
	            mTextView.setMaxHeight(curMaxHeight);
	            mTextView.requestLayout();
	        }
	    }
	    
	}

	private TextView mTextView;
	private Paint mPaint;
	private int mTextViewWidth = 0;
	private int mMaxMesureWidth = 0;
	
	private boolean mbCollapsingTextView = false; //标识当前的文本是否需要折叠
	private boolean mbCurFold = false; //当前是否折叠状态
	private static final int mMaxLines = 3;
	private String mFoldText;
	private static final String mFoldTag = "[展开]";
	private String mUnFoldText;
	private static final String mUnfoldTag = "[收起]";
	public static final int mTagColor = 0xff4175a0;
	private String mOriginText;
	
	//折叠与展开之间的高度
	private int mMaxHeight = 0;
	private int mMinHeight = 0;
	
	public TextView getTextView(){
		return this.mTextView;
	}
	
	public CollapsingTextView(TextView textView){
		mTextView = textView;
		mPaint = mTextView.getPaint();
		
		mTextView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (mbCollapsingTextView) {
					ExpandAnimation ani = new ExpandAnimation(mTextView,200);
					mTextView.startAnimation(ani);				
				} 
			}
		});
		
	}
	
	/**
	 * 设置新的折叠文本
	 * @param text
	 */
	public void setText(String text){
		//对相应的标点符号进行处理  插入空格
		mOriginText = text.replaceAll("[\\,\\.\\)\\]\\}，。、）】]", "$0 ");
		//对于年月日进行处理，有些特殊处理
		mOriginText = mOriginText.replaceAll("[年月日]", " $0");
		mFoldText = "...";
		mUnFoldText = mOriginText + "  ";
		
		mTextView.setText(mOriginText);
		mTextView.post(new Runnable() {
			
			@Override
			public void run() {
				mbCollapsingTextView = mTextView.getLineCount() > mMaxLines;					
				if (mbCollapsingTextView){
					//获取当前文本可以展示的最大高度
				    mMaxHeight = mTextView.getHeight() + mTextView.getLineHeight();
				    mTextViewWidth = mTextView.getWidth();
				    //计算最大可量取的宽度  留有说明
				    mMaxMesureWidth = (int) (mTextViewWidth * (mMaxLines - 0.55));
				    			    
				    float tagWidth = mPaint.measureText("..." + mFoldTag);
				    float measureWidth = tagWidth;
				    int maxTextLen = mOriginText.length();
				    mOriginText.charAt(0);
				    char curChar;
				    // Starts from the tag width and adds each character's width until the budget
				    // is reached. A newline jumps to the start of the next line plus the tag
				    // width, for example 1300 at width 1000 becomes 2000 plus the tag. The folded
				    // text keeps the characters before index i.
				    for (int i = 1; (measureWidth < mMaxMesureWidth) && (i < maxTextLen); i++) {
				    	curChar = mOriginText.charAt(i);
				    	if (curChar == '\n') {
				    		//当前字符是换行
				    		measureWidth = ((int) measureWidth / mTextViewWidth + 1) * mTextViewWidth + tagWidth;
				    	} else {
				    		measureWidth += mPaint.measureText(String.valueOf(curChar));	
				    	}				    	
				    	mFoldText = mOriginText.substring(0, i) + "...";
				    }
				    
				    
				    updateText(mFoldTag, mFoldText);
				    //当前需要展开tag
				    mbCurFold = true;
				}
				
			}
		});
	}
	
	private void updateText(String tagText, String replaceString) {
	    // The tag gets its own colour span, so only the tag is coloured after being appended to
	    // the plain text.
	    SpannableString beforeString = new SpannableString(tagText);
	    beforeString.setSpan(new ForegroundColorSpan(mTagColor), 0, tagText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	    
	    mTextView.setText(replaceString);
	    mTextView.append(beforeString);
	}
	
}
