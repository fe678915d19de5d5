/*
 * Server answer of GET v3/config/get_module_switch_config (getModuleSwitchConfig),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.home.bean;

import java.io.Serializable;

public class ModuleSwitchConfig implements Serializable {
}
