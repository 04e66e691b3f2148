package com.selvivex.data.model.remote.interests;

/**
 * One topic of the interests list (InterestResponse.items); color is a "#RRGGBB" string.
 */
public class RemoteInterest {

    public String id;
    public String name;
    public String color;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }
}
