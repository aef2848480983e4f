package unnamed;

/**
 * Holds the one update component shared by every home screen instance.
 */
public class UpdateComponentHolder {
    public static UpdateComponent component;
}
