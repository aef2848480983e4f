// Stands in for the app's ad and API host api.adserver.example: ad configuration, ad images,
// recommended apps, ad data, news pages and the land records lookup, served from standin/*.json.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The routes of api.adserver.example. */
final class ApiHost {

    /**
     * Dispatches on the path after the host segment; p holds the merged query and form parameters,
     * and any path not matched below gets a 404.
     */
    static void handle(HttpExchange ex, String path, Map<String, String> p) throws IOException, JSONException {
        if (path.equals("/cron/Ads_id/uK53Xg_ad_id.json")) {
            json(ex, "ad_config.json");
        } else if (path.startsWith("/our_ads_images/")) {
            String name = path.substring("/our_ads_images/".length());
            // The pattern allows only word characters and hyphens before ".png", so a name
            // containing a slash or ".." never reaches the resource lookup; data() gives null for
            // a missing file, and both cases end in a 404.
            byte[] png = name.matches("[\\w-]+\\.png") ? StandInServer.data("our_ads_images/" + name) : null;
            if (png == null) {
                StandInServer.notFound(ex);
            } else {
                StandInServer.send(ex, 200, "image/png", png);
            }
        } else if (path.equals("/recommended")) {
            // An absent app_code and an empty one both fall back to "" here, so either gets the
            // 400.
            if (p.getOrDefault("app_code", "").isEmpty()) {
                StandInServer.text(ex, 400, "text/plain", "app_code is required");
            } else {
                json(ex, "recommended.json");
            }
        } else if (path.equals("/ad_data")) {
            json(ex, "ad_data.json");
        } else if (path.equals("/news_by_cat_lang_id")) {
            news(ex, p);
        } else if (path.startsWith("/land/")) {
            land(ex, path.substring("/land/".length()), p);
        } else {
            StandInServer.notFound(ex);
        }
    }

    /**
     * The data file is sent byte for byte, with no parsing or filtering.
     */
    static void json(HttpExchange ex, String file) throws IOException {
        StandInServer.send(ex, 200, "application/json; charset=UTF-8", StandInServer.data(file));
    }

    /** One page (offset, limit) of the news in language_id; defaults fill the keys an item lacks. */
    static void news(HttpExchange ex, Map<String, String> p) throws IOException, JSONException {
        // Only the presence of the header is checked; any non-empty value passes.
        String key = ex.getRequestHeaders().getFirst("Apikey");
        if (key == null || key.isEmpty()) {
            StandInServer.text(ex, 401, "text/plain", "Apikey is required");
            return;
        }
        JSONObject data = StandInServer.json("news.json");
        JSONObject defaults = data.getJSONObject("defaults");
        JSONArray all = data.getJSONArray("news");
        JSONArray items = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            // With no language_id parameter, p.get gives null, nothing matches, and the reply is
            // an empty page with total_news 0.
            if (all.getJSONObject(i).getString("language_id").equals(p.get("language_id"))) {
                items.put(all.getJSONObject(i));
            }
        }
        // Offset defaults to 0 and limit to 20; a value that is not a number throws
        // NumberFormatException out of the handler. For example, with 45 matching items, offset 40
        // and limit 20 give end = min(45, 60) = 45, so the page holds items 40 to 44.
        int offset = Integer.parseInt(p.getOrDefault("offset", "0"));
        int end = Math.min(items.length(), offset + Integer.parseInt(p.getOrDefault("limit", "20")));
        JSONArray page = new JSONArray();
        for (int i = offset; i < end; i++) {
            JSONObject item = items.getJSONObject(i);
            // Defaults are copied only into keys the item lacks, so a value present in the item
            // always wins. This changes the parsed item in place, which is harmless because
            // news.json is parsed afresh on each request.
            for (Iterator<String> keys = defaults.keys(); keys.hasNext(); ) {
                String k = keys.next();
                if (!item.has(k)) {
                    item.put(k, defaults.get(k));
                }
            }
            page.put(item);
        }
        // total_news counts every item in the language, not just this page, so a client can work
        // out how many pages there are.
        JSONObject body = new JSONObject()
                .put("response", new JSONObject().put("total_news", items.length()))
                .put("news", page);
        StandInServer.text(ex, 200, "application/json", body.toString());
    }

    /** Looks up land.json: district -> tahsil -> village -> khasra numbers and owners. */
    static void land(HttpExchange ex, String what, Map<String, String> p) throws IOException, JSONException {
        // Each level is looked up only if the one above it was found; a missing district, tahsil
        // or village leaves that level and all below it null, so the later branches that need them
        // fall through to the 404.
        JSONObject districts = StandInServer.json("land.json");
        JSONObject tahsils = districts.optJSONObject(p.get("district"));
        JSONObject villages = tahsils == null ? null : tahsils.optJSONObject(p.get("tahsil"));
        JSONObject village = villages == null ? null : villages.optJSONObject(p.get("village"));
        Object body = null;
        if (what.equals("districts")) {
            // The district list ignores every parameter. A JSON object with no keys gives null
            // from names(), which also ends in a 404.
            body = districts.names();
        } else if (what.equals("tahsils") && tahsils != null) {
            body = tahsils.names();
        } else if (what.equals("villages") && villages != null) {
            JSONArray list = new JSONArray();
            // Each village becomes an object with its name, its ran and hal strings, and gav set
            // to the name again.
            for (Iterator<String> names = villages.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject v = villages.getJSONObject(name);
                list.put(new JSONObject().put("name", name).put("ran", v.getString("ran"))
                        .put("hal", v.getString("hal")).put("gav", name));
            }
            body = list;
        } else if (what.equals("khasras") && village != null) {
            String type = p.getOrDefault("type", "");
            // Type "3" returns the owner list, "1" or "2" returns the khasra list, and any other
            // value, including none, leaves body null for a 404.
            body = type.equals("3") ? village.getJSONArray("owners")
                    : type.equals("1") || type.equals("2") ? village.getJSONArray("khasras") : null;
        } else if (what.equals("record") && village != null) {
            String khasra = p.getOrDefault("khasra", "");
            // The number may appear in either the khasras or the owners list of the village; a
            // match is answered with a generated PNG, not JSON.
            if (has(village.getJSONArray("khasras"), khasra) || has(village.getJSONArray("owners"), khasra)) {
                StandInServer.send(ex, 200, "image/png", recordImage(p.get("village") + " / " + khasra));
                return;
            }
        }
        // Reached for an unknown "what", a level that is missing, or a record whose number is in
        // neither list.
        if (body == null) {
            StandInServer.notFound(ex);
        } else {
            StandInServer.text(ex, 200, "application/json", body.toString());
        }
    }

    /**
     * Checks for an exact, case-sensitive string match by scanning the list in order.
     */
    static boolean has(JSONArray list, String value) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (list.getString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Draws a 200 by 120 pixel image with the label in black at x 10, y 64 (the text baseline) and
     * encodes it as PNG bytes.
     */
    static byte[] recordImage(String label) throws IOException {
        BufferedImage image = new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xFFF3D6));
        g.fillRect(0, 0, 200, 120);
        try {
            g.setColor(Color.BLACK);
            g.drawString(label, 10, 64);
        } catch (Throwable noFonts) {
            // the image stays a plain colour where the JDK has no fonts
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
