package unnamed;

/**
 * Asks the home map to reload the current city's information.
 */
public class CityRefreshEvent {
}
