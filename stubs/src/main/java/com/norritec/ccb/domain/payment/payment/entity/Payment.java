/*
 * Stand-in for the host framework: a payment (CI_PAY), keyed by PAY_ID; a host entity read and
 * written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.payment.payment.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.query.Queries;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.payFreeze.CustomerClassPayFreezeAlgorithms;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType;
import com.norritec.ccb.domain.admin.matchType.entity.MatchType_Id;
import com.norritec.ccb.domain.common.HostRows;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;

@SuppressWarnings("rawtypes")
public interface Payment extends SimpleKeyedBusinessEntity<Payment> {

	public static final EntityProperties properties = new EntityProperties();

	public Payment_Id getId();

	public PaymentEvent getPaymentEvent();

	public PaymentEvent_Id getPaymentEventId();

	public Account getAccount();

	public Account_Id getAccountId();

	public Money getPaymentAmount();

	public PaymentStatusLookup getPaymentStatus();

	public MatchType_Id getMatchTypeId();

	public default MatchType fetchMatchType() {
		MatchType_Id id = getMatchTypeId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Currency_Id getCurrencyId();

	public default Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public PaymentSegments getSegments();

	public PaymentCharacteristics getCharacteristics();

	/**
	 * Freezes the payment: status frozen; each segment without one gets its frozen pay segment financial
	 * transaction (the segment's amount negated, on the payment event's date, else the process date); its
	 * account's customer class's payment freeze algorithms run.
	 */
	public default void freezePayment(PaymentOnlineDriverParameters parameters) {
		Payment_DTO dto = getDTO();
		dto.setPaymentStatus(PaymentStatusLookup.constants.FROZEN);
		setDTO(dto);
		Date accountingDate = getPaymentEvent() != null && getPaymentEvent().getPaymentDate() != null ? getPaymentEvent().getPaymentDate()
				: ((FrameworkSession) SessionHolder.getSession()).getProcessDateTime().getDate();
		for (PaymentSegment segment : getSegments()) {
			if (HostRows.rows("SELECT FT_ID FROM CI_FT WHERE SIBLING_ID = ? AND FT_TYPE_FLG = ?", segment.getId().getIdValue(),
					FinancialTransactionTypeLookup.constants.PAY_SEGMENT.trimmedValue()).isEmpty()) {
				FinancialTransaction.frozen(FinancialTransactionTypeLookup.constants.PAY_SEGMENT, segment.getServiceAgreementId(),
						segment.getId().getIdValue(), getId().getIdValue(), segment.getPaySegmentAmount().negate(), accountingDate).newEntity();
			}
		}
		CustomerClassPayFreezeAlgorithms.call(this);
	}

	/**
	 * Cancels the payment: status canceled (60); a frozen one's segments' financial transactions are
	 * reversed by pay cancellation ones on the process date.
	 */
	public default void cancelPayment(PaymentOnlineDriverParameters parameters) {
		boolean frozen = PaymentStatusLookup.constants.FROZEN.equals(getPaymentStatus());
		Payment_DTO dto = getDTO();
		dto.setPaymentStatus(LookupHelper.getLookupInstance(PaymentStatusLookup.class, "60"));
		setDTO(dto);
		if (frozen) {
			Date accountingDate = ((FrameworkSession) SessionHolder.getSession()).getProcessDateTime().getDate();
			for (PaymentSegment segment : getSegments()) {
				FinancialTransaction.reverse(FinancialTransactionTypeLookup.constants.PAY_SEGMENT, segment.getId().getIdValue(),
						FinancialTransactionTypeLookup.constants.PAY_CANCELLATION, accountingDate);
			}
		}
	}

	/**
	 * Distributes the payment: a payment without segments gets one segment of its whole amount, for
	 * the first service agreement (by key) of its account.
	 */
	public default void distributePayment(PaymentOnlineDriverParameters parameters) {
		if (getSegments().size() > 0 || getAccountId() == null) {
			return;
		}
		Query<ServiceAgreement> agreements = Queries.createQuery("from ServiceAgreement sa where sa.account = :account order by sa.id");
		agreements.bindId("account", getAccountId());
		ServiceAgreement first = agreements.firstRow();
		if (first == null) {
			return;
		}
		PaymentSegment_DTO segment = getSegments().newChildDTO();
		segment.setPaymentId(getId());
		segment.setServiceAgreementId(first.getId());
		segment.setPaySegmentAmount(getPaymentAmount());
		segment.setCurrencyId(getDTO().getCurrencyId());
		segment.newEntity();
	}

	public Payment_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Payment> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Payment> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<PaymentEvent> paymentEvent = new ManyToOnePropertyValue<PaymentEvent>(this, "paymentEvent", "CI_PAY", PaymentEvent.class, "PAY_EVENT_ID");

		public final ManyToOnePropertyValue<Account> account = new ManyToOnePropertyValue<Account>(this, "account", "CI_PAY", Account.class, "ACCT_ID");

		public final MoneyProperty paymentAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "paymentAmount", "CI_PAY", "PAY_AMT", false, 15, 2));

		public final LookupProperty<PaymentStatusLookup> paymentStatus = new LookupProperty<PaymentStatusLookup>(new SinglePropertyStaticMetadata(this, "paymentStatus", "CI_PAY", "PAY_STATUS_FLG", false, 4, 0));

		public final ManyToOnePropertyValue<MatchType> matchTypeId = new ManyToOnePropertyValue<MatchType>(this, "matchTypeId", "CI_PAY", MatchType.class, "MATCH_TYPE_CD");

		public final ManyToOnePropertyValue<Currency> currencyId = new ManyToOnePropertyValue<Currency>(this, "currencyId", "CI_PAY", Currency.class, "CURRENCY_CD");

		public final Segments segments = new Segments(this, "segments", "CI_PAY_SEG");

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_PAY_CHAR");

		public final VersionProperty version = new VersionProperty(this, "CI_PAY");

		public final IdProperty<Payment> id = new IdProperty<Payment>(this, "CI_PAY", "CI_PAY_PK", "CI");

		public static class Segments extends ChildCollectionProperty {

			Segments(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return PaymentSegment.properties;
			}
		}

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return PaymentCharacteristic.properties;
			}
		}
	}
}
