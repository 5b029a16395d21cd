/*
 * Merged binding mapper whose constructor registers one module's mapper for binding lookups.
 */
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.obvaren.huisousyzh.DataBinderMapperImpl());
  }
}
