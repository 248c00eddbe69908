/*
 * Runs DynamoDB queries through the document API and returns every matching item as a list. The
 * key-only overloads alias the key name as #k, put the checked key value under :v in a new value
 * map, and build the condition "#k = :v". Every overload then hands its QuerySpec to one shared
 * helper that reads the whole result collection.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.dao;

import com.amazonaws.services.dynamodbv2.document.Index;
import com.amazonaws.services.dynamodbv2.document.Item;
import com.amazonaws.services.dynamodbv2.document.ItemCollection;
import com.amazonaws.services.dynamodbv2.document.QueryOutcome;
import com.amazonaws.services.dynamodbv2.document.Table;
import com.amazonaws.services.dynamodbv2.document.api.QueryApi;
import com.amazonaws.services.dynamodbv2.document.internal.IteratorSupport;
import com.amazonaws.services.dynamodbv2.document.spec.QuerySpec;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.exception.KeyTypeErrorException;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Specific Dao implement class about used API. Its function like this: According
 * to the objector's query filter conditions, dynamodb query to get data.
 * 
 */
public class DynamoDBDao implements DynamodbDaoInterface {

	private HashMap<String, Object> encapsulationValueMap(
			HashMap<String, Object> valueMap, Object partitionKey)
					throws KeyTypeErrorException {
		// Only the exact classes String, Integer and Float pass, so a Long or Double key is
		// rejected. A null key fails earlier, with a NullPointerException from getClass.
		if (!partitionKey.getClass().equals(String.class)
				&& !partitionKey.getClass().equals(Integer.class)
				&& !partitionKey.getClass().equals(Float.class))
			throw new KeyTypeErrorException("Partition key is not a supported type, You send: " + partitionKey.getClass().toString() + 
					", support: [string, integer, float]");
		// The :v name must match the placeholder in the key condition that the callers build; the
		// given map is filled and returned as is.
		valueMap.put(":v", partitionKey);

		return valueMap;
	}

	/**
	 * Takes QueryApi so that the same loop serves both a Table and an Index.
	 */
	private List<Item> baseQuery(QuerySpec querySpec, QueryApi api) {
		List<Item> list = new LinkedList<>();
		ItemCollection<QueryOutcome> items = api.query(querySpec);
		IteratorSupport<Item, QueryOutcome> iterator = items.iterator();
		// Iterating the collection lets the SDK fetch further result pages, so the list holds
		// every match in memory, not just the first page.
		while (iterator.hasNext()) {
			Item item = iterator.next();
			list.add(item);
		}
		return list;
	}

	@Override
	public List<Item> query(String partitionKeyName, Object partitionKey, Table table)
			throws KeyTypeErrorException {
		HashMap<String, String> nameMap = new HashMap<String, String>();
		nameMap.put("#k", partitionKeyName);

		HashMap<String, Object> valueMap = encapsulationValueMap(new HashMap<String, Object>(), partitionKey);

		QuerySpec querySpec = new QuerySpec()
				.withKeyConditionExpression("#k = :v")
				.withNameMap(nameMap)
				.withValueMap(valueMap);

		return baseQuery(querySpec, table);
	}

	@Override
	public List<Item> query(String partitionKeyName, Object partitionKey, String projectionExpression, Table table)
			throws KeyTypeErrorException {
		HashMap<String, String> nameMap = new HashMap<String, String>();
		nameMap.put("#k", partitionKeyName);

		HashMap<String, Object> valueMap = encapsulationValueMap(new HashMap<String, Object>(), partitionKey);

		// The projection string is used as given; reserved attribute names in it need aliases, and
		// this overload defines only #k.
		QuerySpec querySpec = new QuerySpec()
				.withProjectionExpression(projectionExpression)
				.withKeyConditionExpression("#k = :v")
				.withNameMap(nameMap)
				.withValueMap(valueMap);

		return baseQuery(querySpec, table);
	}

	@Override
	public List<Item> query(QuerySpec querySpec, Table table) {
		return baseQuery(querySpec, table);
	}

	@Override
	public List<Item> query(QuerySpec querySpec, Index index) {
		return baseQuery(querySpec, index);
	}

}
