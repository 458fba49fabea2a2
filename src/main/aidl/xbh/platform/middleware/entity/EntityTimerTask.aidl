package xbh.platform.middleware.entity;

parcelable EntityTimerTask;
