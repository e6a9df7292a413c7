/*
 * Stand-in for the host framework: an account (CI_ACCT), a host entity read and written through
 * the stand-in's entity store (each getter answers the property of the same name in the metadata
 * below).
 */
package com.norritec.ccb.domain.customerinfo.account.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.collectionClass.entity.CollectionClass;
import com.norritec.ccb.domain.admin.collectionClass.entity.CollectionClass_Id;
import com.norritec.ccb.domain.admin.customerClass.entity.CustomerClass;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillGeneration;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.common.HostRows;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoCalculation;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoParameters;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoResults;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;

@SuppressWarnings("rawtypes")
public interface Account extends SimpleKeyedBusinessEntity<Account> {

	public static final EntityProperties properties = new EntityProperties();

	public Account_Id getId();

	public AccessGroup getAccessGroup();

	public AccountAlerts getAlerts();

	public Date getBillAfter();

	public BillCycle_Id getBillCycleId();

	public AccountCharacteristics getCharacteristics();

	public CollectionClass_Id getCollectionClassId();

	public Currency getCurrency();

	public CustomerClass getCustomerClass();

	public CisDivision_Id getDivisionId();

	/** The characteristic of the type in effect on the process date, or null. */
	public AccountCharacteristic getEffectiveCharacteristic(CharacteristicType characteristicType);

	/** The characteristic of the type in effect on the date, or null. */
	public AccountCharacteristic getEffectiveCharacteristic(CharacteristicType characteristicType, Date date);

	public Premise_Id getMailingPremiseId();

	public AccountMessages getMessages();

	public AccountPersons getPersons();

	public Date getSetUpDate();

	public BillCycle fetchBillCycle();

	public CollectionClass fetchCollectionClass();

	public CisDivision fetchDivision();

	public Premise fetchMailingPremise();

	public Account_DTO getDTO();

	/** The account in one line: the main customer's primary name and the account's key. */
	public default String fetchInformation() {
		String name = HostRows.string("SELECT N.ENTITY_NAME FROM CI_ACCT_PER P, CI_PER_NAME N WHERE P.ACCT_ID = ? AND P.MAIN_CUST_SW = 'Y' "
				+ "AND N.PER_ID = P.PER_ID AND N.PRIM_NAME_SW = 'Y'", getId().getIdValue());
		return HostRows.join(" - ", name, getId().getIdValue());
	}

	/** Generates a bill of the account and freezes its segments; the bill stays pending (see BillGeneration). */
	public default Bill generateAndFreezeBill(BillGenerationData data) {
		return BillGeneration.generate(this, data);
	}

	/** The account's completed bill with the latest completion, or null. */
	public default Bill getLatestCompletedBill() {
		String billId = HostRows.string("SELECT BILL_ID FROM CI_BILL WHERE ACCT_ID = ? AND BILL_STAT_FLG = ? ORDER BY COMPLETE_DTTM DESC, BILL_ID DESC",
				getId().getIdValue(), BillStatusLookup.constants.COMPLETE.trimmedValue());
		return billId == null ? null : new Bill_Id(billId).getEntity();
	}

	/** The arrears of the account's service agreements from their financial transactions (see ArrearsInfoCalculation). */
	public default ArrearsInfoResults fetchArrearsInfo(ArrearsInfoParameters parameters) {
		return ArrearsInfoCalculation.ofAccount(getId().getIdValue(), getDTO().getCurrencyId(), parameters);
	}

	/** As fetchArrearsInfo, for the service agreements whose type has the parameters' debt class. */
	public default ArrearsInfoResults fetchArrearsInfoForDebtClass(ArrearsInfoParameters parameters) {
		return ArrearsInfoCalculation.ofAccountDebtClass(getId().getIdValue(), getDTO().getCurrencyId(), parameters);
	}

	/**
	 * The account's balances: current and payoff amounts of the frozen financial transactions of its
	 * service agreements frozen on or before the date (or without a freeze time) and with an
	 * accounting date on or before the accounting date (or none).
	 */
	public default ServiceAgreementBalanceData getFinancialBalances(Date date, Date accountingDate) {
		String rows = "FROM CI_FT F, CI_SA S WHERE S.ACCT_ID = ? AND F.SA_ID = S.SA_ID AND F.FREEZE_SW = 'Y' "
				+ "AND (F.FREEZE_DTTM IS NULL OR F.FREEZE_DTTM < ?) AND (F.ACCOUNTING_DT IS NULL OR F.ACCOUNTING_DT <= ?)";
		Object[] values = { getId().getIdValue(), java.sql.Timestamp.valueOf(date.toLocalDate().plusDays(1).atStartOfDay()),
				java.sql.Date.valueOf(accountingDate.toLocalDate()) };
		Currency_Id currency = getDTO().getCurrencyId();
		ServiceAgreementBalanceData balances = ServiceAgreementBalanceData.Factory.newInstance();
		balances.setCurrentAmount(new Money(HostRows.decimal("SELECT SUM(F.CUR_AMT) " + rows, values), currency));
		balances.setTotalAmount(new Money(HostRows.decimal("SELECT SUM(F.TOT_AMT) " + rows, values), currency));
		return balances;
	}

	public static class EntityProperties extends PropertyHolder<Account> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Account> referencingProperty) {
			super(referencingProperty);
		}

		public final DateProperty billAfter = new DateProperty(new SinglePropertyStaticMetadata(this, "billAfter", "CI_ACCT", "BILL_AFTER_DT", false, 10, 0));

		public final ManyToOnePropertyValue<BillCycle> billCycleId = new ManyToOnePropertyValue<BillCycle>(this, "billCycleId", "CI_ACCT", BillCycle.class, "BILL_CYC_CD");

		public final ManyToOnePropertyValue<CisDivision> divisionId = new ManyToOnePropertyValue<CisDivision>(this, "divisionId", "CI_ACCT", CisDivision.class, "CIS_DIVISION");

		public final ManyToOnePropertyValue<Premise> mailingPremiseId = new ManyToOnePropertyValue<Premise>(this, "mailingPremiseId", "CI_ACCT", Premise.class, "MAILING_PREM_ID");

		public final ManyToOnePropertyValue<CollectionClass> collectionClassId = new ManyToOnePropertyValue<CollectionClass>(this, "collectionClassId", "CI_ACCT", CollectionClass.class, "COLL_CL_CD");

		public final ManyToOnePropertyValue<AccessGroup> accessGroupId = new ManyToOnePropertyValue<AccessGroup>(this, "accessGroupId", "CI_ACCT", AccessGroup.class, "ACCESS_GRP_CD");

		public final ManyToOnePropertyValue<Currency> currencyId = new ManyToOnePropertyValue<Currency>(this, "currencyId", "CI_ACCT", Currency.class, "CURRENCY_CD");

		public final ManyToOnePropertyValue<CustomerClass> customerClassId = new ManyToOnePropertyValue<CustomerClass>(this, "customerClassId", "CI_ACCT", CustomerClass.class, "CUST_CL_CD");

		public final DateProperty setUpDate = new DateProperty(new SinglePropertyStaticMetadata(this, "setUpDate", "CI_ACCT", "SETUP_DT", false, 10, 0));

		public final StringProperty accountDataArea = new StringProperty(new SinglePropertyStaticMetadata(this, "accountDataArea", "CI_ACCT", "ACCT_DATA_AREA", false, 4000, 0));

		public final StringProperty alertInformation = new StringProperty(new SinglePropertyStaticMetadata(this, "alertInformation", "CI_ACCT", "ALERT_INFO", false, 4000, 0));

		public final BooleanProperty shouldProtectBillCycle = new BooleanProperty(new SinglePropertyStaticMetadata(this, "shouldProtectBillCycle", "CI_ACCT", "PROTECT_CYC_SW", false, 1, 0));

		public final BooleanProperty shouldProtectDivision = new BooleanProperty(new SinglePropertyStaticMetadata(this, "shouldProtectDivision", "CI_ACCT", "PROTECT_DIV_SW", false, 1, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_ACCT_CHAR");

		public final Persons persons = new Persons(this, "persons", "CI_ACCT_PER");

		public final Alerts alerts = new Alerts(this, "alerts", "CI_ACCT_ALERT");

		public final Messages messages = new Messages(this, "messages", "CI_ACCT_MSG");

		public final IdProperty<Account> id = new IdProperty<Account>(this, "CI_ACCT", "CI_ACCT_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_ACCT");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return AccountCharacteristic.properties;
			}
		}

		public static class Persons extends ChildCollectionProperty {

			Persons(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return AccountPerson.properties;
			}
		}

		public static class Alerts extends ChildCollectionProperty {

			Alerts(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return AccountAlert.properties;
			}
		}

		public static class Messages extends ChildCollectionProperty {

			Messages(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return AccountMessage.properties;
			}
		}

		/** A reference to this entity from another entity's row. */
		public static class ReferenceProperty extends ReferencePropertyValue {

			public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String dbOwner,
					boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			private ReferencePropertyValue oldValue;

			public ReferencePropertyValue getOldValue() {
				if (oldValue == null) {
					oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
							isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return oldValue;
			}

			public Condition wasChanged() {
				return isEqualTo(getOldValue()).not();
			}
		}

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<Account> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName,
					String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			public Condition isEqualTo(Account_Id valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_ACCT";
			}
		}
	}
}
