/*
 * Offers static logging calls that write every entry to two file loggers and to logcat. Initial()
 * must run first: it sets the context for the path lookup and creates an appending logger for a
 * cumulative file and an overwriting logger for a file that holds only the latest run. Each level
 * method writes through both loggers, then sends the formatted line to logcat at an Android level
 * chosen per method and returns it. Destroy() closes both loggers and returns the helper to its
 * uninitialised state.
 */
package com.obvifen.commonsdk.log;

import android.content.Context;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Map;

public class ObvifenLoggerHelper {
	static ObvifenBaseLogger sm_logger_base = null;
	static ObvifenBaseLogger sm_logger_last = null;
	/**
	 * Before Initial() or after Destroy() the loggers are null and this call throws
	 * NullPointerException; the same holds for every level method.
	 */
	public static String debug(String cate, String text) {
        String str = "";
	    str = sm_logger_base.debug(cate, text);
        // The returned text comes from the second logger; both loggers format the same entry, and
        // the two can differ at most in the timestamp.
        str = sm_logger_last.debug(cate, text);
		Log.d(cate, str);
		
		return str;
	}
	
	public static String info(String cate, String text) {
        String str = "";
	    str = sm_logger_base.info(cate, text);
        str = sm_logger_last.info(cate, text);
		Log.i(cate, str);
		
		return str;
	}
	
	public static String notice(String cate, String text) {
        String str = "";
	    str = sm_logger_base.notice(cate, text);
        str = sm_logger_last.notice(cate, text);
		Log.i(cate, str);
		
		return str;
	}
	
	public static String warning(String cate, String text) {
        String str = "";
	    str = sm_logger_base.warning(cate, text);
        str = sm_logger_last.warning(cate, text);
		Log.w(cate, str);
		
		return str;
	}
	
	public static String error(String cate, String text) {
        String str = "";
	    str = sm_logger_base.error(cate, text);
        str = sm_logger_last.error(cate, text);
		Log.e(cate, str);
		
		return str;
	}
	
	public static String crit(String cate, String text) {
        String str = "";
	    str = sm_logger_base.crit(cate, text);
        str = sm_logger_last.crit(cate, text);
		Log.e(cate, str);
		
		return str;
	}
	
	public static String alert(String cate, String text) {
        String str = "";
	    str = sm_logger_base.alert(cate, text);
        str = sm_logger_last.alert(cate, text);
		Log.e(cate, str);
		
		return str;
	}
	
	public static String fatal(String cate, String text) {
        String str = "";
	    str = sm_logger_base.fatal(cate, text);
        str = sm_logger_last.fatal(cate, text);
		Log.e(cate, str);

		return str;
	}
	/**
	 * Builds a query-string-like line in the map's iteration order: head "h" with a=1 and b=2
	 * gives "h?a=1&b=2", and with an empty map the character removed is the "?", leaving "h". A
	 * null map throws NullPointerException. The files record the entry at NOTICE, while logcat
	 * gets it at error level.
	 */
	public static String HttpLog(String cate, String httpHead,Map<String,String> params){
        String str = "";
        StringBuilder tmp_sb = new StringBuilder();
        tmp_sb.append(httpHead+"?");
        Iterator<Map.Entry<String,String>> iter = params.entrySet().iterator();
        while (iter.hasNext()){
            Map.Entry<String,String> entry = iter.next();
            tmp_sb.append(entry.getKey() +"=" + entry.getValue() + "&");
        }
        tmp_sb.deleteCharAt(tmp_sb.length()-1);

        str = sm_logger_base.HttpLog(cate,tmp_sb.toString());
        str = sm_logger_last.HttpLog(cate,tmp_sb.toString());
        Log.e(cate, str);

        return str;
    }
	public static void Initial(Context context)
	{
		ObvifenBaseLogger.InitContext(context);

		ObvifenFileLogger logger_base = null;
		logger_base = new ObvifenFileLogger();
		logger_base.setIsOverwrite(false);
		// The result of create() is ignored: if the file cannot be opened the layers stay set, so
		// entries still reach logcat while printText drops the file write.
		logger_base.create("", "obvifen_common_sdk.log", logger_base, logger_base, logger_base );
		sm_logger_base = logger_base;
		logger_base = new ObvifenFileLogger();
		logger_base.setIsOverwrite(true);
		logger_base.create("", "last_comsdk.log", logger_base, logger_base, logger_base);
		
		sm_logger_last = logger_base;
	}
	

    public static String getExceptionString(Exception  e)
    {
        String  ret = "";
        try
        {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);

            // Wraps the stack trace in CRLF pairs so that it starts and ends on its own line when
            // it is embedded in a log entry.
            ret = "\r\n" + sw.toString() + "\r\n";
        }
        catch (Exception  e2)
        {
            return "bad printException";
        }
        return ret;

    }


	public static void Destroy()
	{
		if(sm_logger_base != null)
		{
			sm_logger_base.destroy();
			sm_logger_base = null;
		}

		if(sm_logger_last != null)
		{
			sm_logger_last.destroy();
			sm_logger_last = null;
		}
	}
}
