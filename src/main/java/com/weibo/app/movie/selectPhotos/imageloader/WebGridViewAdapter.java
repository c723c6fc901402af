/*
 * Binds each grid cell to a small photo URL, loading it through the shared Volley image loader
 * with a placeholder. Small URLs and large URLs sit in parallel lists at the same indices, so
 * tapping a photo opens the large list at that photo's position through the IClickImage listener.
 * The select toggle reads and writes the SelectedPhotosManager singleton, allows at most nine
 * photos, and reports each change to the listener.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.selectPhotos.utils.CommonAdapter;
import com.weibo.app.movie.selectPhotos.utils.ViewHolder;
import com.weibo.app.movie.sendcomment.SelectedPhotosManager;

import java.util.List;

public class WebGridViewAdapter extends CommonAdapter<String>{
	private IClickImage iClickImage;
	private List<String> mPicUrls;
	private List<String> mLargePicUrls;
	private Context con;
	
	public interface IClickImage{
		public void OnClickImage(List<String> list, int position);
		public boolean OnImageCountChange(boolean bAdd, String url);
	}
	
	public void setOnClickImage(IClickImage listener)
    {
        this.iClickImage = listener;
    }

    /**
     * The lists are held by reference, so the caller's later appends show up here after
     * notifyDataSetChanged.
     */
    public WebGridViewAdapter(Context context, List<String> mDatas, List<String> largeDatas, int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
		con = context;
		mPicUrls = mDatas;
		mLargePicUrls = largeDatas;
	}
    
    /**
     * Both lists must grow by the same count, or an index taken from the small list picks the
     * wrong large photo.
     */
    public void addData(List<String> data, List<String> largePics){
    	mPicUrls.addAll(data);
    	mLargePicUrls.addAll(largePics);
    }
	@Override
	public void convert(ViewHolder helper, final String item) {
		final NetworkImageView mImageView = (NetworkImageView) helper.getView(R.id.web_Pic);
		final ImageView mSelect = (ImageView) helper.getView(R.id.id_item_select);
		mImageView.setDefaultImageResId(R.drawable.small_pic_default);		
		mImageView.setImageUrl(item, ImageManager.getInstance().getImageLoader());

		mImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// indexOf returns the first match, so if a URL appears twice, both cells open at
				// the first copy.
				int index = mPicUrls.indexOf(item);
				iClickImage.OnClickImage(mLargePicUrls, index);
			}
		});
		
		// Cells are recycled, so the icon is reset to unselected here, and the check at the end
		// restores it for selected photos.
		mSelect.setImageResource(R.drawable.picture_unselected);
		
		mSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(SelectedPhotosManager.getInstance().hasPhoto(item)) {
					SelectedPhotosManager.getInstance().deletePhoto(item);
					mSelect.setImageResource(R.drawable.picture_unselected);
					iClickImage.OnImageCountChange(false, item);
				} else {
					// A count above 8 means nine are already chosen, so with 9 selected a tenth
					// tap only shows a toast.
					if(SelectedPhotosManager.getInstance().getPhotosCount() > 8) {
						Toast.makeText(con, "不能选择超过9张", Toast.LENGTH_SHORT).show();
					} else {
						SelectedPhotosManager.getInstance().addPhoto(item);
						mSelect.setImageResource(R.drawable.pictures_selected);
						iClickImage.OnImageCountChange(true, item);
					}
				}
			}
		});
		
		if(SelectedPhotosManager.getInstance().getPhotosCount() > 0) {
			if(SelectedPhotosManager.getInstance().hasPhoto(item)) {
				mSelect.setImageResource(R.drawable.pictures_selected);
			}
		}
	}
}
