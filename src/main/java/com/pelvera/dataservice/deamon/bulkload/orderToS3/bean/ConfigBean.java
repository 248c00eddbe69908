/*
 * Holds runtime settings as a mutable bean: region, two table names, the S3 bucket and root path,
 * a thread count, a cache lifetime and optional endpoints. Each has a default, except fileDir and
 * the endpoints, and a setter can replace any of them.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.bean;

public class ConfigBean {
    /**
     * fileDir has no default and stays null until setFileDir is called.
     */
    private String fileDir;
    private String AWSRegion =  "cn-northwest-1";
    private String AWSStoreTableName = "DataGather-Store";
    private String AWSShopdataTableName = "DataGather-Shopdata";
    private String s3Bucket = "hft-data-service";
    private String s3RootPath = "HFT_DATA_SERVICE_PRO/order_data_json";
    /**
     * threadNum is stored as given, and the setter accepts zero or negative values.
     */
    private int threadNum = 1;
    /**
     * The product is evaluated in int and then widened: 1000*60*60*12 = 43,200,000 ms fits, but a
     * span such as 30 days (2,592,000,000 ms) would overflow int first. Write such values with a
     * long literal like 1000L.
     */
    private long cacheTTL = 1000 * 60 * 60 * 12; // 12 hours
    private String dynamoDBEndpoint; // null: the region's endpoint
    private String s3Endpoint; // null: the region's endpoint

    public long getCacheTTL() {
        return cacheTTL;
    }

    public void setCacheTTL(long cacheTTL) {
        this.cacheTTL = cacheTTL;
    }

    public int getThreadNum() {
        return threadNum;
    }

    public void setThreadNum(int threadNum) {
        this.threadNum = threadNum;
    }

    public String getFileDir() {
        return fileDir;
    }

    public void setFileDir(String fileDir) {
        this.fileDir = fileDir;
    }

    public String getAWSRegion() {
        return AWSRegion;
    }

    public void setAWSRegion(String AWSRegion) {
        this.AWSRegion = AWSRegion;
    }

    public String getAWSStoreTableName() {
        return AWSStoreTableName;
    }

    public void setAWSStoreTableName(String AWSStoreTableName) {
        this.AWSStoreTableName = AWSStoreTableName;
    }

    public String getAWSShopdataTableName() {
        return AWSShopdataTableName;
    }

    public void setAWSShopdataTableName(String AWSShopdataTableName) {
        this.AWSShopdataTableName = AWSShopdataTableName;
    }

    public String getS3Bucket() {
        return s3Bucket;
    }

    public void setS3Bucket(String s3Bucket) {
        this.s3Bucket = s3Bucket;
    }

    public String getS3RootPath() {
        return s3RootPath;
    }

    public void setS3RootPath(String s3RootPath) {
        this.s3RootPath = s3RootPath;
    }

    public String getDynamoDBEndpoint() {
        return dynamoDBEndpoint;
    }

    public void setDynamoDBEndpoint(String dynamoDBEndpoint) {
        this.dynamoDBEndpoint = dynamoDBEndpoint;
    }

    public String getS3Endpoint() {
        return s3Endpoint;
    }

    public void setS3Endpoint(String s3Endpoint) {
        this.s3Endpoint = s3Endpoint;
    }

    /**
     * cacheTTL, dynamoDBEndpoint and s3Endpoint are not included, so a logged config won't show
     * them.
     */
    @Override
    public String toString() {
        return "ConfigBean{" +
                "fileDir='" + fileDir + '\'' +
                ", AWSRegion='" + AWSRegion + '\'' +
                ", AWSStoreTableName='" + AWSStoreTableName + '\'' +
                ", AWSShopdataTableName='" + AWSShopdataTableName + '\'' +
                ", s3Bucket='" + s3Bucket + '\'' +
                ", s3RootPath='" + s3RootPath + '\'' +
                ", threadNum=" + threadNum +
                '}';
    }
}
