package app.glide.loader;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A wrapper class for loading {@link Uri}'s using <b>Glide</b>.
 */
public class UriLoader<Data> implements ModelLoader<Uri, Data> {

  /**
   * A Uri is handled only if its scheme is exactly one of these strings. The set cannot be
   * modified at runtime, so adding a scheme means changing this line.
   */
  public static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE,
                                                              ContentResolver.SCHEME_CONTENT,
                                                              ContentResolver.SCHEME_ANDROID_RESOURCE)));

  public final UriLoader.UriFetcherFactory fetcherFactory;

  public UriLoader(UriLoader.UriFetcherFactory fetcherFactory) {
    this.fetcherFactory = fetcherFactory;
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
  @Override public ModelLoader.LoadData<Data> buildLoadData(
      Uri model,
      int width,
      int height,
      Options options) {
    // The cache key wraps only the Uri, so width, height and options do not change it. Two equal
    // Uris always get equal keys.
    return new ModelLoader.LoadData<>(new ObjectKey(model), fetcherFactory.buildFetcher(model));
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
    // A Uri with no scheme gives null here, and contains(null) on this set returns false, so such
    // a Uri is not handled.
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  /**
   * Creates the fetcher that reads the data behind a {@link Uri}.
   */
  public interface UriFetcherFactory {
    /**
     * Each factory below returns its own fetcher class for the same Uri.
     */
    com.bumptech.glide.load.data.DataFetcher buildFetcher(Uri uri);
  }

  /**
   * A factory class for building {@link UriLoader}'s.
   *
   * @see UriLoader
   */
  public static class StreamFactory
      implements ModelLoaderFactory, UriLoader.UriFetcherFactory {

    public final ContentResolver contentResolver;

    public StreamFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override public ModelLoader build(MultiModelLoaderFactory multiFactory) {
      // The factory passes itself in, so every loader it builds uses this factory's resolver and
      // fetcher type.
      return new UriLoader(this);
    }

    @Override public void teardown() {
    }

    @Override public com.bumptech.glide.load.data.DataFetcher buildFetcher(Uri uri) {
      return new com.bumptech.glide.load.data.StreamLocalUriFetcher(contentResolver, uri);
    }
  }

  /**
   * A factory class for building {@link UriLoader}'s.
   *
   * @see UriLoader
   */
  public static class ThumbnailFactory
      implements ModelLoaderFactory, UriLoader.UriFetcherFactory {

    public final ContentResolver contentResolver;

    public ThumbnailFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override public ModelLoader build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader(this);
    }

    @Override public void teardown() {
    }

    @Override public com.bumptech.glide.load.data.DataFetcher buildFetcher(Uri uri) {
      return new com.bumptech.glide.load.data.StreamLocalUriFetcher(contentResolver, uri);
    }
  }

  /**
   * A factory class for building {@link UriLoader}'s.
   *
   * @see UriLoader
   */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory, UriLoader.UriFetcherFactory {
    public final ContentResolver contentResolver;

    public AssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.contentResolver = contentResolver;
    }

    @Override public ModelLoader build(MultiModelLoaderFactory multiFactory) {
      return new UriLoader(this);
    }

    @Override public void teardown() {
    }

    @Override public com.bumptech.glide.load.data.DataFetcher buildFetcher(Uri uri) {
      return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
    }
  }
}
