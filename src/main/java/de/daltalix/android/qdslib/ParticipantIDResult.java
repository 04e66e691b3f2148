package de.daltalix.android.qdslib;

import java.util.ArrayList;

/**
 * Receives the participant ids a ParticipantIDTask collected.
 */
public interface ParticipantIDResult {
	void onResultId(ArrayList<String> participantIds);
}
