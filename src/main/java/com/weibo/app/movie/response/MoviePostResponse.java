/*
 * Holds a movie post's picture card and dialogue card, each made of a card_name and a list. Every
 * nested class here is a non-static inner class that implements Serializable.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.moviepost.model.StagePhoto;

import java.io.Serializable;
import java.util.List;

public class MoviePostResponse implements Serializable {

    private static final long serialVersionUID = 8102469617213059641L;
    
    public MoviePostImage picture;
    
    /**
     * This ActorLine is the inner class declared below, not the moviepost model type that
     * MoviePostActionLineResponse imports.
     */
    public ActorLine dialogue;
    
    public class MoviePostSetting implements Serializable{
        private static final long serialVersionUID = -1906863387635815239L;
        public String card_name;
        public List<String> list;
    }
    
    public class MoviePostImage implements Serializable{
        private static final long serialVersionUID = -7056139316405260585L;
        public String card_name;
        public List<StagePhoto> list;
    }
    
    /**
     * Serializing an inner-class instance also writes its hidden reference to the enclosing
     * object. That works here because MoviePostResponse, and ActorLine for MovieActorLine, are
     * Serializable too.
     */
    public class ActorLine implements Serializable{
        private static final long serialVersionUID = -295680396825753373L;
        public String card_name;
        public int total;
        public List<MovieActorLine> list;
        public class MovieActorLine implements Serializable{
            private static final long serialVersionUID = 5762049176737801930L;
            public String id;
            public String dialogue;
        }
    }
	
}
