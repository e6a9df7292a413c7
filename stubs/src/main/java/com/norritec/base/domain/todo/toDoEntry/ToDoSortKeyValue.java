/*
 * Stand-in for the host framework: a to do sort key value (CI_TD_SRTKEY), a host entity read and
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

public interface ToDoSortKeyValue extends CompositeKeyedBusinessEntity<ToDoSortKeyValue> {

	public static final EntityProperties properties = new EntityProperties();

	public ToDoSortKeyValue_Id getId();

	public String getKeyValue();

	public ToDoSortKeyValue_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ToDoSortKeyValue> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ToDoSortKeyValue> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ToDoEntry> toDo = new ManyToOnePropertyValue<ToDoEntry>(this, "toDo", "CI_TD_SRTKEY", ToDoEntry.class, "TD_ENTRY_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_TD_SRTKEY", "SEQ_NUM", true, 15, 0));

		public final StringProperty keyValue = new StringProperty(new SinglePropertyStaticMetadata(this, "keyValue", "CI_TD_SRTKEY", "KEY_VALUE", false, 4000, 0));

		public final IdProperty<ToDoSortKeyValue> id = new IdProperty<ToDoSortKeyValue>(this, "CI_TD_SRTKEY", "CI_TD_SRTKEY_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TD_SRTKEY");
	}
}
