/*
 * Stand-in for the host framework: a service point operation area (CI_SP_OP_AREA), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.servicePoint.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea;

public interface ServicePointOperationArea extends CompositeKeyedBusinessEntity<ServicePointOperationArea> {

	public static final EntityProperties properties = new EntityProperties();

	public ServicePointOperationArea_Id getId();

	public OperationalArea getOperationsArea();

	public FieldServiceClass fetchIdFieldServiceClass();

	public ServicePointOperationArea_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServicePointOperationArea> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServicePointOperationArea> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServicePoint> servicePoint = new ManyToOnePropertyValue<ServicePoint>(this, "servicePoint", "CI_SP_OP_AREA", ServicePoint.class, "SP_ID");

		public final ManyToOnePropertyValue<FieldServiceClass> fieldServiceClass = new ManyToOnePropertyValue<FieldServiceClass>(this, "fieldServiceClass", "CI_SP_OP_AREA", FieldServiceClass.class, "FS_CL_CD");

		public final ManyToOnePropertyValue<OperationalArea> operationsAreaId = new ManyToOnePropertyValue<OperationalArea>(this, "operationsAreaId", "CI_SP_OP_AREA", OperationalArea.class, "OP_AREA_CD");

		public final IdProperty<ServicePointOperationArea> id = new IdProperty<ServicePointOperationArea>(this, "CI_SP_OP_AREA", "CI_SP_OP_AREA_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SP_OP_AREA");
	}
}
