/*
 * Route search result: its endpoints plus the list of route steps.
 */
package unnamed;

import java.util.List;

public interface RouteResult extends RouteEndpoints {

    List<RouteStep> getPaths();

}
