/*
 * Stand-in for the host framework: a meter characteristic (CI_MTR_CHAR), keyed by MTR_ID,
 * CHAR_TYPE_CD, EFFDT; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface MeterCharacteristic extends CompositeKeyedBusinessEntity<MeterCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterCharacteristic_Id getId();

	public Meter fetchIdMeter();

	public CharacteristicType fetchIdCharacteristicType();

	public Date fetchIdEffectiveDate();

	public String getCharacteristicValue();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public String getSearchCharacteristicValue();

	/** The predefined value of the characteristic type that this characteristic holds, or null. */
	public default CharacteristicValue fetchCharacteristicValue() {
		String value = getCharacteristicValue();
		return value == null || value.trim().isEmpty() ? null : new CharacteristicValue_Id(getId().getCharacteristicTypeId(), value.trim()).getEntity();
	}

	public MeterCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Meter> meter = new ManyToOnePropertyValue<Meter>(this, "meter", "CI_MTR_CHAR", Meter.class, "MTR_ID");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_MTR_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate", "CI_MTR_CHAR", "EFFDT", true, 10, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_MTR_CHAR", "CHAR_VAL", false, 254, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_MTR_CHAR", "ADHOC_CHAR_VAL", false, 254, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_MTR_CHAR", "CHAR_VAL_FK1", false, 254, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "CI_MTR_CHAR", "SRCH_CHAR_VAL", false, 254, 0));

		public final VersionProperty version = new VersionProperty(this, "CI_MTR_CHAR");

		public final IdProperty<MeterCharacteristic> id = new IdProperty<MeterCharacteristic>(this, "CI_MTR_CHAR", "CI_MTR_CHAR_PK", "CI");
	}
}
