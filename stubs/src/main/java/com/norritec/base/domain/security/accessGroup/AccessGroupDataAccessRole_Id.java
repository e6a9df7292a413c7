/*
 * Stand-in for the host framework: key of an access group data access role: DAR_CD, ACCESS_GRP_CD.
 */
package com.norritec.base.domain.security.accessGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import com.norritec.base.api.datatypes.EntityCompositeId;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole_Id;

public class AccessGroupDataAccessRole_Id extends EntityCompositeId<AccessGroupDataAccessRole> {

	private static final long serialVersionUID = 1L;

	public static final AccessGroupDataAccessRole_Id NULL = new AccessGroupDataAccessRole_Id(DataAccessRole_Id.NULL, AccessGroup_Id.NULL);

	private final DataAccessRole_Id dataAccessRoleId;
	private final AccessGroup_Id accessGroupId;

	public AccessGroupDataAccessRole_Id(DataAccessRole_Id dataAccessRoleId, AccessGroup_Id accessGroupId) {
		this.dataAccessRoleId = dataAccessRoleId;
		this.accessGroupId = accessGroupId;
	}

	public AccessGroupDataAccessRole_Id(DataAccessRole dataAccessRole, AccessGroup_Id accessGroupId) {
		this(dataAccessRole == null ? null : dataAccessRole.getId(), accessGroupId);
	}

	public AccessGroupDataAccessRole_Id(DataAccessRole_Id dataAccessRoleId, AccessGroup accessGroup) {
		this(dataAccessRoleId, accessGroup == null ? null : accessGroup.getId());
	}

	public AccessGroupDataAccessRole_Id(DataAccessRole dataAccessRole, AccessGroup accessGroup) {
		this(dataAccessRole == null ? null : dataAccessRole.getId(), accessGroup == null ? null : accessGroup.getId());
	}

	public AccessGroupDataAccessRole_Id(Map<String, Object> valuePairs) {
		super(valuePairs);
		this.dataAccessRoleId = new DataAccessRole_Id(valuePairs);
		this.accessGroupId = new AccessGroup_Id(valuePairs);
	}

	public Map<String, Object> toMap() {
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		map.put("DAR_CD", dataAccessRoleId == null ? null : dataAccessRoleId.getIdValue());
		map.put("ACCESS_GRP_CD", accessGroupId == null ? null : accessGroupId.getIdValue());
		return map;
	}

	public DataAccessRole_Id getDataAccessRoleId() {
		return dataAccessRoleId;
	}

	public DataAccessRole getDataAccessRole() {
		return dataAccessRoleId == null ? null : dataAccessRoleId.getEntity();
	}

	public AccessGroup_Id getAccessGroupId() {
		return accessGroupId;
	}

	public AccessGroup getAccessGroup() {
		return accessGroupId == null ? null : accessGroupId.getEntity();
	}

	public String[] getManyToOneProperties() {
		return new String[] { "dataAccessRole", "accessGroup" };
	}

	public String[] getSimpleProperties() {
		return new String[] {};
	}

	public Class<AccessGroupDataAccessRole> getEntityInterface() {
		return AccessGroupDataAccessRole.class;
	}
}
