/*
 * Checked, so every Protocol read and write forces callers to handle it; only a cause constructor
 * exists.
 */
package xyz.soltetix;

/**
 * Thrown when a record cannot be read or written, wrapping the cause.
 */
public class SerializationException extends Exception {

    public SerializationException(Throwable cause) {
        super(cause);
    }
}
