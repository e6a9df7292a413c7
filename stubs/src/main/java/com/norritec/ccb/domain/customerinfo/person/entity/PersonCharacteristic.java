/*
 * Stand-in for the host framework: a person characteristic (CI_PER_CHAR), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.person.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface PersonCharacteristic extends CompositeKeyedBusinessEntity<PersonCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public PersonCharacteristic_Id getId();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public CharacteristicType fetchIdCharacteristicType();

	public Date fetchIdEffectiveDate();

	public PersonCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<PersonCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<PersonCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Person> person = new ManyToOnePropertyValue<Person>(this, "person", "CI_PER_CHAR", Person.class, "PER_ID");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_PER_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final DateProperty effectiveDate = new DateProperty(new SinglePropertyStaticMetadata(this, "effectiveDate", "CI_PER_CHAR", "EFFDT", true, 10, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_PER_CHAR", "ADHOC_CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_PER_CHAR", "CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_PER_CHAR", "CHAR_VAL_FK1", false, 4000, 0));

		public final IdProperty<PersonCharacteristic> id = new IdProperty<PersonCharacteristic>(this, "CI_PER_CHAR", "CI_PER_CHAR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_PER_CHAR");
	}
}
