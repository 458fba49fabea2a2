/*
 * Read-only view of one input source's name, format and audio details.
 */
package com.talrarex.sdk.Source;

public interface SourceInformation {
    public String getName();
    public String getResolution();
    public String getRefreshRate();
    public boolean hasAudio();
    public float getColorDepth();
}
