// Stands in for the village directory site villagemap.in: the state, district and sub-district
// pages of the tree in standin/villagemap.json.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "/" lists the states; each level's page is at the path of name slugs ("madhya-pradesh/bhopal");
 * state and district pages are tables, a sub-district page is a list of its villages.
 */
final class VillageMapHost {

    /**
     * Walks the parsed tree one path segment at a time, matching each segment against the slugs of
     * the current object's keys. Along the way it builds prefix, the slug path of the levels
     * passed so far, which is put in front of every link on the page.
     */
    static void handle(HttpExchange ex, String path) throws IOException, JSONException {
        Object node = StandInServer.json("villagemap.json");
        String prefix = "";
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            // An array has no named children, so any segment after one reaches a 404.
            node = node instanceof JSONObject ? child((JSONObject) node, part) : null;
            if (node == null) {
                StandInServer.notFound(ex);
                return;
            }
            // For example, "/madhya-pradesh/bhopal" leaves prefix as "madhya-pradesh/bhopal/".
            prefix += part + "/";
        }
        StringBuilder html = new StringBuilder("<html><body>");
        if (node instanceof JSONObject) {
            JSONObject places = (JSONObject) node;
            html.append("<table frame=\"box\"><tr><th>Name</th><th>Places</th></tr>");
            for (Iterator<String> names = places.keys(); names.hasNext(); ) {
                String name = names.next();
                Object next = places.get(name);
                // The Places column shows a child's size: its key count if it is an object, or its
                // element count if it is an array of village names.
                int count = next instanceof JSONObject ? ((JSONObject) next).length() : ((JSONArray) next).length();
                html.append("<tr><td><a href=\"").append(prefix).append(slug(name)).append("\">").append(name)
                        .append("</a></td><td>").append(count).append("</td></tr>");
            }
            html.append("</table>");
        } else {
            JSONArray villages = (JSONArray) node;
            html.append("<ul>");
            for (int i = 0; i < villages.length(); i++) {
                String name = villages.getString(i);
                html.append("<li><a href=\"").append(prefix).append(slug(name)).append("\">").append(name)
                        .append("</a></li>");
            }
            html.append("</ul>");
        }
        StandInServer.text(ex, 200, "text/html", html.append("</body></html>").toString());
    }

    /**
     * Returns the first key in iteration order whose slug equals the segment, so two names with
     * the same slug can only ever reach the first one.
     */
    static Object child(JSONObject parent, String slug) {
        for (Iterator<String> names = parent.keys(); names.hasNext(); ) {
            String name = names.next();
            if (slug(name).equals(slug)) {
                return parent.opt(name);
            }
        }
        return null;
    }

    /**
     * For example, "  Bhopal (Urban) " becomes "-bhopal-urban-" and then "bhopal-urban". Letters
     * outside a to z, such as accented ones, are also turned into hyphens.
     */
    static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }
}
