/*
 * Stand-in for the host framework: an order field (CI_ENRL_FLD), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.customerinfo.order.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface OrderField extends CompositeKeyedBusinessEntity<OrderField> {

	public static final EntityProperties properties = new EntityProperties();

	public OrderField_Id getId();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValue();

	public String getForeignKeyCharValue();

	public BigInteger fetchIdSequence();

	public OrderField_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<OrderField> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<OrderField> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Order> order = new ManyToOnePropertyValue<Order>(this, "order", "CI_ENRL_FLD", Order.class, "ENRL_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_ENRL_FLD", "SEQ_NUM", true, 15, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_ENRL_FLD", "ADHOC_CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_ENRL_FLD", "CHAR_VAL", false, 4000, 0));

		public final StringProperty foreignKeyCharValue = new StringProperty(new SinglePropertyStaticMetadata(this, "foreignKeyCharValue", "CI_ENRL_FLD", "CHAR_VAL_FK1", false, 4000, 0));

		public final IdProperty<OrderField> id = new IdProperty<OrderField>(this, "CI_ENRL_FLD", "CI_ENRL_FLD_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ENRL_FLD");
	}
}
