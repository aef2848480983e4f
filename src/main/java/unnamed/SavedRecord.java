package unnamed;

/**
 * One row of the "saved" table as SavedActivity lists it.
 */
public class SavedRecord {
    public int id;
    public String name, district, tahsil, village;
}
