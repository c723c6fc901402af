package com.sina.weibo.sdk.statistic.net;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * 统计上传共用的HttpClient(上传地址为http)
 */
public class SdkHttpClient {

	private static final int TIMEOUT = 20 * 1000;

	private static HttpClient sClient;

	public static synchronized HttpClient getInstance() {
		if (sClient == null) {
			Registry<ConnectionSocketFactory> schemes = RegistryBuilder.<ConnectionSocketFactory> create()
					.register("http", PlainConnectionSocketFactory.getSocketFactory()).build();
			RequestConfig config = RequestConfig.custom().setConnectTimeout(TIMEOUT).setSocketTimeout(TIMEOUT).build();
			sClient = HttpClientBuilder.create().setConnectionManager(new PoolingHttpClientConnectionManager(schemes))
					.setDefaultRequestConfig(config).build();
		}
		return sClient;
	}
}
