/*
 * Stand-in for the host framework: a financial transaction (CI_FT), keyed by FT_ID; a host entity
 * read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.financial.financialTransaction.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.common.HostRows;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

public interface FinancialTransaction extends SimpleKeyedBusinessEntity<FinancialTransaction> {

	public static final EntityProperties properties = new EntityProperties();

	public FinancialTransaction_Id getId();

	public ServiceAgreement getServiceAgreement();

	public ServiceAgreement_Id getServiceAgreementId();

	public FinancialTransactionTypeLookup getFinancialTransactionType();

	public Money getCurrentAmount();

	public Money getPayoffAmount();

	public String getParentId();

	public String getSiblingId();

	/** The bill the transaction is on (BILL_ID as the bill's key; a blank key when it is on none). */
	public default Bill_Id getBillId() {
		String billId = getDTO().getBillId();
		return new Bill_Id(billId == null ? "" : billId);
	}

	public DateTime getCreationDateTime();

	public DateTime getFreezeDateTime();

	public Date getArrearsDate();

	public Date getAccountingDate();

	public Bool getIsFrozen();

	public Bool getIsRedundant();

	public Bool getIsNotInArrears();

	public Bool getShouldShowOnBill();

	public Currency_Id getCurrencyId();

	public default Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	/** The adjustment this transaction was made for (its sibling), or null. */
	public default Adjustment fetchSiblingAdjustment() {
		return getSiblingId() == null || getSiblingId().trim().isEmpty() ? null : new Adjustment_Id(getSiblingId().trim()).getEntity();
	}

	public FinancialTransaction_DTO getDTO();

	/**
	 * A new frozen financial transaction of the agreement (not yet added): its sibling and parent, the
	 * amount current and payoff, created and frozen now, on the accounting date, shown on a bill.
	 */
	public static FinancialTransaction_DTO frozen(FinancialTransactionTypeLookup type, ServiceAgreement_Id serviceAgreementId,
			String siblingId, String parentId, Money amount, Date accountingDate) {
		DateTime now = ((FrameworkSession) SessionHolder.getSession()).getSystemDateTime();
		FinancialTransaction_DTO ft = new FinancialTransaction_DTO();
		ft.setFinancialTransactionType(type);
		ft.setServiceAgreementId(serviceAgreementId);
		ft.setSiblingId(siblingId);
		ft.setParentId(parentId);
		ft.setCurrentAmount(amount);
		ft.setPayoffAmount(amount);
		ft.setCreationDateTime(now);
		ft.setFreezeDateTime(now);
		ft.setAccountingDate(accountingDate);
		ft.setArrearsDate(accountingDate);
		ft.setIsFrozen(Bool.TRUE);
		ft.setIsRedundant(Bool.FALSE);
		ft.setIsNotInArrears(Bool.FALSE);
		ft.setShouldShowOnBill(Bool.TRUE);
		return ft;
	}

	/**
	 * Reverses the frozen transactions of the type made for the sibling (a bill's or a payment's
	 * segment): a frozen one of the cancelling type each, of the opposite amounts, with the same
	 * agreement and parent, not yet on a bill (a blank bill id).
	 */
	public static void reverse(FinancialTransactionTypeLookup type, String siblingId, FinancialTransactionTypeLookup cancellation,
			Date accountingDate) {
		for (Object[] row : HostRows.rows("SELECT FT_ID FROM CI_FT WHERE SIBLING_ID = ? AND FT_TYPE_FLG = ? AND FREEZE_SW = 'Y'", siblingId,
				type.trimmedValue())) {
			FinancialTransaction original = new FinancialTransaction_Id(row[0].toString()).getEntity();
			FinancialTransaction_DTO ft = frozen(cancellation, original.getServiceAgreementId(), siblingId, original.getParentId(),
					original.getCurrentAmount().negate(), accountingDate);
			ft.setPayoffAmount(original.getPayoffAmount().negate());
			ft.setBillId(" ");
			ft.newEntity();
		}
	}

	public static class EntityProperties extends PropertyHolder<FinancialTransaction> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<FinancialTransaction> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreement = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreement", "CI_FT", ServiceAgreement.class, "SA_ID");

		public final LookupProperty<FinancialTransactionTypeLookup> financialTransactionType = new LookupProperty<FinancialTransactionTypeLookup>(new SinglePropertyStaticMetadata(this, "financialTransactionType", "CI_FT", "FT_TYPE_FLG", false, 4, 0));

		public final MoneyProperty currentAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "currentAmount", "CI_FT", "CUR_AMT", false, 15, 2));

		public final MoneyProperty payoffAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "payoffAmount", "CI_FT", "TOT_AMT", false, 15, 2));

		public final StringProperty parentId = new StringProperty(new SinglePropertyStaticMetadata(this, "parentId", "CI_FT", "PARENT_ID", false, 254, 0));

		public final StringProperty siblingId = new StringProperty(new SinglePropertyStaticMetadata(this, "siblingId", "CI_FT", "SIBLING_ID", false, 254, 0));

		public final StringProperty billId = new StringProperty(new SinglePropertyStaticMetadata(this, "billId", "CI_FT", "BILL_ID", false, 254, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_FT", "CRE_DTTM", false, 26, 0));

		public final DateTimeProperty freezeDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "freezeDateTime", "CI_FT", "FREEZE_DTTM", false, 26, 0));

		public final DateProperty arrearsDate = new DateProperty(new SinglePropertyStaticMetadata(this, "arrearsDate", "CI_FT", "ARS_DT", false, 10, 0));

		public final DateProperty accountingDate = new DateProperty(new SinglePropertyStaticMetadata(this, "accountingDate", "CI_FT", "ACCOUNTING_DT", false, 10, 0));

		public final BooleanProperty isFrozen = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isFrozen", "CI_FT", "FREEZE_SW", false, 1, 0));

		public final BooleanProperty isRedundant = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isRedundant", "CI_FT", "REDUNDANT_SW", false, 1, 0));

		public final BooleanProperty isNotInArrears = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isNotInArrears", "CI_FT", "NOT_IN_ARS_SW", false, 1, 0));

		public final BooleanProperty shouldShowOnBill = new BooleanProperty(new SinglePropertyStaticMetadata(this, "shouldShowOnBill", "CI_FT", "SHOW_ON_BILL_SW", false, 1, 0));

		public final ManyToOnePropertyValue<Currency> currencyId = new ManyToOnePropertyValue<Currency>(this, "currencyId", "CI_FT", Currency.class, "CURRENCY_CD");

		public final VersionProperty version = new VersionProperty(this, "CI_FT");

		public final IdProperty<FinancialTransaction> id = new IdProperty<FinancialTransaction>(this, "CI_FT", "CI_FT_PK", "CI");
	}
}
