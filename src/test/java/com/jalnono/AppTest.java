package com.jalnono;

import com.jalnono.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The set-up the app's tests share: a new install of the app, and the backend stand-in with the sample data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected BackendServer server;

    @Before
    public void newInstallAndBackend() throws Exception {
        AppDriver.newProcess();
        server = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        server.stop();
    }
}
