/*
 * Stand-in for the host framework: a service agreement relationship type (CI_SA_REL_TYPE), a host
 * entity read and written through the stand-in's entity store (each getter answers the property of
 * the same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ServiceAgreementRelationshipType extends SimpleKeyedBusinessEntity<ServiceAgreementRelationshipType> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceAgreementRelationshipType_Id getId();

	public ServiceAgreementRelationshipType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServiceAgreementRelationshipType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceAgreementRelationshipType> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<ServiceAgreementRelationshipType> id = new IdProperty<ServiceAgreementRelationshipType>(this, "CI_SA_REL_TYPE", "CI_SA_REL_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SA_REL_TYPE");
	}
}
