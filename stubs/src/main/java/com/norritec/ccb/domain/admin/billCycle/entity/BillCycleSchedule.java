/*
 * Stand-in for the host framework: a bill cycle schedule (CI_BILL_CYC_SCH), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.billCycle.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface BillCycleSchedule extends CompositeKeyedBusinessEntity<BillCycleSchedule> {

	public static final EntityProperties properties = new EntityProperties();

	public BillCycleSchedule_Id getId();

	public Date getAccountingDate();

	public Date getWindowEndDate();

	public BillCycleSchedule_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillCycleSchedule> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillCycleSchedule> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<BillCycle> billCycle = new ManyToOnePropertyValue<BillCycle>(this, "billCycle", "CI_BILL_CYC_SCH", BillCycle.class, "BILL_CYC_CD");

		public final DateProperty windowStartDate = new DateProperty(new SinglePropertyStaticMetadata(this, "windowStartDate", "CI_BILL_CYC_SCH", "WIN_START_DT", true, 10, 0));

		public final DateProperty windowEndDate = new DateProperty(new SinglePropertyStaticMetadata(this, "windowEndDate", "CI_BILL_CYC_SCH", "WIN_END_DT", false, 10, 0));

		public final DateProperty accountingDate = new DateProperty(new SinglePropertyStaticMetadata(this, "accountingDate", "CI_BILL_CYC_SCH", "ACCOUNTING_DT", false, 10, 0));

		public final IdProperty<BillCycleSchedule> id = new IdProperty<BillCycleSchedule>(this, "CI_BILL_CYC_SCH", "CI_BILL_CYC_SCH_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_BILL_CYC_SCH");
	}
}
