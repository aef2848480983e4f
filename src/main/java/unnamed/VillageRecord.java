package unnamed;

/**
 * One village of a tahsil: its name, RI circle (ran), halka number (hal) and village name (gav).
 */
public class VillageRecord {
    public String name, ran, hal, gav;
}
