/*
 * Stand-in for the host framework: an adjustment cancel reason (CI_ADJ_CAN_RSN), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.adjustmentCancelReason.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface AdjustmentCancelReason extends SimpleKeyedBusinessEntity<AdjustmentCancelReason> {

	public static final EntityProperties properties = new EntityProperties();

	public AdjustmentCancelReason_Id getId();

	public AdjustmentCancelReason_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<AdjustmentCancelReason> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AdjustmentCancelReason> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<AdjustmentCancelReason> id = new IdProperty<AdjustmentCancelReason>(this, "CI_ADJ_CAN_RSN", "CI_ADJ_CAN_RSN_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ADJ_CAN_RSN");
	}
}
