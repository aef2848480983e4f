// Stands in for the fuel price site www.mypetrolprice.com: one price page per city id, built
// from standin/fuel.json.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** GET /{cityid}/Fuel-prices-in-{name}: a name and a price div per fuel of that city. */
final class FuelHost {

    static void handle(HttpExchange ex, String path) throws IOException, JSONException {
        String[] parts = path.split("/");
        JSONObject city = parts.length == 3 && parts[2].startsWith("Fuel-prices-in-")
                ? StandInServer.json("fuel.json").optJSONObject(parts[1]) : null;
        if (city == null) {
            StandInServer.notFound(ex);
            return;
        }
        StringBuilder html = new StringBuilder("<html><body><h1>Fuel prices in ")
                .append(city.getString("city")).append("</h1>");
        JSONObject prices = city.getJSONObject("prices");
        for (Iterator<String> fuels = prices.keys(); fuels.hasNext(); ) {
            String fuel = fuels.next();
            html.append("<div class=\"UCFuelName\"><div>").append(fuel).append("</div></div>")
                    .append("<div class=\"fnt27\"><div>").append(prices.getString(fuel)).append("</div></div>");
        }
        StandInServer.text(ex, 200, "text/html", html.append("</body></html>").toString());
    }
}
