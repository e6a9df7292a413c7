/*
 * Stand-in for the host framework: a bill cancel reason (CI_BILL_CAN_RSN), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.admin.billCancelReason.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface BillCancelReason extends SimpleKeyedBusinessEntity<BillCancelReason> {

	public static final EntityProperties properties = new EntityProperties();

	public BillCancelReason_Id getId();

	public BillCancelReason_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillCancelReason> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillCancelReason> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<BillCancelReason> id = new IdProperty<BillCancelReason>(this, "CI_BILL_CAN_RSN", "CI_BILL_CAN_RSN_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_BILL_CAN_RSN");
	}
}
