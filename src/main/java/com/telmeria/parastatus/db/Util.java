/*
 * Holds a static Status list that CardFragment reads to build its cards.
 */
package com.telmeria.parastatus.db;

import com.telmeria.parastatus.model.Status;

import java.util.ArrayList;

public class Util {

    public static ArrayList<Status> mStatuses;

    public Util() {
    }
}
