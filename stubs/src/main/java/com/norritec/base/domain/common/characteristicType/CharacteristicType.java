/*
 * Stand-in for the host framework: a characteristic type (CI_CHAR_TYPE), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

@SuppressWarnings("rawtypes")
public interface CharacteristicType extends SimpleKeyedBusinessEntity<CharacteristicType> {

	public static final EntityProperties properties = new EntityProperties();

	public CharacteristicType_Id getId();

	public CharacteristicTypeLookup getCharacteristicType();

	public CharacteristicTypeEntities getEntities();

	public CharacteristicTypeValues getValues();

	public CharacteristicType_DTO getDTO();

	/** True when the type's values are predefined values. */
	public default boolean isPredefinedValue() {
		return CharacteristicTypeLookup.constants.PREDEFINED_VALUE.equals(getCharacteristicType());
	}

	/** True when the type's values are foreign keys. */
	public default boolean isForeignKeyValue() {
		return CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE.equals(getCharacteristicType());
	}

	/** True when the type's values are free text. */
	public default boolean isAdhocValue() {
		return CharacteristicTypeLookup.constants.ADHOC_VALUE.equals(getCharacteristicType());
	}

	/** True when the type's values are file locations: a kind that is none of the three others. */
	public default boolean isFileLocationValue() {
		CharacteristicTypeLookup kind = getCharacteristicType();
		return kind != null && !kind.isBlankLookupValue() && !isPredefinedValue() && !isForeignKeyValue() && !isAdhocValue();
	}

	/** The type's row in the language table CI_CHAR_TYPE_L. */
	public default CharacteristicType_Language fetchLanguageEntity() {
		String description = HostRows.languageDescription("CI_CHAR_TYPE", getId());
		return () -> description;
	}

	/** The description in the language table CI_CHAR_TYPE_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_CHAR_TYPE", getId());
	}

	public static class EntityProperties extends PropertyHolder<CharacteristicType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CharacteristicType> referencingProperty) {
			super(referencingProperty);
		}

		public final LookupProperty<CharacteristicTypeLookup> characteristicType = new LookupProperty<CharacteristicTypeLookup>(new SinglePropertyStaticMetadata(this, "characteristicType", "CI_CHAR_TYPE", "CHAR_TYPE_FLG", false, 30, 0));

		public final Values values = new Values(this, "values", "CI_CHAR_VAL");

		public final Entities entities = new Entities(this, "entities", "CI_CHAR_ENTITY");

		public final IdProperty<CharacteristicType> id = new IdProperty<CharacteristicType>(this, "CI_CHAR_TYPE", "CI_CHAR_TYPE_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CHAR_TYPE");

		public static class Values extends ChildCollectionProperty {

			Values(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return CharacteristicValue.properties;
			}
		}

		public static class Entities extends ChildCollectionProperty {

			Entities(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return CharacteristicEntity.properties;
			}
		}
	}
}
