package com.pelvera.dataservice.deamon.bulkload.orderToS3.dao;

import com.amazonaws.services.dynamodbv2.document.Index;
import com.amazonaws.services.dynamodbv2.document.Item;
import com.amazonaws.services.dynamodbv2.document.Table;
import com.amazonaws.services.dynamodbv2.document.spec.QuerySpec;

import java.util.List;

/**
 * Dynamodb query Dao interface. All the query method should be in this class
 * when it need.
 * 
 */
public interface DynamodbDaoInterface {
	
	/**
	 * query with partition key.
	 * 
	 * @param partitionKeyName: It is not an alias, you cannot send '#k', just key name.
	 * @param partitionKey
	 * @param table
	 * @return
	 */
	public List<Item> query(String partitionKeyName, Object partitionKey, Table table);
	
	/**
	 * query with partition key.
	 * 
	 * @param partitionKeyName
	 * @param partitionKey
	 * @param projectionField: columns filter
	 * @param table
	 * @return
	 */
	public List<Item> query(String partitionKeyName, Object partitionKey, String projectionField, Table table);
	
	/**
	 * query with querySpec configure class.
	 * 
	 * @param querySpec: querySpec configure class.
	 * @param table
	 * @return
	 */
	public List<Item> query(QuerySpec querySpec, Table table);
	
	/**
	 * Query a secondary index with a querySpec configure class. The spec must carry its own key
	 * condition and name and value maps, because nothing is added here.
	 */
	public List<Item> query(QuerySpec querySpec, Index index);
}
