// Stand-in for the download library's cancel delivery: hands the cancel to the request's listener p.
package i.c.o;

public class d implements Runnable {
    private final a request;

    public d(a request) { this.request = request; }

    @Override
    public void run() { if (request.p != null) request.p.a(); }
}
