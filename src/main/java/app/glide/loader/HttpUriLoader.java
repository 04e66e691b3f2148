package app.glide.loader;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A wrapper class for loading {@link Uri}'s as http url using <b>Glide</b>.
 */
public class HttpUriLoader implements ModelLoader<Uri, InputStream> {

  /**
   * Matching is case-sensitive, so a scheme written in capitals is not in this set.
   */
  public static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(new HashSet<String>(Arrays.asList("http", "https")));

  public final ModelLoader<GlideUrl, InputStream> wrappedLoader;

  public HttpUriLoader(ModelLoader<GlideUrl, InputStream> wrappedLoader) {
    this.wrappedLoader = wrappedLoader;
  }

  /**
   * Builds the {@link ModelLoader.LoadData}.
   *
   * @param model The model with {@link Uri} class.
   * @param width Desired end image width.
   * @param height Desired end image height.
   * @param options Options to apply during load.
   * @return The {@link ModelLoader.LoadData}
   */
  @Override public ModelLoader.LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
    // The Uri is turned back into its string form and handed to the wrapped loader, which alone
    // decides the key and the fetcher. Size and options pass through unchanged.
    return wrappedLoader.buildLoadData(new GlideUrl(model.toString()), width, height, options);
  }

  /**
   * Validates the model with {@link Uri} class and checks if its supported or not.
   *
   * @param model The model with {@link Uri} class.
   * @return {@code True} model is supported, {@code false} otherwise.
   */
  @Override public boolean handles(Uri model) {
    return hasSupportedScheme(model);
  }

  public boolean hasSupportedScheme(Uri uri) {
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  public static class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

    @Override public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // The wrapped loader is whatever is registered for GlideUrl to InputStream at build time.
      return new HttpUriLoader(multiFactory.build(GlideUrl.class, InputStream.class));
    }

    @Override public void teardown() {
    }
  }
}
