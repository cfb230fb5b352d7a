package androidx.databinding;

/**
 * Loaded by name by DataBindingUtil; hands every lookup on to the app's own mapper, which in turn
 * names the base adapters mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talvelix.alfin.DataBinderMapperImpl());
  }
}
