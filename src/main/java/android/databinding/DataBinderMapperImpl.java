// Joins the app's mapper into DataBindingUtil; a real data binding build generates this class.
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanletec.mynotes.DataBinderMapperImpl());
    }
}
