package unnamed;

import java.io.Serializable;

/**
 * One news item from the news API; passed whole to the details screen.
 */
public class NewsItem implements Serializable {
    public String newsName;
    public String languageId;
    public String shortDescription;
    public String newsLinkUrl;
    public String thumbImage;
    public String created;
    public String categoryName;
    public String newsSourceName;
    public String language;
    public String description;
}
