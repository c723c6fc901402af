/*
 * Declares a package-private class with no members.
 */
package com.weibo.app.movie.view;

class EmptyStub {
}
