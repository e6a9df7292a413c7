/*
 * Stand-in for the host framework: an adjustment characteristic (CI_ADJ_CHAR), keyed by
 * CHAR_TYPE_CD, ADJ_ID, SEQ_NUM; a host entity read and written through the stand-in's entity
 * store.
 */
package com.norritec.ccb.domain.adjustment.adjustment.entity;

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

public interface AdjustmentCharacteristic extends CompositeKeyedBusinessEntity<AdjustmentCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public AdjustmentCharacteristic_Id getId();

	public CharacteristicType fetchIdCharacteristicType();

	public Adjustment fetchIdAdjustment();

	public BigInteger fetchIdSequence();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getSearchCharacteristicValue();

	public AdjustmentCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<AdjustmentCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AdjustmentCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_ADJ_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final ManyToOnePropertyValue<Adjustment> adjustment = new ManyToOnePropertyValue<Adjustment>(this, "adjustment", "CI_ADJ_CHAR", Adjustment.class, "ADJ_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_ADJ_CHAR", "SEQ_NUM", true, 10, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_ADJ_CHAR", "CHAR_VAL", false, 254, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_ADJ_CHAR", "ADHOC_CHAR_VAL", false, 254, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_ADJ_CHAR", "CHAR_VAL_FK1", false, 254, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "CI_ADJ_CHAR", "SRCH_CHAR_VAL", false, 254, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_ADJ_CHAR");

		public final IdProperty<AdjustmentCharacteristic> id = new IdProperty<AdjustmentCharacteristic>(this, "CI_ADJ_CHAR", "CI_ADJ_CHAR_PK", "CI");
	}
}
