/*
 * JUnit rule that gives each test an empty temporary folder with a StubFileServer rooted at it.
 * The server is installed as the JVM's proxy, so requests from app code are answered with files
 * from that folder. before creates the folder before the server starts; after stops the server
 * before the folder is deleted.
 */
package garlavio.android.mingsiexuetang;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.rules.TemporaryFolder;

import stubserver.StubFileServer;

/** For one test: the servers' stand-in (stubs/) over a temporary folder, reached through the JVM's proxy. */
public class StubServerRule extends TemporaryFolder
{
    private StubFileServer server;
    
    @Override
    protected void before() throws Throwable
    {
        super.before();
        server = new StubFileServer(getRoot().toPath());
        server.useAsProxy();
    }
    
    @Override
    protected void after()
    {
        server.stop();
        super.after();
    }
    
    public void serve(String path, byte[] body) throws IOException
    {
        // The path is relative to the folder and mirrors the URL path; missing parent directories
        // are created, and an existing file is overwritten.
        File file = new File(getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }
    
    public void serve(String path, String body) throws IOException
    {
        serve(path, body.getBytes(StandardCharsets.UTF_8));
    }
}
