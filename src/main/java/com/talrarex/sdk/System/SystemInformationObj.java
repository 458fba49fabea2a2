/*
 * Implements SystemInformation as a plain holder. Each getter returns one public field unchanged,
 * so whatever code fills the fields decides every value, and a field left unset reads as null.
 */
package com.talrarex.sdk.System;

public class SystemInformationObj implements SystemInformation
{
	/**
	 * The fields are public and mutable, so callers set them directly one by one, with no
	 * constructor or check standing between the writer and the getters.
	 */
	public String serialNumber;
	public String productVersion;
	public String panelVersion;
	public String androidVersion;
	public String mainCodeVersion;
	public String mcuVersion;
	public String touchVersion;
	public String scalerVersion;
	/**
	 * Read by getOverlayChipVersion, whose name differs from this field's.
	 */
	public String overlayVersion;
	public String otherItems;
	public String softwareVersion;
	public String systemVersion;
	public String firmwareVersion;
	
	@Override
	public String getSerialNumber() {
		return serialNumber;
	}

	@Override
	public String getProductVersion() {
		return productVersion;
	}

	@Override
	public String getPanelVersion() {
		return panelVersion;
	}

	@Override
	public String getAndroidVersion() {
		return androidVersion;
	}

	@Override
	public String getMainCodeVersion() {
		return mainCodeVersion;
	}

	@Override
	public String getMcuVersion() {
		return mcuVersion;
	}

	@Override
	public String getTouchVersion() {
		return touchVersion;
	}

	@Override
	public String getScalerVersion() {
		return scalerVersion;
	}

	@Override
	public String getOverlayChipVersion() {
		return overlayVersion;
	}

	@Override
	public String getOtherItems() {
		return otherItems;
	}

	@Override
	public String getSoftwareVersion() {
		return softwareVersion;
	}

	@Override
	public String getSystemVersion() {
		return systemVersion;
	}

	@Override
	public String getFirmwareVersion() {
		return firmwareVersion;
	}

}
