package androidx.databinding;

/**
 * The app's top mapper, which DataBindingUtil asks. The root mapper and the base module's are
 * added by package name: each is loaded once its module is in the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.calvera");
        addMapper("com.calvera.baseresource");
    }
}
