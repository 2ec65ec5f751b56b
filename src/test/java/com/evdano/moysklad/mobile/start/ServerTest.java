/*
 * Base for tests that talk to the stub server: a new server is started on a free port before each
 * test and stopped after it, so no test sees another's data.
 */
package com.evdano.moysklad.mobile.start;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A test of the app against the replacement server, which runs on a free port for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port; the chosen one is read later through server.port().
        server = StubServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
