package androidx.databinding;

/**
 * App-level mapper: DataBindingUtil creates "androidx.databinding.DataBinderMapperImpl" by name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Adds only the app module's mapper; that mapper's collectDependencies supplies the rest.
     */
    DataBinderMapperImpl() {
        addMapper(new com.torvolio.ecg.DataBinderMapperImpl());
    }
}
