/*
 * Stand-in for the host framework: a fact characteristic (F1_FACT_CHAR), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.fact.fact;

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

public interface FactCharacteristic extends CompositeKeyedBusinessEntity<FactCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public FactCharacteristic_Id getId();

	public static class EntityProperties extends PropertyHolder<FactCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FactCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Fact> fact = new ManyToOnePropertyValue<Fact>(this, "fact", "F1_FACT_CHAR", Fact.class, "FACT_ID");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "F1_FACT_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "F1_FACT_CHAR", "SEQ_NUM", true, 5, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "F1_FACT_CHAR", "CHAR_VAL_FK1", false, 50, 0));

		public final IdProperty<FactCharacteristic> id = new IdProperty<FactCharacteristic>(this, "F1_FACT_CHAR", "F1_FACT_CHAR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "F1_FACT_CHAR");
	}
}
