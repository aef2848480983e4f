package unnamed;

/**
 * The daily time window (e.g. "00:00" to "23:59") in which native ads may show.
 */
public class AdTimeWindow {
    public static String startTime, endTime;

    public static void setWindow(String start, String end) {
        startTime = start;
        endTime = end;
    }
}
