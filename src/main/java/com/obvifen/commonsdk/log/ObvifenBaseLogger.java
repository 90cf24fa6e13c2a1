/*
 * Defines a logger built from three pluggable layers: one turns a numeric priority into a name,
 * one formats the entry, and one writes it to a file. create() must run first; it stores the
 * layers and opens the stream under the directory chosen by GetSdcardRootPath(), which returns an
 * empty string unless InitContext() was called. Each level method goes through log(), which passes
 * the text through the name, layout and stream layers in that order and returns the formatted
 * line. destroy() closes the stream and drops the layers.
 */
package com.obvifen.commonsdk.log;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/***
 * @brief 日志记录器基类
 *
 * 该日志记录器采用分层方式组建。PriorityNames层定义了日志等级和等级名称，PrintLayout层定义了日志内容及其格式，
 * PrintStream层定义了日志输出流。
 *
 */
public class ObvifenBaseLogger {
	/** 日志优先级，低->不记录日志 */
	public static final int PRIORITY_NOTSET = 800;
	/** 日志优先级，调试 */
	public static final int PRIORITY_DEBUG = 700;
	/** 日志优先级，信息 */
	public static final int PRIORITY_INFO = 600;
	/** 日志优先级，通知 */
	public static final int PRIORITY_NOTICE = 500;
	/** 日志优先级，警告 */
	public static final int PRIORITY_WARNING = 400;
	/** 日志优先级，错误 */
	public static final int PRIORITY_ERROR = 300;
	/** 日志优先级，严重 */
	public static final int PRIORITY_CRIT = 200;
	/** 日志优先级，警报 */
	public static final int PRIORITY_ALERT = 100;
	/** 日志优先级，高 */
	public static final int PRIORITY_FATAL = 0;
	
	/**
	 * @brief 等级层
	 * 
	 * 该层负责将日志等级对应到等级名称。运行在Java层
	 */
	interface PriorityNames {
		/**
		 * @param priority 日志优先级，数值越小，优先级越大
		 * @return 等级名称
		 */
		String getPriorityName(int priority);
	}
	
	/**
	 * @brief 布局层
	 * 
	 * 该层负责日志记录的统一布局。运行在Java层
	 */
	interface PrintLayout {
		/**
		 * @param priorityName 等级名称，等级层提供
		 * @param cate 日志分类
		 * @param text 日志内容
		 * @return 记录日志的内容
		 */
		String makePrintText(String priorityName, String cate, String text);
	}

	/**
	 * @brief 文件输出流层
	 * 
	 * 该层负责日志文件内容的输出。运行在Java层
	 */
	interface PrintStream {
		/**
		 * Receives the full path built by create(); returning false makes create() return false.
		 */
		boolean createStream(String filepath);
		void destroyStream();
		/**
		 * @param text 日志内容，布局层提供
		 * @param cate 日志分类
		 */
		void printText(String text, String cate);
	}

	/* 输出流对象，由create设置 */
	PrintStream m_PrintStream = null;
	/* 等级层对象，由create设置 */
	PriorityNames m_PriorityNames = null;
	/* 布局层对象，由create设置 */
	PrintLayout m_PrintLayout = null;
	/* 日志记录器的分类 */
	private String m_Cate = "";
	/* 日志记录器是否生成输出流 */
	private boolean m_Created = false;
	
	/**
	 * @param cate 日志记录器的分类
	 * @param filename 记录器对应的文件名
	 * @param printStream 输出流对象
	 * @param priorityNames 等级层对象
	 * @param printLayout 布局层对象
	 */
	public boolean create(String cate, String filename, PrintStream printStream, PriorityNames priorityNames, PrintLayout printLayout) {
		// The layers are stored before the null check, so after a failed create() any non-null
		// layers stay set and log() can still run through them.
		m_Cate = cate;
		m_PriorityNames = priorityNames;
		m_PrintLayout = printLayout;
		m_PrintStream = printStream;
		if ((m_PriorityNames == null) || (m_PrintLayout == null) || (m_PrintStream == null)) {
			return false;
		}

		if (false == m_PrintStream.createStream(GetSdcardRootPath() + filename)) {
			return false;
		}
		
		m_Created = true;
		return true;
	}
	
	/**
	 * Closes the stream if one was set and clears every layer, so any call to log() afterwards
	 * throws NullPointerException until create() runs again.
	 */
	public void destroy() {
		if (m_PrintStream != null) {
			m_PrintStream.destroyStream();
		}
		m_PrintStream = null;
		m_PrintLayout = null;
		m_PriorityNames = null;
		m_Created = false;
	}
	
	/**
	 * @brief 日志记录接口
	 * @param priority 日志等级
	 * @param cate 日志分类
	 * @param text 日志内容
	 * @return 记录的日志内容
	 */
	public String log(int priority, String cate, String text) {
		// Requires all three layers to be set; the layout receives the category passed in here,
		// while the stream is always given an empty category.
		String lc_priorityName = m_PriorityNames.getPriorityName(priority);
		String lc_printText = m_PrintLayout.makePrintText(lc_priorityName, cate, text);
		m_PrintStream.printText(lc_printText, "");
		return lc_printText;
	}
	public String debug(String cate, String text) {
		return log(PRIORITY_DEBUG, cate, text);
	}
	public String info(String cate, String text) {
		return log(PRIORITY_INFO, cate, text);
	}
	public String notice(String cate, String text) {
		return log(PRIORITY_NOTICE, cate, text);
	}
	public String warning(String cate, String text) {
		return log(PRIORITY_WARNING, cate, text);
	}
	public String error(String cate, String text) {
		return log(PRIORITY_ERROR, cate, text);
	}
	public String crit(String cate, String text) {
		return log(PRIORITY_CRIT, cate, text);
	}
	public String alert(String cate, String text) {
		return log(PRIORITY_ALERT, cate, text);
	}
	public String fatal(String cate, String text) {
		return log(PRIORITY_FATAL, cate, text);
	}
	/**
	 * Logs at NOTICE priority, so its file entries carry the same level name as notice().
	 */
	public String HttpLog(String cate, String text){
		return log(PRIORITY_NOTICE, cate, text);
	}

	private  static Context  sm_context = null;
	public static void InitContext(Context context)
	{
		sm_context = context;
	}

	/**
	 * Returns an empty string when no context was set or the chosen directory is unavailable, and
	 * the caller then has only a bare file name as its path. Otherwise it uses the app's external
	 * files directory when external storage is mounted, including read-only, and the internal
	 * files directory in any other state.
	 */
	public static String GetSdcardRootPath()
	{
		if(sm_context == null)
			return "";

		String state = Environment.getExternalStorageState();
		String ret = "";
		Log.d("ObvifenBaseLogger","GetSdcardRootPath state="+state);
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			File tmp_dir = sm_context.getExternalFilesDir(null);
			if(tmp_dir == null)
			{
				Log.d("ObvifenBaseLogger","getExternalFilesDir failed, return empty string");
				return "";
			}
			ret = tmp_dir.getAbsolutePath();
		}
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			File tmp_dir = sm_context.getExternalFilesDir(null);
			if(tmp_dir == null)
			{
				Log.d("ObvifenBaseLogger","getExternalFilesDir failed, return empty string");
				return "";
			}
			ret = tmp_dir.getAbsolutePath();
		}
		else
		{
			File tmp_dir = sm_context.getFilesDir();
			if(tmp_dir == null)
			{
				Log.d("ObvifenBaseLogger","getFilesDir failed, return empty string");
				return "";
			}
			ret = tmp_dir.getAbsolutePath();
		}

		// Ensures exactly one separator before the fixed subdirectory is appended: "/a/files"
		// becomes "/a/files/" before the subdirectory and its trailing slash are added, so callers
		// can append a file name directly.
		if(!ret.endsWith("/"))
			ret += '/';
		ret += "obvifen/";

		Log.d("ObvifenBaseLogger","GetSdcardRootPath ret="+ret);

		return ret;
	}
	
	private static native boolean nativeCppLogCreate(String filePath);
	private static native void nativeCppLog(String cate, int priority, String priorityName, String text);
}
