package xbh.platform.middleware.enums;

parcelable EnumAudioPresetItem;
