/*
 * Holds a user profile built through the nested UserInfoBuilder: callers chain the setters, then
 * build copies the builder's values into the fields. Permissions are not copied. The built object
 * keeps a reference to the builder's own HashSet, so later permissions calls on that builder show
 * up in every object already built from it. getFullName derives a display name from the full,
 * first and last name fields.
 */
package com.valtalia.enews.authentication;

import java.util.HashSet;
import java.util.Set;

public final class CCIUserInfo {
    /**
     * A new builder starts with an empty permissions set and superUser false; every String field
     * is null until set.
     */
    public static class UserInfoBuilder {

        private String email;
        private String firstName;
        private String fullName;
        private String lastName;
        private String password;
        private Set<String> permissions;
        private String salutation;
        private String userId;

        private boolean superUser;

        public UserInfoBuilder() {
            this.permissions = new HashSet<>();
            this.superUser = false;
        }

        public UserInfoBuilder superUser(final boolean superUser) {
            this.superUser = superUser;
            return this;
        }

        /**
         * The no-argument overload is the getter; the constructor reads the flag through it.
         */
        public boolean superUser() {
            return this.superUser;
        }

        /**
         * These private getters are used by the CCIUserInfo constructor, which Java allows because
         * the builder is a nested class.
         */
        private String getEmail() {
            return this.email;
        }

        private String getFirstName() {
            return this.firstName;
        }

        private String getFullName() {
            return this.fullName;
        }

        private String getLastName() {
            return this.lastName;
        }

        private String getSalutation() {
            return this.salutation;
        }

        private String getUserId() {
            return this.userId;
        }

        /**
         * Each call returns a new object, and all of them share this builder's permissions set.
         */
        public CCIUserInfo build() {
            return new CCIUserInfo(this);
        }

        public UserInfoBuilder email(String val) {
            this.email = val;
            return this;
        }

        public UserInfoBuilder firstName(String val) {
            this.firstName = val;
            return this;
        }

        public UserInfoBuilder fullName(String val) {
            this.fullName = val;
            return this;
        }

        public String getPassword() {
            return this.password;
        }

        public Set<String> getPermissions() {
            return this.permissions;
        }

        public UserInfoBuilder lastName(String val) {
            this.lastName = val;
            return this;
        }

        public UserInfoBuilder passWord(String val) {
            this.password = val;
            return this;
        }

        /**
         * Adds to the current set rather than replacing it, so repeated calls accumulate and
         * duplicates collapse; a null argument makes addAll throw NullPointerException.
         */
        public UserInfoBuilder permissions(Set<String> permissions) {
            this.permissions.addAll(permissions);
            return this;
        }

        public UserInfoBuilder salutation(String val) {
            this.salutation = val;
            return this;
        }

        public UserInfoBuilder userId(String val) {
            this.userId = val;
            return this;
        }
    }

    private final String email;
    private final String salutation;
    private final String firstName;
    private final String lastName;
    private final String fullName;
    private final String userId;
    private final String password;
    /**
     * Not final, and it refers to the builder's set directly.
     */
    private Set<String> permissions;

    private final boolean superUser;

    private CCIUserInfo(final UserInfoBuilder builder) {
        this.email = builder.getEmail();
        this.salutation = builder.getSalutation();
        this.firstName = builder.getFirstName();
        this.lastName = builder.getLastName();
        this.fullName = builder.getFullName();
        this.userId = builder.getUserId();
        this.password = builder.getPassword();
        this.permissions = builder.getPermissions();
        this.superUser = builder.superUser();
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    /**
     * A non-empty fullName is returned as it is. Otherwise each non-empty first and last name is
     * appended after a single space, and with none of the three set the result is the empty
     * string.
     */
    public String getFullName() {
        // Try full name, first, then last
        StringBuilder result = new StringBuilder("");
        // An empty fullName counts the same as null and falls through to the first and last names.
        if (this.fullName != null && !this.fullName.isEmpty()) {
            result.append(this.fullName);
        } else {
            if (this.firstName != null && !this.firstName.isEmpty()) {
                result.append(" ").append(this.firstName);
            }
            if (this.lastName != null && !this.lastName.isEmpty()) {
                result.append(" ").append(this.lastName);
            }
        }
        return result.toString();
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getPassword() {
        return this.password;
    }

    public Set<String> getPermissions() {
        return this.permissions;
    }

    public String getSalutation() {
        return this.salutation;
    }

    public String getUserId() {
        return this.userId;
    }

    public boolean isSuperUser() {
        return this.superUser;
    }
}
