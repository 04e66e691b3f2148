package com.smartadserver.android.library.coresdkdisplay.util.ccpastring;

/**
 * A {@link SCSCcpaString} is the (parsed) representation of the IAB CCPA USP string.
 */
public class SCSCcpaString {

    /**
     * String version constants.
     */
    public enum CcpaVersion {
        /**
         * The number matches the first character of the string.
         */
        CCPA_VERSION_1(1),
        /**
         * Unknown/Invalid String version error value
         */
        CCPA_VERSION_UNKNOWN(-1);

        private int value;

        CcpaVersion(int value) {
            this.value = value;
        }

        /**
         * Any number other than 1 maps to CCPA_VERSION_UNKNOWN.
         */
        static public CcpaVersion fromNumber(int number) {
            CcpaVersion result = CCPA_VERSION_UNKNOWN;
            switch (number) {
                case 1:
                    result = CCPA_VERSION_1;
                    break;
            }
            return result;
        }

        public static CcpaVersion[] allVersions() {
            return new CcpaVersion[]{CCPA_VERSION_1, CCPA_VERSION_UNKNOWN};

        }

        public int getNumber() {
            return value;
        }
    }

    public boolean valid = true;
    public CcpaVersion version = CcpaVersion.CCPA_VERSION_UNKNOWN;
    /**
     * The ccpaValue is a 4 characters {@code String} containing:
     * A first character (representing the version): [0-9]
     * 3 other characters: [Y,N,-]
     */
    public String ccpaValue;

    /**
     * Creates a SCSCcpaString from the given CCPA USP string.
     * <p>
     * The instance obtained will not be valid if the CCPA USP string is invalid.
     *
     * @param ccpaValue a valid IAB CCPA USP string.
     */
    public SCSCcpaString(String ccpaValue) {
        // The whole string must be one digit followed by three of Y, N or -, for example "1YN-". A
        // null input throws.
        if (!ccpaValue.matches("\\d[YN-]{3}")) {
            valid = false;
        }

        this.ccpaValue = ccpaValue;

        if (valid) {
            int version = -1;
            try {
                // After the regex check this parse cannot fail, so only the version mapping can
                // still invalidate: "2NNN" matches the pattern but is invalid.
                version = Integer.parseInt("" + this.ccpaValue.toCharArray()[0]);
            } catch (NumberFormatException nfe) {
                //do nothing
            }
            this.version = CcpaVersion.fromNumber(version);
            if (this.version == CcpaVersion.CCPA_VERSION_UNKNOWN) {
                valid = false;
            }
        }
    }

    /**
     * Returns {@code true} if the string is valid and its third character is {@code Y}, {@code false} otherwise.
     */
    public boolean isOptedOut() {
        if (!valid) {
            return false;
        }
        // Index 2 is the third character. "1NY-" counts as opted out, while "1YN-" and a '-'
        // there do not.
        return ccpaValue.charAt(2) == 'Y';
    }

    /**
     * @return the {@link String} representation of the {@link SCSCcpaString}.
     */
    public String getValue() {
        return ccpaValue;
    }

    /**
     * @return the {@link CcpaVersion} of this {@link SCSCcpaString}.
     */
    public CcpaVersion getVersion() {
        return version;
    }

    /**
     * @return {@code true} if this {@link SCSCcpaString} has been correctly parsed, {@code false} otherwise.
     */
    public boolean isValid() {
        return valid;
    }
}
