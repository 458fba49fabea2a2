package xbh.platform.middleware.enums;

parcelable EnumAudioLineOutItem;
