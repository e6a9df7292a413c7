/*
 * Stand-in for the host framework: a data access role (CI_DAR), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.security.dataAccessRole;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public interface DataAccessRole extends SimpleKeyedBusinessEntity<DataAccessRole> {

	public static final EntityProperties properties = new EntityProperties();

	public DataAccessRole_Id getId();

	public DataAccessUsers getDataAccessUser();

	public DataAccessRole_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DataAccessRole> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DataAccessRole> referencingProperty) {
			super(referencingProperty);
		}

		public final DataAccessUserList dataAccessUser = new DataAccessUserList(this, "dataAccessUser", "CI_DAR_USR");

		public final IdProperty<DataAccessRole> id = new IdProperty<DataAccessRole>(this, "CI_DAR", "CI_DAR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_DAR");

		public static class DataAccessUserList extends ChildCollectionProperty {

			DataAccessUserList(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return DataAccessUser.properties;
			}
		}
	}
}
