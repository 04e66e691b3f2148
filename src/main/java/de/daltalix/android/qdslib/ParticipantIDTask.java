/*
 * Reads participant ids on a background thread: it takes every value from the ids map built by
 * ParticipantIds and adds them to one list. The listener gets that list on the same background
 * thread, and the task then returns it. The listener must be set before the task runs. Without
 * one, nothing is read and an empty list is returned.
 */
package de.daltalix.android.qdslib;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public class ParticipantIDTask extends AsyncTask<Void, ArrayList<String>, ArrayList<String>> {

	private static final String TAG = ParticipantIDTask.class.getName();
	private final WeakReference<Context> context;
	private ParticipantIDResult participantIDResult;
	private ArrayList<String> participantIDList;

	public ParticipantIDTask(Context context) {
		participantIDList = new ArrayList<String>();
		this.context = new WeakReference<Context>(context);
	}

	@Override
	public ArrayList<String> doInBackground(Void... params) {
		// The referenced Context may already be garbage collected, in which case null is passed
		// on.
		Context appContext = context.get();
		if (participantIDResult != null) {
			try {
				Map tempMap = new ParticipantIds(appContext).ids;
				participantIDList.addAll(tempMap.values());
			} catch (Exception e) {
				Log.e(TAG, "Reading participant ids failed", e);
				// On failure the listener is not called and the task result is null, not an empty
				// list.
				return null;
			}
			participantIDResult.onResultId(participantIDList);
		}
		return participantIDList;
	}

	/**
	 * A null listener is ignored, so any listener set earlier stays in place.
	 */
	public void setOnResultListener(ParticipantIDResult pListener) {
		if (pListener != null) {
			this.participantIDResult = pListener;
		}
	}
}
