/*
 * Converts strings to and from gzip-compressed UTF-8 bytes. compress wraps a byte-array stream in
 * a GZIPOutputStream. decompress checks the first two bytes with isCompressed, then either
 * inflates the data or decodes it as plain UTF-8, so uncompressed input passes through unchanged.
 */
package com.zalvitec.animedate.utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class Gzip {

	public static byte[] compress(String str) throws IOException {
		// Null or empty input gives null rather than an empty gzip stream, while decompress turns
		// null back into an empty string.
		if (str == null || str.length() == 0) {
			return null;
		}
		ByteArrayOutputStream obj = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(obj);
		gzip.write(str.getBytes("UTF-8"));
		gzip.flush();
		// close writes the gzip trailer, so the bytes are taken from obj only after it.
		gzip.close();
		
		return obj.toByteArray();
	}
	
	public static String decompress(byte[] dataBuffer) throws IOException {
		StringBuilder result = new StringBuilder();
		
		// Tested before isCompressed, which reads data[0] and data[1] directly.
		if (dataBuffer == null || dataBuffer.length == 0) {
			return "";
		}
		if (isCompressed(dataBuffer)) {
			
			GZIPInputStream gsi = new GZIPInputStream(new ByteArrayInputStream(dataBuffer));
			BufferedReader bf = new BufferedReader(new InputStreamReader(gsi, "UTF-8"));
			
			// Read in blocks rather than lines, so line breaks come back as they were.
			char[] buffer = new char[8192];
			int read;
			while((read = bf.read(buffer)) != -1) {
				result.append(buffer, 0, read);
			}
			// Closing the reader also closes the gzip stream and frees its Inflater.
			bf.close();
		} else {
			result.append(new String(dataBuffer, "UTF-8"));
		}
		
		return result.toString();
	}
	
	public static boolean isCompressed(byte[] data) {
		// GZIP_MAGIC is stored low byte first in a gzip stream, so the low byte is compared at
		// index 0 and the shifted high byte at index 1.
		return (data[0] == (byte) GZIPInputStream.GZIP_MAGIC) && (data[1] == (byte) (GZIPInputStream.GZIP_MAGIC >> 8));
	}
	
}
