/*
 * Stand-in for the host framework: key of an user group profile: USR_GRP_ID, APP_SVC_ID.
 */
package com.norritec.base.domain.security.userGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.security.applicationService.ApplicationService;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;

public class UserGroupProfile_Id extends EntityCompositeId<UserGroupProfile> {

	private static final long serialVersionUID = 1L;

	public static final UserGroupProfile_Id NULL = new UserGroupProfile_Id(UserGroup_Id.NULL, ApplicationService_Id.NULL);

	private final UserGroup_Id userGroupId;
	private final ApplicationService_Id applicationServiceId;

	public UserGroupProfile_Id(UserGroup_Id userGroupId, ApplicationService_Id applicationServiceId) {
		this.userGroupId = userGroupId;
		this.applicationServiceId = applicationServiceId;
	}

	public UserGroupProfile_Id(UserGroup userGroup, ApplicationService_Id applicationServiceId) {
		this(userGroup == null ? null : userGroup.getId(), applicationServiceId);
	}

	public UserGroupProfile_Id(UserGroup_Id userGroupId, ApplicationService applicationService) {
		this(userGroupId, applicationService == null ? null : applicationService.getId());
	}

	public UserGroupProfile_Id(UserGroup userGroup, ApplicationService applicationService) {
		this(userGroup == null ? null : userGroup.getId(), applicationService == null ? null : applicationService.getId());
	}

	public UserGroupProfile_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.userGroupId = new UserGroup_Id(valuePairs);
		this.applicationServiceId = new ApplicationService_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("USR_GRP_ID", userGroupId == null ? null : userGroupId.getIdValue());
		map.put("APP_SVC_ID", applicationServiceId == null ? null : applicationServiceId.getIdValue());
		return map;
	}

	public UserGroup_Id getUserGroupId() {
		return userGroupId;
	}

	public UserGroup getUserGroup() {
		return userGroupId == null ? null : userGroupId.getEntity();
	}

	public ApplicationService_Id getApplicationServiceId() {
		return applicationServiceId;
	}

	public ApplicationService getApplicationService() {
		return applicationServiceId == null ? null : applicationServiceId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "userGroup", "applicationService" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<UserGroupProfile> getEntityInterface() {
		return UserGroupProfile.class;
	}
}
