package com.weibo.app.movie.selectPhotos.bean;

/**
 * A local album folder (LocalPictureFragment keeps a list of them; no member is read yet).
 */
public class ImageFolder {
}
