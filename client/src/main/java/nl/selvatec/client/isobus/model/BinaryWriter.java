package nl.selvatec.client.isobus.model;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the fields of a binary ISOBUS file (little-endian), each in the width of its data type.
 */
public class BinaryWriter implements AutoCloseable {

    private final OutputStream out;

    public BinaryWriter(OutputStream out) {
        this.out = new BufferedOutputStream(out);
    }

    public void write(XmlField field, long value) throws IOException {
        for (int i = 0; i < field.getDataType().getSize(); i++) {
            // The low byte is written first. Bits beyond the field width are dropped: 300 in an
            // 8-bit field writes 44, and -1 in a 16-bit field writes FF FF.
            out.write((int) (value >> (8 * i)) & 0xFF);
        }
    }

    @Override
    public void close() throws IOException {
        // Closing flushes the buffer. Bytes written without a close may never reach the stream.
        out.close();
    }
}
