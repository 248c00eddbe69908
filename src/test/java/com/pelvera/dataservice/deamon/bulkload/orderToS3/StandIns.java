/*
 * Uses reflection on BulkLoadOrderToS3 to build its config and AWS clients once per test JVM, then
 * exposes them as static fields. Properties are loaded first, then initConfig runs, then initAWS,
 * and only after that are the fields read back.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3;

import com.amazonaws.services.dynamodbv2.document.Table;
import com.amazonaws.services.s3.AmazonS3;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.ConfigBean;

import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Properties;

/**
 * The program's own AWS clients and tables, joined as BulkLoadOrderToS3.init joins them from conf/conf.properties
 * (env test: the stand-ins that stubs/start runs), with the output in a new folder and a new S3 root path.
 */
public class StandIns {

    public static final ConfigBean configBean;
    public static final AmazonS3 amazonS3;
    public static final Table storeTable;
    public static final Table shopdataTable;

    static {
        try {
            ((Properties) field("properties")).load(new FileReader("conf/conf.properties"));
            for (String method : new String[] {"initConfig", "initAWS"}) {
                // Both methods are private statics, so they are invoked reflectively with a null
                // receiver.
                Method init = BulkLoadOrderToS3.class.getDeclaredMethod(method);
                init.setAccessible(true);
                init.invoke(null);
            }
            configBean = (ConfigBean) field("configBean");
            // A new temporary directory and a root path suffixed with the current millis keep each
            // run's local files and S3 keys apart from those of earlier runs.
            configBean.setFileDir(Files.createTempDirectory("orders").toString());
            configBean.setS3RootPath(configBean.getS3RootPath() + "/test-" + System.currentTimeMillis());
            amazonS3 = (AmazonS3) field("amazonS3");
            storeTable = (Table) field("DDBStoreTable");
            shopdataTable = (Table) field("DDBShopdataTable");
        } catch (Exception e) {
            // Any failure aborts class initialization, so every test that touches these fields
            // fails.
            throw new IllegalStateException("Cannot join the stand-ins, run stubs/start first", e);
        }
    }

    private static Object field(String name) throws Exception {
        Field field = BulkLoadOrderToS3.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
