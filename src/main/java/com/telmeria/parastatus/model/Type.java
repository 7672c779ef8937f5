/*
 * Holds one text value, such as a section name listed by TypeAdapter.
 */
package com.telmeria.parastatus.model;

public class Type {
    private String type;

    public Type(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
