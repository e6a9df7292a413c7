/*
 * Stand-in for the host framework: a service agreement recurring charge (CI_SA_RCHG_HIST), a host
 * entity read and written through the stand-in's entity store (each getter answers the property of
 * the same name in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ServiceAgreementRecurringCharge extends CompositeKeyedBusinessEntity<ServiceAgreementRecurringCharge> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceAgreementRecurringCharge_Id getId();

	public Money getRecurringChargeAmount();

	public Date fetchIdEffectiveDate();

	public ServiceAgreementRecurringCharge_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServiceAgreementRecurringCharge> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceAgreementRecurringCharge> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreement = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreement", "CI_SA_RCHG_HIST", ServiceAgreement.class, "SA_ID");

		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate", "CI_SA_RCHG_HIST", "EFFDT", true, 10, 0));

		public final MoneyProperty recurringChargeAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "recurringChargeAmount", "CI_SA_RCHG_HIST", "RECURRING_CHG_AMT", false, 19, 2));

		public final IdProperty<ServiceAgreementRecurringCharge> id = new IdProperty<ServiceAgreementRecurringCharge>(this, "CI_SA_RCHG_HIST", "CI_SA_RCHG_HIST_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SA_RCHG_HIST");
	}
}
