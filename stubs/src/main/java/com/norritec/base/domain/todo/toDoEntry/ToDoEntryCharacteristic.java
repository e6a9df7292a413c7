/*
 * Stand-in for the host framework: a to do entry characteristic (CI_TD_ENTRY_CHA), a host entity
 * read and written through the stand-in's entity store (each getter answers the property of the
 * same name in the metadata below).
 */
package com.norritec.base.domain.todo.toDoEntry;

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

public interface ToDoEntryCharacteristic extends CompositeKeyedBusinessEntity<ToDoEntryCharacteristic> {

	public static final EntityProperties properties = new EntityProperties();

	public ToDoEntryCharacteristic_Id getId();

	public String getAdhocCharacteristicValue();

	public String getCharacteristicValueForeignKey1();

	public CharacteristicType fetchIdCharacteristicType();

	public ToDoEntryCharacteristic_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ToDoEntryCharacteristic> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ToDoEntryCharacteristic> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ToDoEntry> toDo = new ManyToOnePropertyValue<ToDoEntry>(this, "toDo", "CI_TD_ENTRY_CHA", ToDoEntry.class, "TD_ENTRY_ID");

		public final ManyToOnePropertyValue<CharacteristicType> characteristicType = new ManyToOnePropertyValue<CharacteristicType>(this, "characteristicType", "CI_TD_ENTRY_CHA", CharacteristicType.class, "CHAR_TYPE_CD");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_TD_ENTRY_CHA", "SEQ_NUM", true, 15, 0));

		public final StringProperty characteristicValueForeignKey1 = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValueForeignKey1", "CI_TD_ENTRY_CHA", "CHAR_VAL_FK1", false, 4000, 0));

		public final StringProperty adhocCharacteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "adhocCharacteristicValue", "CI_TD_ENTRY_CHA", "ADHOC_CHAR_VAL", false, 4000, 0));

		public final StringProperty characteristicValue = new StringProperty(new SinglePropertyStaticMetadata(this, "characteristicValue", "CI_TD_ENTRY_CHA", "CHAR_VAL", false, 4000, 0));

		public final IdProperty<ToDoEntryCharacteristic> id = new IdProperty<ToDoEntryCharacteristic>(this, "CI_TD_ENTRY_CHA", "CI_TD_ENTRY_CHA_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TD_ENTRY_CHA");
	}
}
