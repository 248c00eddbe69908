/*
 * Mutable record for one sold product within an order, pairing order-level fields (order ID,
 * store, operator, operation time) with the product's barcode, count, name, spec and prices. The
 * order-level fields have setters only, so they cannot be read back through this class, while the
 * product fields have both getters and setters.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.bean;

public class BeanSalesJournal {

    private String orderID;
    private int storeID;
    /**
     * A long, wide enough for 13-digit values like 1546430400000 that exceed int's 2147483647
     * maximum.
     */
    private long operatorTime;
    private String operator;
    private String operatorName;
    private String barcode;
    private int count;
    private String name;
    private String spec;
    /**
     * pricePer and retailPrice are kept apart: the tests expect pricePer to move with an order's
     * discount while retailPrice stays as listed, 10 in every discount case.
     */
    private double pricePer;
    private double retailPrice;

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setStoreID(int storeID) {
        this.storeID = storeID;
    }

    public void setOperatorTime(long operatorTime) {
        this.operatorTime = operatorTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public double getPricePer() {
        return pricePer;
    }

    public void setPricePer(double pricePer) {
        this.pricePer = pricePer;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }
}
