/*
 * Stand-in for the host framework: a bill segment exception (CI_BSEG_EXCP), keyed by BSEG_ID; a
 * host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.BillSegmentExceptionTypeLookup;

public interface BillSegmentException extends CompositeKeyedBusinessEntity<BillSegmentException> {

	public static final EntityProperties properties = new EntityProperties();

	public BillSegmentException_Id getId();

	public BillSegment fetchIdBillSegment();

	public BillSegmentExceptionTypeLookup getBillSegmentExceptionType();

	public String getComments();

	public DateTime getCreationDateTime();

	public Message_Id getMessageId();

	public default Message fetchMessage() {
		Message_Id id = getMessageId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public String getMessageParameter1();

	public User_Id getUserId();

	public default User fetchUser() {
		User_Id id = getUserId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BillSegmentException_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillSegmentException> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillSegmentException> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<BillSegment> billSegment = new ManyToOnePropertyValue<BillSegment>(this, "billSegment", "CI_BSEG_EXCP", BillSegment.class, "BSEG_ID");

		public final LookupProperty<BillSegmentExceptionTypeLookup> billSegmentExceptionType = new LookupProperty<BillSegmentExceptionTypeLookup>(new SinglePropertyStaticMetadata(this, "billSegmentExceptionType", "CI_BSEG_EXCP", "BSEG_EXCP_TYPE_FLG", false, 4, 0));

		public final StringProperty comments = new StringProperty(new SinglePropertyStaticMetadata(this, "comments", "CI_BSEG_EXCP", "COMMENTS", false, 254, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_BSEG_EXCP", "CRE_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<Message> messageId = new ManyToOnePropertyValue<Message>(this, "messageId", "CI_BSEG_EXCP", Message.class, "MESSAGE_CAT_NBR", "MESSAGE_NBR");

		public final StringProperty messageParameter1 = new StringProperty(new SinglePropertyStaticMetadata(this, "messageParameter1", "CI_BSEG_EXCP", "MESSAGE_PARM1", false, 254, 0));

		public final ManyToOnePropertyValue<User> userId = new ManyToOnePropertyValue<User>(this, "userId", "CI_BSEG_EXCP", User.class, "USER_ID");

		public final VersionProperty version = new VersionProperty(this, "CI_BSEG_EXCP");

		public final IdProperty<BillSegmentException> id = new IdProperty<BillSegmentException>(this, "CI_BSEG_EXCP", "CI_BSEG_EXCP_PK", "CI");
	}
}
