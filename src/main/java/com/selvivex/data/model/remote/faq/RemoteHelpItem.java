/*
 * One help entry, made of a title and a description.
 */
package com.selvivex.data.model.remote.faq;

public class RemoteHelpItem {
    public String title;
    public String description;
}
