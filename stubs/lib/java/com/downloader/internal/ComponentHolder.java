// Stand-in for the download library's settings holder: timeouts, user agent, HTTP client and database helper.
package com.downloader.internal;

import com.downloader.database.NoOpsDbHelper;
import com.downloader.httpclient.DefaultHttpClient;

public class ComponentHolder {
    private static final ComponentHolder INSTANCE = new ComponentHolder();
    public int readTimeout, connectTimeout;
    public String userAgent;
    public DefaultHttpClient httpClient;
    public NoOpsDbHelper dbHelper;

    public static ComponentHolder getInstance() { return INSTANCE; }
}
