/*
 * Extends org.json's JSONObject so that reads of certain order fields tolerate irregular values
 * instead of throwing. Each overridden getter first tries the parent call and falls back only on a
 * JSONException. Selected int fields get a fixed default. The date field accepts two text date
 * formats, and order_id accepts a one-element array or a string. Reads through getString convert
 * non-string values with toString. Keys not singled out behave as in the parent, except in
 * getString, which converts any present value.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义的json对象处理类
 * 1. 重写get方法
 * 2. 对获取出来的一些错误的字段进行处理
 */
public class JsonObjectSelf extends JSONObject {
	private Logger logger = Logger.getLogger(JsonObjectSelf.class);
	/**
	 * Parses the text through the parent constructor, which throws JSONException on malformed
	 * input.
	 */
	public JsonObjectSelf(String json) {
		super(json);
	}
	
	/**
	 * 重写getInt方法, 如果遇到错误, 对错误进行处理
	 * 已知问题4, store_id可能是null
	 */
	@Override
	public int getInt(String key) throws JSONException {
		// Any JSONException, whether the value is null, missing or not numeric, yields the
		// default: -1 for store_id and is_signed, and 0 for product_count and discount_type.
		if(key.equals("store_id")){// 已知问题4, store_id可能是null, 这里遇到后处理为-1
			try {
				return super.getInt(key);
			} catch (JSONException e) {
				if(logger.isDebugEnabled())
					logger.debug("已知问题4, store_id可能是null, 这里遇到后处理为-1");
				return -1;
			}
		} else if(key.equals("product_count")){ // 已知问题4, product_count可能是null
			try {
				return super.getInt(key);
			} catch (JSONException e) {
				if(logger.isDebugEnabled())
					logger.debug("已知问题4, productCount可能是null, 这里遇到后处理为0");
				return 0;
			}
		} else if(key.equals("discount_type")){ // 已知问题4, discountType可能是null
			try {
				return super.getInt(key);
			} catch (JSONException e) {
				if(logger.isDebugEnabled())
					logger.debug("已知问题4, discountType可能是null, 这里遇到后处理为0");
				return 0;
			}
		} else if(key.equals("is_signed")){
			try {
				return super.getInt(key);
			} catch (JSONException e) {
				if(logger.isDebugEnabled())
					logger.debug("已知问题5, is_signed可能是null, 这里遇到后处理为-1");
				return -1;
			}
		}  else {
			// Other keys get no default, so a bad or missing value still throws.
			return super.getInt(key);
		}
	}
	
	/**
	 * 重写, 已知问题1, 订单date可能是"yyyyMMdd HH:mm:ss"或"yyyy-MM-dd HH:mm:ss"格式的字符串,
	 * 这里出错时解析成java.lang.Long
	 */
	@Override
	public long getLong(String key) throws JSONException {
		if(key.equals("date")){ // 已知问题1, 订单date可能是日期格式字符串, 不是Long
			try {
				return super.getLong(key);
			} catch (JSONException e) {
				// Both patterns below parse in the JVM default time zone, so the same text gives
				// different epoch millis on hosts in different zones.
				String dateStr = super.getString(key); // 使用getString方法获取日期字符串
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
				try {
					Long date = simpleDateFormat.parse(dateStr).getTime();
					if(logger.isDebugEnabled())
						logger.debug("已知问题1, 订单date字段有的是日期格式字符串(yyyyMMdd HH:mm:ss)" + 
							", 不是Long, 这里解析字符串为Long, 解析前:" + dateStr + ", 解析后: " + date);
					return date;
				} catch (ParseException e1) {
					// This pattern is tried only after the first fails. If it also fails, the
					// trace is printed and control falls to the final parent getLong call, which
					// throws the JSONException again.
					SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Long date = null;
					try {
						date = simpleDateFormat2.parse(dateStr).getTime();
						if(logger.isDebugEnabled())
							logger.debug("已知问题1-2, 订单date字段有的是日期格式字符串(yyyy-MM-dd HH:mm:ss)" + 
								", 不是Long, 这里解析字符串为Long, 解析前:" + dateStr + ", 解析后: " + date);
						return date;
					} catch (ParseException e2) {
						e2.printStackTrace();
					}
				}
			}
		} else if(key.equals("order_id")){ // 已知问题4, 订单orderId有时是Long, 有时是[Long], getLong无法解析到
			try {
				return super.getLong(key);
			} catch (JSONException e) {
				try {
					// Only index 0 is read, so [123,456] yields 123.
					long oid = super.getJSONArray(key).getLong(0); // 处理[Long]这种情况
					if(logger.isDebugEnabled())
						logger.debug("已知问题4-2, order_id 可能被封装在了数组内.");
					return oid;
				} catch (JSONException e1) {
					// Covers strings such as "undefined1451606400000", which becomes
					// "11111451606400000" after the replace and then parses as a long.
					String oid = super.get(key).toString();	  //  处理以undefined开头的情况
					logger.info("xxxxxxxxxx: " + oid);
					if(logger.isDebugEnabled())
						logger.debug("已知问题4, order_id 中开头的store_id可能是undefined字符串, 这里遇到后处理为store_id为1111");
					oid = oid.replace("undefined", "1111");
					try {
						return Long.parseLong(oid);
					} catch (Exception e2) {
						logger.error("已知问题4中的未知问题, 不知道order_id格式怎么了, 设置order_id为2222+当前时间戳 为标识. order_id: " + super.get(key).toString());
						// The id is 2222 followed by the 13-digit millisecond clock, e.g.
						// 22221451606400000, which is 17 digits and within long range. It changes
						// on every call, so two reads of the same bad field give different ids.
						return Long.parseLong("2222" + System.currentTimeMillis());
					}
				}
			}
		}
		// Keys other than date and order_id go straight to the parent.
		return super.getLong(key);
	}
	
	/**
	 * 重写, 已知问题2, spec字段设计的是种string格式, 但里面的值可能是数字, getString获取时报错
	 */
	@Override
	public String getString(String key) throws JSONException {
		if(key.equals("spec")){ // 已知问题2, spec可能是数字, 用getString获取时报错
			try {
				return super.getString(key);
			} catch (JSONException e) {
				// get still throws for a missing key, so only present non-string values are
				// converted; numeric 42 becomes "42".
				String spec = super.get(key).toString();
				if(logger.isDebugEnabled())
					logger.debug("已知问题2, 规格字段可能是数字或者其他格式, getString获取可能会出错, 这里用getObject, 然后object转字符串即可. spec: " + spec);
				return spec;
			}
		} else if(key.equals("name")){ // 已知问题3, name字段可能是数字或其他格式
			try {
				return super.getString(key);
			} catch (JSONException e) {
				String name = super.get(key).toString();
				if(logger.isDebugEnabled())
					logger.debug("已知问题3, name字段可能是数字或其他类型, getString获取可能会出错, 这里用getObject, 然后object转字符串即可. name: " + name);
				return name;
			}
		} else {
			try {
				return super.getString(key);
			} catch (JSONException e) {
				// Any other present key is converted the same way: a JSON null becomes the text
				// "null" and a nested object becomes its JSON text.
				return super.get(key).toString();
			}	
		}
	}
}
