/*
 * Checks DynamoDBDao.query against the store table. An int key value of 104 finds the item put
 * under id 104, while the same number passed as a Long makes query throw KeyTypeErrorException.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.dao;

import static org.junit.Assert.assertEquals;

import com.amazonaws.services.dynamodbv2.document.Item;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.StandIns;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.exception.KeyTypeErrorException;

import java.util.List;

import org.junit.Test;

public class DynamoDBDaoTest {

    @Test
    public void integerPartitionKeyFindsItsItem() {
        // putItem replaces any existing item with id 104 as a whole.
        StandIns.storeTable.putItem(new Item().withPrimaryKey("id", 104).withString("name", "Dao Shop"));

        List<Item> items = new DynamoDBDao().query("id", 104, StandIns.storeTable);

        assertEquals(1, items.size());
        assertEquals("Dao Shop", items.get(0).getString("name"));
    }

    @Test(expected = KeyTypeErrorException.class)
    public void longPartitionKeyIsRefused() {
        new DynamoDBDao().query("id", 104L, StandIns.storeTable);
    }
}
