/*
 * Stand-in for the host framework: a field activity characteristic (CI_FA_CHAR), keyed by FA_ID,
 * CHAR_TYPE_CD, SEQ_NUM; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity.entity;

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

public interface FieldActivityCharacteristic extends CompositeKeyedBusinessEntity<FieldActivityCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldActivityCharacteristic_Id getId();

	public FieldActivity fetchIdFieldActivity();

	public CharacteristicType fetchIdCharacteristicType();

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

	public FieldActivityCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldActivityCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldActivityCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<FieldActivity> fieldActivity = new ManyToOnePropertyValue<FieldActivity>(this, "fieldActivity", "CI_FA_CHAR", FieldActivity.class, "FA_ID");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_FA_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_FA_CHAR", "SEQ_NUM", true, 10, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_FA_CHAR", "CHAR_VAL", false, 254, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_FA_CHAR", "ADHOC_CHAR_VAL", false, 254, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_FA_CHAR", "CHAR_VAL_FK1", false, 254, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "CI_FA_CHAR", "SRCH_CHAR_VAL", false, 254, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_FA_CHAR");

		public final IdProperty<FieldActivityCharacteristic> id = new IdProperty<FieldActivityCharacteristic>(this, "CI_FA_CHAR", "CI_FA_CHAR_PK", "CI");
	}
}
