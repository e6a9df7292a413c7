/*
 * Stand-in for the host framework: a payment event characteristic (CI_PAY_EVT_CHAR), keyed by
 * PAY_EVENT_ID, CHAR_TYPE_CD, SEQ_NUM; a host entity read and written through the stand-in's
 * entity store.
 */
package com.norritec.ccb.domain.payment.paymentEvent.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface PaymentEventCharacteristic extends CompositeKeyedBusinessEntity<PaymentEventCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public PaymentEventCharacteristic_Id getId();

	public PaymentEvent fetchIdPaymentEvent();

	public CharacteristicType fetchIdCharacteristicType();

	public BigInteger fetchIdSequence();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getSearchCharacteristicValue();

	public PaymentEventCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PaymentEventCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PaymentEventCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<PaymentEvent> paymentEvent = new ManyToOnePropertyValue<PaymentEvent>(this, "paymentEvent", "CI_PAY_EVT_CHAR", PaymentEvent.class, "PAY_EVENT_ID");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_PAY_EVT_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_PAY_EVT_CHAR", "SEQ_NUM", true, 10, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_PAY_EVT_CHAR", "CHAR_VAL", false, 254, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_PAY_EVT_CHAR", "ADHOC_CHAR_VAL", false, 254, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_PAY_EVT_CHAR", "CHAR_VAL_FK1", false, 254, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "CI_PAY_EVT_CHAR", "SRCH_CHAR_VAL", false, 254, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_PAY_EVT_CHAR");

		public final IdProperty<PaymentEventCharacteristic> id = new IdProperty<PaymentEventCharacteristic>(this, "CI_PAY_EVT_CHAR", "CI_PAY_EVT_CHAR_PK", "CI");
	}
}
