/*
 * Plain value holder behind SourceInformation, filled by SourceHelper from the middleware entity's
 * fields. It doesn't override equals or hashCode, so two objects holding the same values are still
 * different map keys.
 */
package com.talrarex.sdk.Source;

public class SourceInformationObj implements SourceInformation {
    public String sourceName;
    public String resolution;
    public String refreshRate;
    public boolean hasAudio;
    public float colorDepth;

    /**
     * Stores the arguments as given; null strings are kept.
     */
    public SourceInformationObj(String name, String resolution, String rate, boolean audio, float depth) {
        sourceName = name;
        this.resolution = resolution;
        refreshRate = rate;
        hasAudio = audio;
        colorDepth = depth;
    }
    @Override
    public String getName() {
        return sourceName;
    }

    @Override
    public String getResolution() {
        return resolution;
    }

    @Override
    public String getRefreshRate() {
        return refreshRate;
    }

    @Override
    public boolean hasAudio() {
        return hasAudio;
    }

    @Override
    public float getColorDepth() {
        return colorDepth;
    }
}
