/*
 * Stand-in for the host framework: a case log (CI_CASE_LOG), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.todo.toDoCase.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.CaseLogTypeLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;

public interface CaseLog extends CompositeKeyedBusinessEntity<CaseLog> {

	public static final EntityProperties properties = new EntityProperties();

	public CaseLog_Id getId();

	public CaseStatus getCaseStatus();

	public DateTime getLogDateTime();

	public CaseLogTypeLookup getLogType();

	public Message_Id getMessageId();

	public Message fetchMessage();

	public User getUser();

	public CaseLog_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CaseLog> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CaseLog> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ToDoCase> toDoCase = new ManyToOnePropertyValue<ToDoCase>(this, "toDoCase", "CI_CASE_LOG", ToDoCase.class, "CASE_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_CASE_LOG", "SEQNO", true, 15, 0));

		public final ManyToOnePropertyValue<CaseStatus> caseStatus = new ManyToOnePropertyValue<CaseStatus>(this, "caseStatus", "CI_CASE_LOG", CaseStatus.class, "CASE_TYPE_CD", "CASE_STATUS_CD");

		public final DateTimeProperty logDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "logDateTime", "CI_CASE_LOG", "LOG_DTTM", false, 26, 0));

		public final LookupProperty<CaseLogTypeLookup> logType = new LookupProperty<CaseLogTypeLookup>(new SinglePropertyStaticMetadata(this, "logType", "CI_CASE_LOG", "CASE_LOG_TYPE_FLG", false, 30, 0));

		public final ManyToOnePropertyValue<Message> messageId = new ManyToOnePropertyValue<Message>(this, "messageId", "CI_CASE_LOG", Message.class, "MESSAGE_CAT_NBR", "MESSAGE_NBR");

		public final ManyToOnePropertyValue<User> userId = new ManyToOnePropertyValue<User>(this, "userId", "CI_CASE_LOG", User.class, "USER_ID");

		public final StringProperty longDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "longDescription", "CI_CASE_LOG", "DESCRLONG", false, 4000, 0));

		public final IdProperty<CaseLog> id = new IdProperty<CaseLog>(this, "CI_CASE_LOG", "CI_CASE_LOG_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CASE_LOG");
	}
}
