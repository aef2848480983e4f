package unnamed;

/**
 * One fuel and its price, as scraped for the chosen city.
 */
public class FuelPrice {
    public String fuelName;
    public String fuelPrice;
}
