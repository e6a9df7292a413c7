/*
 * Stand-in for the host framework: a characteristic value (CI_CHAR_VAL), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.common.characteristicType;

import java.util.LinkedHashSet;
import java.util.Set;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

public interface CharacteristicValue extends CompositeKeyedBusinessEntity<CharacteristicValue> {

	public static final EntityProperties properties = new EntityProperties();

	public CharacteristicValue_Id getId();

	public String fetchIdCharacteristicValue();

	public CharacteristicValue_DTO getDTO();

	/** The value's row in the language table CI_CHAR_VAL_L. */
	public default CharacteristicValue_Language fetchLanguageEntity() {
		String description = HostRows.languageDescription("CI_CHAR_VAL", getId());
		return () -> description;
	}

	/** The value's rows in the language table CI_CHAR_VAL_L, one for each language. */
	public default Set<CharacteristicValue_Language> getLanguageEntities() {
		Set<CharacteristicValue_Language> rows = new LinkedHashSet<CharacteristicValue_Language>();
		for (Object[] row : HostRows.rows("SELECT DESCR FROM CI_CHAR_VAL_L WHERE CHAR_TYPE_CD = ? AND CHAR_VAL = ? ORDER BY LANGUAGE_CD",
				getId().toMap().get("CHAR_TYPE_CD"), getId().toMap().get("CHAR_VAL"))) {
			String description = row[0] == null ? null : row[0].toString().trim();
			rows.add(() -> description);
		}
		return rows;
	}

	/** The description in the language table CI_CHAR_VAL_L. */
	public default String fetchLanguageDescription() {
		return HostRows.languageDescription("CI_CHAR_VAL", getId());
	}

	public static class EntityProperties extends PropertyHolder<CharacteristicValue> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CharacteristicValue> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_CHAR_VAL", CharacteristicType.class, "CHAR_TYPE_CD");

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_CHAR_VAL", "CHAR_VAL", true, 30, 0));

		public final IdProperty<CharacteristicValue> id = new IdProperty<CharacteristicValue>(this, "CI_CHAR_VAL", "CI_CHAR_VAL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CHAR_VAL");
	}
}
