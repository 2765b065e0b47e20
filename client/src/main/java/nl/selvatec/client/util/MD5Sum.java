package nl.selvatec.client.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 checksums of streams.
 */
public final class MD5Sum {

    private MD5Sum() {
    }

    /**
     * Reads the stream to its end, closes it and returns its MD5 digest.
     */
    public static byte[] createChecksum(InputStream in) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // try-with-resources closes the caller's stream, even when a read fails.
        try (InputStream stream = in) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        return digest.digest();
    }

    /**
     * Returns the bytes as lower case hexadecimal text.
     */
    public static String getHex(byte[] bytes) {
        // Two hex characters per byte, so a 16-byte MD5 digest gives 32 characters.
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff maps negative bytes to 0..255, so -1 prints as "ff".
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
