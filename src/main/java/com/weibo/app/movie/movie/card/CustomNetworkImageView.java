/*
 * A Volley NetworkImageView that shows posters scaled by scaleFactor through the image matrix and
 * cropped to fit the view. setImageUrl installs a transformation, which setImageBitmap applies to
 * a copy of each loaded bitmap once the view has a size. The transformation records the resulting
 * display height in a static field shared by all instances. setVerticalOffset shifts the image by
 * rebuilding the matrix.
 */
package com.weibo.app.movie.movie.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.NetworkImageView;

public class CustomNetworkImageView extends NetworkImageView {

	private final int scaleFactor = 2;
	float verticalOffset = 0;
	/**
	 * Because this field is static, every instance reports the height from whichever poster was
	 * transformed last.
	 */
	static int displayHeight = 0;

	public CustomNetworkImageView(Context context) {
		this(context, null);
	}

	public CustomNetworkImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		android.graphics.Matrix matrix = getImageMatrix();
		matrix.setScale(scaleFactor, scaleFactor);
		setImageMatrix(matrix);
	}
	
	/**
	 * Reshapes each loaded bitmap before it is shown; key() names the result.
	 */
	interface Transformation {
		String key();

		Bitmap transform(Bitmap source, int maxWidth, int maxHeight);
	}

	private Transformation transformation;

	void setTransformation(Transformation transformation) {
		this.transformation = transformation;
	}

	/**
	 * The transformation gets a copy, since it recycles its source and the loader keeps the
	 * original in its cache. Before the view is measured the bitmap is shown as it is.
	 */
	@Override
	public void setImageBitmap(Bitmap bm) {
		if (bm != null && transformation != null && getWidth() > 0 && getHeight() > 0) {
			bm = transformation.transform(bm.copy(Bitmap.Config.ARGB_8888, false), getWidth(), getHeight());
		}
		super.setImageBitmap(bm);
	}

	public int getDisplayHeight(){
		return displayHeight;
	}
	
	/**
	 * 回收bitmap buffer
	 * @param b
	 */
	private void recycleBitmap(Bitmap b){
		if (b != null && !b.isRecycled() ) {
			b.recycle();
		}
	}

	@Override
	public void setDefaultImageResId(int defaultImage) {
	}
	
	public void setVerticalOffset(float offsetY){
		// The matrix is rebuilt and the view redrawn only when the offset changes; the translation
		// is the offset divided by scaleFactor.
		if (verticalOffset != offsetY) {
			verticalOffset = offsetY;
			android.graphics.Matrix matrix = getImageMatrix();
			matrix.setScale(scaleFactor, scaleFactor);
			matrix.postTranslate(0, offsetY / scaleFactor);
			setImageMatrix(matrix);
			invalidate();
		}
	}
	
	@Override
	public void setImageUrl(String url, ImageLoader imageLoader) {
		// A new transformation is installed on every call, before the superclass starts loading.
		setTransformation(new Transformation() {
			
			@Override
			public String key() {
				return "PS";
			}
			
			@Override
			public Bitmap transform(Bitmap source, int maxWidth, int maxHeight) {
				int sourceWidth = source.getWidth();
				int sourceHeight = source.getHeight();
				// These locals shadow the static field, which is why the write below qualifies it
				// with the class name.
				int displayHeight = getHeight();
				int displayWidth = getWidth();
				int width = sourceWidth;
				int height = sourceHeight;
				// 比例  = 图片有效像素/图片像素
				float p = (displayHeight * 400.0F) / (sourceHeight * 340 * scaleFactor) ;
				float p2 = displayWidth /(p * scaleFactor);
				// A source 300 wide is cropped to width 240 starting at x = 30. A source 200 wide
				// is instead scaled with p = 480 / (200·2) = 1.2 and height 680·400 / (340·1.2·2)
				// = 333, taken from y = 33.
				if (sourceWidth < (int) p2) {  // 如果图片宽度小于所需宽度
					// 按宽度缩放
					p = displayWidth / ((float)sourceWidth * scaleFactor);
					// 同比例按宽高
					height = (int) (displayHeight * 400 / (340 * p * scaleFactor));
				} else {
					// 从中央裁剪
					width = (int) p2;
				}
				android.graphics.Matrix matrix = new android.graphics.Matrix();
				matrix.setScale(p, p);
				matrix.postTranslate(0, verticalOffset / scaleFactor);
				// In the 200-wide case this records 333·1.2·2 = 799; in the cropped case it
				// records 400·1.0·2 = 800.
				CustomNetworkImageView.displayHeight = (int) (height * p * scaleFactor);
				Bitmap bitmap = Bitmap.createBitmap(source, (sourceWidth - width) / 2, (sourceHeight - height) / 2, width, height, matrix, true);
				Bitmap newBitmap = null;
				if (bitmap == null) {
					newBitmap = null;
				} else {
					 // The result is copied to RGB_565, then the intermediate bitmap and the
					 // source copy are both recycled, so only newBitmap remains.
					 newBitmap = bitmap.copy(Bitmap.Config.RGB_565, false);
					 recycleBitmap(bitmap);
					 recycleBitmap(source);
				}
				
				return newBitmap;
			}
		});
		
		super.setImageUrl(url, imageLoader);
	}
}
