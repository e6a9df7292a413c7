/*
 * Stand-in for the host framework: a service agreement type sp type (CI_SA_TYPE_SPTY), a host
 * entity read and written through the stand-in's entity store (each getter answers the property of
 * the same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.serviceAgreementType.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;

public interface ServiceAgreementTypeSpType extends CompositeKeyedBusinessEntity<ServiceAgreementTypeSpType> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceAgreementTypeSpType_Id getId();

	public ServicePointType fetchIdSpType();

	public ServiceAgreementTypeSpType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServiceAgreementTypeSpType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceAgreementTypeSpType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreementType> serviceAgreementType = new ManyToOnePropertyValue<ServiceAgreementType>(this, "serviceAgreementType", "CI_SA_TYPE_SPTY", ServiceAgreementType.class, "CIS_DIVISION", "SA_TYPE_CD");

		public final ManyToOnePropertyValue<ServicePointType> spType = new ManyToOnePropertyValue<ServicePointType>(this, "spType", "CI_SA_TYPE_SPTY", ServicePointType.class, "SP_TYPE_CD");

		public final IdProperty<ServiceAgreementTypeSpType> id = new IdProperty<ServiceAgreementTypeSpType>(this, "CI_SA_TYPE_SPTY", "CI_SA_TYPE_SPTY_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SA_TYPE_SPTY");
	}
}
