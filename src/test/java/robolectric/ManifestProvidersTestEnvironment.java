// Test set-up (not app code): Robolectric's JUnit runner creates the application without the content providers
// the manifest declares (its AndroidTestEnvironment installs them only when told to). A device installs them
// between attachBaseContext and Application.onCreate, which is where firebase-common's FirebaseInitProvider
// starts FirebaseApp. This environment tells Robolectric to do the same; Spec is found through
// META-INF/services.
// Crashlytics chains an uncaught exception of any thread on to the default handler and, when there is none (a
// plain JVM has none; a device has the one that ends the app), calls System.exit, which would end the test JVM:
// the handler set here does what the JVM does without one, print the trace.
// Robolectric starts no bound service: its bindService hands a null binder to the connection, on which
// firebase-sessions' client would send into nothing. Its SessionLifecycleService is declared unbindable instead,
// so binding fails as on a device where the service can't be bound, and sessions goes on without it.
package robolectric;

import android.app.Instrumentation;
import android.content.ComponentName;
import java.lang.reflect.Method;
import javax.inject.Inject;
import javax.inject.Named;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.config.ConfigurationStrategy;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public class ManifestProvidersTestEnvironment extends AndroidTestEnvironment {

  @Inject
  public ManifestProvidersTestEnvironment(
      @Named("runtimeSdk") Sdk runtimeSdk,
      @Named("compileSdk") Sdk compileSdk,
      ShadowProvider[] shadowProviders,
      TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
    super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
    setInstallContentProviders(true);
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
      Thread.setDefaultUncaughtExceptionHandler(
          (thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            e.printStackTrace();
          });
    }
  }

  private String packageName;

  @Override
  public void setUpApplicationState(
      String tmpDirName,
      ConfigurationStrategy.Configuration configuration,
      AndroidManifest appManifest) {
    packageName = appManifest.getPackageName();
    super.setUpApplicationState(tmpDirName, configuration, appManifest);
  }

  @Override
  protected Instrumentation pickInstrumentation() {
    Instrumentation instrumentation = super.pickInstrumentation();
    Object shadow = Shadow.extract(instrumentation);
    try {
      Method unbindable =
          shadow.getClass().getDeclaredMethod("declareComponentUnbindable", ComponentName.class);
      unbindable.setAccessible(true);
      unbindable.invoke(
          shadow,
          new ComponentName(packageName, "com.google.firebase.sessions.SessionLifecycleService"));
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    return instrumentation;
  }

  public static class Spec extends AndroidSandbox.TestEnvironmentSpec {
    public Spec() {
      super(ManifestProvidersTestEnvironment.class);
    }
  }
}
