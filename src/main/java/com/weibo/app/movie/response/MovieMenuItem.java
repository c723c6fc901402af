/*
 * Recycler item for one film in a movie list, with director, score, poster and want-to-see fields;
 * string fields other than intro and name default to empty strings.
 */
package com.weibo.app.movie.response;

import android.text.TextUtils;

import com.weibo.app.movie.movie.model.MovieRankFeed.Director;

import java.io.Serializable;
import java.util.List;

/**
 * 新的电影单的数据格式
 */
public class MovieMenuItem extends BaseRecyclerItem implements Serializable {
    private static final long serialVersionUID = -2865780346744893537L;

    public List<Director> directors;   //导演的信息列表。
    public int film_id;           //电影ID。
    public String intro;        //影片简介。
    public String name;         //影片名。
    public String score = "";        //影片综合评分。
    public String poster_url = "";   //影片海报url。
    public String type = "";         //影片类别，如：喜剧，动画等等。
    public String user_score = "";   //影片用户评分。
    public int can_wanttosee;     //判断能否想看。
    public int is_wanttosee;
    public int wanttosee;         //想看值。
	public String real_intro = "";

    /**
     * 取得导演的名字，只显示第一个导演
     *
     * @return 导演的名字 。 如果不存在导演信息，则，返回空的字符串
     */
    public String getDirectorsName() {

        // Returns the first director's name; a null list, an empty list or a blank name all yield
        // an empty string, so the result is never null.
        String dir = "";
        if (directors != null && directors.size() != 0) {
            dir = directors.get(0).name;
            if (TextUtils.isEmpty(dir))
                dir = "";
        }
        return dir;
    }

}
