/*
 * Runs a batch job that reads order records from every regular file in a configured directory,
 * matches each one against two DynamoDB tables and writes the results through a shared
 * WriteService. main first calls init, which loads conf/conf.properties, fills a ConfigBean for
 * the chosen environment, then builds the S3 client and the two table handles kept in static
 * fields. One Reader thread fills a bounded queue with JSON object strings, and a configurable
 * number of Worker threads drain it. main waits until every worker has ended, then closes the
 * writers and passes the S3 client to WriteService.putS3.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3;

import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDB;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClientBuilder;
import com.amazonaws.services.dynamodbv2.document.DynamoDB;
import com.amazonaws.services.dynamodbv2.document.Table;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.ConfigBean;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.service.WriteService;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ArrayBlockingQueue;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class BulkLoadOrderToS3 {

    private static Logger logger = Logger.getLogger(BulkLoadOrderToS3.class);
    private static Properties properties = new Properties();
    /**
     * Set by initConfig; initAWS and WriteService.getInstance both read it, so init must fill it
     * before either runs.
     */
    private static ConfigBean configBean;
    private static AmazonS3 amazonS3;
    private static Table DDBStoreTable;
    private static Table DDBShopdataTable;
    /**
     * Obtained at the end of init; main closes and uploads through it only after every worker has
     * ended.
     */
    private static WriteService writeService;

    static {
        // Runs when the class loads, before main, so logging is set up before init writes any log
        // line; the path is relative to the working directory.
        PropertyConfigurator.configure("conf/log4j.properties");
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        logger.info("Starting process, init......");
        // init can end the process with exit status 0 if the config file is missing or env is not
        // test or pro.
        init();
        logger.info("Init completed. config bean: " + configBean.toString());

        List<File> readFiles = new ArrayList<>();
        File fileDir = new File(configBean.getFileDir());
        // listFiles returns null when the path is not a directory or cannot be read; the job then
        // exits with status 0.
        File files[] = fileDir.listFiles();
        if (files == null) {
            logger.error("Input file dir: " + fileDir + ", is null, Exit...");
            System.exit(0);
        }
        // Only entries directly in the directory are used; subdirectories are skipped, not
        // searched.
        for (File file : files) {
            if (!file.isDirectory()) {
                readFiles.add(file);
            }
        }
        if (readFiles.size() == 0) {
            logger.error("Input file dir: " + fileDir + ", isn't contains any file can be put to S3. Exit...");
            System.exit(0);
        }
        // The queue holds at most 300000 messages; Reader's put blocks while it is full, so memory
        // stays bounded and the reader waits for the workers.
        ArrayBlockingQueue<String> messageQueue = new ArrayBlockingQueue<>(300000);
        Reader reader = new Reader(readFiles, messageQueue);

        List<Worker> workers = new ArrayList<>();
        // threadNum defaults to 1; with 0 the list is empty and the wait loop below ends after one
        // pass.
        for (int i = 0; i < configBean.getThreadNum(); i++) {
            workers.add(new Worker(messageQueue, DDBStoreTable, DDBShopdataTable, configBean));
        }
        // main never joins the reader; workers end on their own after about 50 seconds of empty
        // queue, whether or not the reader is still running.
        reader.start();
        for (Worker worker : workers) {
            worker.start();
        }

        // Wait until every worker has reported finish and terminated
        boolean continueLoop;
        do {
            continueLoop = false;
            for (Worker worker : workers) {
                // A worker counts as done only when its finish flag is set and its thread has
                // terminated; any other worker keeps the loop going and is logged.
                if (worker.isFinish() && !worker.isAlive()) {
                    continue;
                } else {
                    continueLoop = true;
                    logger.info("Thread: "+worker.getName()+" is working, isFinish: "+worker.isFinish()+", isAlive: "+worker.isAlive());
                    continue;
                }
            }
            logger.info("Some thread has not finish. continue waiting.......");
            // Runs on every pass, including the final one where all workers are done, so the job
            // always waits at least 5 seconds here.
            Thread.sleep(5000L);
        } while (continueLoop);
        // Writers are closed only after all workers have stopped, so no write can reach a closed
        // writer.
        writeService.closeAllWriter();
        logger.info("All message process done, then put done file to S3.");
        writeService.putS3(amazonS3);
        logger.info("All work done............");

    }

    private static void init() {
        String confPath = "conf/conf.properties";
        try {
            properties.load(new FileReader(new File(confPath)));
        } catch (IOException e) {
            e.printStackTrace();
            logger.error("Cannot load: " + confPath + ", file maybe not exist.", e);
            System.exit(0);
        }
        initConfig();
        initAWS();
        writeService = WriteService.getInstance(configBean);
    }

    private static void initAWS() {
        AmazonS3ClientBuilder s3Builder = AmazonS3ClientBuilder.standard();
        // A null endpoint means the key was absent from the config; the client is then built from
        // the region alone, otherwise the endpoint is used with the region as its signing region.
        if (configBean.getS3Endpoint() != null) {
            s3Builder.withEndpointConfiguration(new EndpointConfiguration(configBean.getS3Endpoint(), configBean.getAWSRegion()));
        } else {
            s3Builder.withRegion(configBean.getAWSRegion());
        }
        amazonS3 = s3Builder.build();

        AmazonDynamoDBClientBuilder dynamoDBBuilder = AmazonDynamoDBClientBuilder.standard();
        if (configBean.getDynamoDBEndpoint() != null) {
            dynamoDBBuilder.withEndpointConfiguration(new EndpointConfiguration(configBean.getDynamoDBEndpoint(), configBean.getAWSRegion()));
        } else {
            dynamoDBBuilder.withRegion(configBean.getAWSRegion());
        }
        AmazonDynamoDB client = dynamoDBBuilder.build();
        DynamoDB dynamoDB = new DynamoDB(client);
        DDBStoreTable = dynamoDB.getTable(configBean.getAWSStoreTableName());
        DDBShopdataTable = dynamoDB.getTable(configBean.getAWSShopdataTableName());
    }

    private static void initConfig() {
        configBean = new ConfigBean();
        String env = properties.getProperty("env");
        // A missing env key makes env null, so this call throws NullPointerException rather than
        // reaching the error branch.
        if (env.equals("test")) {
            configBean.setAWSRegion(properties.getProperty("test_aws_region"));
            configBean.setAWSShopdataTableName(properties.getProperty("test_dynamodb_shopdata_table_name"));
            configBean.setAWSStoreTableName(properties.getProperty("test_dynamodb_store_table_name"));
            configBean.setFileDir(properties.getProperty("test_file_dir"));
            configBean.setS3Bucket(properties.getProperty("test_s3_bucket"));
            configBean.setS3RootPath(properties.getProperty("test_s3_root_path"));
            // Thread count defaults to 1 and cache TTL to 43200000 ms, which is 12 hours; a
            // non-numeric value throws NumberFormatException.
            configBean.setThreadNum(Integer.parseInt(properties.getProperty("test_thread_num", "1")));
            configBean.setCacheTTL(Long.parseLong(properties.getProperty("test_cache_ttl_millisecond", "43200000")));
            // Endpoint keys are optional; leaving them out gives null, which initAWS treats as use
            // the region.
            configBean.setDynamoDBEndpoint(properties.getProperty("test_dynamodb_endpoint"));
            configBean.setS3Endpoint(properties.getProperty("test_s3_endpoint"));
        } else if (env.equals("pro")) {
            configBean.setAWSRegion(properties.getProperty("pro_aws_region"));
            configBean.setAWSShopdataTableName(properties.getProperty("pro_dynamodb_shopdata_table_name"));
            configBean.setAWSStoreTableName(properties.getProperty("pro_dynamodb_store_table_name"));
            configBean.setFileDir(properties.getProperty("pro_file_dir"));
            configBean.setS3Bucket(properties.getProperty("pro_s3_bucket"));
            configBean.setS3RootPath(properties.getProperty("pro_s3_root_path"));
            configBean.setThreadNum(Integer.parseInt(properties.getProperty("pro_thread_num", "1")));
            configBean.setCacheTTL(Long.parseLong(properties.getProperty("pro_cache_ttl_millisecond", "43200000")));
            configBean.setDynamoDBEndpoint(properties.getProperty("pro_dynamodb_endpoint"));
            configBean.setS3Endpoint(properties.getProperty("pro_s3_endpoint"));
        } else {
            logger.error("Just two environment: test and pro, you given '" + env + "' isn't in allow list.");
            System.exit(0);
        }
    }

}
