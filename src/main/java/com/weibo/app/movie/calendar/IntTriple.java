/*
 * Plain mutable holder of three ints, with public fields and no logic.
 */
package com.weibo.app.movie.calendar;

class IntTriple {
	public int first;
	public int second;
	public int third;
}
