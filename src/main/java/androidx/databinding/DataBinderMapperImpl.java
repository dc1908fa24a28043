package androidx.databinding;

/**
 * The app's top mapper, which DataBindingUtil asks. The root mapper is added by package name: it
 * is loaded once its module is in the build. The base module's mapper is added directly.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.calvera");
        addMapper(new com.calvera.baseresource.DataBinderMapperImpl());
        addMapper(new com.calvera.conferencework.DataBinderMapperImpl());
        addMapper(new com.calvera.membership.DataBinderMapperImpl());
        addMapper(new com.calvera.conference.DataBinderMapperImpl());
        addMapper(new com.calvera.dorlanor.DataBinderMapperImpl());
        addMapper(new com.calvera.cmpt.pay.DataBinderMapperImpl());
        addMapper(new com.calvera.examapply.DataBinderMapperImpl());
        addMapper(new com.calvera.examapply.xuzhou.DataBinderMapperImpl());
        addMapper(new com.calvera.oa.hainan.DataBinderMapperImpl());
        addMapper(new com.calvera.cmpt.face.DataBinderMapperImpl());
    }
}
