package weldetro.netpoint.weldetro.zzthrowaway;

import static org.junit.Assert.*;

import org.junit.Test;

import java.io.FileWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import weldetro.netpoint.server.WeldeTroServer;

/** Runs after the Robolectric class (other class loader): start() must reuse the running server. */
public class ThrowawayServerPlainTest {
    @Test
    public void secondLoader() throws Exception {
        String cl = WeldeTroServer.class.getClassLoader().toString();
        WeldeTroServer.start();
        WeldeTroServer.reset();
        String code = WeldeTroServer.login("3521CD", "02112009", "48150");
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8337/weldeTro/News%3F562350").openConnection();
        int status = c.getResponseCode();
        try (PrintWriter out = new PrintWriter(new FileWriter("/tmp/wt/srv/plain.txt", true))) {
            out.println("plain JUnit (loader " + cl + "): start() reused the server, login -> " + code + ", GET News -> " + status
                    + ", control object loader " + System.getProperties().get("weldetro.server.control").getClass().getClassLoader());
        }
        assertEquals(200, status);
        assertNotNull(code);
    }
}
