/*
 * Stand-in for the host framework: the plain holder behind ControlCentralAlert.
 */
package com.norritec.ccb.domain.common.installation;

import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.database.field.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class ControlCentralAlert_Impl implements ControlCentralAlert {

	private String alertText;
	private NavigationOption navigationOption;
	private Field toolTip;
	private Map<String,String> alertKeys = new LinkedHashMap<String, String>();

	public String getAlertText() {
		return alertText;
	}

	public void setAlertText(String value) {
		this.alertText = value;
	}

	public NavigationOption getNavigationOption() {
		return navigationOption;
	}

	public void setNavigationOption(NavigationOption value) {
		this.navigationOption = value;
	}

	public Field getToolTip() {
		return toolTip;
	}

	public void setToolTip(Field value) {
		this.toolTip = value;
	}

	public Map<String,String> getAlertKeys() {
		return alertKeys;
	}

	public void setAlertKeys(Map<String,String> value) {
		this.alertKeys = value;
	}
}
