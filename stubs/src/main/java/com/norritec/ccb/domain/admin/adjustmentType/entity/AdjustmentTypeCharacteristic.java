/*
 * Stand-in for the host framework: an adjustment type characteristic (CI_ADJ_TYPE_CHAR), a host
 * entity read and written through the stand-in's entity store (each getter answers the property of
 * the same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.adjustmentType.entity;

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

public interface AdjustmentTypeCharacteristic extends CompositeKeyedBusinessEntity<AdjustmentTypeCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public AdjustmentTypeCharacteristic_Id getId();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValue();

	public AdjustmentTypeCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<AdjustmentTypeCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AdjustmentTypeCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<AdjustmentType> adjustmentType = new ManyToOnePropertyValue<AdjustmentType>(this, "adjustmentType", "CI_ADJ_TYPE_CHAR", AdjustmentType.class, "ADJ_TYPE_CD");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_ADJ_TYPE_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_ADJ_TYPE_CHAR", "SEQ_NUM", true, 15, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_ADJ_TYPE_CHAR", "CHAR_VAL", false, 4000, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_ADJ_TYPE_CHAR", "ADHOC_CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_ADJ_TYPE_CHAR", "CHAR_VAL_FK1", false, 4000, 0));

		public final IdProperty<AdjustmentTypeCharacteristic> id = new IdProperty<AdjustmentTypeCharacteristic>(this, "CI_ADJ_TYPE_CHAR", "CI_ADJ_TYPE_CHAR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ADJ_TYPE_CHAR");
	}
}
