package com.lanmera.mystandard;

/**
 * Filled by XUnityActivity.requestPay, which parses GoodsTotal and GoodsPrice from strings. It
 * never sets GoodsQuantifiler, which stays null.
 */
public class XPayInfo {
	/**
	 * 游戏的计费名字
	 */
	public String GoodsName;
	
	/**
	 * 游戏的计费ID
	 */
	public String GoodsID;
	
	/**
	 * 游戏计费描述
	 */
	public String GoodsDesc;
	
	/**
	 * 游戏计费的数值数量 默认为1
	 */
	public int GoodsTotal;
	
	/**
	 * 游戏计费的表示 默认为元
	 */
	public String GoodsQuantifiler;

	/**
	 * 商品ID
	 */
	public String GoodsProductID;

	/**
	 * 兑换真实货币
	 */
	public String ExchangeRealMoney;

	/**
	 * 游戏的价格
	 */
	public double GoodsPrice;
	
	/**
	 * 游戏的订单号 每次唯一
	 */
	public String OrderId;
	
	/**
	 * CP透传的参数
	 */
	public String ExtrasParams;

	/**
	 * 附加校验数据
	 */
	public String OrderToken;

	/**
	 * 回调地址
	 */
	public String CallbackUrl;


}
