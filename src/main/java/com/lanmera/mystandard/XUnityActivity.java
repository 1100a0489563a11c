/*
 * Bridges the Unity player and an account and payment layer that subclasses plug in. The game-side
 * request methods copy their arguments into XGameInfo and XPayInfo objects, wrap them in a map and
 * post them to mHandler. Its handleMessage routes each message code to an empty OnHandler hook
 * that a subclass is meant to override. Results travel back through the Send methods, which build
 * JSON and pass it to callUnityFunc for delivery to the Unity object named in gameObjectName.
 * setUnityGameObjectName must run first, because callUnityFunc drops every message while that name
 * is empty.
 */
package com.lanmera.mystandard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class XUnityActivity extends UnityPlayerActivity  implements Handler.Callback{
	protected static final String TAG = "XGameDebug";

	/**
	 * 消息：初始化
	 */
	private static final int MSG_INIT = 100;

	/**
	 * 消息：登录
	 */
	private static final int MSG_LOGIN = 101;

	/**
	 * 消息：登出
	 */
	private static final int MSG_LOGOUT = 102;

	/**
	 * 消息：支付
	 */
	private static final int MSG_PAY = 103;

	/**
	 * 消息：退出
	 */
	private static final int MSG_EXIT = 104;

	/**
	 * 消息：角色信息
	 */
	private static final int MSG_ROLEINFO = 105;

	/**
	 * 消息：扩展功能
	 */
	private static final int MSG_EXTEND_FUNC = 106;

	/**
	 * 消息：进入游戏
	 */
	private static final int MSG_LOGIN_ENTERGAME = 107;

	/**
	 * 消息：角色升级
	 */
	private static final int MSG_LEVELUP = 108;

	/**
	 * 消息：创建角色
	 */
	private static final int MSG_CREATE_ROLE = 109;

	/**
	 * 消息：沉浸模式 信息
	 */
	private static final int MSG_TurnImmersiveModeOn = 200;

	/**
	 * 消息：账号中心
	 */
	private static final int MSG_OPEN_USER_CENTER = 300;

	/**
	 * 消息：意见反馈
	 */
	private static final int MSG_OPEN_FEED_BACK = 301;

	/**
	 * Set from UnityPlayer.currentActivity after super.onCreate, so it stays null until the base
	 * activity has been created.
	 */
	protected Context mContext = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			mContext	=	UnityPlayer.currentActivity;
		} catch (Exception e) {
			Log.e(TAG, "XUnityActivity OnCreate error"+e.getMessage());
			Log.e(TAG, "XUnityActivity OnCreate error"+e.toString());
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the looper mHandler was built on, so every OnHandler hook executes there in the
	 * order the request methods posted. Codes with no case, and MSG_EXTEND_FUNC, are ignored.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {

			case MSG_INIT:
				Log.e(TAG, "Init");
				OnHandlerInitMessage();
				break;
			case MSG_LOGIN:
				Log.e(TAG, "login");
				OnHandlerLoginMessage();
				break;
			case MSG_LOGOUT:
				Log.e(TAG, "logout");
				OnHandlerLogoutMessage();
				break;
			case MSG_PAY:
				Log.e(TAG, "pay");
				// The keys payInfo and gameInfo are the ones requestPay puts into the map; a
				// missing key yields null here.
				Map<String, Object> pmap = (Map<String, Object>) msg.obj;
				XPayInfo payInfo = (XPayInfo) pmap.get("payInfo");
				XGameInfo gameInfo = (XGameInfo) pmap.get("gameInfo");
				OnHandlerPayMessage(gameInfo, payInfo);
				break;
			case MSG_EXIT:
				Log.e(TAG, "exit");
				OnHandlerRequestExitMessage();
				break;
			case MSG_ROLEINFO:
				Log.e(TAG, "update role info");
				// Filled by requestUpdateRole, which stores the converted update type under
				// updateType next to gameInfo.
				Map<String, Object> gmap = (Map<String, Object>) msg.obj;
				XGameInfo xinfo = (XGameInfo) gmap.get("gameInfo");
				ESendGameInfo gameInfoType = (ESendGameInfo) gmap
						.get("updateType");
				OnHandlerUpdateRoleInfoMessage(gameInfoType, xinfo);

				break;
			case MSG_EXTEND_FUNC:
				break;
			case MSG_LOGIN_ENTERGAME:
				// Posted by requestEnterGame, whose map carries only gameInfo.
				Map<String, Object> gmap1 = (Map<String, Object>) msg.obj;
				XGameInfo xinfo1 = (XGameInfo) gmap1.get("gameInfo");
				OnHandlerEnterGame(xinfo1);
				break;

			// arg1 holds the visibility flags passed to TurnImmersiveModeOn.
			case MSG_TurnImmersiveModeOn:
				OnTurnImmersiveModeOn(msg.arg1);
				break;

			case MSG_OPEN_USER_CENTER:
				Log.e(TAG, "OpenUserCenter");
				OnHandlerOpenUserCenter();
				break;

			case MSG_OPEN_FEED_BACK:
				Log.e(TAG, "OpenFeedBack");
				OnHandlerOpenFeedBack();
				break;

			default:
				break;
		}

		// Returning false lets mHandler's own handleMessage also receive the message after this
		// callback.
		return false;
	}

	public String GetIMEI() {
		return "";
	}

	/**
	 * Hooks left empty here; a subclass overrides them to act on each posted request, and without
	 * an override the request has no effect.
	 */
	protected void	OnHandlerUpdateRoleInfoMessage(ESendGameInfo m_gameinfouptype,XGameInfo xinfo){

	}

	protected void OnHandlerEnterGame(XGameInfo xinfo){

	}

	protected void OnHandlerLoginMessage(){

	}

	protected void OnHandlerInitMessage(){

	}

	protected void OnHandlerOpenFeedBack(){

	}

	protected void OnHandlerOpenUserCenter(){

	}

	protected void OnHandlerRequestExitMessage(){}

	protected void OnHandlerPayMessage(XGameInfo gameInfo,XPayInfo payInfo){

	}
	protected void OnHandlerLogoutMessage(){

	}

	protected void ShowPopWindow(boolean value){
	}

	/**
	 * Default identifiers and flags for subclasses to override. GameId and ChannelId in the login
	 * and switch-account JSON come from getGameId and getChannelType, so they read 0 unless
	 * overridden.
	 */
	protected int SDKTypeId(){return 0;}

	protected int getGameId(){return 0;}
	protected int getChannelType(){return 0;}
	protected int getSubChannelType(){return 0;}

	protected int getPlatform(){return 0;}

	protected boolean hasExitDialog(){return true;}

	protected boolean isMultiplePackUID() {return false;}

	/**
	 * Empty setters for subclasses; nothing in this class stores the token or user id.
	 */
	protected void setToken(String token) {

	}

	protected void setUserId(String usedId){

	}

	/**
	 * 获取继承于com.unity3d.player.UnityPlayerActivity的activity
	 * @return Activity
	 */
	protected Activity GetUnityActivity(){
		// Reads the same static UnityPlayer field that onCreate copies into mContext.
		return UnityPlayer.currentActivity;
	}


	/**
	 * Flips to true on the first setUnityGameObjectName call and is not cleared in this class, so
	 * later calls take the failure branch.
	 */
	protected boolean isInit = false;
	/**
	 * Reported to Unity as errMsg on a repeated setUnityGameObjectName call, and only when it is
	 * non-empty.
	 */
	private String initErrMsg;
	/**
	 * Target object for UnitySendMessage; empty until the first setUnityGameObjectName call.
	 */
	private String gameObjectName = "";
	/**
	 * 填写Unity游戏对象的名字
	 * <p>sdk内部会把回调信息发给该对象</p>
	 * @param name
	 */
	public void setUnityGameObjectName(String name) {
		// A repeated call keeps the first name and reports MsgOnInitFailed to that object instead
		// of switching targets.
		if (isInit) {
			JSONObject data = new JSONObject();
			if (TextUtils.isEmpty(initErrMsg)) {
				Log.e("unity.android", "error message -> empty");
			} else {
				Log.e("unity.android", "error message -> "+initErrMsg);
				try {
					data.put("errMsg", initErrMsg);
				} catch (Exception e) {
				}
			}
			// With no error text this sends the empty object {}.
			callUnityFunc("MsgOnInitFailed", data.toString());
		} else {
			isInit = true;
			// The name is stored before callUnityFunc runs, since callUnityFunc drops messages
			// while gameObjectName is empty.
			this.gameObjectName = name;
			callUnityFunc("MsgOnInitSuccess", new JSONObject().toString());
		}
	}

	/**
	 * 用于向unity发送消息
	 * @param method
	 * @param message
	 */
	public void callUnityFunc(String method, String message) {
		// UnitySendMessage takes an object name, a method name and one string argument, and the
		// method name must match a method on that Unity object.
		if (!TextUtils.isEmpty(gameObjectName)) {
			UnityPlayer.UnitySendMessage(gameObjectName, method, message);
		}else {
			// Messages sent before a name is registered are lost; this log appears only after
			// SetLog(true).
			XLog("callUnityFunc error, gameObjectName" + gameObjectName+"funcName:"+method+" paramStr:"+message);
		}
	}

	/**
	 * Opens the file at filePath with a viewer for Android package archives, started in a new task
	 * from the application context.
	 */
	protected void BundleSetup(String filePath)
    {
        XLog("BundleSetup Path:" + filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setFlags replaces any existing flags, so it must come before the addFlags call below.
        // NEW_TASK is required because the application context, not an activity, starts the
        // intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        File file = new File(filePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getApplicationContext(),
                    getPackageName() + ".fileprovider",
                    file);
            // Gives the receiving app read access to the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        getApplicationContext().startActivity(intent);


    }

	/**
	 * Each request method only posts a message; the work happens later in the matching OnHandler
	 * hook on mHandler's thread.
	 */
	protected void requestInit() {
		XLog("requestInit");
		mHandler.sendEmptyMessage(MSG_INIT);
	}
	protected void requestLogin(String jsoStrConfig){
		XLog("requestLogin");
		mHandler.sendEmptyMessage(MSG_LOGIN);
	}
	
	protected void requestLogout(String jsoStrConfig){
		mHandler.sendEmptyMessage(MSG_LOGOUT);
	}
	protected void requestExit(String jsoStrConfig){
		mHandler.sendEmptyMessage(MSG_EXIT);
	}

	protected void requestOpenUserCenter(){
		Log.i(TAG, "requestOpenUserCenter");
		mHandler.sendEmptyMessage(MSG_OPEN_USER_CENTER);
	}

	protected void requestOpenFeedBack(){
		Log.i(TAG, "requestOpenFeedBack");
		mHandler.sendEmptyMessage(MSG_OPEN_FEED_BACK);
	}

	/**
	 * Copies the order and role arguments into XPayInfo and XGameInfo on the calling thread, then
	 * posts both to the handler under MSG_PAY.
	 */
	protected void requestPay(String orderId,String goodsPrice,String exchangeRealMoney,String goodsName,String goodsDes,String goodsTotal,
							  String mProductId,String goodsId,String exParam, String callbackUrl, String token,
							  String accountID,String roleId,String roleName
									  ,int roleLevel,String roleType,String roleSex
									  ,String roleTotalExp,String vipLevel,long remRealValue,long remGenerateValue
									  ,String createrRoleTime,String guildId,String guildName
									  ,int guildLevel,String guildCaptainId,String guildCaptainName
									  ,String zoneId,String zoneName){

		XPayInfo payInfo = new XPayInfo();
		payInfo.GoodsID = goodsId;
		payInfo.GoodsDesc = goodsDes;
		payInfo.GoodsProductID = mProductId;
		// Parsing happens before anything is posted, so bad text throws to the caller: goodsTotal
		// "6" gives 6 but "6.0" throws NumberFormatException, while goodsPrice "6.0" gives 6.0.
		payInfo.GoodsTotal = Integer.parseInt(goodsTotal);
		payInfo.GoodsPrice = Double.parseDouble(goodsPrice);
		payInfo.ExchangeRealMoney = exchangeRealMoney;
		payInfo.OrderId = orderId;
		payInfo.ExtrasParams = exParam;
		payInfo.GoodsName = goodsName;
		payInfo.CallbackUrl = callbackUrl;
		payInfo.OrderToken = token;
		XGameInfo gameInfo = new XGameInfo();
		gameInfo.AccountID = accountID;
		gameInfo.RoleName = roleName;
		gameInfo.RoleID = roleId;
		gameInfo.RoleLevel = roleLevel;
		gameInfo.RoleType = roleType;
		gameInfo.RoleTotalExp = roleTotalExp;
		gameInfo.RoleCreateTime = createrRoleTime;
		// remGenerateValue fills GameMoney and remRealValue fills RealMoney.
		gameInfo.GameMoney = remGenerateValue;
		gameInfo.RealMoney = remRealValue;
		gameInfo.RoleGender = roleSex;
		gameInfo.VipLevel = vipLevel;
		gameInfo.GuildID = guildId;
		gameInfo.GuildLevel = guildLevel;//公会等级
		gameInfo.GuildName = guildName;//公会名字
		gameInfo.GuildCaptainID = guildCaptainId;//会长ID
		gameInfo.GuildCaptainName = guildCaptainName;//会长名字
		// zoneId and zoneName become ServerID and ServerName.
		gameInfo.ServerID = zoneId;
		gameInfo.ServerName = zoneName;
		// obtainMessage targets mHandler, so sendToTarget queues the message there.
		Message msg = mHandler.obtainMessage(MSG_PAY);
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("payInfo", payInfo);
		dataMap.put("gameInfo", gameInfo);
		msg.obj = dataMap;
		msg.sendToTarget();
	}
	/**
	 * Same field mapping as requestPay without the order data; the map holds only gameInfo.
	 */
	protected void requestEnterGame(String accountID,String roleId,String roleName,int roleLevel
			,String roleType,String roleSex,String roleTotalExp,String vipLevel
			,long remRealValue,long remGenerateValue,String createrRoleTime
			,String guildId,String guildName,int guildLevel,String guildCaptainId,String guildCaptainName
			,String zoneId,String zoneName)
	{
		Log.i(TAG, "requestEnterGame");
		XGameInfo gameInfo = new XGameInfo();
		gameInfo.AccountID = accountID;
		gameInfo.RoleName = roleName;
		gameInfo.RoleID = roleId;
		gameInfo.RoleLevel = roleLevel;
		gameInfo.RoleType = roleType;
		gameInfo.RoleTotalExp = roleTotalExp;
		gameInfo.RoleCreateTime = createrRoleTime;
		gameInfo.GameMoney = remGenerateValue;
		gameInfo.RealMoney = remRealValue;
		gameInfo.RoleGender = roleSex;
		gameInfo.VipLevel = vipLevel;
		gameInfo.GuildID = guildId;
		gameInfo.GuildLevel = guildLevel;//公会等级
		gameInfo.GuildName = guildName;//公会名字
		gameInfo.GuildCaptainID = guildCaptainId;//会长ID
		gameInfo.GuildCaptainName = guildCaptainName;//会长名字
		gameInfo.ServerID = zoneId;
		gameInfo.ServerName = zoneName;
		Message msg = mHandler.obtainMessage(MSG_LOGIN_ENTERGAME);
		Map<String, Object> dataMap = new HashMap<String, Object>();
		dataMap.put("gameInfo", gameInfo);
		msg.obj = dataMap;

		msg.sendToTarget();

	}
	/**
	 * Builds XGameInfo exactly as requestEnterGame does and adds the update type.
	 */
	protected void requestUpdateRole(	int updateType,String accountID,String roleId,
				String roleName,int roleLevel,String roleType,
				String roleSex,String roleTotalExp,String vipLevel,long remRealValue,long remGenerateValue,
				String createrRoleTime,String guildId,String guildName,
				int guildLevel,String guildCaptainId,String guildCaptainName,
				String zoneId,String zoneName){

		XGameInfo gameInfo = new XGameInfo();

		gameInfo.AccountID = accountID;
		gameInfo.RoleName = roleName;
		gameInfo.RoleID = roleId;
		gameInfo.RoleLevel = roleLevel;
		gameInfo.RoleType = roleType;
		gameInfo.RoleTotalExp = roleTotalExp;
		gameInfo.RoleCreateTime = createrRoleTime;
		gameInfo.GameMoney = remGenerateValue;
		gameInfo.RealMoney = remRealValue;
		gameInfo.RoleGender = roleSex;
		gameInfo.VipLevel = vipLevel;
		gameInfo.GuildID = guildId;
		gameInfo.GuildLevel = guildLevel;//公会等级
		gameInfo.GuildName = guildName;//公会名字
		gameInfo.GuildCaptainID = guildCaptainId;//会长ID
		gameInfo.GuildCaptainName = guildCaptainName;//会长名字
		gameInfo.ServerID = zoneId;
		gameInfo.ServerName = zoneName;

		// The int is converted here, on the calling thread, so handleMessage receives an
		// ESendGameInfo rather than the raw number.
		ESendGameInfo m_gameInfoType =  ESendGameInfo.valueOf(updateType);
		Message msg = mHandler.obtainMessage(MSG_ROLEINFO);
		Map<String, Object> dataMap1 = new HashMap<String, Object>();
		dataMap1.put("gameInfo", gameInfo);
		dataMap1.put("updateType",m_gameInfoType);
		msg.obj = dataMap1;
		msg.sendToTarget();
	}

	//直接退出
	protected void requestExitRelease() {
		Log.d(TAG,"requestExitRelease()" );
		this.finish();
		// System.exit ends the process at once, so lifecycle callbacks that finish() schedules may
		// never run.
		System.exit(0);
	}

	/**
	 * Posts the flags instead of applying them, so the window change in OnTurnImmersiveModeOn
	 * happens on mHandler's thread rather than the caller's.
	 */
	protected void TurnImmersiveModeOn(int value){
		Log.d("CCC","wahaha:" + value);
		Message msg = mHandler.obtainMessage(MSG_TurnImmersiveModeOn);
		msg.arg1 = value;
		msg.sendToTarget();
	}


	/**
	 * Created with this activity as its callback while the instance is constructed, so it binds to
	 * the looper of the constructing thread; the request methods and handleMessage all go through
	 * it.
	 */
	private Handler mHandler = new Handler(this);

	/**
	 * These result senders are empty, so exit results, a failed logout and a cancelled payment
	 * send nothing to Unity.
	 */
	protected void SendExitSuccess() {
	}
	protected void SendExitFail() {
	}

	/**
	 * The result senders wrap a Msg text and a string ErrorCode in JSON: init uses "1" or "101",
	 * login "1", "201" or "202", and pay "0" or "401".
	 */
	protected void SendInitSuccess() {
		JSONObject data = new JSONObject();
		try {
			data.put("Msg", "InitSuccess");
			data.put("ErrorCode", "1");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callUnityFunc("MsgOnInitSuccess", data.toString());
	}
	protected void SendInitFail() {
		JSONObject data = new JSONObject();
		try {
			data.put("Msg", "InitFail");
			data.put("ErrorCode", "101");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callUnityFunc("MsgOnInitFailed", data.toString());
	}
	protected void SendLoginSuccess(String uid, String token, String userName) {
		SendLoginSuccess(uid, token, userName, new JSONObject());
	}
	/**
	 * A null data becomes an empty object, so Data is always a JSON object. org.json's put drops a
	 * key whose value is null, so a null uid, token or userName leaves that field out.
	 */
	protected void SendLoginSuccess(String uid, String token, String userName, JSONObject data) {
		if (data == null) {
			data = new JSONObject();
		}
		JSONObject data1 = new JSONObject();
		try {
			data1.put("GameId", getGameId());
			data1.put("ChannelId", getChannelType());
			data1.put("Msg", "LoginSuccess");
			data1.put("ErrorCode", "1");
			data1.put("UserName", userName);
			data1.put("UID", uid);
			data1.put("Token", token);
			data1.put("Data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callUnityFunc("MsgOnLoginSuccess", data1.toString());
	}
	protected void SendLoginFail() {
		SendLoginFail("");
	}
	/**
	 * Data is a plain string here, and an empty one when it comes from the no-argument overload.
	 */
	protected void SendLoginFail(String data) {
		JSONObject data1 = new JSONObject();
		try {
			data1.put("Msg", "LoginFail");
			data1.put("ErrorCode", "201");
			data1.put("Data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callUnityFunc("MsgOnLoginFailed", data1.toString());
	}
	protected void SendLoginCancel() {
		JSONObject data = new JSONObject();
		try {
			data.put("Msg", "LoginCancel");
			data.put("ErrorCode", "202");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The Unity method name is used exactly as written and must match the receiving script.
		callUnityFunc("MsgOnLoginCanel", data.toString());
	}

	protected void SendLogoutSuccess() {
        // Sends the empty object {} with no Msg or ErrorCode.
        callUnityFunc("MsgOnLogoutSuccess", new JSONObject().toString());
	}

	protected void SendLogoutFail() {
		
	}

	protected void SendPaySuccess() {
		// Both order ids default to empty strings.
		SendPaySuccess("","");
	}
	protected void SendPaySuccess(String thirdOrderID, String cpOrderID) {
		JSONObject data = new JSONObject();
		try {
			data.put("Msg", "PaySuccess");
			data.put("ErrorCode", "0");
			data.put("ThirdOrderID", thirdOrderID);
			data.put("CPOrderID", cpOrderID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callUnityFunc("MsgOnPaySuccess", data.toString());
	}

	/**
	 * These overloads fill in empty order ids or a fixed message text, and all of them end in the
	 * three-argument form with ErrorCode 401.
	 */
	protected void SendPayFail() {
		SendPayFail("","","\u05a7\ufffd\ufffd\u02a7\ufffd\ufffd");
	}
	protected void SendPayFail(String msg) {
		SendPayFail("","",msg);
	}

	protected void SendPayFail(String thirdOrderID, String cpOrderID) {
		SendPayFail(thirdOrderID,cpOrderID,"LoginFail");
	}
	protected void SendPayFail(String thirdOrderID, String cpOrderID, String msg) {
		JSONObject data = new JSONObject();
		try {
			data.put("Msg", msg);
			data.put("ErrorCode", "401");
			data.put("ThirdOrderID", thirdOrderID);
			data.put("CPOrderID", cpOrderID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callUnityFunc("MsgOnPayFailed", data.toString());
	}

	protected void SendPayCancel() {
		
	}

	protected void SendSwitchAccount(String uid, String token, String userName) {
		SendSwitchAccount(uid, token, userName, new JSONObject());
	}
	/**
	 * Same payload shape as SendLoginSuccess, with Msg set to SwitchAccount and sent to
	 * MsgOnSwitchAccount; a null data is replaced in the same way.
	 */
	protected void SendSwitchAccount(String uid, String token, String userName, JSONObject data) {
		if (data == null) {
			data = new JSONObject();
		}
		JSONObject data1 = new JSONObject();
		try {
			data1.put("GameId", getGameId());
			data1.put("ChannelId", getChannelType());
			data1.put("Msg", "SwitchAccount");
			data1.put("ErrorCode", "1");
			data1.put("UserName", userName);
			data1.put("UID", uid);
			data1.put("Token", token);
			data1.put("Data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		callUnityFunc("MsgOnSwitchAccount", data1.toString());
	}

	protected void OnTurnImmersiveModeOn(int value){

		// View changes belong on the thread that created the view hierarchy; within this class
		// this is called only from handleMessage, on mHandler's thread.
		getWindow().getDecorView().setSystemUiVisibility(value);
	}



	/**
	 * Logs only while m_Debug is true, which SetLog controls.
	 */
	protected  void XLog(String strLog){
		if(m_Debug)  Log.i(TAG,strLog);
	}

	public void SetLog(boolean bDebug)
	{
		m_Debug = bDebug;
	}

	/**
	 * Off by default; MainGameActivity switches it on in onCreate.
	 */
	private boolean m_Debug = false;





}
