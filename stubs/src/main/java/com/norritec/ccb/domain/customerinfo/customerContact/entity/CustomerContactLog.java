/*
 * Stand-in for the host framework: a customer contact log (CI_CC_LOG), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.customerContact.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CustomerContactLog extends CompositeKeyedBusinessEntity<CustomerContactLog> {

	public static final EntityProperties properties = new EntityProperties();

	public CustomerContactLog_Id getId();

	public CustomerContactLog_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<CustomerContactLog> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<CustomerContactLog> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<CustomerContact> customerContact = new ManyToOnePropertyValue<CustomerContact>(this, "customerContact", "CI_CC_LOG", CustomerContact.class, "CC_ID");

		public final IntegerProperty sequence = new IntegerProperty(new SinglePropertyStaticMetadata(this, "sequence", "CI_CC_LOG", "SEQ_NUM", true, 15, 0));

		public final ManyToOnePropertyValue<User> assignedToUserId = new ManyToOnePropertyValue<User>(this, "assignedToUserId", "CI_CC_LOG", User.class, "ASSIGNED_TO");

		public final ManyToOnePropertyValue<User> userId = new ManyToOnePropertyValue<User>(this, "userId", "CI_CC_LOG", User.class, "USER_ID");

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_CC_LOG", "CRE_DTTM", false, 26, 0));

		public final StringProperty logEntry = new StringProperty(new SinglePropertyStaticMetadata(this, "logEntry", "CI_CC_LOG", "LOG_ENTRY", false, 4000, 0));

		public final BooleanProperty triggerBusinessProcess = new BooleanProperty(new SinglePropertyStaticMetadata(this, "triggerBusinessProcess", "CI_CC_LOG", "TRIGGER_SW", false, 1, 0));

		public final DateProperty triggerDate = new DateProperty(new SinglePropertyStaticMetadata(this, "triggerDate", "CI_CC_LOG", "TRIGGER_DT", false, 10, 0));

		public final IdProperty<CustomerContactLog> id = new IdProperty<CustomerContactLog>(this, "CI_CC_LOG", "CI_CC_LOG_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_CC_LOG");
	}
}
