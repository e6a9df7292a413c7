/*
 * Stand-in for the host framework: a valid sub service agreement type (CI_VAL_SUB_SATY), a host
 * entity read and written through the stand-in's entity store (each getter answers the property of
 * the same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.saTypeSaRelationshipType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider;

public interface ValidSubServiceAgreementType extends CompositeKeyedBusinessEntity<ValidSubServiceAgreementType> {

	public static final EntityProperties properties = new EntityProperties();

	public ValidSubServiceAgreementType_Id getId();

	public ValidSubServiceAgreementType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ValidSubServiceAgreementType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ValidSubServiceAgreementType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreementType> serviceAgreementType = new ManyToOnePropertyValue<ServiceAgreementType>(this, "serviceAgreementType", "CI_VAL_SUB_SATY", ServiceAgreementType.class, "CIS_DIVISION", "SUBSA_SA_TYPE_CD");

		public final ManyToOnePropertyValue<ServiceAgreementRelationshipType> saRelationshipType = new ManyToOnePropertyValue<ServiceAgreementRelationshipType>(this, "saRelationshipType", "CI_VAL_SUB_SATY", ServiceAgreementRelationshipType.class, "SA_REL_TYPE_CD");

		public final ManyToOnePropertyValue<ServiceProvider> serviceProvider = new ManyToOnePropertyValue<ServiceProvider>(this, "serviceProvider", "CI_VAL_SUB_SATY", ServiceProvider.class, "SPR_CD");

		public final ManyToOnePropertyValue<ValidServiceProvider> validServiceProvider = new ManyToOnePropertyValue<ValidServiceProvider>(this, "validServiceProvider", "CI_VAL_SUB_SATY", ValidServiceProvider.class, "CIS_DIVISION", "SA_TYPE_CD", "SA_REL_TYPE_CD", "SPR_CD");

		public final IdProperty<ValidSubServiceAgreementType> id = new IdProperty<ValidSubServiceAgreementType>(this, "CI_VAL_SUB_SATY", "CI_VAL_SUB_SATY_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_VAL_SUB_SATY");
	}
}
