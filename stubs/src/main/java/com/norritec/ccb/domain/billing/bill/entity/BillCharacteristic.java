/*
 * Stand-in for the host framework: a bill characteristic (CI_BILL_CHAR), keyed by CHAR_TYPE_CD,
 * BILL_ID, SEQ_NUM; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.billing.bill.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface BillCharacteristic extends CompositeKeyedBusinessEntity<BillCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public BillCharacteristic_Id getId();

	public CharacteristicType fetchIdCharacteristicType();

	public Bill fetchIdBill();

	public BigInteger fetchIdSequence();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getSearchCharacteristicValue();

	/** The predefined value of the characteristic type that this characteristic holds, or null. */
	public default CharacteristicValue fetchCharacteristicValue() {
		String value = getCharacteristicValue();
		return value == null || value.trim().isEmpty() ? null : new CharacteristicValue_Id(getId().getCharacteristicTypeId(), value.trim()).getEntity();
	}

	public BillCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_BILL_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final ManyToOnePropertyValue<Bill> bill = new ManyToOnePropertyValue<Bill>(this, "bill", "CI_BILL_CHAR", Bill.class, "BILL_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_BILL_CHAR", "SEQ_NUM", true, 10, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_BILL_CHAR", "CHAR_VAL", false, 254, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_BILL_CHAR", "ADHOC_CHAR_VAL", false, 254, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_BILL_CHAR", "CHAR_VAL_FK1", false, 254, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "CI_BILL_CHAR", "SRCH_CHAR_VAL", false, 254, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_BILL_CHAR");

		public final IdProperty<BillCharacteristic> id = new IdProperty<BillCharacteristic>(this, "CI_BILL_CHAR", "CI_BILL_CHAR_PK", "CI");
	}
}
