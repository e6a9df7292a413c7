/*
 * Stand-in for the host framework: a to do drill key value (CI_TD_DRLKEY), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ToDoDrillKeyValue extends CompositeKeyedBusinessEntity<ToDoDrillKeyValue> {

	public static final EntityProperties properties = new EntityProperties();

	public ToDoDrillKeyValue_Id getId();

	public String getKeyValue();

	public ToDoDrillKeyValue_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ToDoDrillKeyValue> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ToDoDrillKeyValue> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ToDoEntry> toDo = new ManyToOnePropertyValue<ToDoEntry>(this, "toDo", "CI_TD_DRLKEY", ToDoEntry.class, "TD_ENTRY_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_TD_DRLKEY", "SEQ_NUM", true, 15, 0));

		public final StringProperty keyValue = new StringProperty(new SinglePropertyStaticMetadata(this, "keyValue", "CI_TD_DRLKEY", "KEY_VALUE", false, 4000, 0));

		public final IdProperty<ToDoDrillKeyValue> id = new IdProperty<ToDoDrillKeyValue>(this, "CI_TD_DRLKEY", "CI_TD_DRLKEY_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TD_DRLKEY");
	}
}
