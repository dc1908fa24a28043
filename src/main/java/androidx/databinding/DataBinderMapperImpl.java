package androidx.databinding;

/**
 * The app's top mapper, which DataBindingUtil asks: the root mapper, which lists the module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calvera.DataBinderMapperImpl());
    }
}
