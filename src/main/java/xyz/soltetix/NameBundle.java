/*
 * A plain mutable holder. Both fields start null and the setters check nothing, so readers must
 * allow for null.
 */
package xyz.soltetix;

/**
 * One feedback message and the sender's contact.
 */
public class NameBundle {
    private String message;
    private String contact;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }
}
