// Stand-in for the download library's HTTP client: an HttpURLConnection with the configured timeouts and user agent.
package i.c.m;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class a {
    public HttpURLConnection a(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(i.c.n.a.f.a);
        connection.setConnectTimeout(i.c.n.a.f.b);
        connection.setRequestProperty("User-Agent", i.c.n.a.f.c);
        return connection;
    }
}
