/*
 * Declares an asynchronous fetch of the help entries as a single list of HelpItem.
 */
package com.selvivex.data.provider;

import com.selvivex.data.model.local.faq.HelpItem;

import java.util.List;

import io.reactivex.Single;

public interface MoreProvider {

	Single<List<HelpItem>> getHelp();
}
