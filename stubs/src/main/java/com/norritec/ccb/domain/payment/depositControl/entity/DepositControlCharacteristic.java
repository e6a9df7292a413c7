/*
 * Stand-in for the host framework: a deposit control characteristic (CI_DEP_CTL_CHAR), keyed by
 * DEP_CTL_ID, CHAR_TYPE_CD, SEQ_NUM; a host entity read and written through the stand-in's entity
 * store.
 */
package com.norritec.ccb.domain.payment.depositControl.entity;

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

public interface DepositControlCharacteristic extends CompositeKeyedBusinessEntity<DepositControlCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public DepositControlCharacteristic_Id getId();

	public DepositControl fetchIdDepositControl();

	public CharacteristicType fetchIdCharacteristicType();

	public BigInteger fetchIdSequence();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getSearchCharacteristicValue();

	public DepositControlCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<DepositControlCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<DepositControlCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<DepositControl> depositControl = new ManyToOnePropertyValue<DepositControl>(this, "depositControl", "CI_DEP_CTL_CHAR", DepositControl.class, "DEP_CTL_ID");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_DEP_CTL_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_DEP_CTL_CHAR", "SEQ_NUM", true, 10, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_DEP_CTL_CHAR", "CHAR_VAL", false, 254, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_DEP_CTL_CHAR", "ADHOC_CHAR_VAL", false, 254, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_DEP_CTL_CHAR", "CHAR_VAL_FK1", false, 254, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "CI_DEP_CTL_CHAR", "SRCH_CHAR_VAL", false, 254, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_DEP_CTL_CHAR");

		public final IdProperty<DepositControlCharacteristic> id = new IdProperty<DepositControlCharacteristic>(this, "CI_DEP_CTL_CHAR", "CI_DEP_CTL_CHAR_PK", "CI");
	}
}
