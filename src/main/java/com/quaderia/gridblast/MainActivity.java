/*
 * Activity that adds nothing to Capacitor's BridgeActivity, so it inherits all of its behavior.
 */
package com.quaderia.gridblast;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
