/*
 * Checks that Gzip.decompress returns the UTF-8 text from gzip bytes, including accents and line
 * breaks. Non-gzip bytes must come back as plain text, and empty or null input must give an empty
 * string.
 */
package com.zalvitec.animedate.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public class GzipTest {

    @Test
    public void decompressKeepsGzipLineBreaksAndPlainAndEmptyInput() throws Exception {
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        // try-with-resources closes the stream so the gzip trailer is written before toByteArray
        // is read.
        try (GZIPOutputStream gzip = new GZIPOutputStream(packed)) {
            gzip.write("héllo\nworld".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("héllo\nworld", Gzip.decompress(packed.toByteArray()));
        assertEquals("plain", Gzip.decompress("plain".getBytes(StandardCharsets.UTF_8)));
        assertEquals("", Gzip.decompress(new byte[0]));
        assertEquals("", Gzip.decompress(null));
    }
}
