package unnamed;

/**
 * One recommended app from the app API; type "1" is a new or updated app, "3" a trading app.
 */
public class RecommendedApp {
    public String name;
    public String icon;
    public String icon2;
    public String icon3;
    public String link;
    public String type;
}
