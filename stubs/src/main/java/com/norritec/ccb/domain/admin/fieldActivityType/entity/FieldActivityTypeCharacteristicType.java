/*
 * Stand-in for the host framework: a field activity type characteristic type (CI_CHTY_FATY), a
 * host entity read and written through the stand-in's entity store (each getter answers the
 * property of the same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.fieldActivityType.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface FieldActivityTypeCharacteristicType extends CompositeKeyedBusinessEntity<FieldActivityTypeCharacteristicType> {

	public static final EntityProperties properties = new EntityProperties();

	public FieldActivityTypeCharacteristicType_Id getId();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public FieldActivityTypeCharacteristicType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<FieldActivityTypeCharacteristicType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FieldActivityTypeCharacteristicType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<FieldActivityType> fieldActivityType = new ManyToOnePropertyValue<FieldActivityType>(this, "fieldActivityType", "CI_CHTY_FATY", FieldActivityType.class, "FA_TYPE_CD");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_CHTY_FATY", CharacteristicType.class, "CHAR_TYPE_CD");

		public final BooleanProperty isRequired = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isRequired", "CI_CHTY_FATY", "IS_REQUIRED", false, 1, 0));

		public final BooleanProperty shouldUseAsDefault = new BooleanProperty(new SinglePropertyStaticMetadata(this, "shouldUseAsDefault", "CI_CHTY_FATY", "SHOULD_USE_AS_DEFAULT", false, 1, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_CHTY_FATY", "ADHOC_CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_CHTY_FATY", "CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_CHTY_FATY", "CHAR_VAL_FK1", false, 4000, 0));

		public final IdProperty<FieldActivityTypeCharacteristicType> id = new IdProperty<FieldActivityTypeCharacteristicType>(this, "CI_CHTY_FATY", "CI_CHTY_FATY_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CHTY_FATY");
	}
}
