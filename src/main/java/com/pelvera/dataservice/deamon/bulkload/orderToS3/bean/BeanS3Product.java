/*
 * Mutable holder for one product line: barcode, quantity, three prices, name, spec, unit ID and
 * category ID. Each field sits behind a plain getter and setter pair, with no checks or
 * conversion.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.bean;

public class BeanS3Product {

    private String barcode;
    private int count;
    /**
     * Prices are doubles, so the results of arithmetic on them carry binary floating-point
     * rounding rather than exact cents.
     */
    private double pricePer;
    private double retailPrice;
    private double tradePrice;
    private String name;
    private String spec;
    /**
     * Numeric fields that are never set read as 0, and string fields read as null; nothing here
     * supplies defaults.
     */
    private int unitID;
    private int categoryID;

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

    public double getTradePrice() {
        return tradePrice;
    }

    public void setTradePrice(double tradePrice) {
        this.tradePrice = tradePrice;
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

    public int getUnitID() {
        return unitID;
    }

    public void setUnitID(int unitID) {
        this.unitID = unitID;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }
}
