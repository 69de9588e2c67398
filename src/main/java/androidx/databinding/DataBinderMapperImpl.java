package androidx.databinding;

/** App-level mapper that DataBindingUtil instantiates by name (normally generated). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.viterbi.common.DataBinderMapperImpl());
        addMapper(new com.example.videoedit.DataBinderMapperImpl());
    }
}
