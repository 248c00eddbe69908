/*
 * Holds one product's catalog data as a mutable bean, with a getter and setter per field and a
 * toString that prints all sixteen fields. Every field except barcode has an explicit default, so
 * barcode is the only field that stays null until its setter is called.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.bean;

public class BeanShopData {

    private String barcode;
    /**
     * Both prices start at 0.0, so a product that was never priced can't be told apart from one
     * explicitly priced at 0.0.
     */
    private double retailPrice = 0.0;
    private double tradePrice = 0.0;
    /**
     * The text fields default to the empty string rather than null, so they need no null check
     * unless a setter has stored null, which no setter here rejects.
     */
    private String name = "";
    private String spec = "";
    private String trademark = "";
    private int unitID = 0;
    private String unitStr = "";
    /**
     * categoryID, upDownShelve, expiryDate, proportion (1.0) and isChild all start at 1 rather
     * than 0. The bean only stores them and never checks their range.
     */
    private int categoryID = 1;
    private int upDownShelve = 1;
    private int expiryDate = 1;
    private double proportion = 1.0;
    private int isChild = 1;
    private int isConfig = 0; // default 0
    private String brevity = "";
    /**
     * This origin defaults to 2, while BeanOrder's origin defaults to 0, so the two classes don't
     * share a default.
     */
    private int origin = 2; // default 2


    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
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

    public String getTrademark() {
        return trademark;
    }

    public void setTrademark(String trademark) {
        this.trademark = trademark;
    }

    public int getUnitID() {
        return unitID;
    }

    public void setUnitID(int unitID) {
        this.unitID = unitID;
    }

    public String getUnitStr() {
        return unitStr;
    }

    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public int getUpDownShelve() {
        return upDownShelve;
    }

    public void setUpDownShelve(int upDownShelve) {
        this.upDownShelve = upDownShelve;
    }

    public int getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(int expiryDate) {
        this.expiryDate = expiryDate;
    }

    public double getProportion() {
        return proportion;
    }

    public void setProportion(double proportion) {
        this.proportion = proportion;
    }

    public int getIsChild() {
        return isChild;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public int getIsConfig() {
        return isConfig;
    }

    public void setIsConfig(int isConfig) {
        this.isConfig = isConfig;
    }

    public String getBrevity() {
        return brevity;
    }

    public void setBrevity(String brevity) {
        this.brevity = brevity;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    @Override
    public String toString() {
        // Strings are quoted, nulls print as null, and numbers use Java's default formatting, so a
        // double shows as 0.0.
        return "BeanShopData{" +
                "barcode='" + barcode + '\'' +
                ", retailPrice=" + retailPrice +
                ", tradePrice=" + tradePrice +
                ", name='" + name + '\'' +
                ", spec='" + spec + '\'' +
                ", trademark='" + trademark + '\'' +
                ", unitID=" + unitID +
                ", unitStr='" + unitStr + '\'' +
                ", categoryID=" + categoryID +
                ", upDownShelve=" + upDownShelve +
                ", expiryDate=" + expiryDate +
                ", proportion=" + proportion +
                ", isChild=" + isChild +
                ", isConfig=" + isConfig +
                ", brevity='" + brevity + '\'' +
                ", origin=" + origin +
                '}';
    }
}
