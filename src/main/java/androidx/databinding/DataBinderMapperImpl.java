package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it merges the app's mapper (com.selvivex.DataBinderMapperImpl),
 * which in turn brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selvivex.DataBinderMapperImpl());
  }
}
