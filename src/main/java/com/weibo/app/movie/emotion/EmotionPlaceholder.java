/*
 * Empty package-private class with no fields, methods or behaviour.
 */
package com.weibo.app.movie.emotion;

class EmotionPlaceholder {}
