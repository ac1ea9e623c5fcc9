package com.hz.bluecollar;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hz.bluecollar.sqlite.SQLiteDBUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The address table that the welcome screen writes and the home tab reads; the login database. */
@RunWith(RobolectricTestRunner.class)
public class AddressTableTest {

    @Test
    public void aNewFixReplacesTheLastOne() {
        SQLiteDBUtil util = new SQLiteDBUtil(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = util.getWritableDatabase();
        for (String city : new String[]{"青岛市", "济南市"}) {
            db.execSQL("delete from address where deleteid=1");
            db.execSQL("insert into address values(null,?,?,?,?)", new Object[]{1, city, 120.38, 36.07});
        }
        Cursor cursor = db.rawQuery("select * from address", null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("济南市", cursor.getString(2));
        assertEquals("120.38", cursor.getString(3));
        cursor.close();
        util.close();
    }

    @Test
    public void theLoginDatabaseOpens() {
        com.hz.bluecollar.utils.SQLiteDBUtil login = new com.hz.bluecollar.utils.SQLiteDBUtil(RuntimeEnvironment.getApplication());
        login.getWritableDatabase().execSQL("insert into address(name, age) values(?, ?)", new Object[]{"张师傅", "35"});
        login.close();
    }
}
