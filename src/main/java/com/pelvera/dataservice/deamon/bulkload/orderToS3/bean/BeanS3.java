package com.pelvera.dataservice.deamon.bulkload.orderToS3.bean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Flattened order plus store record, serialised by toJson. Order strings default to "" and
 * serverSaved to true, so those keys always appear in the JSON. Store strings default to null, so
 * those keys are left out until set.
 */
public class BeanS3 {

    private String orderID;
    private int storeID;
    private long dateTS;

    private String operatorName = "";
    /**
     * Defaults to true, unlike BeanOrder where the flag starts as null. A record built without
     * copying the flag is therefore reported as saved.
     */
    private Boolean serverSaved = true;


    private int dayOrderSeq;
    private String operator = "";
    private int isSigned;
    private double receivable;
    private String payType = "";
    private double totalNoDiscount;
    private double discount;
    private double smallChange;
    private double payedTotal;
    private int origin = 0;
    private String memberID = "";
    private double productCount = 0.0;
    private String faceID = "";

    private double erase = 0.0;
    private int discountType = 2;
    private double discountRate = 1.0;   // default no discount
    private double moneyBeforeWholeDiscount;

    // using default value right now
    private String paymentScenarios = "OTHER";
    private int paymentChannel = 0;



    // store data
    private String storeName = null;
    /**
     * Every store string starting as null is dropped from toJson output until it is set, because
     * org.json's put with a null value removes the key.
     */
    private String storeAddress = null;
    private String storeProvince = null;
    private String storeCity = null;
    private String storeDistrict = null;
    private String storeCategory = null;
    private String storeStatus = null;
    private String storeShopNo = null;
    private long storeCreateDateTS;
    private String storeGPSAddress = null;
    private String storeGPSName = null;
    private String storeGPSLatitude = null;
    private String storeGPSLongitude = null;
    private int storeOwnUserId;
    private String storeOwnUserName = null;
    /**
     * Zero stands for "no number"; it is still written to the JSON as 0.
     */
    private long storeOwnUserTel = 0L;
    private String corporator = null;



    /**
     * No default: this must be set to a list before toJson runs, since the loop there walks it
     * directly. An empty list yields "product": [].
     */
    private List<BeanS3Product> products;


    public String getCorporator() {
        return corporator;
    }

    /**
     * Maps null to the literal text "null", so the key still appears in the JSON once this setter
     * has been called. If the setter is never called, the field stays a real null and the key is
     * left out.
     */
    public void setCorporator(String corporator) {
        if (corporator == null) {
            this.corporator = "null";
        } else {
            this.corporator = corporator;
        }
    }

    /**
     * Builds a new JSONObject on each call. Primitive fields always appear, and any String or
     * Boolean field holding null is omitted. org.json rejects NaN or infinite doubles, so each
     * money or count field must be a finite number.
     */
    public JSONObject toJson(){
        JSONObject jo = new JSONObject();

        jo.put("orderID", this.orderID);
        jo.put("storeID", this.storeID);
        jo.put("dateTS", this.dateTS);
        jo.put("operatorName", this.operatorName);
        // Holds true unless setServerSaved was passed false or null. A null here drops the key.
        jo.put("serverSaved", this.serverSaved);
        jo.put("dayOrderSeq", this.dayOrderSeq);
        jo.put("operator", this.operator);
        jo.put("isSigned", this.isSigned);
        jo.put("receivable", this.receivable);
        jo.put("payType", this.payType);
        jo.put("totalNoDiscount", this.totalNoDiscount);
        jo.put("discount", this.discount);
        jo.put("smallChange", this.smallChange);
        jo.put("payedTotal", this.payedTotal);
        jo.put("origin", this.origin);
        jo.put("memberID", this.memberID);
        jo.put("productCount", this.productCount);
        jo.put("faceID", this.faceID);
        jo.put("erase", this.erase);
        jo.put("discountType", this.discountType);
        jo.put("discountRate", this.discountRate);
        jo.put("moneyBeforeWholeDiscount", this.moneyBeforeWholeDiscount);
        jo.put("paymentScenarios", this.paymentScenarios);
        jo.put("paymentChannel", this.paymentChannel);



        // This and the other null-default store fields below are absent from the output unless
        // their setters were called with non-null values.
        jo.put("storeName", this.storeName);
        jo.put("storeAddress", this.storeAddress);
        jo.put("storeProvince", this.storeProvince);
        jo.put("storeCity", this.storeCity);
        jo.put("storeDistrict", this.storeDistrict);
        jo.put("storeCategory", this.storeCategory);
        jo.put("storeStatus", this.storeStatus);
        jo.put("storeShopNo", this.storeShopNo);
        jo.put("storeCreateDateTS", this.storeCreateDateTS);
        jo.put("storeGPSAddress", this.storeGPSAddress);
        jo.put("storeGPSName", this.storeGPSName);
        jo.put("storeGPSLatitude", this.storeGPSLatitude);
        jo.put("storeGPSLongitude", this.storeGPSLongitude);
        jo.put("storeOwnUserId", this.storeOwnUserId);
        jo.put("storeOwnUserName", this.storeOwnUserName);
        // Written as a JSON number, not text, so a number with a leading zero loses it.
        jo.put("storeOwnUserTel", this.storeOwnUserTel);
        // Present as "null" text or a real value after setCorporator, absent if the setter was
        // never called.
        jo.put("corporator", this.corporator);

        // product data
        JSONArray productJson = new JSONArray();
        // Throws NullPointerException if setProducts was never called.
        for (BeanS3Product product: this.products){
            // Only these nine product fields are written, in the order given.
            JSONObject productBasic = new JSONObject();
            productBasic.put("barcode", product.getBarcode());
            productBasic.put("count", product.getCount());
            productBasic.put("pricePer", product.getPricePer());
            productBasic.put("retailPrice", product.getRetailPrice());
            productBasic.put("tradePrice", product.getTradePrice());
            productBasic.put("name", product.getName());
            productBasic.put("spec", product.getSpec());
            productBasic.put("unitID", product.getUnitID());
            productBasic.put("categoryID", product.getCategoryID());

            productJson.put(productBasic);
        }
        // The key is singular, "product", even though the field is named products. Readers of the
        // JSON depend on this key.
        jo.put("product", productJson);

        return jo;
    }




    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getStoreID() {
        return storeID;
    }

    public void setStoreID(int storeID) {
        this.storeID = storeID;
    }

    public long getDateTS() {
        return dateTS;
    }

    public void setDateTS(long dateTS) {
        this.dateTS = dateTS;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Boolean getServerSaved() {
        return serverSaved;
    }

    public void setServerSaved(Boolean serverSaved) {
        this.serverSaved = serverSaved;
    }

    public int getDayOrderSeq() {
        return dayOrderSeq;
    }

    public void setDayOrderSeq(int dayOrderSeq) {
        this.dayOrderSeq = dayOrderSeq;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public int getIsSigned() {
        return isSigned;
    }

    public void setIsSigned(int isSigned) {
        this.isSigned = isSigned;
    }

    public double getReceivable() {
        return receivable;
    }

    public void setReceivable(double receivable) {
        this.receivable = receivable;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public double getTotalNoDiscount() {
        return totalNoDiscount;
    }

    public void setTotalNoDiscount(double totalNoDiscount) {
        this.totalNoDiscount = totalNoDiscount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getSmallChange() {
        return smallChange;
    }

    public void setSmallChange(double smallChange) {
        this.smallChange = smallChange;
    }

    public double getPayedTotal() {
        return payedTotal;
    }

    public void setPayedTotal(double payedTotal) {
        this.payedTotal = payedTotal;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public String getMemberID() {
        return memberID;
    }

    public void setMemberID(String memberID) {
        this.memberID = memberID;
    }

    public double getProductCount() {
        return productCount;
    }

    public void setProductCount(double productCount) {
        this.productCount = productCount;
    }

    public String getFaceID() {
        return faceID;
    }

    public void setFaceID(String faceID) {
        this.faceID = faceID;
    }

    public double getErase() {
        return erase;
    }

    public void setErase(double erase) {
        this.erase = erase;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    public double getMoneyBeforeWholeDiscount() {
        return moneyBeforeWholeDiscount;
    }

    public void setMoneyBeforeWholeDiscount(double moneyBeforeWholeDiscount) {
        this.moneyBeforeWholeDiscount = moneyBeforeWholeDiscount;
    }

    public String getPaymentScenarios() {
        return paymentScenarios;
    }

    public void setPaymentScenarios(String paymentScenarios) {
        this.paymentScenarios = paymentScenarios;
    }

    public int getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(int paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreProvince() {
        return storeProvince;
    }

    public void setStoreProvince(String storeProvince) {
        this.storeProvince = storeProvince;
    }

    public String getStoreCity() {
        return storeCity;
    }

    public void setStoreCity(String storeCity) {
        this.storeCity = storeCity;
    }

    public String getStoreDistrict() {
        return storeDistrict;
    }

    public void setStoreDistrict(String storeDistrict) {
        this.storeDistrict = storeDistrict;
    }

    public String getStoreCategory() {
        return storeCategory;
    }

    public void setStoreCategory(String storeCategory) {
        this.storeCategory = storeCategory;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getStoreShopNo() {
        return storeShopNo;
    }

    public void setStoreShopNo(String storeShopNo) {
        this.storeShopNo = storeShopNo;
    }

    public long getStoreCreateDateTS() {
        return storeCreateDateTS;
    }

    public void setStoreCreateDateTS(long storeCreateDateTS) {
        this.storeCreateDateTS = storeCreateDateTS;
    }

    public String getStoreGPSAddress() {
        return storeGPSAddress;
    }

    public void setStoreGPSAddress(String storeGPSAddress) {
        this.storeGPSAddress = storeGPSAddress;
    }

    public String getStoreGPSName() {
        return storeGPSName;
    }

    public void setStoreGPSName(String storeGPSName) {
        this.storeGPSName = storeGPSName;
    }

    public String getStoreGPSLatitude() {
        return storeGPSLatitude;
    }

    public void setStoreGPSLatitude(String storeGPSLatitude) {
        this.storeGPSLatitude = storeGPSLatitude;
    }

    public String getStoreGPSLongitude() {
        return storeGPSLongitude;
    }

    public void setStoreGPSLongitude(String storeGPSLongitude) {
        this.storeGPSLongitude = storeGPSLongitude;
    }

    public int getStoreOwnUserId() {
        return storeOwnUserId;
    }

    public void setStoreOwnUserId(int storeOwnUserId) {
        this.storeOwnUserId = storeOwnUserId;
    }

    public String getStoreOwnUserName() {
        return storeOwnUserName;
    }

    public void setStoreOwnUserName(String storeOwnUserName) {
        this.storeOwnUserName = storeOwnUserName;
    }

    public long getStoreOwnUserTel() {
        return storeOwnUserTel;
    }

    public void setStoreOwnUserTel(long storeOwnUserTel) {
        this.storeOwnUserTel = storeOwnUserTel;
    }

    public List<BeanS3Product> getProducts() {
        return products;
    }

    public void setProducts(List<BeanS3Product> products) {
        this.products = products;
    }
}
