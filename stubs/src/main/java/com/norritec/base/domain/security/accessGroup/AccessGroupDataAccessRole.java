/*
 * Stand-in for the host framework: an access group data access role (CI_ACC_GRP_DAR), a host
 * entity read and written through the stand-in's entity store (each getter answers the property of
 * the same name in the metadata below).
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.security.dataAccessRole.DataAccessRole;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface AccessGroupDataAccessRole extends CompositeKeyedBusinessEntity<AccessGroupDataAccessRole> {

	public static final EntityProperties properties = new EntityProperties();

	public AccessGroupDataAccessRole_Id getId();

	public AccessGroupDataAccessRole_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<AccessGroupDataAccessRole> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AccessGroupDataAccessRole> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<DataAccessRole> dataAccessRole = new ManyToOnePropertyValue<DataAccessRole>(this, "dataAccessRole", "CI_ACC_GRP_DAR", DataAccessRole.class, "DAR_CD");

		public final ManyToOnePropertyValue<AccessGroup> accessGroup = new ManyToOnePropertyValue<AccessGroup>(this, "accessGroup", "CI_ACC_GRP_DAR", AccessGroup.class, "ACCESS_GRP_CD");

		public final IdProperty<AccessGroupDataAccessRole> id = new IdProperty<AccessGroupDataAccessRole>(this, "CI_ACC_GRP_DAR", "CI_ACC_GRP_DAR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ACC_GRP_DAR");
	}
}
