/*
 * Stand-in for the host framework: a meter read characteristic (CI_MR_CHAR), keyed by MR_ID,
 * CHAR_TYPE_CD, SEQ_NUM; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.meterRead.entity;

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

public interface MeterReadCharacteristic extends CompositeKeyedBusinessEntity<MeterReadCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterReadCharacteristic_Id getId();

	public MeterRead fetchIdMeterRead();

	public CharacteristicType fetchIdCharacteristicType();

	public BigInteger fetchIdSequence();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getSearchCharacteristicValue();

	public MeterReadCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterReadCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterReadCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<MeterRead> meterRead = new ManyToOnePropertyValue<MeterRead>(this, "meterRead", "CI_MR_CHAR", MeterRead.class, "MR_ID");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_MR_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_MR_CHAR", "SEQ_NUM", true, 10, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_MR_CHAR", "CHAR_VAL", false, 254, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_MR_CHAR", "ADHOC_CHAR_VAL", false, 254, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_MR_CHAR", "CHAR_VAL_FK1", false, 254, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "CI_MR_CHAR", "SRCH_CHAR_VAL", false, 254, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_MR_CHAR");

		public final IdProperty<MeterReadCharacteristic> id = new IdProperty<MeterReadCharacteristic>(this, "CI_MR_CHAR", "CI_MR_CHAR_PK", "CI");
	}
}
