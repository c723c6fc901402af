/*
 * Empty class with no fields or methods.
 */
package com.weibo.app.movie.jumping;

class JumpingBeansPlaceholder
{
}
