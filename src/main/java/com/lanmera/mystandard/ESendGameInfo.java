package com.lanmera.mystandard;

/**
 * The role event that the game reports through requestUpdateRole, by its int code.
 */
public enum ESendGameInfo {
	/**
	 * 进入游戏
	 */
	EnterGame(1),

	/**
	 * 创建角色
	 */
	CreateRole(2),

	/**
	 * 角色升级
	 */
	LevelUp(3);

	private final int value;

	ESendGameInfo(int value) {
		this.value = value;
	}

	/**
	 * Like Enum.valueOf(String), an unknown code throws IllegalArgumentException.
	 */
	public static ESendGameInfo valueOf(int value) {
		for (ESendGameInfo type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		throw new IllegalArgumentException("No ESendGameInfo for " + value);
	}
}
