/*
 * Stand-in for the host framework: ControlCentralAlert, a holder of values handed between the code and the
 * host (made by ControlCentralAlert.Factory.newInstance() or new ControlCentralAlert_Impl()).
 */
package com.norritec.ccb.domain.common.installation;

import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.database.field.Field;
import java.util.Map;

public interface ControlCentralAlert {

	public String getAlertText();

	public void setAlertText(String value);

	public NavigationOption getNavigationOption();

	public void setNavigationOption(NavigationOption value);

	public Field getToolTip();

	public void setToolTip(Field value);

	public Map<String,String> getAlertKeys();

	public void setAlertKeys(Map<String,String> value);

	/** Adds a key of the object the alert leads to. */
	public default void addAlertKey(String name, String value) {
		getAlertKeys().put(name, value);
	}

	public static class Factory {

		public static ControlCentralAlert newInstance() {
			return new ControlCentralAlert_Impl();
		}
	}
}
