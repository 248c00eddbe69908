/*
 * Drives one Worker thread through three queued orders and checks the day files it writes and
 * their upload to S3. An order lacking payment is dropped, and the same order dated a day apart
 * lands in two separate day files, each holding one line with the order ID. Once the worker ends,
 * the writers are closed and putS3 runs. Each day's S3 prefix must then hold meta-uuid.txt plus
 * one UUID-named .wrote file.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amazonaws.services.s3.model.S3ObjectSummary;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.service.MatchServiceTest;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.service.WriteService;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONObject;
import org.junit.Test;

public class WorkerTest {

    private static final String PRODUCTS = "[{\"code\": \"A\", \"count\": 1, \"price_per\": 9}]";

    @Test
    public void ordersOfTwoDaysAreWrittenOneFileADayAndPutToS3PastABadOrder() throws Exception {
        String firstDay = MatchServiceTest.order("", "", PRODUCTS).replace("\"store_id\": 1,", "\"store_id\": 103,");
        // 1546430400000 and 1546516800000: 2019-01-02 and 2019-01-03, 12:00 UTC
        String secondDay = firstDay.replace("1546430400000", "1546516800000");
        ArrayBlockingQueue<String> queue = new ArrayBlockingQueue<>(10);
        queue.put("{\"order_id\": \"1\", \"store_id\": 103, \"date\": 1546430400000}"); // no payment: skipped
        queue.put(firstDay);
        queue.put(secondDay);

        Worker worker = new Worker(queue, StandIns.storeTable, StandIns.shopdataTable, StandIns.configBean);
        worker.start();
        // join returns only when the thread's run ends, so the test relies on Worker stopping by
        // itself once the three orders are taken.
        worker.join();
        WriteService writeService = WriteService.getInstance(StandIns.configBean);
        writeService.closeAllWriter();
        writeService.putS3(StandIns.amazonS3);

        assertTrue(worker.isFinish());
        // listFiles order is unspecified; taking [0] relies on the new temporary fileDir holding a
        // single output folder.
        File outputDir = new File(StandIns.configBean.getFileDir()).listFiles()[0];
        assertWrote(new File(outputDir, "2019-01-02.wrote"), "1546430400000001");
        assertWrote(new File(outputDir, "2019-01-03.wrote"), "1546516800000001");
        for (String day : new String[] {"2019-01-02", "2019-01-03"}) {
            String dayPath = StandIns.configBean.getS3RootPath() + "/" + day + "/";
            List<String> keys = new ArrayList<>();
            for (S3ObjectSummary summary : StandIns.amazonS3.listObjects(StandIns.configBean.getS3Bucket(), dayPath).getObjectSummaries()) {
                keys.add(summary.getKey().substring(dayPath.length()));
            }
            assertEquals(2, keys.size());
            assertTrue(keys.contains("meta-uuid.txt"));
            keys.remove("meta-uuid.txt");
            // A UUID in text form is 32 hex digits plus 4 dashes, making 36 characters, followed
            // here by -day.wrote.
            assertTrue(keys.get(0).matches("[0-9a-f-]{36}-" + day + "\\.wrote"));
        }
    }

    private void assertWrote(File file, String orderID) throws Exception {
        List<String> lines = Files.readAllLines(file.toPath());
        assertEquals(1, lines.size());
        assertEquals(orderID, new JSONObject(lines.get(0)).getString("orderID"));
    }
}
