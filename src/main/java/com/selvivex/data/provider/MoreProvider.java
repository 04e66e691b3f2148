package com.selvivex.data.provider;

import com.selvivex.data.model.local.faq.HelpItem;

import java.util.List;

import n.d.x_2;

public interface MoreProvider {

	/**
	 * Help entries arrive already converted to local HelpItem objects.
	 */
	x_2<List<HelpItem>> getHelp();
}
