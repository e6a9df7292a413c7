/*
 * Stand-in for the host framework: an account message (CI_ACCT_MSG), a host entity read and
 * written through the stand-in's entity store (each getter answers the property of the same name
 * in the metadata below).
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.BillMessageTypeLookup;
import com.norritec.ccb.domain.admin.billMessage.entity.BillMessageType;

public interface AccountMessage extends CompositeKeyedBusinessEntity<AccountMessage> {

	public static final EntityProperties properties = new EntityProperties();

	public AccountMessage_Id getId();

	public BillMessageType fetchIdBillMessage();

	public AccountMessage_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<AccountMessage> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AccountMessage> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<BillMessageType> billMessage = new ManyToOnePropertyValue<BillMessageType>(this, "billMessage", "CI_ACCT_MSG", BillMessageType.class, "BILL_MSG_CD");

		public final ManyToOnePropertyValue<Account> account = new ManyToOnePropertyValue<Account>(this, "account", "CI_ACCT_MSG", Account.class, "ACCT_ID");

		public final LookupProperty<BillMessageTypeLookup> billMessageType = new LookupProperty<BillMessageTypeLookup>(new SinglePropertyStaticMetadata(this, "billMessageType", "CI_ACCT_MSG", "BILL_MSG_TYPE_FLG", false, 30, 0));

		public final IdProperty<AccountMessage> id = new IdProperty<AccountMessage>(this, "CI_ACCT_MSG", "CI_ACCT_MSG_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ACCT_MSG");
	}
}
