/*
 * Checks the file logger through its helper under Robolectric. Every level reaches both log files,
 * and the common log keeps earlier lines across a new Initial while the last log starts over.
 * HttpLog writes the URL with its query at NOTICE, stack traces become text, and priority numbers
 * map to padded names. create fails without a layer or with a path it cannot use. Destroy runs
 * after each test, so the next test's Initial starts from a destroyed logger.
 */
package com.obvifen.commonsdk.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ObvifenLoggerHelperTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		ObvifenLoggerHelper.Destroy();
	}

	/**
	 * Keeps only lines shaped as level, date, time, tag and message, and collapses the padding,
	 * date and time into one space. For example, a line of INFO, spaces, the date, the time and
	 * "[pay]: info" becomes "INFO [pay]: info", so lines compare exactly.
	 */
	private List<String> logLines(String name) throws Exception {
		List<String> lines = new ArrayList<>();
		for (String line : Files.readAllLines(new File(ObvifenBaseLogger.GetSdcardRootPath(), name).toPath())) {
			if (line.matches("\\w+ +\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\[.*\\]: .*")) {
				lines.add(line.replaceAll(" +\\S+ \\S+ ", " "));
			}
		}
		return lines;
	}

	@Test
	public void levelsGoToBothFilesAndOnlyTheCommonLogIsKeptAcrossInitial() throws Exception {
		ObvifenLoggerHelper.Initial(context);
		ObvifenLoggerHelper.debug("boot", "first");
		ObvifenLoggerHelper.Destroy();

		ObvifenLoggerHelper.Initial(context);
		ObvifenLoggerHelper.info("pay", "info");
		ObvifenLoggerHelper.notice("pay", "notice");
		ObvifenLoggerHelper.warning("pay", "warning");
		ObvifenLoggerHelper.error("pay", "error");
		ObvifenLoggerHelper.crit("pay", "crit");
		ObvifenLoggerHelper.alert("pay", "alert");
		ObvifenLoggerHelper.fatal("pay", "fatal");
		ObvifenLoggerHelper.Destroy();

		List<String> last = List.of("INFO [pay]: info", "NOTICE [pay]: notice", "WARNING [pay]: warning",
				"ERROR [pay]: error", "CRIT [pay]: crit", "ALERT [pay]: alert", "FATAL [pay]: fatal");
		List<String> common = new ArrayList<>(List.of("DEBUG [boot]: first"));
		common.addAll(last);
		assertEquals(common, logLines("obvifen_common_sdk.log"));
		assertEquals(last, logLines("last_comsdk.log"));
	}

	@Test
	public void httpLogWritesTheRequestAtNotice() throws Exception {
		Map<String, String> params = new LinkedHashMap<>();
		params.put("uid", "7");
		params.put("ac", "check_log");
		ObvifenLoggerHelper.Initial(context);

		String line = ObvifenLoggerHelper.HttpLog("http", "http://host/api.php", params);

		assertTrue(line, line.matches("NOTICE .* \\[http\\]: http://host/api\\.php\\?uid=7&ac=check_log\n"));
		assertEquals(List.of("NOTICE [http]: http://host/api.php?uid=7&ac=check_log"), logLines("last_comsdk.log"));
		// Characters 8 to 26 hold the yyyy-MM-dd HH:mm:ss stamp, after the seven-character padded
		// level and a space; the stamp must be within a minute of now.
		long logged = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(line.substring(8, 27)).getTime();
		assertTrue(Math.abs(System.currentTimeMillis() - logged) < 60000);
	}

	@Test
	public void exceptionStringHoldsTheStackTrace() {
		String text = ObvifenLoggerHelper.getExceptionString(new IllegalStateException("no network"));

		assertTrue(text.contains("java.lang.IllegalStateException: no network"));
		assertTrue(text.contains("at " + getClass().getName() + ".exceptionStringHoldsTheStackTrace"));
	}

	@Test
	public void priorityNamesFollowTheirBands() {
		ObvifenFileLogger logger = new ObvifenFileLogger();
		assertEquals("NOTSET ", logger.getPriorityName(ObvifenBaseLogger.PRIORITY_NOTSET));
		// Lower numbers are more severe, so one below a constant falls under the next more severe
		// name. Names are padded to seven characters, and a negative number gives UNKNOWN.
		assertEquals("DEBUG  ", logger.getPriorityName(ObvifenBaseLogger.PRIORITY_NOTSET - 1));
		assertEquals("NOTICE ", logger.getPriorityName(ObvifenBaseLogger.PRIORITY_NOTICE));
		assertEquals("WARNING", logger.getPriorityName(ObvifenBaseLogger.PRIORITY_NOTICE - 1));
		assertEquals("FATAL  ", logger.getPriorityName(ObvifenBaseLogger.PRIORITY_FATAL));
		assertEquals("UNKNOWN", logger.getPriorityName(-1));
	}

	@Test
	public void createFailsWithoutALayerOrAStream() throws Exception {
		ObvifenBaseLogger.InitContext(context);
		File blocker = new File(ObvifenBaseLogger.GetSdcardRootPath(), "blocker");
		blocker.getParentFile().mkdirs();
		blocker.createNewFile();
		ObvifenFileLogger logger = new ObvifenFileLogger();

		// The null argument makes the first call fail. The second fails because blocker is a plain
		// file and cannot act as a directory for x.log.
		assertFalse(logger.create("", "x.log", logger, null, logger));
		assertFalse(logger.create("", "blocker/x.log", logger, logger, logger));
	}
}
