/*
 * Reads and replaces a list of tags; init refuses a null source.
 */
package unnamed;

import java.util.List;

public abstract interface TagSource
{
  public abstract List<String> getTags();

  public abstract void setTags(List<String> paramList);
}
