/*
 * Stand-in for the host framework: a meter read cycle (CI_MR_CYC), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.admin.meterReadCycle.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;

public interface MeterReadCycle extends SimpleKeyedBusinessEntity<MeterReadCycle> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterReadCycle_Id getId();

	public BillCycle getBillCycle();

	public MeterReadCycle_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterReadCycle> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterReadCycle> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<BillCycle> billCycle = new ManyToOnePropertyValue<BillCycle>(this, "billCycle", "CI_MR_CYC", BillCycle.class, "BILL_CYC_CD");

		public final IdProperty<MeterReadCycle> id = new IdProperty<MeterReadCycle>(this, "CI_MR_CYC", "CI_MR_CYC_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_MR_CYC");
	}
}
