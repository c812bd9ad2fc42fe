package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: the data-binding compiler writes it in the app's
 * build; with no such compiler in this build it is written by hand. It adds the app's mapper, which
 * brings in the mappers of the modules it builds on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app's mapper is added here; the mappers of the modules it builds on come in through
    // it.
    addMapper(new com.jalnono.main.DataBinderMapperImpl());
  }
}
