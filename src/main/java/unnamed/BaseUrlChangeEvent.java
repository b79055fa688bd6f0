package unnamed;

/**
 * Posted after the API host was switched by the DNS check.
 */
public class BaseUrlChangeEvent {
}
