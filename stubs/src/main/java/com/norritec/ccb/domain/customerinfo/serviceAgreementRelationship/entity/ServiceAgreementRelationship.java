/*
 * Stand-in for the host framework: a service agreement relationship (CI_SA_REL), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ServiceAgreementRelationshipStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementRelationshipUsageLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;

public interface ServiceAgreementRelationship extends SimpleKeyedBusinessEntity<ServiceAgreementRelationship> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceAgreementRelationship_Id getId();

	public ServiceAgreementRelationshipType getSaRelationshipType();

	public ServiceAgreement getServiceAgreement();

	public ServiceProvider_Id getServiceProviderId();

	public ServiceAgreementRelationship_DTO getDTO();

	/**
	 * Creates the sub service agreement of the relationship: of the type given, on the account of the
	 * relationship's service agreement, starting on the date (else the relationship's effective date),
	 * active when asked to be activated (else pending start), and keyed to this relationship.
	 */
	public default ServiceAgreement createSubSa(ServiceAgreementType serviceAgreementType, Date startDate, Bool shouldActivate) {
		ServiceAgreement master = getServiceAgreement();
		ServiceAgreement_DTO dto = new ServiceAgreement_DTO();
		dto.setAccountId(master.getAccount().getId());
		dto.setServiceAgreementTypeId(serviceAgreementType.getId());
		dto.setCurrencyId(master.getCurrencyId());
		dto.setStartDate(startDate != null ? startDate : getDTO().getEffectiveDate());
		dto.setStatus(shouldActivate != null && shouldActivate.isTrue() ? ServiceAgreementStatusLookup.constants.ACTIVE
				: ServiceAgreementStatusLookup.constants.PENDING_START);
		dto.setSaRelationshipId(getId());
		return dto.newEntity();
	}

	public static class EntityProperties extends PropertyHolder<ServiceAgreementRelationship> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceAgreementRelationship> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreement = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreement", "CI_SA_REL", ServiceAgreement.class, "SA_ID");

		public final ManyToOnePropertyValue<ServiceProvider> serviceProviderId = new ManyToOnePropertyValue<ServiceProvider>(this, "serviceProviderId", "CI_SA_REL", ServiceProvider.class, "SPR_CD");

		public final ManyToOnePropertyValue<ServiceAgreementRelationshipType> saRelationshipTypeId = new ManyToOnePropertyValue<ServiceAgreementRelationshipType>(this, "saRelationshipTypeId", "CI_SA_REL", ServiceAgreementRelationshipType.class, "SA_REL_TYPE_CD");

		public final StringProperty accountNumberInProviderCIS = new StringProperty(new SinglePropertyStaticMetadata(this, "accountNumberInProviderCIS", "CI_SA_REL", "SPR_ACCT_NBR", false, 4000, 0));

		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate", "CI_SA_REL", "EFFDT", false, 10, 0));

		public final LookupProperty<ServiceAgreementRelationshipStatusLookup> saRelationshipStatus = new LookupProperty<ServiceAgreementRelationshipStatusLookup>(new SinglePropertyStaticMetadata(this, "saRelationshipStatus", "CI_SA_REL", "SA_REL_STATUS_FLG", false, 30, 0));

		public final LookupProperty<ServiceAgreementRelationshipUsageLookup> usage = new LookupProperty<ServiceAgreementRelationshipUsageLookup>(new SinglePropertyStaticMetadata(this, "usage", "CI_SA_REL", "USAGE_FLG", false, 30, 0));

		public final IdProperty<ServiceAgreementRelationship> id = new IdProperty<ServiceAgreementRelationship>(this, "CI_SA_REL", "CI_SA_REL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SA_REL");
	}
}
