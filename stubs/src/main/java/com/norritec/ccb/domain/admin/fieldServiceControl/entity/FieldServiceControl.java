/*
 * Stand-in for the host framework: a field service control (CI_FS_CNTL), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.fieldServiceControl.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;

public interface FieldServiceControl extends CompositeKeyedBusinessEntity<FieldServiceControl> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldServiceControl_Id getId();

	public DispatchGroup getDispatchGroup();

	public FieldServiceControl_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldServiceControl> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldServiceControl> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServicePointType> spType = new ManyToOnePropertyValue<ServicePointType>(this, "spType", "CI_FS_CNTL", ServicePointType.class, "SP_TYPE_CD");

		public final ManyToOnePropertyValue<OperationalArea> operationsArea = new ManyToOnePropertyValue<OperationalArea>(this, "operationsArea", "CI_FS_CNTL", OperationalArea.class, "OP_AREA_CD");

		public final ManyToOnePropertyValue<FieldActivityType> fieldActivityType = new ManyToOnePropertyValue<FieldActivityType>(this, "fieldActivityType", "CI_FS_CNTL", FieldActivityType.class, "FA_TYPE_CD");

		public final ManyToOnePropertyValue<DispatchGroup> dispatchGroup = new ManyToOnePropertyValue<DispatchGroup>(this, "dispatchGroup", "CI_FS_CNTL", DispatchGroup.class, "DISP_GRP_CD");

		public final IdProperty<FieldServiceControl> id = new IdProperty<FieldServiceControl>(this, "CI_FS_CNTL", "CI_FS_CNTL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_FS_CNTL");
	}
}
