package com.jalnono.eccore.repositories.defaultrep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalnono.AppDriver;
import com.jalnono.backend.BackendServer;
import com.jalnono.eccore.database.ORMUser;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.interfaces.VolleyResponseListener;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.UserInfo;
import com.jalnono.eccore.services.ECTokenService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** Log in (job 11) through the app's Volley requests against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DefaultUserRepositoryLoginTest {

    private static BackendServer server;
    private Context context;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Before
    public void getToken() {
        AppDriver.newProcess();
        context = RuntimeEnvironment.getApplication();
        AtomicReference<Object> done = new AtomicReference<>();
        ECTokenService.handleRequestToken(context, new VolleyResponseListener() {
            @Override
            public void onResponse(Object response, int action) {
                done.set("token");
            }

            @Override
            public void onError(String volleyError) {
                done.set("error " + volleyError);
            }
        });
        assertEquals("token", AppDriver.await(done::get));
    }

    private Object login(String user, String password) {
        AtomicReference<Object> done = new AtomicReference<>();
        new DefaultUserRepository(context).login(user, password, "", new IUserRepository.LoginCallback() {
            @Override
            public void onSuccess(UserInfo info) {
                done.set(info);
            }

            @Override
            public void onFailure(ECError error) {
                done.set(error);
            }
        });
        return AppDriver.await(done::get);
    }

    @Test
    public void theRightPasswordStoresTheUser() {
        assertTrue(login("ana@example.com", "ana-pass-1") instanceof UserInfo);
        assertNotNull(ORMUser.getInstance(context).getUser());
        assertEquals("ana@example.com", ORMUser.getInstance(context).getUser().getEmail());
    }

    @Test
    public void aWrongPasswordReportsTheError() {
        Object answer = login("ana@example.com", "wrong");
        assertTrue(answer instanceof ECError);
        assertEquals("Incorrect details", ((ECError) answer).getMsg());
        assertNull(ORMUser.getInstance(context).getUser());
    }
}
