package callback;

/**
 * Receives the result of a request, on the main thread.
 */
public interface HttpCallback<T> {

    void onResult(T result);
}
