/*
 * Holds the custom push permission name as a string constant that other code can refer to.
 */
package com.weibo.app.movie;

public final class Manifest {
    
    public static final class permission {
        
        /**
         * define SINA_PUSH permission.
         */
        public static final String SINA_PUSH = "com.weibo.app.movie.permission.SINA_PUSH";
        
    }
}
