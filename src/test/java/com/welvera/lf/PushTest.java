/*
 * Checks Home's push setup against the GCM client's stored state and the registration server. Each
 * test places a registration id in the GCM client's preferences, or leaves it out, and then opens
 * Home. The tests cover a first registration with SENDER_ID, posting a stored id to GCM_USERS,
 * skipping the post when the id is already on the server, and a failed post. They also cover
 * showing a push message, and cancelling registration and unregistering the receiver on destroy.
 * The servers are restarted on Screens.DATA after each test, because one test stops them.
 */
package com.welvera.lf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;

import com.google.android.gcm.GCMRegistrar;
import com.welvera.lf.core.CommonUtilities;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/**
	 * Lists the registrations the server has received, as JSON records holding regId and imei.
	 */
	static final String GCM_USERS = "http://gcm-server.example/MobLinks/GCMUser";
	Application app = RuntimeEnvironment.getApplication();

	@Before
	public void servers() throws IOException {
		Screens.startServers();
		// This id is what the registration post sends as imei.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("490154203237518");
	}

	@After
	public void serversBack() throws IOException {
		Screens.startServers(Screens.DATA);
	}

	/** A registration id that GCM gave earlier, as the GCM client keeps it. */
	private void storedRegistration(String regId, boolean onServer) {
		// Writes to the GCM client's own preferences file, so Home finds a registration id as if
		// GCM had issued it earlier; onServer says whether it was already posted.
		app.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE).edit()
				.putString("regId", regId).putBoolean("onServer", onServer).commit();
	}

	@Test
	public void withoutRegistrationIdItRegistersWithTheSenderId() {
		Screens.open(Home.class);

		// With no stored id, Home asks GCM to register, and the GCM client keeps the sender id
		// under "senderId".
		assertEquals(CommonUtilities.SENDER_ID,
				app.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE)
						.getString("senderId", null));
	}

	@Test
	public void storedIdIsRegisteredOnTheAppServer() throws IOException {
		storedRegistration("reg-new-device", false);

		Screens.open(Home.class);
		// The flag is set only after the server answers 200.
		Screens.waitFor(() -> GCMRegistrar.isRegisteredOnServer(app));

		// The server must have recorded the stored id together with the device id set in
		// servers().
		assertTrue(Screens.fetch(GCM_USERS).contains(
				"{\"regId\":\"reg-new-device\",\"imei\":\"490154203237518\"}"));
		Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Device registered on the server.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void alreadyRegisteredPostsNothing() throws IOException {
		storedRegistration("reg-known-device", true);

		Home home = Screens.open(Home.class);

		// An id already marked onServer starts no register task, and so posts nothing.
		assertNull(home.mRegisterTask);
		assertFalse(Screens.fetch(GCM_USERS).contains("reg-known-device"));
	}

	@Test
	public void serverDownLeavesTheDeviceUnregistered() throws IOException {
		Screens.stopServers();
		storedRegistration("reg-while-down", false);

		Home home = Screens.open(Home.class);
		// Home clears mRegisterTask once the task ends; idling the looper then delivers the
		// failure toast.
		Screens.waitFor(() -> home.mRegisterTask == null);
		ShadowLooper.idleMainLooper();

		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
		assertEquals("Could not register the device on the server.",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pushMessageIsShownWhileTheScreenIsWoken() {
		Screens.open(Home.class);

		CommonUtilities.displayMessage(app, "Out-patient clinic closed on Friday");
		ShadowLooper.idleMainLooper();

		assertEquals("Out-patient clinic closed on Friday", ShadowToast.getTextOfLatestToast());
		// The wake lock taken to show the message has been released again.
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void destroyCancelsTheRegistrationAndUnregistersTheReceiver() {
		storedRegistration("reg-cancelled", false);
		// A paused executor keeps the register task from running, so destroy finds it still
		// pending.
		ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
		ActivityController<Home> controller = Screens.build(Home.class);
		AsyncTask<Void, Void, Void> task = controller.get().mRegisterTask;

		controller.destroy();

		assertTrue(task.isCancelled());
		// Destroy must leave the application with no broadcast receivers registered.
		assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
	}

	@Test
	public void offlineNothingIsRegisteredAndHomeIsDestroyedCleanly() {
		Screens.offline();
		storedRegistration("reg-offline", false);

		Screens.build(Home.class).destroy();

		// Offline, Home neither posts the stored id nor asks GCM to register, so no sender id is
		// saved.
		assertFalse(GCMRegistrar.isRegisteredOnServer(app));
		assertNull(app.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE)
				.getString("senderId", null));
	}
}
