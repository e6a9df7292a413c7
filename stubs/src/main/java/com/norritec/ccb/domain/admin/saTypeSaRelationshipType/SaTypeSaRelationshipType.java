/*
 * Stand-in for the host framework: an SA relationship type valid for an SA type, a host entity
 * keyed by CIS_DIVISION, SA_TYPE_CD, SA_REL_TYPE_CD. The code only follows its key in object
 * queries (through ValidServiceProvider); no code reads its rows, so its table has no DDL.
 */
package com.norritec.ccb.domain.admin.saTypeSaRelationshipType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;

public interface SaTypeSaRelationshipType extends CompositeKeyedBusinessEntity<SaTypeSaRelationshipType> {

	public static final EntityProperties properties = new EntityProperties();

	public SaTypeSaRelationshipType_Id getId();

	public static class EntityProperties extends PropertyHolder<SaTypeSaRelationshipType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<SaTypeSaRelationshipType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreementType> serviceAgreementType = new ManyToOnePropertyValue<ServiceAgreementType>(this, "serviceAgreementType", "CI_SA_TYPE_REL_TYPE", ServiceAgreementType.class, "CIS_DIVISION", "SA_TYPE_CD");

		public final ManyToOnePropertyValue<ServiceAgreementRelationshipType> saRelationshipType = new ManyToOnePropertyValue<ServiceAgreementRelationshipType>(this, "saRelationshipType", "CI_SA_TYPE_REL_TYPE", ServiceAgreementRelationshipType.class, "SA_REL_TYPE_CD");

		public final IdProperty<SaTypeSaRelationshipType> id = new IdProperty<SaTypeSaRelationshipType>(this, "CI_SA_TYPE_REL_TYPE", "CI_SA_TYPE_REL_TYPE_PK", "CI");
	}
}
