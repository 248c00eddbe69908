/*
 * Checks MatchService.generateBeanS3, which joins an order with its store row and each product's
 * shopdata row from DynamoDB and renders the result as JSON. Known stores and products supply
 * name, city, creation time, trade price, unit and category. A store with no row yields empty
 * strings and zeros. A product with no row keeps the order's own name with zero trade price and
 * category. The last test reads shopdata directly through DynamoDBService.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.service;

import static org.junit.Assert.assertEquals;

import com.amazonaws.services.dynamodbv2.document.Item;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.StandIns;

import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class EnrichmentTest {

    /**
     * C is the only product given its own name and is never put into shopdata, so it takes the
     * no-match path.
     */
    private static final String PRODUCTS = "[{\"code\": \"A\", \"count\": 1, \"price_per\": 9, \"retail_price\": 10},"
            + " {\"code\": \"B\", \"count\": 2, \"price_per\": 4, \"retail_price\": 5},"
            + " {\"code\": \"C\", \"count\": 1, \"price_per\": 7, \"retail_price\": 8, \"name\": \"Own name\"}]";

    private JSONObject enrich(String order) throws Exception {
        return MatchService.getInstance(StandIns.configBean)
                .generateBeanS3(order, StandIns.storeTable, StandIns.shopdataTable).toJson();
    }

    @Test
    public void orderGetsItsStoreAndProductsFromDynamoDB() throws Exception {
        StandIns.storeTable.putItem(new Item().withPrimaryKey("id", 101).withString("name", "Corner Shop")
                .withString("city", "Xian").withString("create_date", "2018-05-01 08:00:00")
                .withInt("own_user_id", 3).withLong("own_user_tel", 13800000000L));
        // Shopdata items are keyed by store_id plus product code, so each row belongs to one
        // store's product.
        StandIns.shopdataTable.putItem(new Item().withPrimaryKey("store_id", 101, "code", "A")
                .withDouble("trade_price", 6.5).withInt("unit_id", 4).withInt("category", 12)
                .withInt("origin", 1).withInt("is_child", 0));
        StandIns.shopdataTable.putItem(new Item().withPrimaryKey("store_id", 101, "code", "B")
                .withDouble("trade_price", 3).withInt("unit_id", 5).withInt("category", 13));

        // The shared template order uses store_id 1; swapping in 101 points it at the rows just
        // written.
        JSONObject order = enrich(MatchServiceTest.order("", "", PRODUCTS).replace("\"store_id\": 1,", "\"store_id\": 101,"));

        assertEquals("Corner Shop", order.getString("storeName"));
        assertEquals("Xian", order.getString("storeCity"));
        // The expected millis come from parsing the same text with SimpleDateFormat in the JVM's
        // default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2018-05-01 08:00:00").getTime(),
                order.getLong("storeCreateDateTS"));
        JSONArray products = order.getJSONArray("product");
        assertEquals(6.5, products.getJSONObject(0).getDouble("tradePrice"), 0);
        assertEquals(4, products.getJSONObject(0).getInt("unitID"));
        assertEquals(12, products.getJSONObject(0).getInt("categoryID"));
        assertEquals(3, products.getJSONObject(1).getDouble("tradePrice"), 0);
        assertEquals(13, products.getJSONObject(1).getInt("categoryID"));
        JSONObject unknown = products.getJSONObject(2);
        assertEquals("Own name", unknown.getString("name"));
        // The expected pricePer of 8 equals C's retail_price, not its listed price_per of 7.
        assertEquals(8, unknown.getDouble("pricePer"), 0);
        assertEquals(8, unknown.getDouble("retailPrice"), 0);
        assertEquals(0, unknown.getDouble("tradePrice"), 0);
        assertEquals(0, unknown.getInt("categoryID"));
    }

    @Test
    public void storeMissingFromDynamoDBGetsTheDefaults() throws Exception {
        // No store item with id 102 is put in this class, so the store fields come back as empty
        // strings and zeros.
        JSONObject order = enrich(MatchServiceTest.order("", "", PRODUCTS).replace("\"store_id\": 1,", "\"store_id\": 102,"));

        assertEquals("", order.getString("storeName"));
        assertEquals("", order.getString("storeCity"));
        assertEquals(0, order.getLong("storeCreateDateTS"));
        assertEquals(0, order.getInt("storeOwnUserId"));
    }

    @Test
    public void storeCreateDateMissingOrInAnotherFormatBecomesZero() throws Exception {
        // Store 104 has no create_date, and store 105 uses slashes instead of yyyy-MM-dd HH:mm:ss;
        // both are expected to give 0.
        StandIns.storeTable.putItem(new Item().withPrimaryKey("id", 104).withString("name", "No Date Shop")
                .withInt("own_user_id", 3).withLong("own_user_tel", 13800000000L));
        StandIns.storeTable.putItem(new Item().withPrimaryKey("id", 105).withString("name", "Slash Date Shop")
                .withInt("own_user_id", 3).withLong("own_user_tel", 13800000000L).withString("create_date", "2018/05/01"));

        for (int storeID : new int[] {104, 105}) {
            JSONObject order = enrich(MatchServiceTest.order("", "", PRODUCTS).replace("\"store_id\": 1,", "\"store_id\": " + storeID + ","));

            assertEquals(storeID == 104 ? "No Date Shop" : "Slash Date Shop", order.getString("storeName"));
            assertEquals(0, order.getLong("storeCreateDateTS"));
        }
    }

    @Test
    public void fractionalProportionIsKept() throws Exception {
        // Only proportion is set; 0.5 must come back as 0.5, not cut to 0 by an integer read.
        StandIns.shopdataTable.putItem(new Item().withPrimaryKey("store_id", 106, "code", "P").withDouble("proportion", 0.5));

        assertEquals(0.5, DynamoDBService.getInstance(StandIns.configBean).queryShopdata(106, "P", StandIns.shopdataTable).getProportion(), 0);
    }
}
