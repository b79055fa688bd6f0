/*
 * Checks each resource number held as a static int field in the nested holder classes against the
 * app's resource table under Robolectric, using reflection. The field's name must equal the
 * resource's entry name. Where the holder's name implies a resource type, the resource must also
 * be of that type. A second case checks four literal numbers by type alone. typeOf turns a
 * holder's simple name into the type it expects, or null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import com.ixratia.ucar.AppTestRunner;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Every resource number the code holds names the resource it is called after, of the type it is used as. */
@RunWith(AppTestRunner.class)
public class PinnedResourceIdsTest {
  /**
   * Only the classes declared inside these owners are scanned; fields declared directly on an
   * owner are never read.
   */
  private static final Class<?>[] PINNING = {
    PayResource.class, ShareResourceIds.class, UpgradeResourceIds.class, UpgradeResources.class,
    ResourceIds.class, ResourceIds2.class, R.class,
  };

  @Test
  public void pinnedNumbersResolveByNameAndType() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    int checked = 0;
    for (Class<?> owner : PINNING) {
      for (Class<?> group : owner.getDeclaredClasses()) {
        String expectedType = typeOf(group.getSimpleName());
        for (Field field : group.getDeclaredFields()) {
          // Only static int fields hold resource numbers; instance fields and arrays such as int[]
          // are skipped.
          if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) {
            continue;
          }
          field.setAccessible(true);
          int id = field.getInt(null);
          String where = group.getName() + "." + field.getName();
          // A number that is not in the table makes getResourceEntryName throw
          // Resources.NotFoundException, which also fails the test.
          assertEquals(where, field.getName(), res.getResourceEntryName(id));
          // R.id.fragment_container holds a layout's number; BaseFragmentActivity uses it as its layout.
          if (expectedType != null && !"fragment_container".equals(field.getName())) {
            assertEquals(where, expectedType, res.getResourceTypeName(id));
          }
          checked++;
        }
      }
    }
    // Keeps the test from passing when the scan finds almost no fields.
    assertTrue(checked > 100);
  }

  @Test
  public void inlineNumbersResolve() {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    assertEquals("string", res.getResourceTypeName(0x7f0500be));
    assertEquals("string", res.getResourceTypeName(0x7f0504fc));
    assertEquals("anim", res.getResourceTypeName(0x7f04001a));
    assertEquals("anim", res.getResourceTypeName(0x7f04001b));
  }

  /** The resource type a holder class stands for, by its name (StringRes, ShareLayoutIds, anim, ...). */
  private static String typeOf(String holder) {
    String name = holder.toLowerCase(Locale.ROOT);
    String[][] types = {
      {"string", "string"}, {"layout", "layout"}, {"drawable", "drawable"}, {"anim", "anim"},
      {"color", "color"}, {"dimen", "dimen"}, {"integer", "integer"}, {"style", "style"},
      {"view", "id"}, {"id", "id"},
    };
    // The first match in array order wins, so "sharelayoutids" gives layout before "id" is
    // reached, and "view" also maps to the id type.
    for (String[] type : types) {
      if (name.contains(type[0])) {
        return type[1];
      }
    }
    return null;
  }
}
