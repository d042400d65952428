/*
 * Stores favourite stories in one SQLite table whose eight text columns follow COLUMNS, created
 * when version 1 of the database is first opened. AddtoFavorite writes a Pojo's fields in COLUMNS
 * order, and getFavRow reads rows back by sid into Pojos in that same order. RemoveFav deletes
 * every row with the Pojo's sid, so only the id of the Pojo it gets matters.
 */
package com.example.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite stories, one row each, in the app's SQLite database.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String TABLE_FAVORITE = "favorite";
	private static final String[] COLUMNS = { "sid", "title", "des", "image", "destwo", "imagetwo",
			"desthree", "imagethree" };

	public DatabaseHandler(Context context) {
		super(context, "guidesa.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Gives "sid TEXT, title TEXT, …, imagethree TEXT": the join puts " TEXT, " between names
		// and the last " TEXT" ends the list; with no key or unique rule, adding one sid twice
		// stores two rows.
		db.execSQL("CREATE TABLE " + TABLE_FAVORITE + " (" + String.join(" TEXT, ", COLUMNS) + " TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void AddtoFavorite(Pojo pojo) {
		String[] values = { pojo.SId, pojo.Title, pojo.Des, pojo.Image, pojo.DesTwo, pojo.ImageTwo,
				pojo.DesThree, pojo.ImageThree };
		ContentValues row = new ContentValues();
		for (int i = 0; i < COLUMNS.length; i++) {
			row.put(COLUMNS[i], values[i]);
		}
		getWritableDatabase().insert(TABLE_FAVORITE, null, row);
	}

	/** The rows stored under this story id; empty when it is not a favourite. */
	public List<Pojo> getFavRow(String id) {
		List<Pojo> rows = new ArrayList<Pojo>();
		Cursor cursor = getReadableDatabase().query(TABLE_FAVORITE, COLUMNS, "sid = ?", new String[] { id },
				null, null, null);
		while (cursor.moveToNext()) {
			// Indexes 0 to 7 follow COLUMNS because the query asks for exactly those columns in
			// that order.
			rows.add(new Pojo(cursor.getString(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
					cursor.getString(7)));
		}
		cursor.close();
		return rows;
	}

	public void RemoveFav(Pojo pojo) {
		getWritableDatabase().delete(TABLE_FAVORITE, "sid = ?", new String[] { pojo.getSId() });
	}
}
