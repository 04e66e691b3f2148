/*
 * Wrapper for a list of help entries.
 */
package com.selvivex.data.model.remote.faq;

import java.util.List;

public class RemoteHelp {
    public List<RemoteHelpItem> help;
}
