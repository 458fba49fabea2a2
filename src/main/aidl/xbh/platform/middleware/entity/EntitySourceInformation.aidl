package xbh.platform.middleware.entity;

parcelable EntitySourceInformation;
