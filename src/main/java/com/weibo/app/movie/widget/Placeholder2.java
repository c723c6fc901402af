/*
 * Empty package-private class that declares no fields or methods.
 */
package com.weibo.app.movie.widget;

class Placeholder2 {

}
