/*
 * Stand-in for the host framework: key of an user navigation link: USER_ID, NAV_OPT_CD.
 */
package com.norritec.base.domain.security.user;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;

public class UserNavigationLink_Id extends EntityCompositeId<UserNavigationLink> {

	private static final long serialVersionUID = 1L;

	public static final UserNavigationLink_Id NULL = new UserNavigationLink_Id(User_Id.NULL, NavigationOption_Id.NULL);

	private final User_Id userId;
	private final NavigationOption_Id navigationOptionId;

	public UserNavigationLink_Id(User_Id userId, NavigationOption_Id navigationOptionId) {
		this.userId = userId;
		this.navigationOptionId = navigationOptionId;
	}

	public UserNavigationLink_Id(User user, NavigationOption_Id navigationOptionId) {
		this(user == null ? null : user.getId(), navigationOptionId);
	}

	public UserNavigationLink_Id(User_Id userId, NavigationOption navigationOption) {
		this(userId, navigationOption == null ? null : navigationOption.getId());
	}

	public UserNavigationLink_Id(User user, NavigationOption navigationOption) {
		this(user == null ? null : user.getId(), navigationOption == null ? null : navigationOption.getId());
	}

	public UserNavigationLink_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.userId = new User_Id(valuePairs);
		this.navigationOptionId = new NavigationOption_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("USER_ID", userId == null ? null : userId.getIdValue());
		map.put("NAV_OPT_CD", navigationOptionId == null ? null : navigationOptionId.getIdValue());
		return map;
	}

	public User_Id getUserId() {
		return userId;
	}

	public User getUser() {
		return userId == null ? null : userId.getEntity();
	}

	public NavigationOption_Id getNavigationOptionId() {
		return navigationOptionId;
	}

	public NavigationOption getNavigationOption() {
		return navigationOptionId == null ? null : navigationOptionId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "user", "navigationOption" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<UserNavigationLink> getEntityInterface() {
		return UserNavigationLink.class;
	}
}
