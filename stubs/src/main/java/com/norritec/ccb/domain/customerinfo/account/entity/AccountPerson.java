/*
 * Stand-in for the host framework: an account person (CI_ACCT_PER), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.BillFormatLookup;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.domain.admin.accountRelationshipType.entity.AccountRelationshipType;
import com.norritec.ccb.domain.admin.billRouteType.entity.BillRouteType;
import com.norritec.ccb.domain.admin.billRouteType.entity.BillRouteType_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;

public interface AccountPerson extends CompositeKeyedBusinessEntity<AccountPerson> {

	public static final EntityProperties properties = new EntityProperties();

	public AccountPerson_Id getId();

	public AccountRelationshipType getAccountRelationshipType();

	public BillingAddressSourceLookup getBillAddressSource();

	public BillRouteType_Id getBillRouteTypeId();

	public Bool getIsMainCustomer();

	public BillRouteType fetchBillRouteType();

	public Account fetchIdAccount();

	public Person fetchIdPerson();

	public AccountPerson_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<AccountPerson> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<AccountPerson> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Person> person = new ManyToOnePropertyValue<Person>(this, "person", "CI_ACCT_PER", Person.class, "PER_ID");

		public final ManyToOnePropertyValue<Account> account = new ManyToOnePropertyValue<Account>(this, "account", "CI_ACCT_PER", Account.class, "ACCT_ID");

		public final ManyToOnePropertyValue<AccountRelationshipType> accountRelationshipType = new ManyToOnePropertyValue<AccountRelationshipType>(this, "accountRelationshipType", "CI_ACCT_PER", AccountRelationshipType.class, "ACCT_REL_TYPE_CD");

		public final BooleanProperty isMainCustomer = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isMainCustomer", "CI_ACCT_PER", "MAIN_CUST_SW", false, 1, 0));

		public final ManyToOnePropertyValue<BillRouteType> billRouteTypeId = new ManyToOnePropertyValue<BillRouteType>(this, "billRouteTypeId", "CI_ACCT_PER", BillRouteType.class, "BILL_RTE_TYPE_CD");

		public final LookupProperty<BillingAddressSourceLookup> billAddressSource = new LookupProperty<BillingAddressSourceLookup>(new SinglePropertyStaticMetadata(this, "billAddressSource", "CI_ACCT_PER", "BILL_ADDR_SRCE_FLG", false, 30, 0));

		public final LookupProperty<BillFormatLookup> billFormat = new LookupProperty<BillFormatLookup>(new SinglePropertyStaticMetadata(this, "billFormat", "CI_ACCT_PER", "BILL_FORMAT_FLG", false, 30, 0));

		public final BooleanProperty isFinanciallyResponsible = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isFinanciallyResponsible", "CI_ACCT_PER", "FIN_RESP_SW", false, 1, 0));

		public final IntegerProperty numberOfBillCopies = new IntegerProperty(new SinglePropertyStaticMetadata(this, "numberOfBillCopies", "CI_ACCT_PER", "NBR_BILL_COPIES", false, 15, 0));

		public final BooleanProperty receivesNotification = new BooleanProperty(new SinglePropertyStaticMetadata(this, "receivesNotification", "CI_ACCT_PER", "RECEIVE_NOTIFY_SW", false, 1, 0));

		public final BooleanProperty shouldReceiveCopyOfBill = new BooleanProperty(new SinglePropertyStaticMetadata(this, "shouldReceiveCopyOfBill", "CI_ACCT_PER", "RECEIVE_COPY_SW", false, 1, 0));

		public final IdProperty<AccountPerson> id = new IdProperty<AccountPerson>(this, "CI_ACCT_PER", "CI_ACCT_PER_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ACCT_PER");
	}
}
