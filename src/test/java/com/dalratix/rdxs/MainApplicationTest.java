/*
 * Checks under Robolectric that starting the application leaves the app's singletons configured:
 * which application class is running, whether the Hawk store is built, the channel and agent held
 * in ConfigStore, and the Retrofit base URL and H5 URL taken from ServerConfig.
 */
package com.dalratix.rdxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.prefs.ConfigStore;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.server.ServerManager;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void onCreateSetsUpTheApplication() {
        // The runner builds TestMainApplication, a subclass, so this instanceof check holds for
        // it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertTrue(BaseApplication.getInstance() instanceof MainApplication);
        assertTrue(Hawk.isBuilt());
        assertEquals("100", ConfigStore.getInstance().getChannel());
        assertFalse(ConfigStore.getInstance().getAgent().isEmpty());
        // The two URL strings are compared exactly, so the Retrofit base URL must keep
        // ServerConfig's URL character for character.
        assertEquals(ServerConfig.get().getUrl(), ServerManager.get().getRetrofit().baseUrl().toString());
        // The H5 address is the base URL with "h5" appended, so a base ending in "/" gives
        // ".../h5".
        assertEquals(ServerConfig.get().getUrl() + "h5", ServerConfig.get().getUrlH5());
    }
}
