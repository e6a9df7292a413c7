/*
 * Stand-in for the host framework: a premise characteristic (CI_PREM_CHAR), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.premise.entity;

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

public interface PremiseCharacteristic extends CompositeKeyedBusinessEntity<PremiseCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public PremiseCharacteristic_Id getId();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public CharacteristicType fetchIdCharacteristicType();

	public Date fetchIdEffectiveDate();

	public PremiseCharacteristic_DTO getDTO();

	/** The value that a search matches: the predefined value, else the foreign key, else the ad hoc value. */
	public default String getSearchCharacteristicValue() {
		for (String value : new String[] { getCharacteristicValue(), getCharacteristicValueForeignKey1(), getAdhocCharacteristicValue() }) {
			if (value != null && !value.trim().isEmpty()) {
				return value;
			}
		}
		return "";
	}

	/** The predefined value of the characteristic's type that the characteristic holds, or null. */
	public default CharacteristicValue fetchCharacteristicValue() {
		String value = getCharacteristicValue();
		return value == null || value.trim().isEmpty() ? null : new CharacteristicValue_Id(getId().getCharacteristicTypeId(), value.trim()).getEntity();
	}

	public static class EntityProperties extends PropertyHolder<PremiseCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PremiseCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Premise> premise = new ManyToOnePropertyValue<Premise>(this, "premise", "CI_PREM_CHAR", Premise.class, "PREM_ID");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_PREM_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate", "CI_PREM_CHAR", "EFFDT", true, 10, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_PREM_CHAR", "ADHOC_CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_PREM_CHAR", "CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_PREM_CHAR", "CHAR_VAL_FK1", false, 4000, 0));

		public final IdProperty<PremiseCharacteristic> id = new IdProperty<PremiseCharacteristic>(this, "CI_PREM_CHAR", "CI_PREM_CHAR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_PREM_CHAR");
	}
}
