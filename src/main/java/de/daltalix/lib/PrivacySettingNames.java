/*
 * Exposes the enum constant name of IOLSessionPrivacySetting.LIN as a string constant.
 */
package de.daltalix.lib;

public abstract class PrivacySettingNames {

	public static final String linSettingName = IOLSessionPrivacySetting.LIN.name();
}
