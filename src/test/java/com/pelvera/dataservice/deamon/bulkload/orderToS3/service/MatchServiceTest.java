/*
 * Checks MatchService's order parsing without any tables: how discounts reshape each line's
 * pricePer, how barcode-less products are numbered and how product_count defaults. The order
 * method builds the single order JSON reused here and by other test classes, inserting extra
 * top-level and payment fields ahead of the fixed ones.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.service;

import static org.junit.Assert.assertEquals;

import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.BeanSalesJournal;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.ConfigBean;

import java.util.List;

import org.junit.Test;

public class MatchServiceTest {

    private static final String PRODUCTS = "[{\"code\": \"A\", \"count\": 1, \"price_per\": 9, \"retail_price\": 10},"
            + " {\"code\": \"B\", \"count\": 2, \"price_per\": 4, \"retail_price\": 5}]";

    /**
     * Built from an empty ConfigBean, since these methods take only the order text.
     */
    private MatchService matchService = MatchService.getInstance(new ConfigBean());

    public static String order(String fields, String payment, String products) {
        // The order ID begins with the order's own date, 1546430400000, followed by 001.
        return "{" + fields + "\"order_id\": \"1546430400000001\", \"store_id\": 1, \"date\": 1546430400000,"
                + " \"day_order_seq\": 1, \"operator\": \"op\", \"is_signed\": 1,"
                + " \"payment\": {" + payment + "\"discount\": 0, \"pay_type\": \"cash\", \"receivable\": 12,"
                + " \"total_no_discount\": 15, \"small_change\": 0, \"payed_total\": 12},"
                + " \"product\": " + products + "}";
    }

    private void assertPricePer(String fields, String payment, double first, double second) {
        List<BeanSalesJournal> lines = matchService.generateSalesJournalBean(order(fields, payment, PRODUCTS));
        assertEquals(first, lines.get(0).getPricePer(), 1e-9);
        assertEquals(second, lines.get(1).getPricePer(), 1e-9);
        assertEquals(10, lines.get(0).getRetailPrice(), 1e-9);
    }

    @Test
    public void eachDiscountTypeSpreadsTheEraseOverTheProducts() {
        assertPricePer("", "\"discount_type\": 0, \"discount_rate\": 0.8, \"erase\": 1,", 7.5, 3.5);
        // 1: receivable / money_before_whole_discount = 12 / 15
        assertPricePer("", "\"discount_type\": 1, \"money_before_whole_discount\": 15, \"erase\": 1,", 7.5, 3.5);
        // Type 2 gets no rate and expects 9.5 and 4.5, while types 0 and 1 share 7.5 and 3.5
        // because 12 / 15 is the same 0.8.
        assertPricePer("", "\"discount_type\": 2, \"erase\": 1,", 9.5, 4.5);
    }

    @Test
    public void computedOrderKeepsPricePer() {
        // With is_computed set, the same discount leaves the listed 9 and 4 unchanged.
        assertPricePer("\"is_computed\": 1,", "\"discount_type\": 0, \"discount_rate\": 0.8, \"erase\": 1,", 9, 4);
    }

    @Test
    public void productsWithoutBarcodeAreNumberedInTheOrder() {
        String products = "[{\"code\": \"99999999\", \"count\": 1, \"price_per\": 1},"
                + " {\"code\": \"99999999\", \"count\": 1, \"price_per\": 2}]";
        List<BeanSalesJournal> lines = matchService.generateSalesJournalBean(order("", "", products));
        // Both products share code 99999999 and are suffixed -1 and -2 by position.
        assertEquals("99999999-1", lines.get(0).getBarcode());
        assertEquals("99999999-2", lines.get(1).getBarcode());
    }

    @Test
    public void missingOrZeroProductCountTakesTheNumberOfProducts() {
        // A missing or 0 product_count falls back to the two products in the array; 5 is kept as
        // given.
        assertEquals(2, matchService.generateOrderBean(order("", "", PRODUCTS)).getProductCount(), 0);
        assertEquals(2, matchService.generateOrderBean(order("\"product_count\": 0,", "", PRODUCTS)).getProductCount(), 0);
        assertEquals(5, matchService.generateOrderBean(order("\"product_count\": 5,", "", PRODUCTS)).getProductCount(), 0);
    }
}
