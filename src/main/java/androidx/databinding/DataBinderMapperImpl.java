package androidx.databinding;

/** App-level mapper that DataBindingUtil instantiates by name (normally generated). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.seldelix.new_movies_19.DataBinderMapperImpl());
    }
}
