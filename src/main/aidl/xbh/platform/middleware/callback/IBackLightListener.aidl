package xbh.platform.middleware.callback;

/**
 * Called when the panel's backlight is switched on or off.
 */
interface IBackLightListener {
    void onBackLightChanged(boolean on);
}
