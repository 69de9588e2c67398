package listener;

/** The same callback as {@link callback.ItemClickListener}, under the name some callers import. */
public interface ItemClickListener extends callback.ItemClickListener {
}
