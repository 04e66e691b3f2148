/*
 * Fetches help content through ShorelineApi and turns it into HelpItem values: getHelp maps the
 * remote response with convertRemoteHelpToHelpItem and attaches onGetHelpError to the error path.
 */
package com.selvivex.data.provider;

import com.selvivex.data.model.local.faq.HelpItem;
import com.selvivex.data.model.remote.faq.RemoteHelp;
import com.selvivex.data.model.remote.faq.RemoteHelpItem;
import com.selvivex.data.remote.ShorelineApi;
import com.selvivex.injection.scope.PerApplication;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

@PerApplication
public class MoreProviderImpl implements MoreProvider {

	public ShorelineApi api;

	public MoreProviderImpl(ShorelineApi api) {
		this.api = api;
	}

	@Override
	public Single<List<HelpItem>> getHelp() {
		// Conversion runs only on a successful response; an exception thrown inside it, such as
		// from a null help list, also reaches the error handler.
		return api.getHelp().flatMap(remoteHelp -> Single.just(convertRemoteHelpToHelpItem(remoteHelp)))
				.doOnError(this::onGetHelpError);
	}

	/**
	 * Keeps the remote order, one HelpItem per entry with its title and description; an empty list
	 * yields an empty result.
	 */
	private List<HelpItem> convertRemoteHelpToHelpItem(RemoteHelp remoteHelp) {
		List<HelpItem> helpItems = new ArrayList<>();
		for (RemoteHelpItem remoteHelpItem : remoteHelp.help) {
			helpItems.add(new HelpItem(remoteHelpItem.title, remoteHelpItem.description));
		}
		return helpItems;
	}

	// Replaces any failure with an exception that names the failing endpoint
	private void onGetHelpError(Throwable throwable) throws Exception {
		throw new Exception("ENDPOINT: https://backend.example/api/v1/help");
	}
}
