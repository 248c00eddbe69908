/*
 * Unchecked DynamoDB exception raised when a partition key value has an unsupported Java type.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.exception;

import com.amazonaws.services.dynamodbv2.model.AmazonDynamoDBException;

public class KeyTypeErrorException extends AmazonDynamoDBException {

	public KeyTypeErrorException(String message) {
		super(message);
	}
}
