/*
 * Simple XML mapping of a user's basic profile in a basicData element. Every value is held as a
 * string, and every field starts as an empty string, so an element missing from the XML leaves ""
 * rather than null. Getters and setters exist for only six fields; the other public fields are
 * read and written directly.
 */
package com.selvivex.data.model.remote.user;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * strict = false makes Simple XML skip input elements that have no matching field instead of
 * rejecting the document.
 */
@Root(name = "basicData", strict = false)
public class BasicData implements Serializable {

    /**
     * Every field here uses required = false, so an element may be absent; the field then keeps
     * its "" default.
     */
    @Element(name = "login", required = false)
    public String login = "";

    @Element(name = "email", required = false)
    public String email = "";

    /**
     * The XML element is "title" while the field is titel; the annotation name is what gets
     * matched when reading and writing.
     */
    @Element(name = "title", required = false)
    public String titel = "";

    @Element(name = "createDate", required = false)
    public String createDate = "";

    @Element(name = "createUser", required = false)
    public String createUser = "";

    @Element(name = "changeDate", required = false)
    public String changeDate = "";

    @Element(name = "changeUser", required = false)
    public String changeUser = "";

    @Element(name = "firstName", required = false)
    public String firstName = "";

    @Element(name = "lastName", required = false)
    public String lastName = "";

    @Element(name = "street", required = false)
    public String street = "";

    @Element(name = "zip", required = false)
    public String zip = "";

    @Element(name = "city", required = false)
    public String city = "";

    @Element(name = "aboData", required = false)
    public String aboData = "";

    @Element(name = "mplgId", required = false)
    public String mplgId = "";

    @Element(name = "baseMpliId", required = false)
    public String baseMpliId = "";

    @Element(name = "quickAccess", required = false)
    public String quickAccess = "";

    @Element(name = "confirmationCode", required = false)
    public String confirmationCode = "";

    @Element(name = "worker", required = false)
    public String worker = "";

    /**
     * Flags and counts such as smsConfirmed, locked, visible and tokenCount arrive as raw text, so
     * callers must parse them themselves.
     */
    @Element(name = "smsConfirmed", required = false)
    public String smsConfirmed = "";

    @Element(name = "birthDate", required = false)
    public String birthDate = "";

    /**
     * Matched against the element "houseEntarance", not the field name.
     */
    @Element(name = "houseEntarance", required = false)
    public String houseEntrance = "";

    @Element(name = "houseFloor", required = false)
    public String houseFloor = "";

    @Element(name = "houseNr", required = false)
    public String houseNr = "";

    @Element(name = "houseRoomNr", required = false)
    public String houseRoomNr = "";

    @Element(name = "mobile", required = false)
    public String mobile = "";

    /**
     * Matched against the element "salution".
     */
    @Element(name = "salution", required = false)
    public String salutation = "";

    @Element(name = "telephone", required = false)
    public String telephone = "";

    @Element(name = "sexType", required = false)
    public String sexType = "";

    @Element(name = "sex", required = false)
    public String sex = "";

    @Element(name = "locked", required = false)
    public String locked = "";

    @Element(name = "visible", required = false)
    public String visible = "";

    @Element(name = "confirmedStr", required = false)
    public String confirmedStr = "";

    @Element(name = "tokenCount", required = false)
    public String tokenCount = "";

    @Element(name = "epaperKey", required = false)
    public String epaperKey = "";

    @Element(name = "passwdEncryption", required = false)
    public String passwdEncryption = "";

    @Element(name = "token", required = false)
    public String token = "";

    @Element(name = "id", required = false)
    public String id = "";

    @Element(name = "state", required = false)
    public String state = "";

    @Element(name = "password", required = false)
    public String password = "";

    /**
     * The element name "class" is a Java keyword and can't be a field name, so it binds to klasse.
     */
    @Element(name = "class", required = false)
    public String klasse = "";

    /**
     * Simple XML creates instances through this no-argument constructor before it fills the
     * fields.
     */
    public BasicData() {
    }

    /**
     * These accessors perform no validation or conversion; they only read and write the fields.
     */
    public String getBirthDate() {
        return birthDate;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLogin() {
        return login;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
