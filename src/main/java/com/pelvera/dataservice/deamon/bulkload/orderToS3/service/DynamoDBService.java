/*
 * Looks up store records and per-store product records in DynamoDB, maps the first matching item
 * into a BeanStore or BeanShopData, and caches the result in memory. Both lookups follow the same
 * order. They check the cache and its timestamp against the configured TTL, or else build a
 * QuerySpec with aliased names and run it through the DAO. They then fill the bean field by field,
 * with fallbacks for missing or mistyped attributes, and store the bean and its timestamp
 * together. getInstance hands out one shared instance, so all callers share the caches and the
 * date parser.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.service;

import com.amazonaws.services.dynamodbv2.document.IncompatibleTypeException;
import com.amazonaws.services.dynamodbv2.document.Item;
import com.amazonaws.services.dynamodbv2.document.Table;
import com.amazonaws.services.dynamodbv2.document.spec.QuerySpec;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.BeanShopData;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.BeanStore;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.ConfigBean;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.dao.DynamoDBDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DynamoDBService {
	//logger
	private Logger logger = Logger.getLogger(DynamoDBService.class);

	private static DynamoDBService dynamoDBService = null;

	//dynamodb dao access
	private DynamoDBDao dao = new DynamoDBDao();
	
	//date format parser
	private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	//fields id of the config file
	private ConfigBean configBean;
	
	//cache
	//cache shopdata use to cache up the duplicate order.
	private Map<String, BeanShopData> shopDataCacheMap = new HashMap<String, BeanShopData>();
	/**
	 * Beans and their insertion times live in parallel maps with matching keys: the store ID for
	 * stores and "storeID,code" for shop data. Both maps are written together, so a cached bean
	 * always has a time to unbox in the hit check.
	 */
	private Map<Integer, BeanStore> storeCacheMap = new HashMap<Integer, BeanStore>();
	private Map<String, Long> shopDataCacheTTLMap = new HashMap<String, Long>();
	private Map<Integer, Long> storeCacheTTLMap = new HashMap<Integer, Long>();
	
	private DynamoDBService(ConfigBean _configBean) {
		configBean = _configBean;
	}
	
	/**
	 * Creates the instance on the first call only; later calls get the same object, and their
	 * ConfigBean argument is ignored.
	 */
	public static DynamoDBService getInstance(ConfigBean _configBean){
		if(dynamoDBService == null)
			dynamoDBService = new DynamoDBService(_configBean);
		return dynamoDBService;
	}

	/**
	 * query the store information from dynamodb 
	 * 
	 * @param storeID
	 * @param table
	 * @return
	 * @throws ParseException
	 */
	public BeanStore queryStore(int storeID, Table table) throws ParseException {
		//check cache hit
		BeanStore beanStore = storeCacheMap.get(storeID);
		if (beanStore != null) {
			// An entry is fresh while the elapsed milliseconds stay below getCacheTTL(). For
			// example, an entry cached at 1000 with a TTL of 60000, checked at 50000, has 49000
			// elapsed and is a hit. A stale entry stays in the map until a successful query
			// overwrites it.
			if (System.currentTimeMillis() - storeCacheTTLMap.get(storeID) < configBean.getCacheTTL()) {
				logger.debug("store: hit cache... storeID: " + storeID);
				return beanStore;
			}
		}

		// name and status are DynamoDB reserved words, so they and id are referenced through #
		// aliases in both the projection and the key condition.
		String columnsFilter = "#k, #code_name, short_name, #store_status, " + 
				"shop_no, signed, own_user_id, own_user_name, " + 
				"own_user_tel, corporator, create_date, address, " + 
				"gps_address, gps_name, gps_latitude, " + 
				"gps_longitude, province, city, district, " + 
				"categ";
		
		HashMap<String, String> nameMap = new HashMap<String, String>();
		HashMap<String, Object> valueMap = new HashMap<String, Object>();
		nameMap.put("#k", "id");
		nameMap.put("#code_name", "name");
		nameMap.put("#store_status", "status");
		
		valueMap.put(":v", storeID);
		
		QuerySpec querySpec = new QuerySpec()
				.withProjectionExpression(columnsFilter)
				.withKeyConditionExpression("#k = :v")
				.withNameMap(nameMap)
				.withValueMap(valueMap);

		List<Item> items = dao.query(querySpec, table);
		// An empty result returns null and caches nothing; otherwise only the first item is
		// mapped.
		if (items.size() > 0) {
			beanStore = new BeanStore();

			Item result = items.get(0);

			beanStore.setStoreID(result.getInt("id"));

			beanStore.setName(result.getString("name"));

			beanStore.setShortName(result.getString("short_name"));

			beanStore.setStatus(result.getString("status"));

			beanStore.setShopNo(result.getString("shop_no"));

			// If signed is stored in a form that getBoolean rejects, the store is recorded as
			// unsigned (0).
			try {
				beanStore.setSigned(result.getBoolean("signed") ? 1 : 0);
			} catch (IncompatibleTypeException e) {
				beanStore.setSigned(0);
			}

			beanStore.setOwnUserID(result.getInt("own_user_id"));

			beanStore.setOwnUserName(result.getString("own_user_name"));

			beanStore.setOwnUserTel(result.getLong("own_user_tel"));

			beanStore.setCorporator(result.getString("corporator"));
			// create_date may be stored as a number or as a "yyyy-MM-dd HH:mm:ss" string. A number
			// is used as is, and a string is parsed with the shared formatter. Anything else
			// leaves 0 and logs an error.
			try {
				beanStore.setCreateDate(result.getLong("create_date"));
			} catch (Exception e) {
				long createDateTS = 0;
				try {
					createDateTS = simpleDateFormat.parse(result.getString("create_date")).getTime();
				} catch (Exception e2) {
					logger.error("Parse data error, set date ts to 0");
				}
				beanStore.setCreateDate(createDateTS);
			}
			// Optional text attributes that are absent come back as null and are stored as empty
			// strings instead.
			beanStore.setAddress(result.getString("address") == null ? "" : result.getString("address"));

			beanStore.setGpsAddress(result.getString("gps_address") == null ? "" : result.getString("gps_address"));

			beanStore.setGpsName(result.getString("gps_name") == null ? "" : result.getString("gps_name"));

			beanStore.setGpsLatitude(
					result.getString("gps_latitude") == null ? "" : result.getString("gps_latitude"));

			beanStore.setGpsLongitude(
					result.getString("gps_longitude") == null ? "" : result.getString("gps_longitude"));

			beanStore.setProvince(result.getString("province") == null ? "" : result.getString("province"));

			beanStore.setCity(result.getString("city") == null ? "" : result.getString("city"));

			beanStore.setDistrict(result.getString("district") == null ? "" : result.getString("district"));

			beanStore.setCategory(result.getString("categ") == null ? "" : result.getString("categ"));
			
			//add to cache
			storeCacheMap.put(storeID, beanStore);
			// The timestamp is taken after the bean is built, so the TTL counts from the end of
			// the query and mapping.
			storeCacheTTLMap.put(storeID, System.currentTimeMillis());

			return beanStore;
		}
		return null;
	}
	
	/**
	 * query the shopdata table, to get the product information for each barcode.
	 * 
	 * @param storeID
	 * @param code: barcode
	 * @param table
	 * @return
	 */
	public BeanShopData queryShopdata(int storeID, String code, Table table) {
		//check cache hit
		BeanShopData beanShopData = shopDataCacheMap.get(storeID + "," + code);
		// The cache key joins the store ID and the barcode; for example, 12 and "6901" give
		// "12,6901". The same key is rebuilt for the TTL lookup and for both puts.
		if (beanShopData != null) {
			if (System.currentTimeMillis() - shopDataCacheTTLMap.get(storeID + "," + code) < configBean.getCacheTTL()) {
				logger.debug("shopdata: cache hit....key: " + (storeID + "," + code));
				return beanShopData;
			}
		}
		
		
		String columnsFilter = "code, retail_price, trade_price, " + 
				"#code_name, spec, trademark, unit_id, " + 
				"units, category, up_down_shelves, expiry_date, " + 
				"proportion, is_child, is_config, " + 
				"brevity, origin";

		HashMap<String, String> nameMap = new HashMap<String, String>();
		HashMap<String, Object> valueMap = new HashMap<String, Object>();
		// store_id and code are both matched by equality, and name is aliased because it is a
		// reserved word.
		nameMap.put("#k1", "store_id");
		nameMap.put("#k2", "code");

		nameMap.put("#code_name", "name");

		valueMap.put(":v1", storeID);
		valueMap.put(":v2", code);

		QuerySpec querySpec = new QuerySpec()
				.withProjectionExpression(columnsFilter)
				.withKeyConditionExpression("#k1 = :v1 and #k2 = :v2")
				.withNameMap(nameMap)
				.withValueMap(valueMap);

		List<Item> items = dao.query(querySpec, table);

		if (items.size() > 0) {
			beanShopData = new BeanShopData();

			Item result = items.get(0);

			beanShopData.setBarcode(result.getString("code"));

			// Each numeric field is set inside its own try, so a value that fails number parsing
			// skips only that setter, and the bean keeps its initial value for that field.
			try {
				beanShopData.setRetailPrice(result.getDouble("retail_price"));
			} catch (NumberFormatException e) {
			}

			try {
				beanShopData.setTradePrice(result.getDouble("trade_price"));
			} catch (NumberFormatException e) {
			}

			beanShopData.setName(result.getString("name") == null ? "" : result.getString("name"));

			beanShopData.setSpec(result.getString("spec") == null ? "" : result.getString("spec"));

			beanShopData.setTrademark(result.getString("trademark") == null ? "" : result.getString("trademark"));

			try {
				beanShopData.setUnitID(result.getInt("unit_id"));
			} catch (NumberFormatException e) {
			}

			beanShopData.setUnitStr(result.getString("units") == null ? "" : result.getString("units"));

			try {
				beanShopData.setCategoryID(result.getInt("category"));
			} catch (NumberFormatException e) {
			}

			try {
				beanShopData.setUpDownShelve(result.getInt("up_down_shelves"));
			} catch (NumberFormatException e) {
			}

			try {
				beanShopData.setExpiryDate(result.getInt("expiry_date"));
			} catch (NumberFormatException e) {
			}

			try {
				beanShopData.setProportion(result.getDouble("proportion"));
			} catch (NumberFormatException e) {
			}

			try {
				beanShopData.setIsChild(result.getInt("is_child"));
			} catch (NumberFormatException e) {
			}

			try {
				beanShopData.setIsConfig(result.getInt("is_config"));
			} catch (NumberFormatException e) {
			}

			beanShopData.setBrevity(result.getString("brevity") == null ? "" : result.getString("brevity"));

			try {
				beanShopData.setOrigin(result.getInt("origin"));
			} catch (NumberFormatException e) {
			}
			//cache shopdata
			shopDataCacheMap.put(storeID + "," + code, beanShopData);
			shopDataCacheTTLMap.put(storeID + "," + code, System.currentTimeMillis());
			// The cached bean object itself is returned to every caller, so any change a caller
			// makes to it is seen by later cache hits.
			return beanShopData;
		}
		return null;
	}
}
