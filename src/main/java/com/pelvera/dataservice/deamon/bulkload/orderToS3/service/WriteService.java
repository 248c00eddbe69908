/*
 * Buffers output lines into one local file per key and then uploads the finished files to S3. The
 * constructor creates a new directory, named after the current time, under the configured file
 * directory. write and flushWriter open each key's file lazily as key.writing, and closeAllWriter
 * flushes, closes and renames every file to key.wrote, recording it for putS3. putS3 uploads each
 * file under the S3 root path and key with a random UUID prefix and also writes a meta-uuid.txt
 * object there. One shared instance comes from getInstance.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.service;

import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.ConfigBean;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.Logger;

public class WriteService {
    private Logger logger = Logger.getLogger(WriteService.class);

    private static WriteService writeService = null;
    private ConfigBean configBean;
    private Map<String, BufferedWriter> writerMap = new HashMap<>();
    /**
     * Filled only by closeAllWriter, with the same keys as writerMap.
     */
    private Map<String,File> putS3Files = new HashMap<>();
    private String outputFileRootPath = "";

    private WriteService(ConfigBean configBean){
        this.configBean = configBean;
        long thisRunTS = System.currentTimeMillis();
        this.outputFileRootPath = configBean.getFileDir() + "/output-" + thisRunTS;

        File outputRootPathDir = new File(this.outputFileRootPath);
        if (outputRootPathDir.mkdir()){
            logger.info("Create output dir: " + outputRootPathDir.getPath());
        }else{
            logger.error("Create output dir: "
                    + outputRootPathDir.getPath()
                    + " has failed. Program will exit."
            );
            // Exit status 0 stops the whole process when the directory already exists or cannot be
            // created.
            System.exit(0);
        }

    }
    public static WriteService getInstance(ConfigBean configBean){
        if (writeService == null){
            writeService = new WriteService(configBean);
        }
        return writeService;
    }


    /* ================================writer================================= */
    private BufferedWriter getWriter(String key) throws IOException {

        BufferedWriter bufferedWriter = this.writerMap.get(key);
        if (bufferedWriter == null){
            File file = new File(this.outputFileRootPath + "/" + key + ".writing");
            logger.info("Create writing file: " + file.getPath());
            bufferedWriter = new BufferedWriter(new FileWriter(file));
            writerMap.put(key,bufferedWriter);
        }
        return bufferedWriter;
    }
    public synchronized void write(String key, String message) throws IOException {
        BufferedWriter bufferedWriter = getWriter(key);
        bufferedWriter.write(message);
        bufferedWriter.newLine();
    }
    public synchronized void flushWriter(String key) throws IOException {
        BufferedWriter bufferedWriter = getWriter(key);
        bufferedWriter.flush();
    }
    public void closeAllWriter() throws IOException {
        for (String key : writerMap.keySet()){
            // Every file is flushed and closed before the rename pass, so the renamed files are
            // complete.
            getWriter(key).flush();
            getWriter(key).close();
        }
        //rename the files and remember them for putting to S3
        for (String key : writerMap.keySet()){
            File oldFile = new File(this.outputFileRootPath + "/" + key + ".writing");
            File newFile = new File(this.outputFileRootPath + "/" + key + ".wrote");
            boolean isOk = oldFile.renameTo(newFile);
            if (!isOk){
                logger.error("Unknow error: Can not rename " + oldFile.getName() + " to " + newFile.getName() +
                        ", But this file: " + oldFile.getName() + " is processed. You can put it into S3.");
                // When renaming fails, the .writing file is recorded instead, so its data is still
                // uploaded.
                putS3Files.put(key,oldFile);
            }else {
                putS3Files.put(key,newFile);
            }
        }
    }
    public void putS3(AmazonS3 s3) throws IOException {
        // An empty putS3Files triggers closeAllWriter first; if there were no writers at all,
        // nothing is uploaded.
        if (putS3Files.size() == 0){
            logger.error("You need call closeAllWriter function first....., I'll call it. fxxk...");
            closeAllWriter();
        }
        for (String key : putS3Files.keySet()){
            File file = putS3Files.get(key);
            String inS3Path = this.configBean.getS3RootPath() + "/" + key + "/" + UUID.randomUUID().toString() + "-" + file.getName();
            String inS3PathUUIDFile = this.configBean.getS3RootPath() + "/" + key + "/meta-uuid.txt";
            PutObjectRequest putObjectRequest = new PutObjectRequest(this.configBean.getS3Bucket(), inS3Path , file);
            s3.putObject(putObjectRequest);
            logger.info("Put file: " + file.getName() + " to S3, in S3 the path is: " + inS3Path);

            // meta-uuid.txt gets a new random UUID on every upload for the key.
            s3.putObject(this.configBean.getS3Bucket(),inS3PathUUIDFile,UUID.randomUUID().toString());
            logger.info("Put meta-uuid.txt file into " + key + " dir.");
        }
    }

}
