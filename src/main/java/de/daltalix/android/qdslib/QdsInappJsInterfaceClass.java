/*
 * Receives string ids from the popup's script. OPT_OUT or LATER just closes the popup. PARTICIPATE
 * opens the link that follows "---" as a browsable view intent, then closes the popup. Any other
 * id does nothing.
 */
package de.daltalix.android.qdslib;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

public class QdsInappJsInterfaceClass {
	private Activity activity;

	public QdsInappJsInterfaceClass(Activity pActivity) {
		this.activity = pActivity;
	}

	@JavascriptInterface
	public void showAlert(String id) {
		// Matching uses contains in this order, so an id holding more than one keyword takes the
		// first branch that matches.
		if(id.contains("OPT_OUT")) {
			removeFragment();
		} else if(id.contains("LATER")) {
			removeFragment();
		} else if(id.contains("PARTICIPATE")) {

			String url = createJsURLFromData(id);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			// Clearing component and selector makes the intent resolve only by action, category
			// and data.
			intent.setComponent(null);
			intent.setSelector(null);
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				// no installed app handles this link
			}
			removeFragment();
		}
	}

	private String createJsURLFromData(String data) {
		// For "x---abc" this gives "abc". Without "---", indexOf returns -1, so the first two
		// characters are dropped.
		return data.substring(data.indexOf("---") + 3, data.length());
	}

	private void removeFragment() {
		FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
		//Remove Fragment when Popup Window is closed
		ft.remove(activity.getFragmentManager().findFragmentById(activity.findViewById(android.R.id.content).getId()));
		// Plain commit, unlike the fragment's own removal, so it throws if the activity has
		// already saved its state.
		ft.commit();
	}

}
