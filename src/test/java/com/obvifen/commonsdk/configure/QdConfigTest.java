/*
 * Checks the static config store. Values set by key read back and unknown keys give null. The
 * logcat switch follows its own key. The account, pay and identity URLs use HTTPS.
 */
package com.obvifen.commonsdk.configure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class QdConfigTest {
	@Test
	public void setAndGetHoldValuesByKey() {
		QdConfig.set(QdConfig.Qd_ComSdk_UID, "10086");

		assertEquals("10086", QdConfig.get(QdConfig.Qd_ComSdk_UID));
		assertNull(QdConfig.get("unknown"));
	}

	@Test
	public void logCatSwitchFollowsItsKey() {
		QdConfig.updateGlobalConfigValue(QdConfig.Qd_LogCat_Enabled, "true");
		assertTrue(QdConfig.logCatPostEnabled);
		assertEquals("true", QdConfig.get(QdConfig.Qd_LogCat_Enabled));

		// A null value for the key leaves the switch as it was, and so does updating a different
		// key.
		QdConfig.updateGlobalConfigValue(QdConfig.Qd_LogCat_Enabled, null);
		assertTrue(QdConfig.logCatPostEnabled);
		QdConfig.updateGlobalConfigValue(QdConfig.Qd_ObvifenPay_Enabled, "false");
		assertTrue(QdConfig.logCatPostEnabled);

		// The string "1" is not read as true, so the switch goes off.
		QdConfig.updateGlobalConfigValue(QdConfig.Qd_LogCat_Enabled, "1");
		assertFalse(QdConfig.logCatPostEnabled);
	}

	@Test
	public void accountPayAndIdentityUrlsUseHttps() {
		for (String url : new String[]{QdConfig.LoginEntranceUrl, QdConfig.PayNoUrl, QdConfig.UserPhoneUrl,
				QdConfig.CreateVodeUrl, QdConfig.UserIdentityUrl}) {
			assertTrue(url, url.startsWith("https://"));
		}
	}
}
