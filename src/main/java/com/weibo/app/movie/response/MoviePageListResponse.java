/*
 * Describes a set of movie lists. The outer object carries a card_name, a total and the items.
 * Each MoviePageListItem carries its own id, name, cover, movie and follow counts, its
 * MovieRankFeed entries and a UserInfor.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.model.UserInfor;
import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.io.Serializable;
import java.util.ArrayList;

public class MoviePageListResponse implements Serializable {
    private static final long serialVersionUID = 6118389326949937656L;
    public String card_name;
    public int total;
    public ArrayList<MoviePageListItem> list;
    
    public static class MoviePageListItem implements Serializable{
        private static final long serialVersionUID = 4295230002245983984L;
        public int is_film_in;
        public String pagelist_id;
        public String name;
        public String cover_url;
        public int movie_count;
        public int follow_count;
        public ArrayList<MovieRankFeed> list;
        public UserInfor user;
    }
   
}
