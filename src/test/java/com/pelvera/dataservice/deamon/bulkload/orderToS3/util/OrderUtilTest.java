/*
 * Checks that getOrderDate takes the day from an order ID's leading millisecond timestamp, and
 * returns UnknowDate for the six-digit 154643.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OrderUtilTest {

    @Test
    public void orderDateComesFromTheTimestampPrefix() {
        // 1546430400000: 2019-01-02 12:00 UTC
        assertEquals("2019-01-02", OrderUtil.getInstance().getOrderDate("1546430400000123"));
        assertEquals("UnknowDate", OrderUtil.getInstance().getOrderDate("154643"));
    }
}
