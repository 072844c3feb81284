package androidx.databinding;

/**
 * The mapper DataBindingUtil asks for every binding layout: the app's module mappers, each with the
 * mappers it depends on. The phone (com.zalsaro.mobile) and tablet (com.zalsaro.home) module mappers
 * are registered by package name and loaded the first time a layout is not found in the others.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalsaro.tablet_login.DataBinderMapperImpl());
    addMapper(new com.zalsaro.common.DataBinderMapperImpl());
    addMapper("com.zalsaro.mobile");
    addMapper("com.zalsaro.home");
  }
}
