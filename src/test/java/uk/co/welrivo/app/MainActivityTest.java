/*
 * Robolectric test of the launch path. It resolves the package's launch intent and checks that the
 * intent targets MainActivity with the splash theme declared. It then builds that activity and
 * checks that the theme set in onCreate has replaced the splash theme, and that the app's label
 * and icon resolve.
 */
package uk.co.welrivo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsMainActivityUnderTheAppTheme() throws Exception {
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    Intent launch = pm.getLaunchIntentForPackage("uk.co.welrivo.app");
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    // The manifest entry still carries the splash theme, and only MainActivity.onCreate swaps it.
    assertEquals(R.style.Theme_App_SplashScreen, pm.getActivityInfo(launch.getComponent(), 0).theme);

    // setup() drives the lifecycle through onCreate, so the theme set there is active when the
    // attributes are resolved.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    TypedValue value = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
    assertEquals(activity.getColor(R.color.colorPrimary), value.data);
    activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, true);
    // If windowBackground no longer points at the splash background, the splash theme was
    // replaced.
    assertNotEquals(R.color.splashscreen_background, value.resourceId);

    ApplicationInfo app = activity.getApplicationInfo();
    assertEquals(activity.getString(R.string.app_name), app.loadLabel(pm).toString());
    assertEquals(R.mipmap.ic_launcher, app.icon);
  }
}
