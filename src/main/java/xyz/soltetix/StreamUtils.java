/*
 * copy moves 8 KB chunks from input to output until read returns -1, then closes the input in a
 * finally block, even on failure. It never closes the output. readStream gathers the whole stream
 * in memory and decodes it as UTF-8.
 */
package xyz.soltetix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and copies streams; each closes the input it was given.
 */
public class StreamUtils {
    /** The whole stream as UTF-8 text. */
    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toString("UTF-8");
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
    }
}
