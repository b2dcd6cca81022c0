package com.ralmetro.ble.gr.toolbox.common.sig;

/**
 * The place of the SIG's GAP appearance values, of which the app looks up none. Its class object
 * is the lock under which CompanyIdentifiers fills its table.
 */
public class AppearanceValues {
}
