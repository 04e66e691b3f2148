package com.selvivex.ui.article.diashow.overview;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DiashowOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Never assigned; it only keeps a reference to the view model type.
  static DiashowOverviewViewModel keepFieldType;

  // Fully qualified view model class name, used as its map key.
  public static String lazyClassKeyName = "com.selvivex.ui.article.diashow.overview.DiashowOverviewViewModel";
}
