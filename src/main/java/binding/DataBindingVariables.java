package binding;

/** Binding variable ids (BR) of the com.sollevik.edit module. */
public class DataBindingVariables {
    public static final int _all = 0;
    public static final int clickListener = 1;
    public static final int onClickListener = 2;
}
