package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads by name (normally generated): the app module's mapper,
 * which brings its library mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bravolin.abm_driver.DataBinderMapperImpl());
  }
}
