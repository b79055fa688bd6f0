package unnamed;

/**
 * A request filter that also carries a tag string to identify it.
 */
public interface TaggedRequest extends RequestManager.RequestFilter {

    String getRequestTag();
}
