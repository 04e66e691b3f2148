/*
 * Simple XML root element userData that wraps a single BasicData.
 */
package com.selvivex.data.model.remote.user;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "userData",strict=false)
public class EditUser {

    @Element
    public BasicData basicData;

    public EditUser(){

    }
}
