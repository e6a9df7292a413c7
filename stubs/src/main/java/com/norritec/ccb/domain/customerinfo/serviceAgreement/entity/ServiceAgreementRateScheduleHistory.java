/*
 * Stand-in for the host framework: a service agreement rate schedule history (CI_SA_RS_HIST), a
 * host entity read and written through the stand-in's entity store (each getter answers the
 * property of the same name in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule;

public interface ServiceAgreementRateScheduleHistory extends CompositeKeyedBusinessEntity<ServiceAgreementRateScheduleHistory> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceAgreementRateScheduleHistory_Id getId();

	public RateSchedule getRateSchedule();

	public Date fetchIdEffectiveDate();

	public long getVersion();

	public ServiceAgreementRateScheduleHistory_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ServiceAgreementRateScheduleHistory> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceAgreementRateScheduleHistory> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreement = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreement", "CI_SA_RS_HIST", ServiceAgreement.class, "SA_ID");

		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate", "CI_SA_RS_HIST", "EFFDT", true, 10, 0));

		public final ManyToOnePropertyValue<RateSchedule> rateSchedule = new ManyToOnePropertyValue<RateSchedule>(this, "rateSchedule", "CI_SA_RS_HIST", RateSchedule.class, "RS_CD");

		public final IdProperty<ServiceAgreementRateScheduleHistory> id = new IdProperty<ServiceAgreementRateScheduleHistory>(this, "CI_SA_RS_HIST", "CI_SA_RS_HIST_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SA_RS_HIST");
	}
}
