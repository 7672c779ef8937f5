package com.telmeria.parastatus.model;

/**
 * A status row; in the favourites list its id is the source status's id and its table name the
 * source table, so that taking it off there reaches the source row.
 */
public class Status {
    private int id;
    private int catId;
    private String status;
    /**
     * 0 means not a favourite; addToFavorite treats any other value as one, and the tests write 1.
     */
    private int isFavorite;
    private String tableName;

    public Status(int id, int catId, String status, int isFavorite, String tableName) {
        this.id = id;
        this.catId = catId;
        this.status = status;
        this.isFavorite = isFavorite;
        this.tableName = tableName;
    }

    public int getId() {
        return id;
    }

    public int getCatId() {
        return catId;
    }

    public String getStatus() {
        return status;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    /**
     * Changes only this object; the stored flag is written by addToFavorite.
     */
    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getTableName() {
        return tableName;
    }
}
