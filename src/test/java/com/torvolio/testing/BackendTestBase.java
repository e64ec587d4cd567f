package com.torvolio.testing;

import com.torvolio.stub.BackendStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * A test class on the back-end stand-in: it starts before the class's tests on the port that the run
 * reserved (http.proxyPort, where the app's settings point it) and stops after them.
 */
public abstract class BackendTestBase {
    protected static BackendStub server;

    @BeforeClass
    public static void startServer() {
        // Uses 18080 when the property is unset. The server is shared by the class's tests, so
        // each test uses its own phone.
        server = BackendStub.start(Integer.getInteger("http.proxyPort", 18080));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
