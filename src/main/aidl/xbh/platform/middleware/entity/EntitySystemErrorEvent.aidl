package xbh.platform.middleware.entity;

parcelable EntitySystemErrorEvent;
