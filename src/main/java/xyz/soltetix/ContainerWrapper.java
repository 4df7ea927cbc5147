/*
 * Holds one NameBundle record, which stays null until setRecord is called.
 */
package xyz.soltetix;

/**
 * Holds the record that the feedback screen fills.
 */
public class ContainerWrapper {
    private NameBundle record;

    public NameBundle getRecord() {
        return record;
    }

    public void setRecord(NameBundle record) {
        this.record = record;
    }
}
