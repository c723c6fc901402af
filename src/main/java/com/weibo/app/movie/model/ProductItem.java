/*
 * Plain data row of a market product: picture, price, name and two counts, with no behaviour.
 */
package com.weibo.app.movie.model;

/**
 * A market product row.
 */
public class ProductItem {
    public String picture;
    public double price;
    public String name;
    public int vacantcount;
    public int salecount;
}
