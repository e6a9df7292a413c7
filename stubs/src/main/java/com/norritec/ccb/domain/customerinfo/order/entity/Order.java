/*
 * Stand-in for the host framework: an order (CI_ENRL), a host entity read and written through the
 * stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.ccb.domain.customerinfo.order.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.OrderAccountInformationLookup;
import com.norritec.ccb.api.lookup.OrderPersonInformationLookup;
import com.norritec.ccb.api.lookup.OrderPremiseInformationLookup;
import com.norritec.ccb.domain.admin.campaign.entity.Campaign;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;

@SuppressWarnings("rawtypes")
public interface Order extends SimpleKeyedBusinessEntity<Order> {

	public static final EntityProperties properties = new EntityProperties();

	public Order_Id getId();

	public Account_Id getAccountId();

	public OrderAddresses getAddreses();

	public Campaign getCampaign();

	public CisDivision_Id getDivisionId();

	public String getEmailAddress();

	public OrderFields getFields();

	public Person_Id getPersonId();

	public Premise_Id getPremiseId();

	public Date getStartDate();

	public Account fetchAccount();

	public CustomerClass fetchCustomerClass();

	public CisDivision fetchDivision();

	public Order_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Order> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Order> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Account> accountId = new ManyToOnePropertyValue<Account>(this, "accountId", "CI_ENRL", Account.class, "ACCT_ID");

		public final ManyToOnePropertyValue<Campaign> campaign = new ManyToOnePropertyValue<Campaign>(this, "campaign", "CI_ENRL", Campaign.class, "CAMPAIGN_CD");

		public final StringProperty orderStatus = new StringProperty(new SinglePropertyStaticMetadata(this, "orderStatus", "CI_ENRL", "ORDER_STATUS", false, 4000, 0));

		public final ManyToOnePropertyValue<CisDivision> divisionId = new ManyToOnePropertyValue<CisDivision>(this, "divisionId", "CI_ENRL", CisDivision.class, "CIS_DIVISION");

		public final ManyToOnePropertyValue<Person> personId = new ManyToOnePropertyValue<Person>(this, "personId", "CI_ENRL", Person.class, "PER_ID");

		public final ManyToOnePropertyValue<Premise> premiseId = new ManyToOnePropertyValue<Premise>(this, "premiseId", "CI_ENRL", Premise.class, "PREM_ID");

		public final ManyToOnePropertyValue<CustomerClass> customerClassId = new ManyToOnePropertyValue<CustomerClass>(this, "customerClassId", "CI_ENRL", CustomerClass.class, "CUST_CL_CD");

		public final StringProperty emailAddress = new StringProperty(new SinglePropertyStaticMetadata(this, "emailAddress", "CI_ENRL", "EMAILID", false, 4000, 0));

		public final DateProperty startDate = new DateProperty(new SinglePropertyStaticMetadata(this, "startDate", "CI_ENRL", "START_DT", false, 10, 0));

		public final LookupProperty<OrderAccountInformationLookup> orderAccountInformationFlag = new LookupProperty<OrderAccountInformationLookup>(new SinglePropertyStaticMetadata(this, "orderAccountInformationFlag", "CI_ENRL", "ACCT_INFO_FLG", false, 30, 0));

		public final LookupProperty<OrderPremiseInformationLookup> orderPremiseInformationFlag = new LookupProperty<OrderPremiseInformationLookup>(new SinglePropertyStaticMetadata(this, "orderPremiseInformationFlag", "CI_ENRL", "PREM_INFO_FLG", false, 30, 0));

		public final LookupProperty<OrderPersonInformationLookup> orderPersonInformationFlag = new LookupProperty<OrderPersonInformationLookup>(new SinglePropertyStaticMetadata(this, "orderPersonInformationFlag", "CI_ENRL", "PER_INFO_FLG", false, 30, 0));

		public final IntegerProperty personVersion = new IntegerProperty(new SinglePropertyStaticMetadata(this, "personVersion", "CI_ENRL", "PER_VERSION", false, 15, 0));

		public final Fields fields = new Fields(this, "fields", "CI_ENRL_FLD");

		public final Addreses addreses = new Addreses(this, "addreses", "CI_ENRL_ADDR");

		public final IdProperty<Order> id = new IdProperty<Order>(this, "CI_ENRL", "CI_ENRL_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ENRL");

		public static class Fields extends ChildCollectionProperty {

			Fields(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return OrderField.properties;
			}
		}

		public static class Addreses extends ChildCollectionProperty {

			Addreses(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return OrderAddress.properties;
			}
		}
	}
}
