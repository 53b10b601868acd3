package com.welvera.lf.core;

/**
 * Shows the app's alert dialogs. Home only creates one; no dialog is asked of it yet.
 */
public class AlertDialogManager {
}
