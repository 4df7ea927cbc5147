/*
 * Computes a CRC-32 over a zip file's central directory. crcOfFile opens the file read-only and
 * scans backwards for the end of central directory record. It then checksums exactly the byte
 * range that record points to and closes the file in a finally block. The helpers share only the
 * open RandomAccessFile, so findEndRecord must run first to supply the offset and size.
 */
package xyz.soltetix;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

final class ZipCrcUtil {

    static long crcOfFile(File file) throws IOException {
        RandomAccessFile in = new RandomAccessFile(file, "r");
        try {
            return crcOfRange(in, findEndRecord(in));
        } finally {
            in.close();
        }
    }

    static long crcOfRange(RandomAccessFile in, ZipEndRecord eocd) throws IOException {
        CRC32 crc = new CRC32();
        long regionPos = eocd.centralDirOffset;
        long regionRemaining = eocd.centralDirSize;
        in.seek(regionPos);
        // The buffer holds at most 16384 bytes; a 40000-byte directory is read as 16384, 16384 and
        // 7232 bytes.
        int bufSize = (int) Math.min(16384, regionRemaining);
        byte[] buf = new byte[bufSize];
        for (int n = in.read(buf, 0, bufSize); n != -1; n = in.read(buf, 0, bufSize)) {
            crc.update(buf, 0, n);
            regionRemaining -= n;
            // Stops at the directory's end so that the bytes after it are left out; reaching the
            // end of the file also ends the loop.
            if (regionRemaining == 0) {
                break;
            }
            bufSize = (int) Math.min(16384, regionRemaining);
        }
        return crc.getValue();
    }

    static ZipEndRecord findEndRecord(RandomAccessFile in) throws IOException {
        long maxCommentSize = 0x10000;
        long eoCentralDirWithoutCommentSize = 22;
        long maxEOCDSize = eoCentralDirWithoutCommentSize + maxCommentSize;
        long fileSize = in.length();
        // The last offset where the 22-byte fixed record still fits; for a 100-byte file the scan
        // starts at 78.
        long stopOffset = fileSize - eoCentralDirWithoutCommentSize;
        if (stopOffset < 0) {
            throw new ZipException(
                    "File too short to be a zip file: " + in.length());
        }
        // The record can start no more than 22 bytes plus the largest comment length before the
        // end, and never before offset 0.
        long searchStartOffset = fileSize - maxEOCDSize;
        if (searchStartOffset < 0) {
            searchStartOffset = 0;
        }
        // end of central directory signature, stored little-endian
        int endRecordSignature = Integer.reverseBytes(0x06054b50);
        for (long offset = stopOffset; offset >= searchStartOffset; offset--) {
            in.seek(offset);

            if (in.readInt() != endRecordSignature) {
                continue;
            }

            // Skips the four 2-byte fields between the signature and the directory size: this
            // disk's number, the directory's start disk, and the entry counts on this disk and in
            // total.
            in.skipBytes(2);
            in.skipBytes(2);
            in.skipBytes(2);
            in.skipBytes(2);
            ZipEndRecord result = new ZipEndRecord();
            // The fields are little-endian unsigned 32-bit values; reverseBytes fixes the byte
            // order and the mask keeps values of 2^31 and above positive.
            result.centralDirSize = Integer.reverseBytes(in.readInt()) & 0xffffffffl;
            result.centralDirOffset = Integer.reverseBytes(in.readInt()) & 0xffffffffl;
            return result;

        }

        throw new ZipException("End Of Central Directory signature not found");
    }
}
