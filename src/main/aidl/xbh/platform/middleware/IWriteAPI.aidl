package xbh.platform.middleware;

import android.graphics.Bitmap;

/**
 * The panel's overlay writing board, a layer above the picture.
 */
interface IWriteAPI {
    void onCreate(int width, int height);

    void onDestroy();

    void lockScreen();

    void unlockScreen();

    void setBitmap(in Bitmap bitmap);

    void render(int left, int top, int right, int bottom);
}
