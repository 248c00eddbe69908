/*
 * Checks that Reader, run over a list of files, puts each order from each line's JSON array onto
 * the queue as its own JSON string. One test covers log text before the array, a Python-style None
 * value and orders spread over two files; the other covers blank and array-less lines.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReaderTest {

    /**
     * A fresh folder for each test, deleted afterwards, so file names never collide between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void everyOrderOfEveryFileReachesTheQueue() throws Exception {
        File first = folder.newFile("a.txt");
        // The assertions expect order 1 to arrive with member_id read as JSON null, despite the
        // None and the leading text.
        Files.write(first.toPath(), "2019-01-02 INFO orders: [{\"order_id\": \"1\", \"member_id\": None}]\n".getBytes("UTF-8"));
        File second = folder.newFile("b.txt");
        Files.write(second.toPath(), "[{\"order_id\": \"2\"}, {\"order_id\": \"3\"}]\n".getBytes("UTF-8"));
        ArrayBlockingQueue<String> queue = new ArrayBlockingQueue<>(10);

        // run() is called directly rather than on a thread, so all reading ends before the
        // assertions; capacity 10 exceeds the three orders, so put never blocks.
        new Reader(Arrays.asList(first, second), queue).run();

        assertEquals(3, queue.size());
        Set<String> orderIDs = new HashSet<>();
        // Queue order is not asserted; the IDs are gathered into a set instead.
        for (String message : queue) {
            JSONObject order = new JSONObject(message);
            orderIDs.add(order.getString("order_id"));
            if (order.getString("order_id").equals("1")) {
                assertTrue(order.isNull("member_id"));
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("1", "2", "3")), orderIDs);
    }

    @Test
    public void blankLinesAndLinesWithoutAnArrayAreSkipped() throws Exception {
        File file = folder.newFile("a.txt");
        Files.write(file.toPath(), "[{\"order_id\": \"1\"}]\n\nno orders\n[{\"order_id\": \"2\"}]\n".getBytes("UTF-8"));
        ArrayBlockingQueue<String> queue = new ArrayBlockingQueue<>(10);

        new Reader(Arrays.asList(file), queue).run();

        assertEquals(2, queue.size());
    }
}
