package com.weibo.app.movie;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * 图片磁盘缓存的文件名：图片地址的 MD5（MovieApplication.initImageLoader 交给图片加载器的配置）。
 */
public class ImageCacheAdapter extends Md5FileNameGenerator {
}
