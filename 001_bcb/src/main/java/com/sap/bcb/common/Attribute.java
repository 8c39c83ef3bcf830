package com.sap.bcb.common;

import java.io.Serializable;

/**
 * Stores a routing attribute as a name/value pair.
**/
public class Attribute implements Serializable {

    private String name;
    private String value;


    /**
     * Constructs an empty attribute.
    **/
    public Attribute() {
        name = "";
        value = "";
    }

    /**
     * Constructs a new attribute with the passed data.
     *
     * @param name  name of the attribute.
     * @param value value of the attribute.
    **/
    public Attribute(String name, String value) {
        setName(name);
        setValue(value);
    }


    /**
     * Changes the name of this attribute.
    **/
    public void setName(String name) {
        // Null is stored as an empty string.
        if (name == null) {
            this.name = "";
        }
        else {
            this.name = new String(name);
        }
    }

    /**
     * Changes the value of this attribute.
    **/
    public void setValue(String value) {
        if (value == null) {
            this.value = "";
        }
        else {
            this.value = new String(value);
        }
    }

    /**
     * @return name of this attribute.
    **/
    public String getName() {
        return name;
    }

    /**
     * @return value of this attribute.
    **/
    public String getValue() {
        return value;
    }

    /**
     * Return trace representation of this attribute (one line of a logged array).
    **/
    public String toString() {
        return new StringBuffer().append(name).append(" = ").append(value).toString();
    }


}
