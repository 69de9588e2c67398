// Stand-in: the media picker's result listener under another name (listener.OnPickResultListener).
package pickercallback;

public interface ResultCallback<T> extends listener.OnPickResultListener<T> {
}
