/*
 * Stand-in for the host framework: a case characteristic (CI_CASE_CHAR), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.todo.toDoCase.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CaseCharacteristic extends CompositeKeyedBusinessEntity<CaseCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public CaseCharacteristic_Id getId();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValue();

	public String getCharacteristicValueFK2();

	public String getCharacteristicValueFK3();

	public String getCharacteristicValueFK5();

	public String getCharacteristicValueFk4();

	public String getCharacteristicValueForeignKey1();

	public String getSearchCharacteristicValue();

	public CharacteristicType fetchIdCharacteristicType();

	public ToDoCase fetchIdToDoCase();

	public CaseCharacteristic_DTO getDTO();

	/** The predefined value of the characteristic's type that the characteristic holds, or null. */
	public default CharacteristicValue fetchCharacteristicValue() {
		String value = getCharacteristicValue();
		return value == null || value.trim().isEmpty() ? null : new CharacteristicValue_Id(getId().getCharacteristicTypeId(), value.trim()).getEntity();
	}

	public static class EntityProperties extends PropertyHolder<CaseCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CaseCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_CASE_CHAR", CharacteristicType.class, "CHAR_TYPE_CD");

		/** The characteristic type's code, as text (for comparisons of it in queries). */
		public final StringProperty characteristicTypeId = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicTypeId", "CI_CASE_CHAR", "CHAR_TYPE_CD", false, 30, 0));

		public final ManyToOnePropertyValue<ToDoCase> toDoCase = new ManyToOnePropertyValue<ToDoCase>(this, "toDoCase", "CI_CASE_CHAR", ToDoCase.class, "CASE_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_CASE_CHAR", "SEQ_NUM", true, 15, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_CASE_CHAR", "ADHOC_CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_CASE_CHAR", "CHAR_VAL_FK1", false, 4000, 0));

		public final StringProperty searchCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "searchCharacteristicValue", "CI_CASE_CHAR", "SRCH_CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_CASE_CHAR", "CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValueFK2 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK2", "CI_CASE_CHAR", "CHAR_VAL_FK2", false, 4000, 0));

		public final StringProperty characteristicValueFK3 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK3", "CI_CASE_CHAR", "CHAR_VAL_FK3", false, 4000, 0));

		public final StringProperty characteristicValueFK5 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFK5", "CI_CASE_CHAR", "CHAR_VAL_FK5", false, 4000, 0));

		public final StringProperty characteristicValueFk4 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueFk4", "CI_CASE_CHAR", "CHAR_VAL_FK4", false, 4000, 0));

		public final IdProperty<CaseCharacteristic> id = new IdProperty<CaseCharacteristic>(this, "CI_CASE_CHAR", "CI_CASE_CHAR_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CASE_CHAR");
	}
}
