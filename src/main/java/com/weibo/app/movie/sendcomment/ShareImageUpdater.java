/*
 * Fills in the share screen from the poster file at the activity's filePath. It shows the poster
 * in a square icon and shows the save hints only when they fit above the weibo button; otherwise a
 * toast appears. A blurred, flipped copy of the poster then becomes the background image.
 */
package com.weibo.app.movie.sendcomment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.util.BitmapBlur;
import com.weibo.app.movie.util.MovieUtils;

class ShareImageUpdater implements Runnable {
    final CommentShareActivity activity;
    
    ShareImageUpdater(CommentShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 在wechatIcon上显示照片，并且根据情况提示用户保存或者取消
        ViewGroup.LayoutParams lp = activity.wechatIcon.getLayoutParams();
        // The height copies the current width, which makes the icon square.
        lp.height = activity.wechatIcon.getWidth();
        activity.wechatIcon.setLayoutParams(lp);
        activity.wechatIcon.setImageDrawable(new BitmapDrawable(activity.filePath));
        if (activity.hintText.getBottom() < activity.weiboButton.getTop()) {
            activity.subtitleText.setVisibility(View.VISIBLE);
            activity.hintText.setVisibility(View.VISIBLE);
        } else {
            // 海报太高，显示不下，所以不显示保存和取消
            MovieUtils.showToast("发送成功，已保存到相册");
        }
        
        // 显示模糊后的海报
        Bitmap originImage = BitmapFactory.decodeFile(activity.filePath);
        Matrix matrix = new Matrix();
        // The bitmap is shrunk to a tenth and flipped vertically before blurring, e.g. 1000×1500
        // becomes 100×150. The small copy is recycled as soon as blur returns.
        matrix.postScale(0.1f, 0.1f);
        matrix.preScale(1f, -1f);
        Bitmap scaledImage = Bitmap.createBitmap(
                originImage, 0, 0, originImage.getWidth(), originImage.getHeight(), matrix, true);
        Bitmap posterImageBlurred = BitmapBlur.blur(activity.context, scaledImage, 1);
        scaledImage.recycle();
        // If blur returns null, the poster view keeps its previous image.
        if (posterImageBlurred != null) {
            activity.posterImage.setImageBitmap(posterImageBlurred);
        }
    }
}
