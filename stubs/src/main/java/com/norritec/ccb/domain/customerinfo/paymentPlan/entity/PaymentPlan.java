/*
 * Stand-in for the host framework: a payment plan (CI_PP), a host entity read and written through
 * the stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.ccb.domain.customerinfo.paymentPlan.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface PaymentPlan extends SimpleKeyedBusinessEntity<PaymentPlan> {

	public static final EntityProperties properties = new EntityProperties();

	public PaymentPlan_Id getId();

	public PaymentPlan_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PaymentPlan> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PaymentPlan> referencingProperty) {
			super(referencingProperty);
		}

		public final IdProperty<PaymentPlan> id = new IdProperty<PaymentPlan>(this, "CI_PP", "CI_PP_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_PP");
	}
}
