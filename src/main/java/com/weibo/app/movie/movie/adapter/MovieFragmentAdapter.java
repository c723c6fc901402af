/*
 * Supplies the three pages of a tabbed movie pager. Each page fragment is built once in the
 * constructor and held in fmList, and titleName gives the tab label at the same index, so the two
 * must stay the same length and order. The share helpers map a page position to share text or a
 * URL from BaseRankFragment.
 */
package com.weibo.app.movie.movie.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.weibo.app.movie.base.ui.BaseFragmentAdapter;
import com.weibo.app.movie.movie.fragment.AdvanceNoticeFragment;
import com.weibo.app.movie.movie.fragment.AllFilmFragment;
import com.weibo.app.movie.movie.fragment.BaseRankFragment;
import com.weibo.app.movie.movie.fragment.HotFilmFragment;

import java.util.ArrayList;
import java.util.List;

public class MovieFragmentAdapter extends BaseFragmentAdapter
{
    private List<Fragment> fmList;
    private String[] titleName = {"热映", "预告", "全部"};

    public MovieFragmentAdapter(FragmentManager fm)
    {
        super(fm);

        // The order of adds fixes the page indexes: hot films at 0, advance notice at 1, all films
        // at 2. The first two come from getInstance, while the third is created fresh.
        fmList = new ArrayList<Fragment>();
        Fragment movieItem = HotFilmFragment.getInstance();
        fmList.add(movieItem);
        movieItem = AdvanceNoticeFragment.getInstance();
        fmList.add(movieItem);
        Fragment movieItem1 = new AllFilmFragment();
        fmList.add(movieItem1);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return titleName[position];
    }

    @Override
    public Fragment getItem(int location)
    {
        return fmList.get(location);
    }

    @Override
    public int getCount()
    {
        return fmList.size();
    }


    public String getShareText(int nPosition)
    {
        // Only position 0 gets the hot-rank text; every other position, including the third page,
        // gets the advance-notice text.
        if( nPosition==0 )
            return BaseRankFragment.GetHotRankShareText();
        else
            return BaseRankFragment.GetAdvanceNoticeShareText();
    }

    public String getShareUrl(int nPosition)
    {
        // Uses the same position split as getShareText, so a page's text and URL always come from
        // the same pair.
        if( nPosition==0 )
            return BaseRankFragment.GetHotRankShareUrl();
        else
            return BaseRankFragment.GetAdvanceNoticeShareUrl();
    }


}
