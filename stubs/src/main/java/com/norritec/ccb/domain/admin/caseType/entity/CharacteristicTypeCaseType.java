/*
 * Stand-in for the host framework: a characteristic type case type (CI_CASE_TYPE_CHAR), a host
 * entity read and written through the stand-in's entity store (each getter answers the property of
 * the same name in the metadata below).
 */
package com.norritec.ccb.domain.admin.caseType.entity;

import java.math.BigInteger;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CharacteristicTypeCaseType extends CompositeKeyedBusinessEntity<CharacteristicTypeCaseType> {

	public static final EntityProperties properties = new EntityProperties();

	public CharacteristicTypeCaseType_Id getId();

	public Bool getIsRequired();

	public Bool getShouldUseAsDefault();

	public BigInteger getSortSequence();

	public CharacteristicType fetchIdCharacteristicType();

	public CharacteristicTypeCaseType_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CharacteristicTypeCaseType> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CharacteristicTypeCaseType> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_CASE_TYPE_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		public final ManyToOnePropertyValue<CaseType> caseType = new ManyToOnePropertyValue<CaseType>(this, "caseType", "CI_CASE_TYPE_CHAR", CaseType.class, "CASE_TYPE_CD");

		public final BooleanProperty isRequired = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isRequired", "CI_CASE_TYPE_CHAR", "REQUIRED_SW", false, 1, 0));

		public final BooleanProperty shouldUseAsDefault = new BooleanProperty(new SinglePropertyStaticMetadata(this, "shouldUseAsDefault", "CI_CASE_TYPE_CHAR", "DFLT_SW", false, 1, 0));

		public final IntegerProperty sortSequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sortSequence", "CI_CASE_TYPE_CHAR", "SORT_SEQ", false, 15, 0));

		public final IdProperty<CharacteristicTypeCaseType> id = new IdProperty<CharacteristicTypeCaseType>(this, "CI_CASE_TYPE_CHAR", "CI_CASE_TYPE_CHAR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CASE_TYPE_CHAR");
	}
}
