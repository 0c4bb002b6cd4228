package com.rentevan.helper;

/**
 * Held by SoftwareAreasListActivity, which shows no alert and calls nothing on it.
 */
public class AlertDialogManager {
}
