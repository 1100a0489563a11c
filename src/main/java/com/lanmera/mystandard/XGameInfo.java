package com.lanmera.mystandard;

/**
 * Plain holder built by the request methods in XUnityActivity. Fields are public and unchecked,
 * and any field not passed in stays null or 0.
 */
public class XGameInfo {
	/**
	 * 游戏账号id
	 */
	public String AccountID;
	
	/**
	 * 游戏角色最新的等级
	 */
	public int RoleLevel;
	
	/**
	 * 玩家的角色ID
	 */
	public String RoleID;
	
	/**
	 * 玩家的角色名字
	 */
	public String RoleName;
	
	/**
	 * 玩家的角色类型
	 */
	public String RoleType;
	
	/**
	 * 玩家的游戏性别
	 */
	public String RoleGender;
	
	/**
	 * 玩家进入游戏的时间 时间戳，精确到秒
	 */
	public String RoleCreateTime;
	
	/**
	 * 玩家的总经验值
	 */
	public String RoleTotalExp;
	
	/**
	 * Uc平台TgTg卡余额
	 */
	public long RealMoney;
	
	/**
	 * Uc平台充值卡余额
	 */
	public long GameMoney;
	
	/**
	 * 游戏服务器ID
	 */
	public String ServerID;
	
	/**
	 * 游戏服务器名字
	 */
	public String ServerName;
	
	/**
	 * 游戏公会ID
	 */
	public String GuildID;
	
	/**
	 * 游戏公会名字
	 */
	public String GuildName;
	
	/**
	 * 公会等级
	 */
	public int GuildLevel;
	
	/**
	 * 公会会长ID
	 */
	public String GuildCaptainID;
	
	/**
	 * 公会会长的名字
	 */
	public String GuildCaptainName;
	
	/**
	 * 游戏vip等级
	 */
	public String VipLevel;

}
