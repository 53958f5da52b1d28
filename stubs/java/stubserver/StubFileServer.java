/*
 * Stand-in, not the real thing: a small HTTP file server that takes the place of the app's update
 * and content servers, which can't be had here. A GET is answered with the file under the root
 * folder that matches the request's path (whatever host the request names), or 404. The app's own
 * addresses reach it through the JVM's proxy setting (useAsProxy).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Listens on a loopback port the system picks at construction and starts serving at once;
 * useAsProxy sets only the http.* properties, so HTTPS requests never reach it.
 */
public final class StubFileServer
{
    private final HttpServer server;
    
    public StubFileServer(final Path root) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler()
        {
            @Override
            public void handle(HttpExchange exchange) throws IOException
            {
                Path file = root.resolve(exchange.getRequestURI().getPath().substring(1));
                if (Files.isRegularFile(file))
                {
                    byte[] body = Files.readAllBytes(file);
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                }
                else
                {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
    }
    
    /** Sends the JVM's plain HTTP requests, whatever their host, to this server. */
    public void useAsProxy()
    {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
    
    public void stop()
    {
        server.stop(0);
    }
}
