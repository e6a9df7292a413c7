/*
 * Stand-in for the host framework: a field service class (CI_FS_CL), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.fieldServiceClass.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

@SuppressWarnings("rawtypes")
public interface FieldServiceClass extends SimpleKeyedBusinessEntity<FieldServiceClass> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldServiceClass_Id getId();

	public FieldServiceClassOperationalAreas getFieldServiceOperationalAreas();

	public FieldServiceClass_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldServiceClass> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldServiceClass> referencingProperty) {
			super(referencingProperty);
		}

		public final FieldServiceOperationalAreas fieldServiceOperationalAreas = new FieldServiceOperationalAreas(this, "fieldServiceOperationalAreas", "CI_FS_CL_OP_AREA");

		public final IdProperty<FieldServiceClass> id = new IdProperty<FieldServiceClass>(this, "CI_FS_CL", "CI_FS_CL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_FS_CL");

		public static class FieldServiceOperationalAreas extends ChildCollectionProperty {

			FieldServiceOperationalAreas(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return FieldServiceOperationalArea.properties;
			}
		}
	}
}
