package xyz.soltetix;

/**
 * In-memory representation of the "end of central directory" (EOCD) record in a
 * zip file.
 */
class ZipEndRecord {

    /**
     * Unsigned 32-bit values held in long so they never read negative.
     */
    long centralDirSize;
    long centralDirOffset;

}
