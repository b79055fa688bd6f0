/*
 * One route: a type, a name and fee bounds as ints.
 */
package unnamed;

public final class Route {
    public int maxFee;
    public int minFee;
    public String name;
    public int type;

    public Route() {
    }
}
