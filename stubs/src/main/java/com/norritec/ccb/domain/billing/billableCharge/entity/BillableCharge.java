/*
 * Stand-in for the host framework: a billable charge (CI_BILL_CHG), keyed by BILLABLE_CHG_ID; a
 * host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.billing.billableCharge.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

@SuppressWarnings("rawtypes")
public interface BillableCharge extends SimpleKeyedBusinessEntity<BillableCharge> {

	public static final EntityProperties properties = new EntityProperties();

	public BillableCharge_Id getId();

	public ServiceAgreement getServiceAgreement();

	public ServiceAgreement_Id getServiceAgreementId();

	public Date getStartDate();

	public Date getEndDate();

	public BillableChargeLines getLines();

	public BillableCharge_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillableCharge> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillableCharge> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreement = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreement", "CI_BILL_CHG", ServiceAgreement.class, "SA_ID");

		public final DateProperty startDate = new DateProperty(new SinglePropertyStaticMetadata(this, "startDate", "CI_BILL_CHG", "START_DT", false, 10, 0));

		public final DateProperty endDate = new DateProperty(new SinglePropertyStaticMetadata(this, "endDate", "CI_BILL_CHG", "END_DT", false, 10, 0));

		public final Lines lines = new Lines(this, "lines", "CI_B_CHG_LINE");

		public final VersionProperty version = new VersionProperty(this, "CI_BILL_CHG");

		public final IdProperty<BillableCharge> id = new IdProperty<BillableCharge>(this, "CI_BILL_CHG", "CI_BILL_CHG_PK", "CI");

		public static class Lines extends ChildCollectionProperty {

			Lines(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return BillableChargeLine.properties;
			}
		}
	}
}
