/*
 * Consumes messages from the shared queue, turning each into a BeanS3 through MatchService and the
 * two DynamoDB tables, then appends its JSON to WriteService under a date derived from the bean's
 * timestamp. run ends once the queue stays empty long enough, setting the flag that main checks
 * with isAlive. DynamoDB throttling is retried without limit, while other matching or writing
 * errors skip only the current message.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3;

import com.amazonaws.services.dynamodbv2.document.Table;
import com.amazonaws.services.dynamodbv2.model.ProvisionedThroughputExceededException;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.BeanS3;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.bean.ConfigBean;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.service.MatchService;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.service.WriteService;
import com.pelvera.dataservice.deamon.bulkload.orderToS3.util.OrderUtil;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.ArrayBlockingQueue;

import org.apache.log4j.Logger;

public class Worker extends Thread {

    private ArrayBlockingQueue<String> queue;
    private Logger logger = Logger.getLogger(Worker.class);
    private Table DDBStoreTable;
    private Table DDBShopdataTable;
    private MatchService matchService;
    private OrderUtil orderUtil = OrderUtil.getInstance();
    private WriteService writeService;
    /**
     * Set only just before run returns; main treats a worker as done when this is true and the
     * thread is no longer alive.
     */
    private boolean isFinish = false;

    public Worker(ArrayBlockingQueue<String> queue, Table DDBStoreTable, Table DDBShopdataTable, ConfigBean configBean) {
        this.queue = queue;
        this.DDBStoreTable = DDBStoreTable;
        this.DDBShopdataTable = DDBShopdataTable;
        this.writeService = WriteService.getInstance(configBean);
        this.matchService = MatchService.getInstance(configBean);
    }

    @Override
    public void run() {
        String message;
        int wroteLineCounter = 0;
        // Counts consecutive empty polls and is reset to 0 whenever a message arrives.
        int retryCount = 0;
        while (true) {
            message = queue.poll();
            if (message == null) {
                // Finish after more than 10 consecutive empty polls, 5 seconds apart
                retryCount++;
                logger.info(this.getName() + ": queue no new message retry: " + retryCount);
                // Tracing: empty polls 1 to 10 each sleep 5 seconds, and the 11th finishes, so a
                // worker stops after about 50 seconds with no new message.
                if (retryCount > 10) {
                    isFinish = true;
                    return;
                } else {
                    try {
                        Thread.sleep(5000L);
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        continue;
                    }
                }
            }
            retryCount = 0;
            BeanS3 beanS3 = null;
            try {
                beanS3 = matchWithDynamoDB(message);
            } catch (ParseException | RuntimeException e) {
                e.printStackTrace();
                logger.error("Match this message has error. skip it.", e);
                continue;
            }

            // The date string selects which writer receives the line; flushWriter is given the
            // same key.
            String date = orderUtil.generateDateByTS(beanS3.getDateTS());
            try {
                writeService.write(date, beanS3.toJson().toString());
                wroteLineCounter++;
                // Counted per worker, so every 1000 lines this worker writes it flushes only the
                // writer for the current message's date.
                if (wroteLineCounter % 1000 == 0) {
                    writeService.flushWriter(date);
                }
            } catch (IOException e) {
                e.printStackTrace();
                logger.error("Write message in file has error. skip it.", e);
                continue;
            }
        }
    }

    public boolean isFinish() {
        return isFinish;
    }

    /**
     * Calls generateBeanS3 until it returns without throttling, pausing 5 seconds after each
     * ProvisionedThroughputExceededException; tryCount only feeds the log. ParseException and
     * other runtime exceptions are not caught here and reach run, which skips the message.
     */
    private BeanS3 matchWithDynamoDB(String source) throws ParseException {
        logger.info(this.getName() + ": Prepare query from dynamodb");
        BeanS3 beanS3 = null;
        boolean isContinueQuery = true;
        int tryCount = 0;
        // Retry indefinitely while DynamoDB throttles the request
        while (isContinueQuery) {
            try {
                beanS3 = matchService.generateBeanS3(source, DDBStoreTable, DDBShopdataTable);
                isContinueQuery = false;
            } catch (ProvisionedThroughputExceededException e) {
                e.printStackTrace();
                tryCount++;
                logger.error("Query dynamodb has error, because the query request is more than they allowed number. wait 5second and try it again. That is try: " + tryCount);
                try {
                    Thread.sleep(5000L);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                    logger.error("Thread sleep has error. wtf......");
                }
            }
        }
        // Queue size is a snapshot; other threads may change it at any moment.
        logger.info(this.getName() + ": Query dynamodb is done, queue left: " + queue.size());
        return beanS3;
    }

}
