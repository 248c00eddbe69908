/*
 * Mutable description of one store: identity and status, owner and contact, creation time, postal
 * and GPS location, region and category. Each field is set one at a time with no validation.
 * storeID, shortName and signed have setters but no getters, so once set they cannot be read back
 * through this class. BeanStoreDefault extends it and fills every string field with the empty
 * string.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.bean;

public class BeanStore {

    private int storeID;
    private String name;
    private String shortName;
    private String status;
    private String shopNo;
    private int signed;
    private int ownUserID;
    private String ownUserName;
    /**
     * A long because phone numbers such as 13800000000 exceed int's 2147483647 maximum.
     */
    private long ownUserTel;
    private String corporator;
    /**
     * A millisecond timestamp held as a long. The enrichment tests expect the store's creation
     * timestamp to be 0 when the source date is missing or is not written as yyyy-MM-dd HH:mm:ss.
     */
    private long createDate;
    private String address;
    private String gpsAddress;
    private String gpsName;
    /**
     * Latitude and longitude are kept as the text given, not parsed into numbers, so their format
     * and precision pass through unchanged.
     */
    private String gpsLatitude;
    private String gpsLongitude;
    /**
     * Region fields are plain strings; for a store with no record, BeanStoreDefault gives them
     * empty strings instead of null.
     */
    private String province;
    private String city;
    private String district;
    private String category;

    public void setStoreID(int storeID) {
        this.storeID = storeID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public int getOwnUserID() {
        return ownUserID;
    }

    public void setOwnUserID(int ownUserID) {
        this.ownUserID = ownUserID;
    }

    public String getOwnUserName() {
        return ownUserName;
    }

    public void setOwnUserName(String ownUserName) {
        this.ownUserName = ownUserName;
    }

    public long getOwnUserTel() {
        return ownUserTel;
    }

    public void setOwnUserTel(long ownUserTel) {
        this.ownUserTel = ownUserTel;
    }

    public String getCorporator() {
        return corporator;
    }

    public void setCorporator(String corporator) {
        this.corporator = corporator;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public String getGpsName() {
        return gpsName;
    }

    public void setGpsName(String gpsName) {
        this.gpsName = gpsName;
    }

    public String getGpsLatitude() {
        return gpsLatitude;
    }

    public void setGpsLatitude(String gpsLatitude) {
        this.gpsLatitude = gpsLatitude;
    }

    public String getGpsLongitude() {
        return gpsLongitude;
    }

    public void setGpsLongitude(String gpsLongitude) {
        this.gpsLongitude = gpsLongitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
