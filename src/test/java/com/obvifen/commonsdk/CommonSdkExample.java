/*
 * Runs the library end to end inside a Robolectric Activity. It logs through the helper and prints
 * the last-run log file, then stores and reads back a config value, then builds, shows and clicks
 * a teenager-mode confirm dialog. The logger is initialised before any logging and destroyed
 * before its file is read. Results go to standard out, with nothing asserted.
 */
package com.obvifen.commonsdk;

import android.app.Activity;
import android.widget.Button;

import com.obvifen.commonsdk.RealView.CommTeenagerConfirmDialog;
import com.obvifen.commonsdk.configure.QdConfig;
import com.obvifen.commonsdk.log.ObvifenBaseLogger;
import com.obvifen.commonsdk.log.ObvifenLoggerHelper;
import com.obvifen.commonsdk.util.ResUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/** The README's example: an app's Activity uses the library. Run with mvn -B test -Dtest=CommonSdkExample */
@RunWith(RobolectricTestRunner.class)
public class CommonSdkExample {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		ObvifenLoggerHelper.Initial(activity);
		ObvifenLoggerHelper.info("example", "app started");
		ObvifenLoggerHelper.error("example", "something failed");
		ObvifenLoggerHelper.HttpLog("example", QdConfig.UserPhoneUrl, Map.of("uid", "42"));
		// The logger is destroyed before its file is read, the same order the logger tests use.
		ObvifenLoggerHelper.Destroy();
		// last_comsdk.log holds only lines written since the latest Initial, so it prints just
		// this run's calls.
		String log = ObvifenBaseLogger.GetSdcardRootPath() + "last_comsdk.log";
		System.out.println("log file " + log + ":");
		Files.readAllLines(Paths.get(log)).forEach(System.out::println);

		QdConfig.set(QdConfig.Qd_ComSdk_Token, "token-123");
		System.out.println("config " + QdConfig.Qd_ComSdk_Token + " = " + QdConfig.get(QdConfig.Qd_ComSdk_Token));

		CommTeenagerConfirmDialog dialog = new CommTeenagerConfirmDialog.Builder(activity)
				.setTitle("Teenager mode").setMessage("Turn teenager mode on?")
				.setPositiveButton("Yes", (d, which) -> System.out.println("dialog answered " + which + " (BUTTON_POSITIVE)"))
				.setNegativeButton("No", (d, which) -> System.out.println("dialog answered " + which + " (BUTTON_NEGATIVE)"))
				.create();
		dialog.show();
		System.out.println("dialog showing: " + dialog.isShowing());
		// The button is found by resource name at runtime, so the id is 0 if the layout has no
		// view of that name.
		Button yes = dialog.findViewById(ResUtil.getId(activity, "comm_teenager_confirm_yes"));
		System.out.println("clicking " + yes.getText());
		// The click runs the positive listener, which prints the which value it receives.
		yes.performClick();
	}
}
