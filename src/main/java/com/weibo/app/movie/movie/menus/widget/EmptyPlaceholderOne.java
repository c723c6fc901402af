/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.weibo.app.movie.movie.menus.widget;

class EmptyPlaceholderOne {
}
