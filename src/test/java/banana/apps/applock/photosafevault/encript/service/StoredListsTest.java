/*
 * Robolectric tests for the services that keep the app's stored lists: time managers, update
 * versions, visitors, Wi-Fi locks and Wi-Fi lock managers. Before each test, three launcher apps
 * are registered with the shadow package manager. Each service's app list is then read through
 * marks, which reduces it to package names with a star on the selected ones. Services built on the
 * same context share storage, so rows written through one service, or straight through a DAO, show
 * up in another.
 */
package banana.apps.applock.photosafevault.encript.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import banana.apps.applock.photosafevault.encript.data.LockedItem;
import banana.apps.applock.photosafevault.encript.data.SelectableItem;
import banana.apps.applock.photosafevault.encript.data.TimeManagerInfo;
import banana.apps.applock.photosafevault.encript.data.TimeManagerInfoDao.TimeManagerInfoDaoHelper;
import banana.apps.applock.photosafevault.encript.data.UpdateVersionInfo;
import banana.apps.applock.photosafevault.encript.data.WifiLockInfo;
import banana.apps.applock.photosafevault.encript.data.WifiLockManagerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoredListsTest {

	/**
	 * SELF is this app's own package, and every expected list ends with it, so the app itself
	 * appears as an entry after the three apps installed here.
	 */
	private static final String SELF = "banana.apps.applock.photosafevault";
	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void installLaunchableApps() {
		// Package names and labels come in pairs, so the loop steps by two. They are registered as
		// com.c, com.b, com.a, so a list that comes out in com.a, com.b, com.c order was reordered
		// rather than kept in registration order.
		String[] apps = {"com.c", "Camera", "com.b", "Bank", "com.a", "Atlas"};
		for (int i = 0; i < apps.length; i += 2) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = apps[i];
			info.nonLocalizedLabel = apps[i + 1];
			// Each entry answers the MAIN/LAUNCHER query, so these three apps appear in any list
			// built from launcher activities.
			shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
		}
	}

	// The app list's package names, a selected one marked with *.
	private static List<String> marks(List<SelectableItem> apps) {
		List<String> marks = new ArrayList<>();
		for (SelectableItem app : apps)
			marks.add(app.getPackageName() + (app.isSelected() ? "*" : ""));
		return marks;
	}

	@Test
	public void timeManagersAndTheAppsTheyLock() {
		TimeManagerService service = new TimeManagerService(context);
		TimeManagerInfo night = new TimeManagerInfo(null, "Night", "22:00", "07:00", true);
		// The first row gets id 1, and the check on listWithSelection(night) below relies on night
		// matching that id.
		assertEquals(1, service.insertTimeInfo(night));
		assertTrue(service.saveTimeInfo(new TimeManagerInfo(null, "Work", "09:00", "17:00", false)));
		assertEquals(2, service.listTimeInfos().size());
		// Ids follow insertion order, so the saved Work row is 2.
		assertEquals("Work", service.findById(2).getName());
		// The LockedItem rows are written straight into the same "timemanagerinfo" database: com.c
		// under manager 1 (night) and com.a under manager 2 (Work).
		new TimeManagerInfoDaoHelper(new TimeManagerInfoDaoHelper.TimeManagerInfoOpenHelper(context, "timemanagerinfo", null).getWritableDatabase())
				.newSession().getLockedItemDao().insertInTx(new LockedItem(null, "com.c", 1L), new LockedItem(null, "com.a", 2L));
		// Only night's app is starred, and com.a, locked by Work, stays unmarked; the selected
		// entry comes before the unselected ones.
		assertEquals(List.of("com.c*", "com.a", "com.b", SELF), marks(service.listWithSelection(night)));
		assertTrue(service.deleteById(2));
		// After deletion, findById returns null rather than throwing.
		assertNull(service.findById(2));
		assertEquals(1, service.listTimeInfos().size());
	}

	@Test
	public void updateVersionsAreStoredAndReplaced() {
		UpdateVersionService service = new UpdateVersionService(context);
		// saveVersion returns the new row id, 1 and then 2.
		assertEquals(1, service.saveVersion(new UpdateVersionInfo(null, "1.0")));
		assertEquals(2, service.saveVersion(new UpdateVersionInfo(null, "1.1")));
		// A null version is refused with -1 and adds no row, as the count of two below shows.
		assertEquals(-1, service.saveVersion(null));
		assertEquals(2, service.listVersions().size());
		// replaceVersion drops both earlier rows and keeps only the new one.
		service.replaceVersion(new UpdateVersionInfo(null, "2.0"));
		assertEquals(1, service.listVersions().size());
		assertEquals("2.0", service.listVersions().get(0).getVersion());
	}

	@Test
	public void visitorsAreMarkedAndRemovedWithTheirDuplicates() {
		VisitorService service = new VisitorService(context);
		assertFalse(service.hasVisitors());
		service.addVisitor("com.b");
		// Adding com.b twice still yields a single starred com.b entry, because the list has one
		// entry per installed app.
		service.addVisitor("com.b");
		service.addVisitor("com.c");
		assertEquals(List.of("com.b*", "com.c*", "com.a", SELF), marks(service.listVisitors()));
		// One removal clears both com.b rows; if a duplicate survived, com.b would still be
		// starred in the next list.
		service.removeVisitor("com.b");
		assertEquals(List.of("com.c*", "com.a", "com.b", SELF), marks(service.listVisitors()));
		service.removeVisitor("com.c");
		// hasVisitors turns false once the last package is removed.
		assertFalse(service.hasVisitors());
	}

	@Test
	public void wifiLocksAreKeptPerManager() {
		WifiLockInfoService service = new WifiLockInfoService(context);
		// The managers are given ids 1 and 2 but are never stored, so listing and deleting locks
		// works from the manager's id alone.
		WifiLockManagerInfo home = new WifiLockManagerInfo(1L, "Home", "HomeNet", true);
		WifiLockManagerInfo office = new WifiLockManagerInfo(2L, "Office", "Corp", true);
		assertTrue(service.saveWifiLock(new WifiLockInfo(null, "com.a", 1L)));
		service.saveWifiLock(new WifiLockInfo(null, "com.b", 1L));
		service.saveWifiLock(new WifiLockInfo(null, "com.a", 2L));
		assertEquals(2, service.listWifiLocks(home).size());
		// The row is matched by package and manager id, not by its own id, which is null here; the
		// office row for com.a stays.
		service.deleteWifiLock(new WifiLockInfo(null, "com.a", 1L));
		assertEquals("com.b", service.listWifiLocks(home).get(0).getPackageName());
		assertEquals(1, service.listWifiLocks(home).size());
		assertEquals(1, service.listWifiLocks(office).size());
		// Removes every row under manager 2 and leaves home's rows untouched.
		service.deleteWifiLocksByManager(office);
		assertTrue(service.listWifiLocks(office).isEmpty());
	}

	@Test
	public void wifiLockManagersTheirAppsAndTheWifiState() {
		WifiLockManagerService service = new WifiLockManagerService(context);
		// insertManager returns the new id, while saveManager only reports success.
		assertEquals(1, service.insertManager(new WifiLockManagerInfo(null, "Home", "HomeNet", true)));
		assertTrue(service.saveManager(new WifiLockManagerInfo(null, "Office", "Corp", false)));
		assertEquals(2, service.listManagers().size());
		assertEquals("Corp", service.findManager(2).getSsid());
		// A lock stored through the other service is seen here, so both services read the same
		// storage.
		new WifiLockInfoService(context).saveWifiLock(new WifiLockInfo(null, "com.b", 2L));
		// listManagersWithSelection takes a manager id and stars the apps locked under it.
		assertEquals(List.of("com.b*", "com.a", "com.c", SELF), marks(service.listManagersWithSelection(2)));
		assertTrue(service.deleteManager(service.findManager(2)));
		assertNull(service.findManager(2));
		assertEquals(1, service.listManagers().size());

		WifiManager wifi = context.getSystemService(WifiManager.class);
		WifiConfiguration network = new WifiConfiguration();
		// Android keeps SSIDs wrapped in double quotes; getConfiguredSsids strips them and returns
		// HomeNet.
		network.SSID = "\"HomeNet\"";
		wifi.setWifiEnabled(false);
		assertTrue(service.getConfiguredSsids().isEmpty());
		assertFalse(service.isWifiEnabled());
		// Configured networks are listed while Wi-Fi is off and again after it is turned on.
		wifi.addNetwork(network);
		assertEquals(List.of("HomeNet"), service.getConfiguredSsids());
		wifi.setWifiEnabled(true);
		assertTrue(service.isWifiEnabled());
		assertEquals(List.of("HomeNet"), service.getConfiguredSsids());
	}
}
