/*
 * Runs DatabaseHelper against the database built from the bundled script. It reads statuses per
 * category and adds favourites per source table. It checks that these favourites survive a new
 * helper calling createDataBase, and that removing one by source id and table clears only that
 * source row's flag.
 */
package com.telmeria.parastatus.db;

import android.content.ContentValues;

import com.telmeria.parastatus.model.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Builds a favourite row in the columns addToFavorite inserts: the source id as status_id,
     * plus category, text, flag and source table.
     */
    private ContentValues favourite(Status status, int flag, String table) {
        ContentValues values = new ContentValues();
        values.put("cat_id", status.getCatId());
        values.put("status_id", status.getId());
        values.put("status", status.getStatus());
        values.put("favourite", flag);
        values.put("tableName", table);
        return values;
    }

    @Test
    public void statusesByCategoryAndFavouritesKeptPerTableAcrossCreateDataBase() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.createDataBase();
        ArrayList<Status> friendship = db.getStatus("Englishstatus", 2);
        assertEquals(4, friendship.size());
        for (Status status : friendship) {
            assertEquals(2, status.getCatId());
        }
        Status english = db.getStatus("Englishstatus", 1).get(0);
        Status hindi = db.getStatus("Hindistatus", 1).get(0);
        // The English and Hindi tables reuse ids, so a favourite is told apart by tableName as
        // well as status_id.
        assertEquals(english.getId(), hindi.getId());

        assertTrue(db.addToFavorite(english.getId(), "Englishstatus", favourite(english, 1, "Englishstatus"), 0));
        assertTrue(db.addToFavorite(hindi.getId(), "Hindistatus", favourite(hindi, 1, "Hindistatus"), 0));
        // No status has id 999, so the update changes no row and the call returns false before any
        // favourite is inserted.
        assertFalse(db.addToFavorite(999, "Hindistatus", favourite(hindi, 1, "Hindistatus"), 0));
        // The database file now exists, so the new helper reads no script, and the favourites and
        // flags stay.
        new DatabaseHelper(RuntimeEnvironment.getApplication()).createDataBase();
        assertEquals(2, db.getStatus("favourite").size());
        assertEquals(1, db.getStatus("Englishstatus", 1).get(0).getIsFavorite());

        Status listed = db.getStatus("favourite").get(1);
        assertEquals("Hindistatus", listed.getTableName());
        // Removal passes flag 0 and isFavoriteBefore 1; the favourite row to delete is matched by
        // the listed row's source id and table.
        assertTrue(db.addToFavorite(listed.getId(), listed.getTableName(), favourite(listed, 0, null), 1));
        ArrayList<Status> left = db.getStatus("favourite");
        assertEquals(1, left.size());
        assertEquals(english.getStatus(), left.get(0).getStatus());
        assertEquals(0, db.getStatus("Hindistatus", 1).get(0).getIsFavorite());
        assertEquals(1, db.getStatus("Englishstatus", 1).get(0).getIsFavorite());
    }
}
