package unnamed;

/**
 * Joins the pieces of file names and URLs.
 */
public class FileNameHelper {
    public static String join(String first, String second) {
        return first + second;
    }

    public static String withExtension(String name, String extension) {
        return join(name, extension);
    }
}
