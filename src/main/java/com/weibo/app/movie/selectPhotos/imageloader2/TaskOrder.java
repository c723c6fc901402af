/*
 * Queue orders used by takeTask: FIFO takes the oldest task and LIFO the newest.
 */
package com.weibo.app.movie.selectPhotos.imageloader2;

/**
 * 任务执行顺序，实现类比入物栈和出物栈
 *
 */
public enum TaskOrder {
	FIFO,LIFO;
}
