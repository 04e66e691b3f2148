// Test set-up (not app code): Robolectric's JUnit runner creates the application without the content providers
// the manifest declares (its AndroidTestEnvironment installs them only when told to). A device installs them
// between attachBaseContext and Application.onCreate, which is where firebase-common's FirebaseInitProvider
// starts FirebaseApp. This environment tells Robolectric to do the same; Spec is found through
// META-INF/services.
package robolectric;

import javax.inject.Inject;
import javax.inject.Named;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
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
  }

  public static class Spec extends AndroidSandbox.TestEnvironmentSpec {
    public Spec() {
      super(ManifestProvidersTestEnvironment.class);
    }
  }
}
