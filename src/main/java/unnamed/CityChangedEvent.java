package unnamed;

/**
 * Posted when the located city is known, carrying the city context that holds it.
 */
public class CityChangedEvent {
    public final CityContext cityContext;

    public CityChangedEvent(CityContext cityContext) {
        this.cityContext = cityContext;
    }
}
