package com.talrarex.sdk.System;

/**
 * RS232指令
 */
public enum SystemRS232Item
{
    // 设置项
	POWER_ON,					// 开机
    /**
     * ApiApplication maps RS232 events into this enum by ordinal, so this order must match the
     * middleware entity's enum exactly. Inserting, removing or reordering a constant shifts every
     * later mapping.
     */
    POWER_OFF,					// 关机
    SOURCE_HDMI1,				// 信号源设置（HDMI1）
    SOURCE_HDMI2,				// 信号源设置（HDMI2）
    SOURCE_HDMI3,				// 信号源设置（HDMI3）
    SOURCE_PC,					// 信号源设置（PC）
    SOURCE_ANDROID,				// 信号源设置（Android）
    AUDIO_VOLUME,				// 音量
    AUDIO_MUTE,					// 静音
    AUDIO_UNMUTE,				// 取消静音
    AUDIO_BASS,					// 低音平衡
    AUDIO_TREBLE,				// 高音平衡
    AUDIO_BALANCE,				// 左右声道平衡
    AUDIO_PRESET,				// SRS或者音效模式
    DISPLAY_BRIGHTNESS,			// 背光
    DISPLAY_CONTRAST,			// 对比度
    DISPLAY_PRESET,				// 视频模式
    LANGUAGE_ENGLISH,			// 英语
    LANGUAGE_DUTCH,				// 荷兰语
    LANGUAGE_GERMAN,			// 德语
    LANGUAGE_FRENCH,			// 法语
    LANGUAGE_ITALIAN,			// 意大利语
    LANGUAGE_SPANISH,			// 西班牙语
    LANGUAGE_SWEDISH,			// 瑞典语
    LANGUAGE_NORWEGIAN,			// 挪威语
    LANGUAGE_DANISH,			// 丹麦语
    SYSTEM_MENU_GESTURE_OFF,	// 菜单手势操作关
    SYSTEM_MENU_GESTURE_ON,		// 菜单手势操作开
    SYSTEM_KEY_LOCK,			// 按键锁定
    SYSTEM_IR_LOCK,				// IR键封锁
    SYSTEM_TOUCH,				// 触摸
    PC_ON,						// 插上电脑
    PC_OFF,						// 断开电脑
    REMOTE_CONTROL,				// 远程控制
    CUSTOM,						// 自定义指令

    // 请求状态项
    POLL_POWER,					// 电源状态查询
    /**
     * The query items continue the same ordinal sequence after CUSTOM (34): POLL_POWER is 35 and
     * POLL_CUSTOM is 55.
     */
    POLL_SOURCE,				// 信号源状态查询
    POLL_VOLUME,				// 音量状态查询
    POLL_MUTE,					// 静音状态查询
    POLL_BASS,					// 低音平衡状态查询
    POLL_TREBLE,				// 高音平衡状态查询
    POLL_BALANCE,				// 左右声道平衡状态查询
    POLL_AUDIO_PRESET,			// SRS或音频模式查询
    POLL_BRIGHTNESS,			// 背光状态查询
    POLL_CONTRAST,				// 对比度状态查询
    POLL_DISPLAY_PRESET,		// 视频模式查询
    POLL_LANGUAGE,				// 语言状态查询
    POLL_GESTURE,				// 手势状态查询
    POLL_KEY_LOCK,				// 按键锁定状态查询
    POLL_IR_LOCK,				// IR键封锁状态查询
    POLL_TOUCH,					// 触摸状态查询
    POLL_PC_STATE,				// 电脑状态查询
    POLL_FREEZE,				// 冻结状态查询
    POLL_BLANK_SCREEN,			// 屏幕熄灭状态查询
    POLL_SLEEP_TIMER,			// 睡眠计时器查询
    POLL_CUSTOM					//自定义状态查询
}
