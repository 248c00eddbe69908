/*
 * Store whose constructor presets every string field of BeanStore to the empty string, while the
 * numeric fields keep Java's default of 0.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.bean;

/**
 * dynamodb中没有这个店铺的记录时使用的默认店铺信息: 字符串为空, 数字为0
 */
public class BeanStoreDefault extends BeanStore {

    public BeanStoreDefault() {
        setName("");
        setShortName("");
        setStatus("");
        setShopNo("");
        setOwnUserName("");
        setCorporator("");
        setAddress("");
        setGpsAddress("");
        setGpsName("");
        setGpsLatitude("");
        setGpsLongitude("");
        setProvince("");
        setCity("");
        setDistrict("");
        setCategory("");
    }
}
