/*
 * Base of the event classes shown: it holds the fields they all share, namely context, action,
 * label, a float value, a string map of extras and the environment snapshot. Subclasses pass these
 * six values up before storing their own payload, and Notifier.readingEventOccurred takes this
 * base type, so any subclass can reach the reading-event listeners.
 */
package com.valtalia.enews.events;

import java.util.Map;

public class CCIEventModel extends CCIEventModelParent {

    private CCIEventContextEnum mContext;
    private CCIEventActionEnum mAction;
    private String mLabel;
    private float mValue;
    private Map<String, String> mExtraInfo;
    private EnvironmentInformation environmentInformation;

    public CCIEventModel(CCIEventContextEnum context, CCIEventActionEnum action, String label, float value, Map<String, String> extraInfo, EnvironmentInformation environmentInformation) {
        super();
        this.mContext = context;
        this.mAction = action;
        this.mLabel = label;
        this.mValue = value;
        this.mExtraInfo = extraInfo;
        this.environmentInformation = environmentInformation;
    }

    public CCIEventActionEnum action() {
        return this.mAction;
    }

    public CCIEventContextEnum context() {
        return this.mContext;
    }

    public EnvironmentInformation environmentInformation() {
        return environmentInformation;
    }

    /**
     * Returns the caller's map itself, not a copy, so changes made through either reference are
     * seen by both.
     */
    public Map<String, String> extraInfo() {
        return this.mExtraInfo;
    }

    public String label() {
        return this.mLabel;
    }

    /**
     * Subclasses shown do not override this, so their logged text holds only these shared fields,
     * with the environment printed through its own toString.
     */
    @Override
    public String toString() {
        return "CCIEventModel{" +
                "mContext=" + mContext +
                ", mAction=" + mAction +
                ", mLabel='" + mLabel + '\'' +
                ", mValue=" + mValue +
                ", mExtraInfo=" + mExtraInfo +
                ", environmentInformation=" + environmentInformation +
                '}';
    }

    public float value() {
        return this.mValue;
    }
}
