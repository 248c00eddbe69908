/*
 * Turns one order JSON string into a BeanS3 export record: generateOrderBean reads order and
 * payment fields, generateSalesJournalBean builds one line item per entry of the product array,
 * and generateBeanS3 copies both into a BeanS3 and then adds data from DynamoDB lookups. Order
 * matters in generateBeanS3: the order bean is copied first because the store ID it sets on BeanS3
 * is the key for the per-barcode shopdata lookups and for the store lookup. When an order is not
 * flagged as already computed, each line's unit price is recalculated from the payment's discount
 * type, rate and erased amount. One shared instance is handed out by getInstance, which keeps the
 * ConfigBean from its first call.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.service;

import com.amazonaws.services.dynamodbv2.document.Table;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.BeanOrder;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.BeanS3;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.BeanS3Product;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.BeanSalesJournal;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.BeanShopData;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.BeanStore;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.BeanStoreDefault;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.ConfigBean;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.util.JsonObjectSelf;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取一个订单数据, 从订单数据中获取所需要的一切信息 通过JSON形式获取数据并转化为Java程序可用数据结构
 */
public class MatchService {
    private Logger logger = Logger.getLogger(MatchService.class);

    private static MatchService matchService = null;
    private ConfigBean configBean;
    private MatchService(ConfigBean configBean){
        this.configBean = configBean;
    }
    /**
     * Later calls return the existing instance and ignore their ConfigBean argument.
     */
    public static MatchService getInstance(ConfigBean configBean){
        if (matchService == null){
            matchService = new MatchService(configBean);
        }
        return matchService;
    }


    /**
     * 将所有信息转化为可以输出到S3上的Bean格式
     * @param source
     * @param dynamodbStoreTable
     * @param dynamodbShopdataTable
     * @return
     * @throws ParseException
     */
    public BeanS3 generateBeanS3(String source, Table dynamodbStoreTable, Table dynamodbShopdataTable) throws ParseException {
        // DynamoDBService is fetched with the same ConfigBean and runs both the shopdata queries
        // and the store query below.
        DynamoDBService dynamoDBService = DynamoDBService.getInstance(this.configBean);

        // Each generator parses the source string on its own, so the order bean and the line items
        // are built from separate parses of the same text.
        BeanOrder beanOrder = generateOrderBean(source);
        List<BeanSalesJournal> beanSalesJournalList = generateSalesJournalBean(source);

        BeanS3 beanS3 = new BeanS3();
        //copy BeanOrder
        copyBeanOrderToBeanS3(beanS3, beanOrder);
        //copy BeanSalesJournal
        copyBeanSalesJournalListToBeanS3(beanS3, beanSalesJournalList, dynamoDBService, dynamodbShopdataTable);
        //copy BeanStore
        BeanStore beanStore = dynamoDBService.queryStore(beanS3.getStoreID(), dynamodbStoreTable);
        // A null store result is allowed here because copyBeanStoreToBeanS3 substitutes default
        // values for it.
        copyBeanStoreToBeanS3(beanS3, beanStore);

        return beanS3;
    }

    public String getOrderIdStr(String source){
        // Returns the toString of whatever value is stored under order_id, so a numeric ID also
        // comes back as text.
        return new JsonObjectSelf(source).get("order_id").toString();
    }


    //================================Copy数据到BeanS3=============================================
    /**
     * 将Store表查询的结果拷贝到BeanS3数据结构中
     * @param beanS3
     * @param beanStore
     * @return void
     * @throws NullPointerException
     **/
    public void copyBeanStoreToBeanS3(BeanS3 beanS3, BeanStore beanStore) throws NullPointerException {
        // dynamodb中没有这个店铺的记录时, 用默认值(字符串为空, 数字为0)代替, 先把数据导出去
        if (beanStore == null){
            logger.debug("\u672a\u80fd\u67e5\u8be2\u5230\u5e97\u94faID\uff1a " + beanS3.getStoreID() + "\u7684\u5e97\u94fa\u4fe1\u606ffrom dynamodb\u3002\u8bbe\u7f6e\u6b64\u5e97\u94fa\u6240\u6709\u4fe1\u606f\u4e3a\u5b57\u7b26\u4e32\u7a7a\u6570\u5b57\u4e3a0");
            // BeanStoreDefault replaces the missing record so the getters below run on a non-null
            // object.
            beanStore = new BeanStoreDefault();
        }

        try{
            beanS3.setStoreName(beanStore.getName());
            beanS3.setStoreAddress(beanStore.getAddress());
            beanS3.setStoreProvince(beanStore.getProvince());
            beanS3.setStoreCity(beanStore.getCity());
            beanS3.setStoreDistrict(beanStore.getDistrict());
            beanS3.setStoreCategory(beanStore.getCategory());
            beanS3.setStoreStatus(beanStore.getStatus());
            beanS3.setStoreShopNo(beanStore.getShopNo());
            beanS3.setStoreCreateDateTS(beanStore.getCreateDate());
            beanS3.setStoreGPSAddress(beanStore.getGpsAddress());
            beanS3.setStoreGPSName(beanStore.getGpsName());
            beanS3.setStoreGPSLatitude(beanStore.getGpsLatitude());
            beanS3.setStoreGPSLongitude(beanStore.getGpsLongitude());
            beanS3.setStoreOwnUserId(beanStore.getOwnUserID());
            beanS3.setStoreOwnUserName(beanStore.getOwnUserName());
            beanS3.setStoreOwnUserTel(beanStore.getOwnUserTel());
            beanS3.setCorporator(beanStore.getCorporator());
        }catch (NullPointerException e){
            e.printStackTrace();
            // The exception is printed and then rethrown as a new NullPointerException that
            // carries only the message, so the caller still sees the failure, but the thrown
            // exception has a new stack trace.
            throw new NullPointerException(e.getMessage());
        }

    }

    /**
     * 将ShopData表和Products表进行Join, 形成一个全新的数据结构 BeanS3Product.
     * 并将生成的数据结构, 添加到BeanS3中.
     * @param beanS3
     * @param beanSalesJournalList
     * @return void
     **/
    public void copyBeanSalesJournalListToBeanS3(BeanS3 beanS3, List<BeanSalesJournal> beanSalesJournalList, DynamoDBService dynamoDBService, Table table){
        // Products keep the order of beanSalesJournalList, which follows the source order's
        // product array.
        List<BeanS3Product> beanS3ProductList = new LinkedList<BeanS3Product>();

        int storeID = beanS3.getStoreID();
        for (BeanSalesJournal beanSalesJournal : beanSalesJournalList) {
            String barcode = beanSalesJournal.getBarcode();
            // There is one DynamoDB query per line item, keyed by the store ID copied from the
            // order and by the barcode; numbered barcodes such as 99999999-2 are looked up as they
            // are.
            BeanShopData beanShopData = dynamoDBService.queryShopdata(storeID, barcode, table);

            BeanS3Product beanS3Product = new BeanS3Product();
            beanS3Product.setBarcode(beanSalesJournal.getBarcode());
            beanS3Product.setCount(beanSalesJournal.getCount());
            beanS3Product.setPricePer(beanSalesJournal.getPricePer());
            beanS3Product.setRetailPrice(beanSalesJournal.getRetailPrice());
            beanS3Product.setName(beanSalesJournal.getName());
            beanS3Product.setSpec(beanSalesJournal.getSpec());
            //如果商品信息一开始, 就没有插入shopdata, 那么这里可能是空, 进行判断后, 在来处理
            if (beanShopData != null) {
                // Without a shopdata record, trade price, unit and category keep whatever
                // BeanS3Product holds by default.
                beanS3Product.setTradePrice(beanShopData.getTradePrice());
                beanS3Product.setUnitID(beanShopData.getUnitID());
                beanS3Product.setCategoryID(beanShopData.getCategoryID());
            }

            beanS3ProductList.add(beanS3Product);
        }

        beanS3.setProducts(beanS3ProductList);//将生成的List<S3Product> 添加到S3数据结构中
    }

    /**
     * 将Order表查询到的结果拷贝到BeanS3数据结构中
     * @param beanS3
     * @param beanOrder
     * @return void
     **/
    public void copyBeanOrderToBeanS3(BeanS3 beanS3, BeanOrder beanOrder){
        // This is a straight field copy; it must run before the sales journal copy, which reads
        // the store ID set here.
        beanS3.setOrderID(beanOrder.getOrderID());
        beanS3.setStoreID(beanOrder.getStoreID());
        beanS3.setDateTS(beanOrder.getDateTS());
        beanS3.setOperatorName(beanOrder.getOperatorName());
        beanS3.setServerSaved(beanOrder.isServerSaved());
        beanS3.setDayOrderSeq(beanOrder.getDayOrderSeq());
        beanS3.setOperator(beanOrder.getOperator());
        beanS3.setIsSigned(beanOrder.getIsSigned());
        beanS3.setReceivable(beanOrder.getReceivable());
        beanS3.setPayType(beanOrder.getPayType());
        beanS3.setTotalNoDiscount(beanOrder.getTotalNoDiscount());
        beanS3.setDiscount(beanOrder.getDiscount());
        beanS3.setSmallChange(beanOrder.getSmallChange());
        beanS3.setPayedTotal(beanOrder.getPayedTotal());
        beanS3.setOrigin(beanOrder.getOrigin());
        beanS3.setMemberID(beanOrder.getMemberID());
        beanS3.setProductCount(beanOrder.getProductCount());
        beanS3.setFaceID(beanOrder.getFaceID());
        beanS3.setErase(beanOrder.getErase());

        beanS3.setDiscountType(beanOrder.getDiscountType());
        beanS3.setDiscountRate(beanOrder.getDiscountRate());
        beanS3.setMoneyBeforeWholeDiscount(beanOrder.getMoneyBeforeWholeDiscount());

        beanS3.setPaymentScenarios(beanOrder.getPaymentScenarios());
        beanS3.setPaymentChannel(beanOrder.getPaymentChannel());
    }


    //================================根据源头数据生成Bean================
    /**
     * 解析订单(通用) Json String
     * 并返回BeanOrder
     * @param source
     * 		订单Json String
     * @return BeanOrder
     * 		返回BeanOrder对象
     */
    public BeanOrder generateOrderBean(String source){
        // Keys such as store_id, date, payment and its discount, receivable, total_no_discount,
        // small_change and payed_total, as well as order_id, day_order_seq, operator and
        // is_signed, are read without presence checks, while the optional keys are guarded and
        // otherwise leave the bean's defaults.
        JsonObjectSelf jo = new JsonObjectSelf(source);
        BeanOrder order = new BeanOrder();
        order.setStoreID(jo.getInt("store_id"));
        order.setDateTS(jo.getLong("date"));
        if (jo.has("operator_name")){
            if (!jo.isNull("operator_name")){
                order.setOperatorName(jo.getString("operator_name"));
            }
        }
        if (jo.has("serverSaved")){
            if (!jo.isNull("serverSaved")){
                order.setServerSaved(jo.getBoolean("serverSaved"));
            }
        }
        order.setDiscount(jo.getJSONObject("payment").getDouble("discount"));
        // pay_type may be an object with a name field or a plain string; the object form is tried
        // first, and any JSONException falls back to reading it as a string.
        try {
            order.setPayType(jo.getJSONObject("payment").getJSONObject("pay_type").getString("name"));
        }catch (JSONException e){
            order.setPayType(jo.getJSONObject("payment").getString("pay_type"));
        }
        order.setReceivable(jo.getJSONObject("payment").getDouble("receivable"));
        order.setTotalNoDiscount(jo.getJSONObject("payment").getDouble("total_no_discount"));
        order.setSmallChange(jo.getJSONObject("payment").getDouble("small_change"));
        order.setPayedTotal(jo.getJSONObject("payment").getDouble("payed_total"));
        order.setOrderID(jo.getString("order_id"));
        order.setDayOrderSeq(jo.getInt("day_order_seq"));
        order.setOperator(jo.getString("operator"));
        order.setIsSigned(jo.getInt("is_signed"));
        if (jo.has("origin")){
            order.setOrigin(jo.getInt("origin"));
        }

        // member_id and face_id are set to null explicitly when the key is absent.
        if (jo.has("member_id")) {
            order.setMemberID(jo.getString("member_id"));
        }else {
            order.setMemberID(null);
        }
        // Example: a product_count of 0 with a three-entry product array gives 3, while a
        // product_count of 5 gives 5.0 whatever the array holds.
        if (jo.has("product_count") && !jo.isNull("product_count")){
            if (jo.getInt("product_count") == 0) {/* 这里处理的是数据库中product_count字段有值, 但是值为0 */
                order.setProductCount(jo.getJSONArray("product").length());
            }else{
                order.setProductCount(jo.getDouble("product_count"));
            }
        }else{/* 没有product_count这个字段或值为null时, 就先用product这个Array的长度来大致实现 */
            order.setProductCount(jo.getJSONArray("product").length());
        }

        if (jo.has("face_id")) {
            order.setFaceID(jo.getString("face_id"));
        }else {
            order.setFaceID(null);
        }

        // erase stays unset when missing or null; computePricePer only spreads it over the
        // products when it is above zero.
        if (jo.getJSONObject("payment").has("erase")){
            if (!jo.getJSONObject("payment").isNull("erase")){
                order.setErase(jo.getJSONObject("payment").getDouble("erase"));
            }
        }

        // The value chosen here selects the pricing branch in computePricePer.
        if (jo.getJSONObject("payment").has("discount_type")){
            if (!jo.getJSONObject("payment").isNull("discount_type")){
                try{
                    order.setDiscountType(jo.getJSONObject("payment").getInt("discount_type"));
                }catch (JSONException e){
                    /* 格式不对时按0处理 */
                    order.setDiscountType(0);
                }
            }
        }
        if (jo.getJSONObject("payment").has("discount_rate")){
            if (!jo.getJSONObject("payment").isNull("discount_rate")){
                try{
                    order.setDiscountRate(jo.getJSONObject("payment").getDouble("discount_rate"));
                }catch (JSONException e){
                    /* 格式不对时按0处理 */
                    order.setDiscountRate(0.00);
                }
            }
        }
        // moneyBeforeWholeDiscount is the divisor for the type-1 rate in computePricePer, and the
        // fallback depends on total_no_discount having already been set above.
        if (jo.getJSONObject("payment").has("money_before_whole_discount")
                && !jo.getJSONObject("payment").isNull("money_before_whole_discount")){
            order.setMoneyBeforeWholeDiscount(jo.getJSONObject("payment").getDouble("money_before_whole_discount"));
        }else{
            // 没有这个字段时先赋值为TotalNoDiscount
            order.setMoneyBeforeWholeDiscount(order.getTotalNoDiscount());
        }

        if(jo.getJSONObject("payment").has("payment_scenarios") && !jo.getJSONObject("payment").isNull("payment_scenarios")) {
            order.setPaymentScenarios(jo.getJSONObject("payment").getString("payment_scenarios"));
        }

        if(jo.getJSONObject("payment").has("payment_channel") && !jo.getJSONObject("payment").isNull("payment_channel")) {
            order.setPaymentChannel(jo.getJSONObject("payment").getInt("payment_channel"));
        }

        return order;
    }

    /**
     * 解析订单JSON String
     * 并返回ArrayList<BeanSalesJournal> Object
     * @param source
     * 		Json String
     * @return
     * 		ArrayList<BeanSalesJournal> Object
     */

    public List<BeanSalesJournal> generateSalesJournalBean(String source){
        int noCodeProductThisOrderCount = 0; // record the count of Products the barcode is 99999999, in the order.
        List<BeanSalesJournal> sjs = new ArrayList<BeanSalesJournal>();
        JsonObjectSelf jo = new JsonObjectSelf(source);
        // 后面要计算pricePer的值, 而计算是要根据payment标识的折扣情况来算.
        // 先看order表的is_computed字段是否是1, 如果是, 那么直接用price_per.
        // 否则就需要计算步骤来做.
        boolean is_computed = false;// 是否已经是经过计算的订单信息
        // The order counts as computed only when is_computed is present and equals 1; any other
        // integer leads to prices being recomputed.
        if(jo.has("is_computed")) {
            if(jo.getInt("is_computed") == 1) {
                is_computed = true;
            }
        }

        JSONArray products = jo.getJSONArray("product");

        // An empty product array yields an empty list, and the order is then exported with no
        // products.
        for (int i = 0; i < products.length(); i++){
            JsonObjectSelf productJo = new JsonObjectSelf(products.getJSONObject(i).toString());
            BeanSalesJournal sj = new BeanSalesJournal();
            // Order-level fields are repeated on every line, so each journal row stands on its
            // own.
            sj.setOrderID(jo.getString("order_id"));
            sj.setStoreID(jo.getInt("store_id"));
            sj.setOperatorTime(jo.getLong("date"));
            sj.setOperator(jo.getString("operator"));
            if (jo.has("operator_name")) {
                if (!jo.isNull("operator_name")){
                    sj.setOperatorName(jo.getString("operator_name"));
                }
            }
            String code = productJo.getString("code");
            /* 条形码为99999999的商品在同一订单内可能有多个, 在条形码后面加上序号加以区分 */
            if (code.equals("99999999")){
                noCodeProductThisOrderCount += 1;
                code = code + "-" + noCodeProductThisOrderCount;
            }
            sj.setBarcode(code);
            sj.setCount(productJo.getInt("count"));
            if (productJo.has("name")) {
                if (!productJo.isNull("name")){
                    sj.setName(productJo.getString("name"));
                }
            }
            if (productJo.has("spec")) {
                if (!productJo.isNull("spec")){
                    sj.setSpec(productJo.getString("spec"));
                }
            }

            // This retail price parsing mirrors the one in computePricePer; the two must stay in
            // step so the exported retail price matches the one used for discounting.
            double retailPrice = 0.00;
            if (productJo.has("retail_price") && !productJo.isNull("retail_price")){
                try{
                    retailPrice = productJo.getDouble("retail_price");
                }catch (JSONException e) {
                    /* 格式不对时赋值为0 */
                    retailPrice = 0.00;
                }
            }else{ /* 本字段不是必填项, 没有时设置为price_per */
                logger.debug("\u5df2\u77e5\u95ee\u9898, retail_price\u5b57\u6bb5\u6ca1\u6709\u4f20\u9012\u8fc7\u6765\u6216\u5185\u5bb9\u4e3anull.\u5224\u65ad\u5982\u679c\u6709price_per\u90a3\u4e48\u8bbe\u7f6e\u4e3aprice_per\u7684\u503c, \u5982\u679c\u6ca1\u6709\u53ea\u80fd\u8bbe\u7f6e\u4e3a0\u4e86");
                if (productJo.has("price_per")){
                    // When neither retail_price nor price_per is present, retailPrice stays 0.
                    retailPrice = productJo.getDouble("price_per");
                }
            }

            double pricePer = 0.00;
            //如果该订单已经是计算后的订单信息, 那么pricePer数据库里直接获取
            if (is_computed == true) {
                logger.info("[sales_journal] price_per\u5b57\u6bb5\u5df2\u7ecf\u662f\u8ba1\u7b97\u540e\u7684\u6570\u636e, \u8fd9\u4e2a\u8ba2\u5355\u662f\u4eceflask\u6570\u636e\u5e93\u4e2d\u63d0\u53d6\u51fa\u6765\u7684, \u4e0d\u7528\u8ba1\u7b97price_per\u5b57\u6bb5, \u76f4\u63a5\u7528\u5373\u53ef.");
                // For computed orders the stored price_per is used as it is; there is no has
                // check, so it must be present.
                pricePer = productJo.getDouble("price_per");
            } /* end if*/
            else {  //补充之前可能未计算过折扣的订单数据
                // The whole source is passed so that computePricePer can re-read the order-level
                // discount data; this parses the order again for every product.
                pricePer = this.computePricePer(source, productJo);
            } /* end else */

            sj.setPricePer(pricePer);
            sj.setRetailPrice(retailPrice);

            sjs.add(sj);
        }

        return sjs;
    }

    /**
     * Derives a unit price from the whole-order discount: type 1 scales the retail price by
     * receivable over money before discount, type 0 by discount_rate, type 2 applies no rate, and
     * any other type keeps the stored price_per. Types 0 to 2 also subtract the erased amount,
     * spread evenly over productCount.
     */
    private double computePricePer(String source, JSONObject productJo) {
        BeanOrder beanOrder = generateOrderBean(source);

        int discountType = beanOrder.getDiscountType();
        double discountRate = beanOrder.getDiscountRate();
        double moneyBeforeWholeDiscount = beanOrder.getMoneyBeforeWholeDiscount();
        double erase = beanOrder.getErase();
        double productCount = beanOrder.getProductCount();

        double retailPrice = 0.00;
        if (productJo.has("retail_price") && !productJo.isNull("retail_price")){
            try{
                retailPrice = productJo.getDouble("retail_price");
            }catch (JSONException e) {
                /* 格式不对时赋值为0 */
                retailPrice = 0.00;
            }
        }else{ /* 本字段不是必填项, 没有时设置为price_per */
            logger.debug("\u5df2\u77e5\u95ee\u9898, retail_price\u5b57\u6bb5\u6ca1\u6709\u4f20\u9012\u8fc7\u6765\u6216\u5185\u5bb9\u4e3anull.\u5224\u65ad\u5982\u679c\u6709price_per\u90a3\u4e48\u8bbe\u7f6e\u4e3aprice_per\u7684\u503c, \u5982\u679c\u6ca1\u6709\u53ea\u80fd\u8bbe\u7f6e\u4e3a0\u4e86");
            if (productJo.has("price_per")){
                retailPrice = productJo.getDouble("price_per");
            }
        }

        double virtualRate = 0.00;
        if (discountType == 1) {
            // Example: receivable 90 and moneyBeforeWholeDiscount 100 give a rate of 0.9, so a
            // retail price of 10 becomes 9 before any erase share is taken off.
            virtualRate = beanOrder.getReceivable() / moneyBeforeWholeDiscount;
            // A zero divisor gives Infinity or NaN, which is reset to 0, so the line price becomes
            // minus the erase share.
            if (Double.isInfinite(virtualRate) || Double.isNaN(virtualRate)) {
                virtualRate = 0.00;
                logger.warn("virtualRate \u7ed3\u679c\u662f Infinite\u6216NaN\u7c7b\u578b\u7684Double\uff0c \u8fd9\u91cc\u5904\u7406\u4e3a0\uff0c \u8bf7\u68c0\u67e5\u6e90\u6570\u636e\u3002");
            }
        }

        double averageErase = 0.00;
        if (erase > 0) {
            // 抹零金额平均分摊到每个商品
            averageErase = erase / productCount;
            if (Double.isInfinite(averageErase) || Double.isNaN(averageErase)) {
                averageErase = 0.00;
                logger.warn("averageErase \u7ed3\u679c\u662f Infinite\u6216NaN\u7c7b\u578b\u7684Double\uff0c \u8fd9\u91cc\u5904\u7406\u4e3a0\uff0c \u8bf7\u68c0\u67e5\u6e90\u6570\u636e\u3002");
            } /* end if */
        } /* end if */

        // price_per is read even when a case below overwrites it, so it must exist on every
        // product of an uncomputed order; it is the result only for discount types outside 0 to 2.
        double pricePer = productJo.getDouble("price_per");
        /*
         * 根据discountType标识的折扣情况来计算pricePer的值.
         */
        switch (discountType) {
            case 1:
                pricePer = retailPrice * virtualRate - averageErase;
                break;
            case 0:
                // Example: retail price 20, discount_rate 0.8 and an averageErase of 0.1 give
                // 15.9.
                pricePer = retailPrice * discountRate - averageErase;
                break;
            case 2:
                pricePer = retailPrice - averageErase;
                break;
            default: // 其他情况保持price_per原值
                break;
        } /* end switch */

        if (Double.isInfinite(pricePer) || Double.isNaN(pricePer)) {
            pricePer = 0.00;
            logger.warn("pricePer \u7ed3\u679c\u662f Infinite\u6216NaN\u7c7b\u578b\u7684Double\uff0c \u8fd9\u91cc\u5904\u7406\u4e3a0\uff0c \u8bf7\u68c0\u67e5\u6e90\u6570\u636e\u3002");
        } /* end if */

        return pricePer;
    }
}
