package de.daltalix.android.qdslib;

import android.content.Context;

import de.daltalix.lib.DeviceInfo;
import de.daltalix.lib.InstallationIdStore;

import java.util.HashMap;
import java.util.Map;

/**
 * The ids under which this app's user takes part in the survey: the audience measurement's
 * installation id, when there is one.
 */
final class ParticipantIds {

	final Map<String, String> ids = new HashMap<>();

	ParticipantIds(Context context) {
		String installationId = InstallationIdStore.getInstallationId(context);
		if (installationId != null) {
			ids.put(DeviceInfo.KEY_INSTALL, installationId);
		}
	}
}
