/*
 * Hashes strings with MD5 or SHA-256 and writes the digest as lowercase hex. The byte-level
 * methods log digest failures and return null, and the string methods turn that, like a null
 * input, into an empty string.
 */
package de.daltalix.lib;

public abstract class HashUtil {

    public static String md5Hex(final String msg) {

        if (null == msg) {
            return "";
        }

        // getBytes uses the platform default charset, so non-ASCII text hashes the same only where
        // that charset matches.
        final byte[] hash = md5(msg.getBytes());

        if (null == hash) {
            return "";
        }

        try {
            final StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xFF stops negative bytes from sign-extending into eight hex
                // digits.
                final String h = Integer.toHexString(0xFF & hash[i]);
                hexString.append(h);
            }
            return hexString.toString();
        } catch (Exception e) {
            Logger.error(e + " while creating hex string from md5 hash: " + e.getMessage());
            return "";
        }
    }

    public static byte[] md5(byte[] message)  {
        try {
            java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
            md5.update(message);
            return md5.digest();
        } catch(Exception e) {
            Logger.error(e + " when creating md5 hash: " + e.getMessage());
            return null;
        }
    }

    /**
     * Hashes the message joined to the hex SHA-256 of its reverse; for "abc" that is
     * sha256Hex("abc" + sha256Hex("cba")).
     */
    public static String sha256Chained(final String msg) {

        if (null == msg) {
            return "";
        }

        final StringBuilder sb = new StringBuilder(msg);
        final String msgReverse = sb.reverse().toString();

        final String msgReverseHashHex = sha256Hex(msgReverse);
        return sha256Hex(msg + msgReverseHashHex);
    }

    public static byte[] sha256(byte[] message)  {
        try {
            java.security.MessageDigest sha256 = java.security.MessageDigest.getInstance("SHA-256");
            sha256.update(message);
            return sha256.digest();
        } catch(Exception e) {
            Logger.error(e + " when creating sha256 hash: " + e.getMessage());
            return null;
        }
    }

    public static String sha256Hex(final String msg) {
        if (null == msg) {
            return "";
        }

        final byte[] hash = sha256(msg.getBytes());

        if (null == hash) {
            return "";
        }

        try {
            final StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                // %02x pads each byte to two digits, so a successful result is always 64
                // characters long.
                final String h = String.format("%02x", hash[i]);
                hexString.append(h);
            }
            return hexString.toString();
        } catch (Exception e) {
            Logger.error(e + " while creating hex string from sha256 hash: " + e.getMessage());
            return "";
        }
    }


}
