package unnamed;

/**
 * The app API, on the host that also serves the ad configuration.
 */
public class ApiUrls {
    public static final String BASE = "https://api.adserver.example";

    public static String build(String path) {
        return BASE + path;
    }
}
