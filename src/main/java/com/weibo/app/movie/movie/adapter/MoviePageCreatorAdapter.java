/*
 * Feeds a list of people for a movie page. Directors and actors are merged into one list with
 * directors first, and m_nDirectorCount marks where actors begin so getView can put a section
 * heading above the first entry of each group. Each row shows an avatar, the name and
 * verified_reason. Tapping the info area hands that person to CreatorOnClickListener.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.listener.CreatorOnClickListener;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.view.RoundedNetworkImageView;

import java.util.ArrayList;

public class MoviePageCreatorAdapter extends BaseAdapter
{

    Context mContext;
    /**
     * Holds both the number of directors and the index of the first actor in mTotalActors.
     */
    private int m_nDirectorCount;
    private ArrayList<MoviePageBaseResult.Actor> mTotalActors = new ArrayList<MoviePageBaseResult.Actor>();

    public MoviePageCreatorAdapter(Context context)
    {
        this.mContext = context;
    }

    /**
     * Appends to any entries already present, and sets m_nDirectorCount from this call's directors
     * alone. A null directors list counts as zero directors.
     */
    public void AddActorList(ArrayList<MoviePageBaseResult.Actor> directors, ArrayList<MoviePageBaseResult.Actor> actors)
    {
        if (directors == null)
        {
            m_nDirectorCount = 0;
        }
        else
        {
            mTotalActors.addAll(directors);
            m_nDirectorCount = directors.size();
        }
        mTotalActors.addAll(actors);
    }

    @Override
    public int getCount()
    {
        return mTotalActors.size();
    }

    @Override
    public Object getItem(int position)
    {
        return mTotalActors.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View cView = null;
        if (convertView == null)
        {
            cView = LayoutInflater.from(mContext).inflate(R.layout.card_page_creator_list, parent, false);
        }
        else
        {
            cView = convertView;
        }
        // Rows are recycled, so each call first restores the plain state: heading hidden and
        // margins 40,40,40,0. Without this, a recycled heading row would keep its label and
        // spacing.
        TextView txtTitle = (TextView) cView.findViewById(R.id.cardcreator_list_title);
        txtTitle.setVisibility(View.GONE);
        LinearLayout infoLayout = (LinearLayout) cView.findViewById(R.id.cardcreator_list_info_layout);
        // lp is the view's own params object, so the setMargins calls below change it in place
        // before it is applied again.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) infoLayout.getLayoutParams();
        lp.setMargins(40, 40, 40, 0);
        infoLayout.setLayoutParams(lp);

        // Example with 2 directors and 3 actors: position 0 shows the directors heading and
        // position 2 shows the actors heading. With no directors this check is skipped, and
        // position 0 gets the actors heading from the next check.
        if (position == 0 && m_nDirectorCount != 0)
        {
            txtTitle.setText("导演");
            txtTitle.setVisibility(View.VISIBLE);
            lp.setMargins(40, 30, 0, 0);
            infoLayout.setLayoutParams(lp);
        }
        if(position == m_nDirectorCount)
        {
            txtTitle.setText("演员");
            txtTitle.setVisibility(View.VISIBLE);
            // Heading rows use tighter top spacing and no right margin: 40,30,0,0.
            lp.setMargins(40, 30, 0, 0);
            infoLayout.setLayoutParams(lp);
        }

        // The default and error images are the same placeholder avatar, shown while loading and
        // when the URL fails.
        RoundedNetworkImageView img = (RoundedNetworkImageView) cView.findViewById(R.id.cardcreator_list_header);
        img.setDefaultImageResId(R.drawable.weibomovie_my_icon_head_default);
        img.setErrorImageResId(R.drawable.weibomovie_my_icon_head_default);
        img.setImageUrl(mTotalActors.get(position).profile_image_url, ImageManager.getInstance()
                .getImageLoader());

        TextView txtName = (TextView) cView.findViewById(R.id.cardcreator_list_name);
        txtName.setText(mTotalActors.get(position).name);

        TextView txtJob = (TextView) cView.findViewById(R.id.cardcreator_list_job);
        txtJob.setText(mTotalActors.get(position).verified_reason);

        // A new listener is attached on every bind, so a recycled row opens the person now at this
        // position.
        cView.findViewById(R.id.cardcreator_list_info_layout).setOnClickListener(
                new CreatorOnClickListener(mContext, mTotalActors.get(position)));
        return cView;
    }
}
