/*
 * Turns epoch-millisecond timestamps into yyyy-MM-dd text in the JVM default zone. A timestamp is
 * given either directly or as the first 13 characters of an order id. One lazily created instance
 * shares a single SimpleDateFormat.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

public class OrderUtil {
	private Logger logger = Logger.getLogger(OrderUtil.class); 
	private static OrderUtil orderUtil = null;  // 单例类
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private OrderUtil(){}
	public static OrderUtil getInstance(){
		if(orderUtil == null)
			orderUtil = new OrderUtil();
		return orderUtil;
	}
	
	/**
	 * 根据订单号前13位的时间戳获取订单日期, 订单号过短时返回"UnknowDate"
	 * @return 2016-01-01 格式的字符串
	 */
	public String getOrderDate(String orderID){
		String tsStr = "";
		int i = 0;
		// Copies one character per pass, so an id shorter than 13 characters reaches the catch and
		// yields "UnknowDate".
		while(i < 13){
			try {
				tsStr = tsStr + orderID.charAt(i);
				i++;
			} catch (StringIndexOutOfBoundsException e) {
				e.printStackTrace();
				logger.error("Get order date has error, the send orderID is: " + orderID);
				return "UnknowDate";
			}
		}
		// For example, "1451606400000123" uses 1451606400000, which is 2016-01-01 in UTC. A
		// non-digit in the prefix makes parseLong throw NumberFormatException to the caller.
		long ts = Long.parseLong(tsStr);
		return dateFormat.format(new Date(ts));
	}
	
	public String generateDateByTS(long ts){
		return dateFormat.format(new Date(ts));
	}

}
