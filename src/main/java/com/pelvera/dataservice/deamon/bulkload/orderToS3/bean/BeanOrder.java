/*
 * Holds one order record as a mutable bean, with a plain getter and setter for each field and no
 * validation or synchronization. Fields without an initializer start at Java's defaults (null for
 * strings, zero for numbers). A few fields have explicit starting values, which stay until a
 * setter overwrites them. toString renders a subset of the fields for logging.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.bean;

public class BeanOrder {

    private String orderID;
    private int storeID;
    private long dateTS;

    private String operatorName = null;
    /**
     * This is the Boolean wrapper rather than boolean, so the order has three states: null until
     * setServerSaved is called, then true or false.
     */
    private Boolean serverSaved = null;


    private int dayOrderSeq;
    private String operator;
    private int isSigned;
    private double receivable;
    private String payType;
    private double totalNoDiscount;

    private double discount;
    private double smallChange;
    private double payedTotal;

    /**
     * These explicit zeros for origin, productCount and erase equal what Java would assign anyway.
     */
    private int origin = 0;
    private String memberID;
    private double productCount = 0.0;

    private String faceID;


    private double erase = 0.0;
    /**
     * discountType starts at 2 rather than 0, so an order built without calling setDiscountType
     * reports 2.
     */
    private int discountType = 2;
    private double discountRate = 1.0;   // default no discount
    /**
     * With no initializer this reads 0.0 until set, unlike discountRate, which starts at 1.0.
     */
    private double moneyBeforeWholeDiscount;






    // using default value right now
    private String paymentScenarios = "OTHER";
    /**
     * Neither payment field is checked against an allowed set, so the setters accept any int, and
     * any string including null.
     */
    private int paymentChannel = 0;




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

    /**
     * For a fresh order this returns null, and unboxing it into a boolean, for example in an if
     * condition, throws NullPointerException until setServerSaved has run.
     */
    public Boolean isServerSaved() {
        return serverSaved;
    }

    /**
     * The setter takes a primitive, so after the first call the field can no longer be put back to
     * null through it.
     */
    public void setServerSaved(boolean serverSaved) {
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

    /**
     * receivable, totalNoDiscount, discount, smallChange and payedTotal are stored independently.
     * No setter recomputes one from the others, so callers must keep them consistent.
     */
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

    /**
     * Output covers orderID through payedTotal plus the two payment fields. origin, memberID,
     * productCount, faceID, erase, discountType, discountRate and moneyBeforeWholeDiscount are
     * left out, so logs won't show them.
     */
    @Override
    public String toString() {
        // Only operatorName, operator and payType are wrapped in single quotes. orderID and
        // paymentScenarios print bare, and any null field prints as null.
        return "BeanOrder{" +
                "orderID=" + orderID +
                ", storeID=" + storeID +
                ", dateTS=" + dateTS +
                ", operatorName='" + operatorName + '\'' +
                ", serverSaved=" + serverSaved +
                ", dayOrderSeq=" + dayOrderSeq +
                ", operator='" + operator + '\'' +
                ", isSigned=" + isSigned +
                ", receivable=" + receivable +
                ", payType='" + payType + '\'' +
                ", totalNoDiscount=" + totalNoDiscount +
                ", discount=" + discount +
                ", smallChange=" + smallChange +
                ", payedTotal=" + payedTotal +
                ", paymentScenarios=" + paymentScenarios +
                ", paymentChannel=" + paymentChannel +
                '}';
    }
}
