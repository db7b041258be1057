// Stand-in for an obfuscated helper class (c.a.a.a.b.d_2): S(String) gives the MD5 of the
// string's UTF-8 bytes as upper-case hex.
package c.a.a.a.b;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class d_2 {
    private d_2() {
    }

    /** MD5 of the UTF-8 bytes as upper-case hex. */
    public static String S(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
