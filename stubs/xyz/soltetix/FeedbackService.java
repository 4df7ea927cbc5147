package xyz.soltetix;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the outside feedback service: it keeps each message it is sent, in order.
 */
public class FeedbackService {
    private static final List<NameBundle> received = new ArrayList<>();

    public static synchronized void send(NameBundle record) {
        received.add(record);
    }

    public static synchronized List<NameBundle> getReceived() {
        return new ArrayList<>(received);
    }
}
