/*
 * Plain JUnit tests of RequestFactory and StringProvider. The first checks that load fills the
 * shared builder and returns a started result carrying the given handler and a config built from
 * the arguments. It also checks that a null handler is rejected. The second checks that the
 * provider reads GlobalConfig on every call and refuses a null value.
 */
package com.bellario.hindibhagavadgita;

import static org.junit.Assert.*;

import android.os.Bundle;

import app.inject.factory.*;

import org.junit.After;
import org.junit.Test;

public class FactoryTest {
    /**
     * GlobalConfig.instance is a static singleton, so its value is cleared after each test to keep
     * tests independent.
     */
    @After
    public void reset() {
        GlobalConfig.instance.stringValue = null;
    }

    @Test
    public void loadFillsBuilderAndStartsResult() {
        RequestConfig.Builder b = new RequestConfig.Builder();
        ResultHandler h = new ResultHandler();
        RequestFactory f = new RequestFactory(new ServiceComponent(), b, h);
        RequestInfo i1 = new RequestInfo(), i2 = new RequestInfo();
        Bundle e = new Bundle();
        PendingResult<RequestResult> r = f.load(i1, e);
        assertTrue(r.started);
        assertSame(h, r.handler);
        assertSame(i1, r.requestConfig.requestInfo);
        assertSame(e, r.requestConfig.extras);
        // The second load overwrites the shared builder. The first result still keeps i1 and e,
        // because build copied the values when it ran.
        assertSame(e, b.extras);
        f.load(i2, null);
        assertSame(i2, b.requestInfo);
        assertSame(i1, r.requestConfig.requestInfo);
        assertSame(e, r.requestConfig.extras);
        try {
            // A null handler makes load throw NullPointerException instead of producing a result.
            new RequestFactory(new ServiceComponent(), b, null).load(i1, e);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void stringProviderReturnsCurrentValueAndRejectsNull() {
        StringProvider p = new StringProvider(new ConfigModule());
        GlobalConfig.instance.stringValue = "a";
        assertEquals("a", p.get());
        GlobalConfig.instance.stringValue = "b";
        assertEquals("b", p.get());
        GlobalConfig.instance.stringValue = null;
        try {
            p.get();
            fail();
        } catch (NullPointerException e) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
        }
    }
}
