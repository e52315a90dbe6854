package e7;

/**
 * Receives one value; may throw.
 */
public interface ConsumerCallback<T> {

    void accept(T value) throws Exception;
}
