/*
 * Stand-in for the AR SDK vendor's beacon library (vidibeacon, a beacon scanner over Bluetooth LE).
 * The beacon radio is a device part not rebuilt here: nothing is ever scanned or ranged; the classes
 * only carry the state the SDK reads and writes. Member names are the ones the SDK calls.
 */
package com.ixtanix.vidibeacon;

import java.math.BigInteger;
import java.util.Arrays;

/** One identifier of a beacon (UUID, major or minor), kept as bytes. */
public class Identifier {
  private final byte[] value;

  private Identifier(byte[] value) {
    this.value = value;
  }

  /** Parses a UUID ("xxxxxxxx-xxxx-...") or a decimal number. */
  public static Identifier g(String text) {
    String hex = text.replace("-", "");
    if (text.contains("-") || hex.startsWith("0x")) {
      hex = hex.startsWith("0x") ? hex.substring(2) : hex;
      byte[] bytes = new byte[hex.length() / 2];
      for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
      return new Identifier(bytes);
    }
    int number = Integer.parseInt(text);
    return new Identifier(new byte[] {(byte) (number >> 8), (byte) number});
  }

  /** The identifier made of bytes[start, end), reversed when littleEndian. */
  public static Identifier f(byte[] bytes, int start, int end, boolean littleEndian) {
    byte[] value = Arrays.copyOfRange(bytes, start, end);
    if (littleEndian) {
      for (int i = 0; i < value.length / 2; i++) {
        byte b = value[i];
        value[i] = value[value.length - 1 - i];
        value[value.length - 1 - i] = b;
      }
    }
    return new Identifier(value);
  }

  /** The value as an unsigned number. */
  public int i() {
    return new BigInteger(1, value).intValue();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Identifier && Arrays.equals(value, ((Identifier) o).value);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(value);
  }

  @Override
  public String toString() {
    if (value.length == 16) {
      String hex = new BigInteger(1, value).toString(16);
      while (hex.length() < 32) hex = "0" + hex;
      return hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-" + hex.substring(16, 20) + "-" + hex.substring(20);
    }
    return String.valueOf(i());
  }
}
