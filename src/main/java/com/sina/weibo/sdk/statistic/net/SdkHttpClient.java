package com.sina.weibo.sdk.statistic.net;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.HttpClientBuilder;

/**
 * 统计上传共用的HttpClient
 */
public class SdkHttpClient {

	private static final int TIMEOUT = 20 * 1000;

	private static HttpClient sClient;

	public static synchronized HttpClient getInstance() {
		if (sClient == null) {
			RequestConfig config = RequestConfig.custom().setConnectTimeout(TIMEOUT).setSocketTimeout(TIMEOUT).build();
			sClient = HttpClientBuilder.create().setDefaultRequestConfig(config).build();
		}
		return sClient;
	}
}
