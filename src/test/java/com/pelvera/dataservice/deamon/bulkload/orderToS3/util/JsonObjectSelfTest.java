/*
 * Checks how JsonObjectSelf reads loosely typed order fields.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JsonObjectSelfTest {

    @Test
    public void dateStringsOfBothFormatsBecomeTheSameTimestamp() {
        // The compact and dashed date strings must parse to one millisecond value that maps back
        // to 2019-01-02, and a plain number passes through unchanged.
        long compact = new JsonObjectSelf("{\"date\": \"20190102 03:04:05\"}").getLong("date");
        long dashed = new JsonObjectSelf("{\"date\": \"2019-01-02 03:04:05\"}").getLong("date");
        assertEquals(compact, dashed);
        assertEquals("2019-01-02", OrderUtil.getInstance().generateDateByTS(compact));
        assertEquals(1546430400000L, new JsonObjectSelf("{\"date\": 1546430400000}").getLong("date"));
    }

    @Test
    public void nullStoreIDBecomesMinusOne() {
        // A null store_id reads as -1 instead of throwing.
        assertEquals(-1, new JsonObjectSelf("{\"store_id\": null}").getInt("store_id"));
    }

    @Test
    public void numericSpecIsReadAsString() {
        assertEquals("500", new JsonObjectSelf("{\"spec\": 500}").getString("spec"));
    }
}
