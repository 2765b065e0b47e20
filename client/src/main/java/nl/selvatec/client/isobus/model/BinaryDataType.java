package nl.selvatec.client.isobus.model;

/**
 * Data types of the fields of the binary ISOBUS files (grid and time log): width in bytes and
 * whether the value is signed. The files are little-endian.
 */
public enum BinaryDataType {

    BIT8_SIGNED(1, true),
    BIT8_UNSIGNED(1, false),
    BIT16_SIGNED(2, true),
    BIT16_UNSIGNED(2, false),
    BIT32_SIGNED(4, true),
    /**
     * A 32-bit unsigned value up to 4294967295 still fits in the long that BinaryReader returns.
     */
    BIT32_UNSIGNED(4, false);
    private final int size;
    private final boolean signed;

    BinaryDataType(int size, boolean signed) {
        this.size = size;
        this.signed = signed;
    }

    /**
     * Width in bytes.
     */
    public int getSize() {
        return size;
    }

    public boolean isSigned() {
        return signed;
    }
}
