/*
 * Request filter that also exposes a tag string for the request.
 */
package unnamed;

public interface TaggedRequest extends RequestQueue.RequestFilter {

    String getRequestTag();
}
