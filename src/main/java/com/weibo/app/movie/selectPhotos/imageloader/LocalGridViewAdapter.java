/*
 * Binds a grid of local image paths, each with a tap-to-preview image and a select toggle. The
 * selection is kept in the shared SelectedPhotosManager, so it holds across rebinds. Taps are
 * reported to an IClickImage listener, which must be set through setOnClickImage before the user
 * taps.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.weibo.app.movie.R;
import com.weibo.app.movie.selectPhotos.utils.CommonAdapter;
import com.weibo.app.movie.selectPhotos.utils.ViewHolder;
import com.weibo.app.movie.sendcomment.SelectedPhotosManager;

import java.util.List;

public class LocalGridViewAdapter extends CommonAdapter<String>
{
	private String mDirPath;
	private Context con;
	private List<String> mFolderImages ;
	private IClickImage iClickImage;
	
	public interface IClickImage{
		void OnClickImage(String dirPath,List<String> mFolderImages,int index);
		boolean OnImageCountChange(boolean isAdd,String image);
	}
	public LocalGridViewAdapter(Context context, List<String> mDatas,
			int itemLayoutId,String dirPath)
	{
		super(context, mDatas, itemLayoutId);
		mDirPath=dirPath;
		con = context;
		// The same list handed to the superclass, so the indexes passed to OnClickImage match the
		// adapter's data.
		mFolderImages=mDatas;
	}
	public void setOnClickImage(IClickImage listener){
		this.iClickImage = listener;
	}
	@Override
	public void convert(final ViewHolder helper, final String item)
	{
		// Each bind starts from the unselected look; the check at the end reapplies the selected
		// look for paths the manager holds.
		helper.setImageResource(R.id.id_item_select,
				R.drawable.picture_unselected);
		helper.setImageByUrl(R.id.id_item_image,
				item);
		final ImageView mImageView = (ImageView) helper.getView(R.id.id_item_image);
		final ImageView mSelect = (ImageView) helper.getView(R.id.id_item_select);

		mImageView.setColorFilter(null);
		
		//设置ImageView的点击事件
		mImageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// indexOf returns the first match, so a path listed twice reports its first
				// position.
				int index = mFolderImages.indexOf(item);
				iClickImage.OnClickImage(mDirPath,mFolderImages,index);
			}
		});
		mSelect.setOnClickListener(new View.OnClickListener()
		{
			
			//先判断图片是否已被选中，选中则取消，反之则选中
			@Override
			public void onClick(View v)
			{
				if (SelectedPhotosManager.getInstance().hasPhoto(item))
				{
					SelectedPhotosManager.getInstance().deletePhoto(item);
					mSelect.setImageResource(R.drawable.picture_unselected);
					mImageView.setColorFilter(null);
					iClickImage.OnImageCountChange(false, item);
				} else
				{
					//如果数量太大，那么给出提示
					if (SelectedPhotosManager.getInstance().getPhotosCount() > 8)
					{
						// A count above 8 means 9 photos are already chosen, so the tap shows this
						// toast and returns without touching the manager, the icon or the
						// listener. With 8 chosen, the tapped photo is added as the ninth.
						Toast.makeText(con, "不能选择超过9张",
								1000).show();
						return;
					}else{
						SelectedPhotosManager.getInstance().addPhoto(item);
					}
					
						mSelect.setImageResource(R.drawable.pictures_selected);
						// #77000000 is a translucent black filter that dims selected images;
						// deselecting removes it by setting the filter to null.
						mImageView.setColorFilter(Color.parseColor("#77000000"));
						iClickImage.OnImageCountChange(true, item);
				}

			}
		});

		if (SelectedPhotosManager.getInstance().getPhotosCount() > 0 && SelectedPhotosManager.getInstance().hasPhoto(item))
		{
			mSelect.setImageResource(R.drawable.pictures_selected);
			mImageView.setColorFilter(Color.parseColor("#77000000"));
		}
	}
	
}
