/*
 * Source event callbacks, kept by ApiApplication when SourceHelper registers one.
 */
package com.talrarex.sdk.Source;

public interface SourceNotifyListener {

    public SourceItem onBeforeSourceSwitch();

    public SourceItem onAfterSourceSwitch();

    public SourceItem onSourceSignalChanged();

    public void onAvailableInputsChanged();
}
