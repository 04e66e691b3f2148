package com.ixtanix.android.vdarsdk;

import org.json.simple.JSONObject;

/**
 * This class is used to only show layers that were created by the provided
 * email address.
 * 
 */
public class VDARUserEmailPrior extends VDARPrior {
    /**
     * May be null, both from the no-argument constructor and from the setter.
     */
    public String userEmail;

    public VDARUserEmailPrior() {
    }

    /**
     * Creates a new VDARUserEmailPrior for the provided email.
     * 
     * @param userEmail
     *            the email address of the layers to show
     */
    public VDARUserEmailPrior(String userEmail) {
        this.userEmail = userEmail;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact classes, so an instance of a subclass never equals a VDARUserEmailPrior.
        if (getClass() != obj.getClass())
            return false;
        VDARUserEmailPrior other = (VDARUserEmailPrior) obj;
        // Two priors with a null email are equal; a null and a non-null email are not.
        if (userEmail == null) {
            if (other.userEmail != null)
                return false;
        } else if (!userEmail.equals(other.userEmail))
            return false;
        return true;
    }

    @Override
    public JSONObject getPriorData() {
        final JSONObject dic = new JSONObject();
        // "classType" tells the receiver which prior type to build from this data.
        dic.put("classType", "UserEmailPrior");
        dic.put("userEmail", userEmail);
        return dic;
    }

    /**
     * Returns the email address of the creators of the layers that should be
     * shown
     * 
     * @return the email address of the creators of the layers
     */
    public String getUserEmail() {
        return userEmail;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals(); a null email hashes to 0.
        return (userEmail == null) ? 0 : userEmail.hashCode();
    }

    /**
     * Sets the email address of the creators of the layers that should be shown
     * 
     * @param userEmail
     *            the email address of the creators of the layers
     */
    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    @Override
    public String toString() {
        // A null email is printed as "null".
        return "<UserEmail:" + userEmail + ">";
    }
}
