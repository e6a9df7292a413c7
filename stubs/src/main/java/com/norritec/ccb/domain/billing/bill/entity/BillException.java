/*
 * Stand-in for the host framework: a bill exception (CI_BILL_EXCP), keyed by BILL_ID; a host
 * entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.billing.bill.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.message.Message;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.BillExceptionTypeLookup;

public interface BillException extends CompositeKeyedBusinessEntity<BillException> {

	public static final EntityProperties properties = new EntityProperties();

	public BillException_Id getId();

	public Bill fetchIdBill();

	public BillExceptionTypeLookup getBillExceptionType();

	public String getExpandedMessage();

	public Message_Id getMessageId();

	public default Message fetchMessage() {
		Message_Id id = getMessageId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public String getMessageParameter1();

	public User_Id getReviewUserId();

	public default User fetchReviewUser() {
		User_Id id = getReviewUserId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Date getReviewedDate();

	public DateTime getCreationDateTime();

	public User_Id getUserId();

	public default User fetchUser() {
		User_Id id = getUserId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BillException_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillException> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillException> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Bill> bill = new ManyToOnePropertyValue<Bill>(this, "bill", "CI_BILL_EXCP", Bill.class, "BILL_ID");

		public final LookupProperty<BillExceptionTypeLookup> billExceptionType = new LookupProperty<BillExceptionTypeLookup>(new SinglePropertyStaticMetadata(this, "billExceptionType", "CI_BILL_EXCP", "BILL_EXCP_TYPE_FLG", false, 4, 0));

		public final StringProperty expandedMessage = new StringProperty(new SinglePropertyStaticMetadata(this, "expandedMessage", "CI_BILL_EXCP", "EXP_MSG", false, 254, 0));

		public final ManyToOnePropertyValue<Message> messageId = new ManyToOnePropertyValue<Message>(this, "messageId", "CI_BILL_EXCP", Message.class, "MESSAGE_CAT_NBR", "MESSAGE_NBR");

		public final StringProperty messageParameter1 = new StringProperty(new SinglePropertyStaticMetadata(this, "messageParameter1", "CI_BILL_EXCP", "MESSAGE_PARM1", false, 254, 0));

		public final ManyToOnePropertyValue<User> reviewUserId = new ManyToOnePropertyValue<User>(this, "reviewUserId", "CI_BILL_EXCP", User.class, "REVIEW_USER_ID");

		public final DateProperty reviewedDate = new DateProperty(new SinglePropertyStaticMetadata(this, "reviewedDate", "CI_BILL_EXCP", "REVIEW_DT", false, 10, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_BILL_EXCP", "CRE_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<User> userId = new ManyToOnePropertyValue<User>(this, "userId", "CI_BILL_EXCP", User.class, "USER_ID");

		public final VersionProperty version = new VersionProperty(this, "CI_BILL_EXCP");

		public final IdProperty<BillException> id = new IdProperty<BillException>(this, "CI_BILL_EXCP", "CI_BILL_EXCP_PK", "CI");
	}
}
