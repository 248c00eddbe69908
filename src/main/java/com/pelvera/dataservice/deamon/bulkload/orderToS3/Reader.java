/*
 * Reads each input file line by line as the single producer, treating every line as a JSON array
 * that may be preceded by other text. Each array element is re-serialized and put on the shared
 * queue, one message per object. A file that cannot be read is skipped, but a line that does not
 * parse stops the whole process.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;

public class Reader extends Thread {

    private List<File> files;
    private Logger logger = Logger.getLogger(Reader.class);
    private ArrayBlockingQueue<String> messageQueue;

    public Reader(List<File> files, ArrayBlockingQueue<String> messageQueue) {
        this.files = files;
        this.messageQueue = messageQueue;
    }

    @Override
    public void run() {
        for (File file : files) {
            int lineCounter = 0;
            JSONArray jsonArray = null;
            String line = "";
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
                // lineCounter is only used to locate a failing line in the error log.
                while ((line = bufferedReader.readLine()) != null) {
                    lineCounter++;
                    // Turn Python-style None values into JSON null and drop any prefix before the array
                    line = line.replace(": None", ": null");
                    int startArrayCharIndex = line.indexOf("[");
                    // Lines without any '[' are skipped silently; otherwise text before the first
                    // '[' is dropped.
                    if (startArrayCharIndex < 0) {
                        continue;
                    }
                    line = line.substring(startArrayCharIndex);
                    try {
                        jsonArray = new JSONArray(line);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        logger.error("Generate json array has error, line is: " + line);
                        logger.error("Line count: " + lineCounter + ", File: " + file.getPath());
                        logger.error("Start with: " + line.charAt(0) + ", and character 2 is: " + line.charAt(1));
                        // A single unparsable line ends the entire job with exit status 0, not
                        // just this file.
                        System.exit(0);
                    }
                    // An element that is not a JSON object makes getJSONObject throw
                    // JSONException, which none of the catches below handle, so the reader thread
                    // ends.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // put blocks while the queue is full, pacing the reader to the workers.
                        messageQueue.put(jsonArray.getJSONObject(i).toString());
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                logger.error("Reading file: " + file.getPath() + " is not exist. skip this file.", e);
                continue;
            } catch (IOException e) {
                e.printStackTrace();
                logger.error("Read text from file: " + file.getPath() + ", has error. skip this file.", e);
                continue;
            } catch (InterruptedException e) {
                e.printStackTrace();
                logger.error("Put message into queue has error, skip this file: " + file.getPath(), e);
                continue;
            }
            logger.info("File: " + file.getPath() + ", send to queue done. Process next file.");
        }
        logger.info("All file has put into queue, this thread work done.");
    }
}
