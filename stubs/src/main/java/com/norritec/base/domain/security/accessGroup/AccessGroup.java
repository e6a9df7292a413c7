/*
 * Stand-in for the host framework: an access group (CI_ACC_GRP), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.security.accessGroup;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public interface AccessGroup extends SimpleKeyedBusinessEntity<AccessGroup> {

	public static final EntityProperties properties = new EntityProperties();

	public AccessGroup_Id getId();

	public AccessGroupDataAccessRoles getDataAccessRoles();

	public AccessGroup_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<AccessGroup> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AccessGroup> referencingProperty) {
			super(referencingProperty);
		}

		public final StringProperty languageDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "languageDescription", "CI_ACC_GRP", "DESCR", false, 4000, 0));

		public final DataAccessRoles dataAccessRoles = new DataAccessRoles(this, "dataAccessRoles", "CI_ACC_GRP_DAR");

		public final IdProperty<AccessGroup> id = new IdProperty<AccessGroup>(this, "CI_ACC_GRP", "CI_ACC_GRP_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ACC_GRP");

		public static class DataAccessRoles extends ChildCollectionProperty {

			DataAccessRoles(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return AccessGroupDataAccessRole.properties;
			}
		}
	}
}
