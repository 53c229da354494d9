// Stand-in for the download library's HTTP client: an HttpURLConnection with the configured timeouts and user agent.
package com.downloader.httpclient;

import com.downloader.internal.ComponentHolder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultHttpClient {
    public HttpURLConnection connect(String url) throws IOException {
        ComponentHolder settings = ComponentHolder.getInstance();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(settings.readTimeout);
        connection.setConnectTimeout(settings.connectTimeout);
        connection.setRequestProperty("User-Agent", settings.userAgent);
        return connection;
    }
}
