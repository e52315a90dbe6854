package com.lxj.xpopup.core;

import android.view.View;

/**
 * Stand-in for XPopup's popup options: what the builder sets and the popup reads when it shows.
 */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean autoOpenSoftInput;
    public boolean moveUpToKeyboard = true;
    public View atView;
}
