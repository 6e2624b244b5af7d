// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves: the settings a popup is shown with.
package com.lxj.xpopup.core;

public class PopupInfo {
    /** Maximum popup width in px; 0 means no cap. */
    public int maxWidth = 0;
    /** Whether the back key closes the popup. */
    public boolean dismissOnBackPressed = true;
    /** Whether a tap outside the popup closes it. */
    public boolean dismissOnTouchOutside = true;
}
