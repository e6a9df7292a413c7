/*
 * Stand-in for the host framework: the values of an user, kept by property name.
 */
package com.norritec.base.domain.security.user;

import java.math.BigInteger;

import com.norritec.base.api.lookup.UserEnableLookup;
import com.norritec.base.domain.common.displayProfile.DisplayProfile_Id;
import com.norritec.base.domain.common.language.Language_Id;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class User_DTO extends AbstractDataTransferObject<User> {

	public User_Id getId() {
		return (User_Id) getAbstractId();
	}

	public String getDashboardWidth() {
		return (String) get("dashboardWidth");
	}

	public void setDashboardWidth(String value) {
		set("dashboardWidth", value);
	}

	public DisplayProfile_Id getDisplayProfileCodeId() {
		return (DisplayProfile_Id) get("displayProfileCodeId");
	}

	public void setDisplayProfileCodeId(DisplayProfile_Id value) {
		set("displayProfileCodeId", value);
	}

	public String getEmailAddress() {
		return (String) get("emailAddress");
	}

	public void setEmailAddress(String value) {
		set("emailAddress", value);
	}

	public String getExternalUserId() {
		return (String) get("externalUserId");
	}

	public void setExternalUserId(String value) {
		set("externalUserId", value);
	}

	public String getFirstName() {
		return (String) get("firstName");
	}

	public void setFirstName(String value) {
		set("firstName", value);
	}

	public NavigationOption_Id getHomeNavigationOptionId() {
		return (NavigationOption_Id) get("homeNavigationOptionId");
	}

	public void setHomeNavigationOptionId(NavigationOption_Id value) {
		set("homeNavigationOptionId", value);
	}

	public Language_Id getLanguageId() {
		return (Language_Id) get("languageId");
	}

	public void setLanguageId(Language_Id value) {
		set("languageId", value);
	}

	public String getLastName() {
		return (String) get("lastName");
	}

	public void setLastName(String value) {
		set("lastName", value);
	}

	public User_Id getPortalsProfileUserId() {
		return (User_Id) get("portalsProfileUserId");
	}

	public void setPortalsProfileUserId(User_Id value) {
		set("portalsProfileUserId", value);
	}

	public BigInteger getToDoEntriesAge1() {
		return (BigInteger) get("toDoEntriesAge1");
	}

	public void setToDoEntriesAge1(BigInteger value) {
		set("toDoEntriesAge1", value);
	}

	public BigInteger getToDoEntriesAge2() {
		return (BigInteger) get("toDoEntriesAge2");
	}

	public void setToDoEntriesAge2(BigInteger value) {
		set("toDoEntriesAge2", value);
	}

	public UserEnableLookup getUserEnable() {
		return (UserEnableLookup) get("userEnable");
	}

	public void setUserEnable(UserEnableLookup value) {
		set("userEnable", value);
	}
}
