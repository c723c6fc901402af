/*
 * Serializable base for card data; each concrete card reports its own integer card type through
 * getCardType.
 */
package com.weibo.app.movie.base;

import java.io.Serializable;

public abstract class BaseCard implements Serializable {
    private static final long serialVersionUID = -6445995776344337784L;
    
    public BaseCard() {
        
    }
    
    public abstract int getCardType();
}
