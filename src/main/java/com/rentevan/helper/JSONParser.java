package com.rentevan.helper;

/**
 * Held by SoftwareAreasListActivity, which builds its data in memory and calls nothing on it.
 */
public class JSONParser {
}
