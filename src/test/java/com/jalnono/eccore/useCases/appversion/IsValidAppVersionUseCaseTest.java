/*
 * Tests the app version check with an in-memory repository. check() builds a dynamic proxy of
 * IAppVersionRepository whose getAppVersion returns an AppVersion holding the given required
 * version and message. It then runs the use case and records every callback as a result and code
 * pair. An empty list means the use case called back neither way, which the tests read as the app
 * being allowed to run.
 */
package com.jalnono.eccore.useCases.appversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalnono.eccore.R;
import com.jalnono.eccore.interfaces.IAppVersionRepository;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.model.AppVersion;
import com.jalnono.eccore.model.VersionRequiredInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The app version gate (job 19): the installed version is 1.0, from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class IsValidAppVersionUseCaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private List<Object[]> check(String required, String message) {
        AppVersion stored = new AppVersion(new VersionRequiredInfo(required, message, ""));
        // Only getAppVersion is answered; every other repository method gets null from the proxy.
        IAppVersionRepository<?> repository = (IAppVersionRepository<?>) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {IAppVersionRepository.class},
                (proxy, method, args) -> method.getName().equals("getAppVersion") ? stored : null);
        List<Object[]> answers = new ArrayList<>();
        new IsValidAppVersionUseCase(context, repository).execute(new IRepositoryResponse() {
            @Override
            public void onResponse(Object result, int requestcode) {
                answers.add(new Object[] {result, requestcode});
            }

            @Override
            public void onError(String error) {
                // Errors are recorded with code -1 to tell them apart from onResponse answers.
                answers.add(new Object[] {error, -1});
            }
        });
        return answers;
    }

    @Test
    public void aNewerRequiredVersionStopsTheAppWithTheDefaultMessage() {
        List<Object[]> answers = check("1.0.1", "");
        assertEquals(1, answers.size());
        // Requiring 1.0.1 gives one response with request code 6. Because the stored message is
        // empty, the message comes from the string resource, while a non-empty message such as
        // "Update" is passed through unchanged.
        assertEquals(6, answers.get(0)[1]);
        assertEquals(context.getString(R.string.ERROR_APP_VERSION_NOT_VALID),
                ((VersionRequiredInfo) answers.get(0)[0]).getMessage());
        assertEquals("Update", ((VersionRequiredInfo) check("2", "Update").get(0)[0]).getMessage());
    }

    @Test
    public void theSameOrAnOlderRequiredVersionLetsTheAppRun() {
        // 1.0.0 counts as the same as the installed 1.0 and 0.9 as older, so neither gives a
        // callback, and an empty required version gives none either.
        assertTrue(check("1.0.0", "").isEmpty());
        assertTrue(check("0.9", "").isEmpty());
        assertTrue(check("", "").isEmpty());
    }
}
