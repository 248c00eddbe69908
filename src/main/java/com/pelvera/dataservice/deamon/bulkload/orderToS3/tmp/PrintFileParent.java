/*
 * Prints the parent directory of a fixed path, here /usr/local, to standard output.
 */
package com.pelvera.dataservice.deamon.bulkload.orderToS3.tmp;

import java.io.File;

public class PrintFileParent {
	
	public static void main(String[] args) {
		File file = new File("/usr/local/asd.txt");
		System.out.println(file.getParent());
	}
}
