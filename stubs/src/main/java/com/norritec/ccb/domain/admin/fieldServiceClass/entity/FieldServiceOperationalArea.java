/*
 * Stand-in for the host framework: a field service operational area (CI_FS_CL_OP_AREA), a host
 * entity read and written through the stand-in's entity store (each getter answers the property of
 * the same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.fieldServiceClass.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea;

public interface FieldServiceOperationalArea extends CompositeKeyedBusinessEntity<FieldServiceOperationalArea> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldServiceOperationalArea_Id getId();

	public FieldServiceOperationalArea_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldServiceOperationalArea> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldServiceOperationalArea> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<FieldServiceClass> fieldServiceClass = new ManyToOnePropertyValue<FieldServiceClass>(this, "fieldServiceClass", "CI_FS_CL_OP_AREA", FieldServiceClass.class, "FS_CL_CD");

		public final ManyToOnePropertyValue<OperationalArea> operationsArea = new ManyToOnePropertyValue<OperationalArea>(this, "operationsArea", "CI_FS_CL_OP_AREA", OperationalArea.class, "OP_AREA_CD");

		public final IdProperty<FieldServiceOperationalArea> id = new IdProperty<FieldServiceOperationalArea>(this, "CI_FS_CL_OP_AREA", "CI_FS_CL_OP_AREA_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_FS_CL_OP_AREA");
	}
}
