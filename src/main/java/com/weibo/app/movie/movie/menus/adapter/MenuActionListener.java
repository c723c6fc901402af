/*
 * Declares no methods, so implementing it adds no behaviour itself.
 */
package com.weibo.app.movie.movie.menus.adapter;

public interface MenuActionListener {
}
