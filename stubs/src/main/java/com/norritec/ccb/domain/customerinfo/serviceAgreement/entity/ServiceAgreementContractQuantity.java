/*
 * Stand-in for the host framework: a service agreement contract quantity (CI_SA_CONT_QTY), a host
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
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType;

public interface ServiceAgreementContractQuantity extends CompositeKeyedBusinessEntity<ServiceAgreementContractQuantity> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceAgreementContractQuantity_Id getId();

	public BigDecimal getContractQuantity();

	public ContractQuantityType fetchIdContractQuantityType();

	public Date fetchIdEffectiveDate();

	public ServiceAgreement fetchIdServiceAgreement();

	public ServiceAgreementContractQuantity_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServiceAgreementContractQuantity> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceAgreementContractQuantity> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreement = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreement", "CI_SA_CONT_QTY", ServiceAgreement.class, "SA_ID");

		public final ManyToOnePropertyValue<ContractQuantityType> contractQuantityType = new ManyToOnePropertyValue<ContractQuantityType>(this, "contractQuantityType", "CI_SA_CONT_QTY", ContractQuantityType.class, "CONT_QTY_TYPE_CD");

		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate", "CI_SA_CONT_QTY", "EFFDT", true, 10, 0));

		public final DecimalProperty contractQuantity = new DecimalProperty(new SinglePropertyStaticMetadata(this, "contractQuantity", "CI_SA_CONT_QTY", "CONT_QTY", false, 18, 6));

		public final IdProperty<ServiceAgreementContractQuantity> id = new IdProperty<ServiceAgreementContractQuantity>(this, "CI_SA_CONT_QTY", "CI_SA_CONT_QTY_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SA_CONT_QTY");
	}
}
