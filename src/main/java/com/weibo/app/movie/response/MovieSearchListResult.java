/*
 * Wraps search recommendations together with a status and a message.
 */
package com.weibo.app.movie.response;

import java.util.List;

public class MovieSearchListResult{
    public String status;
    public String message;
    public DataList data;
    
    public class DataList {

        /**
         * With no access modifier, search_rec can be read directly only from this package.
         */
        List<MovieSearchItemResult> search_rec;
        
    }
}
