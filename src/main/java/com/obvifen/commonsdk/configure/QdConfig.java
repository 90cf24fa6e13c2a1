/*
 * Holds process-wide SDK settings as public static fields: key names for incremental configuration
 * values, endpoint URLs and domains, and storage keys for user ids, a timestamp and a session
 * token. Received values are kept in one static map that get() reads, and the logcat-enabled key
 * is also mirrored into a boolean flag.
 */
package com.obvifen.commonsdk.configure;

import java.util.HashMap;
import java.util.Map;

public class QdConfig {
	//增量配置 key定义
	//日志开关
	public static String Qd_LogCat_Enabled = "qdLogCatEnabled";
	//一键充值开关
	public static String Qd_ObvifenPay_Enabled = "qdObvifenPayEnabled";
	//客户端捕获的所有日志上报
	public static String Qd_LogCat_Post_URL = "qdLogCatApi";
	public static String Qd_Performance_Post_URL = "logApi";
	
	public static String Report_Log_Url = "https://log.vendor.example/report_comsdk.php";

	public static  String  Log_Engine_sdkUrl = "https://log.vendor.example/api/sdk.php";

	public static String Release_Domain ="sdk.vendor.example";
	public static String Debug_Domain ="sdktest.vendor.example";
	
	public static String ConFigUrl ="https://sdk.vendor.example/comsdk/log.php?ac=check_log";
	public static String LoginEntranceUrl ="https://sdk.vendor.example/comsdk/login.php";
	public static  String PayNoUrl = "https://sdk.vendor.example/comsdk/charge.php";
	public static  String UserPhoneUrl = "https://sdk.vendor.example/comsdk/user_phone.php";
	public static String DeviceAppUrl = "https://sdk.vendor.example/comsdk/device_app.php";
    public static String StaticUrl = "https://sdk.vendor.example/comsdk/statis.php";
    public static String ClientLostRateUrl = "https://sdk.vendor.example/comsdk/client_lost_rate.php";
    public static String AccountLostRateUrl = "https://sdk.vendor.example/comsdk/account_lost_rate.php";
    public static String ActivateUrl = "https://sdk.vendor.example/comsdk/activate.php";
    public static String  CreateVodeUrl =  "https://sdk.vendor.example/comsdk/create_vcode.php";
    public static String  UserIdentityUrl =  "https://sdk.vendor.example/comsdk/user_identity.php";
	  //唯一用户id
  public static String Qd_ComSdk_UID = "comsdk_uid";
  //sdk用户id
  public static String  Qd_Sdk_UID = "sdk_uid";
  //sdk时间戳
  public static String  Qd_ComSdk_Time = "comsdk_time";
  //sdk会话令牌
  public static String  Qd_ComSdk_Token = "comsdk_token";

	public static boolean logCatPostEnabled = false;

	/**
	 * Shared by every caller in the process; a key stored with a null value and a key that was
	 * never stored both read back as null.
	 */
	private static Map<String, String> configVars = new HashMap<String,String>();
			
	/**
	 * Only the logcat key touches the flag: "true" sets it, and any other non-null value clears
	 * it, because matching is case-sensitive and "TRUE" also clears it. A null value leaves the
	 * flag unchanged but is still stored. A null key throws NullPointerException at the equals
	 * call.
	 */
	public static void updateGlobalConfigValue(String key , String value)
	{
		if(key.equals(Qd_LogCat_Enabled) && value!=null)
			if(value.equals("true"))
				logCatPostEnabled=true;
			else logCatPostEnabled = false;
		configVars.put(key, value);
	}
	public static String get(String key){
		if(configVars.containsKey(key)){
			return configVars.get(key);
		}
		return null;
	}
	
	/**
	 * Writes the map directly and skips the flag update, so storing the logcat key here leaves
	 * logCatPostEnabled as it was.
	 */
	public static void set(String key , String value){
		configVars.put(key, value);
	}
}
