/*
 * Stand-in for the host framework: an order address (CI_ENRL_ADDR), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.customerinfo.order.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface OrderAddress extends CompositeKeyedBusinessEntity<OrderAddress> {

	public static final EntityProperties properties = new EntityProperties();

	public OrderAddress_Id getId();

	public String getPostal();

	public OrderAddress_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<OrderAddress> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<OrderAddress> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Order> order = new ManyToOnePropertyValue<Order>(this, "order", "CI_ENRL_ADDR", Order.class, "ENRL_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_ENRL_ADDR", "SEQ_NUM", true, 15, 0));

		public final StringProperty postal = new StringProperty(new SinglePropertyStaticMetadata(this, "postal", "CI_ENRL_ADDR", "POSTAL", false, 4000, 0));

		public final IdProperty<OrderAddress> id = new IdProperty<OrderAddress>(this, "CI_ENRL_ADDR", "CI_ENRL_ADDR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ENRL_ADDR");
	}
}
