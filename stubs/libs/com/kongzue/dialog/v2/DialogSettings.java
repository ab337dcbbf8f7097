// Stand-in for Kongzue Dialog v2 (com.kongzue:dialog, not served): DialogSettings, the global dialog settings
// the application sets once at start. The stand-in dialogs use the platform look, so these are only kept.
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur = false;
    public static int type = 0;
    public static int dialog_theme = 0;
    public static int tip_theme = 0;
}
