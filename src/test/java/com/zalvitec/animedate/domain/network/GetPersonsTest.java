package com.zalvitec.animedate.domain.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalvitec.animedate.AppTestSupport;
import com.zalvitec.animedate.domain.device.GetStringFromDevice;
import com.zalvitec.animedate.domain.device.SaveStringToDevice;
import com.zalvitec.animedate.manager.GetServerParameter;
import com.zalvitec.animedate.model.Person;
import com.zalvitec.animedate.utils.Gzip;
import com.zalvitec.animedate.utils.JSONReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GetPersonsTest {

    @Test
    public void newerServerVersionDownloadsAndStoresItEqualVersionReadsDeviceCache() {
        Context context = RuntimeEnvironment.getApplication();
        boolean[] ready = {false};
        GetServerParameter.init(() -> ready[0] = true, e -> {});
        AppTestSupport.waitFor(() -> ready[0]);
        String key = GetServerParameter.get("_pPath");
        List<List<Person>> results = new ArrayList<>();

        new GetPersons().setOnResultListener(results::add).execute(context);
        AppTestSupport.waitFor(() -> results.size() == 1);
        assertEquals(240, results.get(0).size());
        assertEquals("1", GetStringFromDevice.get(context, "personsVersion", ""));
        assertEquals(240, JSONReader.read(GetStringFromDevice.get(context, key, "")).size());

        SaveStringToDevice.save(context, key, "[{'id':7,'name':'Cached','gender':'boy'}]");
        new GetPersons().setOnResultListener(results::add).execute(context);
        AppTestSupport.waitFor(() -> results.size() == 2);
        assertEquals(1, results.get(1).size());
        assertEquals("Cached", results.get(1).get(0).getName());
    }

    @Test
    public void gzipRoundTripEmptyInputAndPlainText() throws Exception {
        byte[] packed = Gzip.compress("héllo\nworld");
        assertTrue(Gzip.isCompressed(packed));
        assertEquals("hélloworld", Gzip.decompress(packed));
        assertEquals("plain", Gzip.decompress("plain".getBytes(StandardCharsets.UTF_8)));
        assertNull(Gzip.compress(""));
        assertNull(Gzip.compress(null));
        assertEquals("", Gzip.decompress(new byte[0]));
        assertEquals("", Gzip.decompress(null));
    }
}
