/*
 * Provides a file-backed logger in which one object serves as all three layers, so create() can be
 * passed the same instance three times. Each entry is formatted as a level name, a timestamp, a
 * bracketed tag and the text, then written and flushed to a single FileOutputStream.
 */
package com.obvifen.commonsdk.log;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ObvifenFileLogger extends ObvifenBaseLogger implements ObvifenBaseLogger.PriorityNames, ObvifenBaseLogger.PrintLayout, ObvifenBaseLogger.PrintStream {
	private static String TAG = ObvifenFileLogger.class.getName();
	private FileOutputStream m_Stream;
	/**
	 * Chooses truncate (true) or append (false) when the stream opens, so it must be set before
	 * createStream() to take effect.
	 */
	private boolean m_IsOverwrite = true;
	
	public void setIsOverwrite(boolean isOverwrite) {
		m_IsOverwrite = isOverwrite;
	}

	/**
	 * Opens the stream at most once, and a second call returns true without reopening. When the
	 * file does not exist and the path has no directory part, as happens when the root path is
	 * empty, getParent() is null and new File(null) throws; the catch turns this into false. Each
	 * successful open writes blank lines and a separator line to mark the start of a session.
	 */
	public boolean createStream(String filepath) {
		if (m_Stream != null) {
			return true;
		}
		
		Log.i(TAG, String.format("Begin to create stream of file logger.The path is \"%s\".", filepath));
		
		try {
			File file = new File(filepath);
			if (!file.exists()) {
				new File(file.getParent()).mkdirs();
			}
			if (m_IsOverwrite) {
				m_Stream = new FileOutputStream(file, false);
			}
			else {
				m_Stream = new FileOutputStream(file, true);
			}
			
			String strChangeLine = "\n\n\n";
			m_Stream.write(strChangeLine.getBytes());

			String strBegin = "//------------------------------------------------------------------------------------------------------------------------------------------------------\n";
			m_Stream.write(strBegin.getBytes());

			m_Stream.flush();
		}
		catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Failure to create stream of file logger.");
			return false;
		}
		
		Log.i(TAG, "Success to create stream of file logger.");
		return true;
	}
	
	public void destroyStream() {
		if (m_Stream == null) {
			return;
		}
		
		try {
			m_Stream.close();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		m_Stream = null;
	}

	@Override
	public void printText(String text, String ext) {
		// Entries logged before createStream() has succeeded are dropped here, and only this
		// logcat message remains.
		if (m_Stream == null) {
		    Log.e(TAG,"m_Stream is null , please check messae");
            return;
        }
		try {
			m_Stream.write(text.getBytes());
			m_Stream.flush();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public String makePrintText(String priority, String tag, String text) {
	    // Creates a new formatter on each call; for example, level "INFO   ", tag "net" and text
	    // "ok" give the padded name, a yyyy-MM-dd HH:mm:ss stamp, "[net]: ok" and a newline.
	    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");      
        String date = sDateFormat.format(new Date()); 
		return String.format("%s %s [%s]: %s\n", priority, date, tag, text);
	}

	@Override
	public String getPriorityName(int priority) {
		// The thresholds run from least to most severe, and each takes every value at or above it:
		// 650 gives INFO, 800 or more gives NOTSET, and any negative value gives UNKNOWN. The
		// names are padded to seven characters so that entries line up.
		if (priority >= PRIORITY_NOTSET) {
			return "NOTSET ";
		}
		else if (priority >= PRIORITY_DEBUG) {
			return "DEBUG  ";
		}
		else if (priority >= PRIORITY_INFO) {
			return "INFO   ";
		}
		else if (priority >= PRIORITY_NOTICE) {
			return "NOTICE ";
		}
		else if (priority >= PRIORITY_WARNING) {
			return "WARNING";
		}
		else if (priority >= PRIORITY_ERROR) {
			return "ERROR  ";
		}
		else if (priority >= PRIORITY_CRIT) {
			return "CRIT   ";
		}
		else if (priority >= PRIORITY_ALERT) {
			return "ALERT  ";
		}
		else if (priority >= PRIORITY_FATAL) {
			return "FATAL  ";
		}
		else {
			return "UNKNOWN";
		}
	}

}
