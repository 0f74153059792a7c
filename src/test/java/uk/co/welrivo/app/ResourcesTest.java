/*
 * Robolectric tests of the generated resources. One walks every R id by reflection and checks that
 * each id maps back to its own type and entry name, and that drawables, mipmaps and raw files
 * load. The other checks that the dev-server settings can be found by name and hold their expected
 * values.
 */
package uk.co.welrivo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdNamesItsOwnResourceAndLoads() throws Exception {
    // Each nested class of R holds one resource type, such as drawable or string.
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // The fields are static ints, so null serves as the instance.
        int id = field.getInt(null);
        String name = type.getSimpleName() + "/" + field.getName();
        assertEquals(name, type.getSimpleName(), res.getResourceTypeName(id));
        // Dots in resource names become underscores in R field names, so entry a.b is field a_b
        // and the entry name is mapped the same way.
        assertEquals(name, field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        if (type == R.drawable.class || type == R.mipmap.class) {
          assertNotNull(name, res.getDrawable(id, null));
        } else if (type == R.raw.class) {
          // Opening the stream fails with an exception if the raw file is missing. Closing it
          // releases the stream.
          res.openRawResource(id).close();
        }
      }
    }
  }

  @Test
  public void devServerIsFoundByName() {
    String pkg = RuntimeEnvironment.getApplication().getPackageName();
    // getIdentifier looks the id up by name at run time, so it must match the compile-time R id.
    int port = res.getIdentifier("react_native_dev_server_port", "integer", pkg);
    int ip = res.getIdentifier("react_native_dev_server_ip", "string", pkg);
    assertEquals(R.integer.react_native_dev_server_port, port);
    assertEquals(R.string.react_native_dev_server_ip, ip);
    assertEquals(8081, res.getInteger(port));
    assertEquals("localhost", res.getString(ip));
  }
}
