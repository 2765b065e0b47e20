package nl.selvatec.client.isobus.model;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the fields of a binary ISOBUS file (little-endian), each with the width and sign of its
 * data type.
 */
public class BinaryReader implements AutoCloseable {

    private final InputStream in;

    public BinaryReader(InputStream in) {
        // The stream is wrapped in a BufferedInputStream because available needs mark and reset,
        // which it supports.
        this.in = new BufferedInputStream(in);
    }

    /**
     * Whether another byte can be read.
     */
    public boolean available() throws IOException {
        in.mark(1);
        final int b = in.read();
        in.reset();
        return b >= 0;
    }

    public long read(XmlField field) throws IOException {
        final BinaryDataType type = field.getDataType();
        long value = 0;
        for (int i = 0; i < type.getSize(); i++) {
            final int b = in.read();
            if (b < 0) {
                throw new EOFException("end of file within field " + field.getAttributeName());
            }
            // Byte i goes into bits 8*i and up, so the bytes 0x34 0x12 read as 0x1234.
            value |= ((long) b) << (8 * i);
        }
        if (type.isSigned()) {
            final int shift = 64 - 8 * type.getSize();
            // This sign-extends through the top of the long. For BIT16_SIGNED the shift is 48, and
            // 0xFFFE becomes -2.
            value = (value << shift) >> shift;
        }
        return value;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
