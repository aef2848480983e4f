// Test harness for the stand-in servers: routes the app's URLs for the stood-in hosts to the local
// StandInServer, and registers the media-store stand-in with Robolectric.
package standin;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/** Call start() before the app makes its first request. */
public final class Harness {
    static final List<String> HOSTS = Arrays.asList("api.adserver.example", "www.mypetrolprice.com", "villagemap.in");
    static int port;
    static URLStreamHandler http;

    /**
     * Starts the server and installs the URL routing, once per JVM (later calls do nothing);
     * returns the server's port.
     */
    public static synchronized int start() {
        if (port != 0) {
            return port;
        }
        try {
            http = jdkHandler("http");
            URLStreamHandler https = jdkHandler("https");
            port = StandInServer.start().getAddress().getPort();
            try {
                URL.setURLStreamHandlerFactory(protocol -> protocol.equals("http") ? new Routing(http)
                        : protocol.equals("https") ? new Routing(https) : null);
            } catch (Error alreadySet) {
                // another class loader of this JVM (a second Robolectric sandbox) installed it
            }
            return port;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers MediaStoreProvider for authority "media" in the current test. */
    public static void registerMediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    static URLStreamHandler jdkHandler(String protocol) throws ReflectiveOperationException {
        return (URLStreamHandler) Class.forName("sun.net.www.protocol." + protocol + ".Handler")
                .getDeclaredConstructor().newInstance();
    }

    /** Opens the stood-in hosts on the local server and every other host through the JDK. */
    static final class Routing extends URLStreamHandler {
        final URLStreamHandler jdk;

        Routing(URLStreamHandler jdk) {
            this.jdk = jdk;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            if (HOSTS.contains(u.getHost())) {
                return new URL(null, "http://127.0.0.1:" + port + "/" + u.getHost() + u.getFile(), http).openConnection();
            }
            return new URL(null, u.toString(), jdk).openConnection();
        }
    }
}
