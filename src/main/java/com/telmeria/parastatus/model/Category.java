/*
 * A category row read from a section's table: its id, which picks that category's statuses by
 * cat_id, and its name.
 */
package com.telmeria.parastatus.model;

import java.io.Serializable;

public class Category implements Serializable {
    private int id;
    private String category;

    public Category(int id, String category) {
        this.id = id;
        this.category = category;
    }

    public int getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }
}
