/*
 * Stand-in for the host framework: a to do entry transaction history (CI_TD_ENTRY_LOG), a host
 * entity read and written through the stand-in's entity store (each getter answers the property of
 * the same name in the metadata below).
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface ToDoEntryTransactionHistory extends CompositeKeyedBusinessEntity<ToDoEntryTransactionHistory> {

	public static final EntityProperties properties = new EntityProperties();

	public ToDoEntryTransactionHistory_Id getId();

	public LogTypeLookup getLogType();

	public ToDoEntryTransactionHistory_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<ToDoEntryTransactionHistory> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ToDoEntryTransactionHistory> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ToDoEntry> toDo = new ManyToOnePropertyValue<ToDoEntry>(this, "toDo", "CI_TD_ENTRY_LOG", ToDoEntry.class, "TD_ENTRY_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_TD_ENTRY_LOG", "SEQ_NUM", true, 15, 0));

		public final ManyToOnePropertyValue<User> userId = new ManyToOnePropertyValue<User>(this, "userId", "CI_TD_ENTRY_LOG", User.class, "USER_ID");

		public final LookupProperty<LogTypeLookup> logType = new LookupProperty<LogTypeLookup>(new SinglePropertyStaticMetadata(this, "logType", "CI_TD_ENTRY_LOG", "LOG_TYPE_FLG", false, 30, 0));

		public final DateTimeProperty logDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "logDateTime", "CI_TD_ENTRY_LOG", "LOG_DTTM", false, 26, 0));

		public final IdProperty<ToDoEntryTransactionHistory> id = new IdProperty<ToDoEntryTransactionHistory>(this, "CI_TD_ENTRY_LOG", "CI_TD_ENTRY_LOG_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TD_ENTRY_LOG");
	}
}
