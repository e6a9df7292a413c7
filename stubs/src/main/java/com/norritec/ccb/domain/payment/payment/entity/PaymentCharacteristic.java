/*
 * Stand-in for the host framework: a payment characteristic (CI_PAY_CHAR), keyed by PAY_ID,
 * CHAR_TYPE_CD, SEQ_NUM; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.payment.payment.entity;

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

public interface PaymentCharacteristic extends CompositeKeyedBusinessEntity<PaymentCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public PaymentCharacteristic_Id getId();

	public Payment fetchIdPayment();

	public CharacteristicType fetchIdCharacteristicType();

	public BigInteger fetchIdSequence();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getSearchCharacteristicValue();

	public PaymentCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PaymentCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PaymentCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Payment> payment = new ManyToOnePropertyValue<Payment>(this, "payment", "CI_PAY_CHAR", Payment.class, "PAY_ID");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_PAY_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_PAY_CHAR", "SEQ_NUM", true, 10, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_PAY_CHAR", "CHAR_VAL", false, 254, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_PAY_CHAR", "ADHOC_CHAR_VAL", false, 254, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_PAY_CHAR", "CHAR_VAL_FK1", false, 254, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "CI_PAY_CHAR", "SRCH_CHAR_VAL", false, 254, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_PAY_CHAR");

		public final IdProperty<PaymentCharacteristic> id = new IdProperty<PaymentCharacteristic>(this, "CI_PAY_CHAR", "CI_PAY_CHAR_PK", "CI");
	}
}
