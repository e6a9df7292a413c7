/*
 * Stand-in for the host framework: a payment cancel reason (CI_PAY_CAN_RSN), a host entity read
 * and written through the stand-in's entity store (each getter answers the property of the same
 * name in the metadata below).
 */
package com.norritec.ccb.domain.admin.paymentCancelReason.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface PaymentCancelReason extends SimpleKeyedBusinessEntity<PaymentCancelReason> {

	public static final EntityProperties properties = new EntityProperties();

	public PaymentCancelReason_Id getId();

	public Bool getIsNsfCharge();

	public PaymentCancelReason_DTO getDTO();

	/** The description in the language table CI_PAY_CAN_RSN_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_PAY_CAN_RSN", getId());
	}

	public static class EntityProperties extends PropertyHolder<PaymentCancelReason> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PaymentCancelReason> referencingProperty) {
			super(referencingProperty);
		}

		public final BooleanProperty isNsfCharge = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isNsfCharge", "CI_PAY_CAN_RSN", "NSF_CHARGE_SW", false, 1, 0));

		public final IdProperty<PaymentCancelReason> id = new IdProperty<PaymentCancelReason>(this, "CI_PAY_CAN_RSN", "CI_PAY_CAN_RSN_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_PAY_CAN_RSN");
	}
}
