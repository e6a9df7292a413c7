/*
 * Stand-in for the host framework: a service agreement contract term (CI_SA_CONTERM), a host
 * entity read and written through the stand-in's entity store (each getter answers the property of
 * the same name in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;

public interface ServiceAgreementContractTerm extends CompositeKeyedBusinessEntity<ServiceAgreementContractTerm> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceAgreementContractTerm_Id getId();

	public Date getEndDate();

	public BigDecimal getValue();

	public BillFactor fetchIdBillFactor();

	public ContractTermTypeLookup fetchIdContractTermType();

	public Date fetchIdStartDate();

	public ServiceAgreementContractTerm_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServiceAgreementContractTerm> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceAgreementContractTerm> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreement = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreement", "CI_SA_CONTERM", ServiceAgreement.class, "SA_ID");

		public final ManyToOnePropertyValue<BillFactor> billFactor = new ManyToOnePropertyValue<BillFactor>(this, "billFactor", "CI_SA_CONTERM", BillFactor.class, "BF_CD");

		public final LookupProperty<ContractTermTypeLookup> contractTermType = new LookupProperty<ContractTermTypeLookup>(new SinglePropertyStaticMetadata(this, "contractTermType", "CI_SA_CONTERM", "CONTERM_TYPE_FLG", true, 30, 0));

		public final StringProperty timeOfUseGroup = new StringProperty(new SinglePropertyStaticMetadata(this, "timeOfUseGroup", "CI_SA_CONTERM", "TOU_GRP_CD", true, 30, 0));

		public final DateProperty startDate = new DateProperty(new SinglePropertyStaticMetadata(this, "startDate", "CI_SA_CONTERM", "START_DT", true, 10, 0));

		public final DateProperty endDate = new DateProperty(new SinglePropertyStaticMetadata(this, "endDate", "CI_SA_CONTERM", "END_DT", false, 10, 0));

		public final DecimalProperty value = new DecimalProperty(new SinglePropertyStaticMetadata(this, "value", "CI_SA_CONTERM", "VAL", false, 18, 6));

		public final IdProperty<ServiceAgreementContractTerm> id = new IdProperty<ServiceAgreementContractTerm>(this, "CI_SA_CONTERM", "CI_SA_CONTERM_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SA_CONTERM");
	}
}
