/*
 * Stand-in for the host framework: a to do entry (CI_TD_ENTRY), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.base.domain.todo.toDoEntry;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.lookup.TodoPriorityFlagLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.common.HostRows;

@SuppressWarnings("rawtypes")
public interface ToDoEntry extends SimpleKeyedBusinessEntity<ToDoEntry> {

	public static final EntityProperties properties = new EntityProperties();

	public ToDoEntry_Id getId();

	public User_Id getAssignedByUserId();

	public User_Id getAssignedToUserId();

	public ToDoEntryCharacteristics getCharacteristics();

	public String getComments();

	public User_Id getCompletedByUserId();

	public DateTime getCompletedDatetime();

	public ToDoEntryDrillKeyValues getDrillKeyValues();

	public ToDoEntrySortKeyValues getSortKeyValues();

	public ToDoEntryStatusLookup getToDoEntryStatus();

	public ToDoType getToDoType();

	public ToDoEntryTransactionHistories getTransactionHistories();

	public ToDoEntry_DTO getDTO();

	/** A line describing the to do entry: its type, status and key. */
	public default String getInfo() {
		ToDoEntry_DTO dto = getDTO();
		return HostRows.join(" ", dto.getToDoTypeId() == null ? null : dto.getToDoTypeId().getTrimmedValue(),
				dto.getToDoEntryStatus() == null ? null : dto.getToDoEntryStatus().trimmedValue(), getId().getIdValue());
	}

	public static class EntityProperties extends PropertyHolder<ToDoEntry> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ToDoEntry> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<User> assignedToUserId = new ManyToOnePropertyValue<User>(this, "assignedToUserId", "CI_TD_ENTRY", User.class, "ASSIGNED_TO");

		public final LookupProperty<ToDoEntryStatusLookup> toDoEntryStatus = new LookupProperty<ToDoEntryStatusLookup>(new SinglePropertyStaticMetadata(this, "toDoEntryStatus", "CI_TD_ENTRY", "ENTRY_STATUS_FLG", false, 30, 0));

		public final ManyToOnePropertyValue<ToDoType> toDoType = new ManyToOnePropertyValue<ToDoType>(this, "toDoType", "CI_TD_ENTRY", ToDoType.class, "TD_TYPE_CD");

		public final ManyToOnePropertyValue<User> assignedByUserId = new ManyToOnePropertyValue<User>(this, "assignedByUserId", "CI_TD_ENTRY", User.class, "ASSIGNED_BY");

		public final ManyToOnePropertyValue<User> completedByUserId = new ManyToOnePropertyValue<User>(this, "completedByUserId", "CI_TD_ENTRY", User.class, "COMPLETE_USER_ID");

		public final ManyToOnePropertyValue<BatchControl> batchControlId = new ManyToOnePropertyValue<BatchControl>(this, "batchControlId", "CI_TD_ENTRY", BatchControl.class, "BATCH_CD");

		public final ManyToOnePropertyValue<Message> messageId = new ManyToOnePropertyValue<Message>(this, "messageId", "CI_TD_ENTRY", Message.class, "MESSAGE_CAT_NBR", "MESSAGE_NBR");

		public final ManyToOnePropertyValue<Role> toDoRoleId = new ManyToOnePropertyValue<Role>(this, "toDoRoleId", "CI_TD_ENTRY", Role.class, "ROLE_ID");

		public final StringProperty comments = new StringProperty(new SinglePropertyStaticMetadata(this, "comments", "CI_TD_ENTRY", "COMMENTS", false, 4000, 0));

		public final DateTimeProperty completedDatetime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "completedDatetime", "CI_TD_ENTRY", "COMPLETE_DTTM", false, 26, 0));

		public final DateTimeProperty assignedDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "assignedDateTime", "CI_TD_ENTRY", "ASSIGNED_DTTM", false, 26, 0));

		public final IntegerProperty batchNumber = new IntegerProperty(new SinglePropertyStaticMetadata(this, "batchNumber", "CI_TD_ENTRY", "BATCH_NBR", false, 15, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_TD_ENTRY", "CRE_DTTM", false, 26, 0));

		public final LookupProperty<TodoPriorityFlagLookup> toDoPriority = new LookupProperty<TodoPriorityFlagLookup>(new SinglePropertyStaticMetadata(this, "toDoPriority", "CI_TD_ENTRY", "TD_PRIORITY_FLG", false, 30, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_TD_ENTRY_CHA");

		public final SortKeyValues sortKeyValues = new SortKeyValues(this, "sortKeyValues", "CI_TD_SRTKEY");

		public final DrillKeyValues drillKeyValues = new DrillKeyValues(this, "drillKeyValues", "CI_TD_DRLKEY");

		public final TransactionHistories transactionHistories = new TransactionHistories(this, "transactionHistories", "CI_TD_ENTRY_LOG");

		public final IdProperty<ToDoEntry> id = new IdProperty<ToDoEntry>(this, "CI_TD_ENTRY", "CI_TD_ENTRY_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_TD_ENTRY");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ToDoEntryCharacteristic.properties;
			}
		}

		public static class SortKeyValues extends ChildCollectionProperty {

			SortKeyValues(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ToDoSortKeyValue.properties;
			}
		}

		public static class DrillKeyValues extends ChildCollectionProperty {

			DrillKeyValues(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ToDoDrillKeyValue.properties;
			}
		}

		public static class TransactionHistories extends ChildCollectionProperty {

			TransactionHistories(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ToDoEntryTransactionHistory.properties;
			}
		}
	}
}
