/*
 * Stand-in for the host framework: a characteristic entity (CI_CHAR_ENTITY), a host entity read
 * and written through the stand-in's entity store (each getter answers the property of the same
 * name in the metadata below).
 */
package com.norritec.base.domain.common.characteristicType;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.CharacteristicEntityLookup;

public interface CharacteristicEntity extends CompositeKeyedBusinessEntity<CharacteristicEntity> {

	public static final EntityProperties properties = new EntityProperties();

	public CharacteristicEntity_Id getId();

	public CharacteristicEntityLookup fetchIdCharacteristicEntity();

	public CharacteristicEntity_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CharacteristicEntity> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CharacteristicEntity> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_CHAR_ENTITY", CharacteristicType.class, "CHAR_TYPE_CD");

		public final LookupProperty<CharacteristicEntityLookup> characteristicEntity = new LookupProperty<CharacteristicEntityLookup>(new SinglePropertyStaticMetadata(this, "characteristicEntity", "CI_CHAR_ENTITY", "CHAR_ENTITY_FLG", true, 30, 0));

		public final IdProperty<CharacteristicEntity> id = new IdProperty<CharacteristicEntity>(this, "CI_CHAR_ENTITY", "CI_CHAR_ENTITY_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CHAR_ENTITY");
	}
}
