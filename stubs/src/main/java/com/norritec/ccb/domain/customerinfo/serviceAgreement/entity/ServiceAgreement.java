/*
 * Stand-in for the host framework: a service agreement (CI_SA), a host entity read and written
 * through the stand-in's entity store (each getter answers the property of the same name in the
 * metadata below).
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement.entity;

import java.math.BigInteger;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.StopReasonLookup;
import com.norritec.ccb.domain.adjustment.adjustment.CreateFrozenAdjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.common.HostRows;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoCalculation;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoParameters;
import com.norritec.ccb.domain.customerinfo.account.ArrearsInfoResults;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementBalanceData;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.RecurringChargeInformationData;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.ServiceAgreementRateScheduleData;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;

@SuppressWarnings("rawtypes")
public interface ServiceAgreement extends SimpleKeyedBusinessEntity<ServiceAgreement> {

	public static final EntityProperties properties = new EntityProperties();

	public ServiceAgreement_Id getId();

	public Account getAccount();

	public ServiceAgreementCharacteristics getCharacteristics();

	public ServiceAgreementContractQuantities getContractQuantities();

	public ServiceAgreementContractTerms getContractTerms();

	public Currency_Id getCurrencyId();

	/** The characteristic of the type in effect on the process date, or null. */
	public ServiceAgreementCharacteristic getEffectiveCharacteristic(CharacteristicType characteristicType);

	/** The characteristic of the type in effect on the date, or null. */
	public ServiceAgreementCharacteristic getEffectiveCharacteristic(CharacteristicType characteristicType, Date date);

	public Date getEndDate();

	public Date getExpireDate();

	public String getOldAccountId();

	public Premise_Id getPremiseId();

	public ServiceAgreementRateScheduleHistories getRateScheduleHistories();

	public ServiceAgreementRelationship_Id getSaRelationshipId();

	public ServiceAgreementType getServiceAgreementType();

	public ServiceAgreementServicePoints getServicePoints();

	public Date getStartDate();

	public ServiceAgreementStatusLookup getStatus();

	public Money getTotalAmountToBill();

	public ServiceAgreement_DTO getDTO();

	/** Cancels the service agreement: its status becomes canceled. */
	public default void cancel(Bool shouldCancelFinancialTransactions) {
		ServiceAgreement_DTO dto = getDTO();
		dto.setStatus(ServiceAgreementStatusLookup.constants.CANCELED);
		setDTO(dto);
	}

	/**
	 * Starts the stop of the service agreement: end date and stop reason set, status pending stop. Each
	 * of its service points not stopped yet stops on the date (shouldStopServicePoints) and gets a pending
	 * field activity scheduled then (shouldCreateFieldActivities) of the type its service point type names
	 * for a stop (the stand-in's table CI_SPTY_STOP_FATY), linked to the agreement's service point link,
	 * unless the link holds a pending one of that type already.
	 */
	public default void initiateStop(Date stopDate, Premise_Id premiseId, String comments, StopReasonLookup stopReason,
			Bool shouldStopServicePoints, Bool shouldCreateFieldActivities) {
		ServiceAgreement_DTO dto = getDTO();
		dto.setEndDate(stopDate);
		dto.setStopReason(stopReason);
		dto.setStatus(ServiceAgreementStatusLookup.constants.PENDING_STOP);
		setDTO(dto);
		for (ServiceAgreementServicePoint point : getServicePoints()) {
			ServiceAgreementServicePoint_DTO pointDto = point.getDTO();
			if (pointDto.getStopDateTime() != null) {
				continue;
			}
			if (Bool.TRUE.equals(shouldStopServicePoints)) {
				pointDto.setStopDateTime(stopDate.startOfDay());
				point.setDTO(pointDto);
			}
			String type = !Bool.TRUE.equals(shouldCreateFieldActivities) ? null : HostRows.string("SELECT T.FA_TYPE_CD FROM CI_SP SP, "
					+ "CI_SPTY_STOP_FATY T WHERE SP.SP_ID = ? AND T.SP_TYPE_CD = SP.SP_TYPE_CD", pointDto.getServicePointId().getIdValue());
			if (type != null && HostRows.string("SELECT MAX(F.FA_ID) FROM CI_SA_SP_FA L, CI_FA F WHERE L.SA_SP_ID = ? AND F.FA_ID = L.FA_ID"
					+ " AND F.FA_TYPE_CD = ? AND F.FA_STATUS_FLG = 'P'", point.getId().getIdValue(), type) == null) {
				FieldActivity_DTO activity = new FieldActivity_DTO();
				activity.setServicePointId(pointDto.getServicePointId());
				activity.setFieldActivityTypeId(new FieldActivityType_Id(type));
				activity.setFieldActivityStatus(FieldActivityStatusLookup.constants.PENDING);
				activity.setScheduleDateTimeStart(stopDate.startOfDay());
				activity.setCreationDateTime(((FrameworkSession) SessionHolder.getSession()).getSystemDateTime());
				ServiceAgreementSpFieldActivity_DTO link = new ServiceAgreementSpFieldActivity_DTO();
				link.setId(new ServiceAgreementSpFieldActivity_Id(point, activity.newEntity()));
				link.newEntity();
			}
		}
	}

	/**
	 * Activates a pending start (status active) or completes a pending stop (status stopped) whose
	 * date has come; any other status stays.
	 */
	public default void activateOrTerminate(Date date) {
		ServiceAgreement_DTO dto = getDTO();
		if (ServiceAgreementStatusLookup.constants.PENDING_START.equals(dto.getStatus())
				&& (dto.getStartDate() == null || !dto.getStartDate().isAfter(date))) {
			dto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		} else if (ServiceAgreementStatusLookup.constants.PENDING_STOP.equals(dto.getStatus())
				&& (dto.getEndDate() == null || !dto.getEndDate().isAfter(date))) {
			dto.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
		} else {
			return;
		}
		setDTO(dto);
	}

	/**
	 * Closes a stopped or reactivated service agreement whose balance is zero, reactivates a closed one
	 * whose balance is not; "Y" when the status changed, else "N".
	 */
	public default String closeOrReactivate(Bool shouldCheckBalance) {
		ServiceAgreement_DTO dto = getDTO();
		boolean zero = shouldCheckBalance == null || shouldCheckBalance.isFalse() || getCurrentBalance().isZero();
		if (zero && (ServiceAgreementStatusLookup.constants.STOPPED.equals(dto.getStatus())
				|| ServiceAgreementStatusLookup.constants.REACTIVATED.equals(dto.getStatus()))) {
			dto.setStatus(ServiceAgreementStatusLookup.constants.CLOSED);
		} else if (!zero && ServiceAgreementStatusLookup.constants.CLOSED.equals(dto.getStatus())) {
			dto.setStatus(ServiceAgreementStatusLookup.constants.REACTIVATED);
		} else {
			return "N";
		}
		setDTO(dto);
		return "Y";
	}

	/** The current amounts of the service agreement's frozen financial transactions. */
	public default Money getCurrentBalance() {
		return new Money(HostRows.decimal("SELECT SUM(CUR_AMT) FROM CI_FT WHERE SA_ID = ? AND FREEZE_SW = 'Y'", getId().getIdValue()),
				getCurrencyId());
	}

	/** The payoff amounts of the service agreement's frozen financial transactions. */
	public default Money getPayoffBalance() {
		return new Money(HostRows.decimal("SELECT SUM(TOT_AMT) FROM CI_FT WHERE SA_ID = ? AND FREEZE_SW = 'Y'", getId().getIdValue()),
				getCurrencyId());
	}

	/** A line describing the service agreement: its type, status and start date. */
	public default String getInfo() {
		ServiceAgreement_DTO dto = getDTO();
		return HostRows.join(" ", dto.getServiceAgreementTypeId() == null ? null : dto.getServiceAgreementTypeId().getSaType(),
				dto.getStatus() == null ? null : dto.getStatus().trimmedValue(), dto.getStartDate() == null ? null : dto.getStartDate().toString());
	}

	/** The service agreement's balances: current and payoff amounts of its frozen financial transactions. */
	public default ServiceAgreementBalanceData getFinancialBalances() {
		ServiceAgreementBalanceData balances = ServiceAgreementBalanceData.Factory.newInstance();
		balances.setCurrentAmount(getCurrentBalance());
		balances.setTotalAmount(getPayoffBalance());
		return balances;
	}

	/** The arrears of the service agreement from its financial transactions (see ArrearsInfoCalculation). */
	public default ArrearsInfoResults fetchArrearsInfo(ArrearsInfoParameters parameters) {
		return ArrearsInfoCalculation.ofServiceAgreement(this, parameters);
	}

	/**
	 * The recurring charge in effect on the date (the history row with the latest effective date not
	 * after it; zero when there is none) and its part for the days, prorated over the days of the
	 * date's month (rounded to 2 decimals).
	 */
	public default RecurringChargeInformationData getRecurringChargeInfo(Date date, BigInteger days) {
		java.math.BigDecimal amount = HostRows.decimal("SELECT RECURRING_CHG_AMT FROM CI_SA_RCHG_HIST WHERE SA_ID = ? AND EFFDT <= ? ORDER BY EFFDT DESC",
				getId().getIdValue(), java.sql.Date.valueOf(date.toLocalDate()));
		java.math.BigDecimal prorated = amount.multiply(new java.math.BigDecimal(days == null ? BigInteger.ZERO : days))
				.divide(java.math.BigDecimal.valueOf(date.toLocalDate().lengthOfMonth()), 2, java.math.RoundingMode.HALF_UP);
		RecurringChargeInformationData data = RecurringChargeInformationData.Factory.newInstance();
		data.setRecurringChargeAmount(new Money(amount, getCurrencyId()));
		data.setProratedRecurringChargeAmount(new Money(prorated, getCurrencyId()));
		return data;
	}

	/** Creates a frozen adjustment of this service agreement from the data; the data gets the adjustment. */
	public default CreateFrozenAdjustmentData createFrozenAdjustment(CreateFrozenAdjustmentData data) {
		if (data.getServiceAgreement() == null) {
			data.setServiceAgreement(this);
		}
		CreateFrozenAdjustment.Factory.newInstance().createFrozenAdjustment(data);
		return data;
	}

	/**
	 * The rate schedule of the service agreement in effect on the data's start date (else its
	 * accounting date, else the process date): the history row with the latest effective date not
	 * after it. The data gets it and the service agreement's type.
	 */
	public default ServiceAgreementRateScheduleData retrieveRateSchedule(ServiceAgreementRateScheduleData data) {
		Date on = data.getStartDate() != null ? data.getStartDate() : data.getAccountingDate();
		if (on == null) {
			on = ((FrameworkSession) SessionHolder.getSession()).getProcessDateTime().getDate();
		}
		ServiceAgreementRateScheduleHistory inEffect = null;
		for (ServiceAgreementRateScheduleHistory history : getRateScheduleHistories()) {
			Date effective = history.fetchIdEffectiveDate();
			if (!effective.isAfter(on) && (inEffect == null || effective.isAfter(inEffect.fetchIdEffectiveDate()))) {
				inEffect = history;
			}
		}
		data.setSaType(getServiceAgreementType());
		data.setRateSchedule(inEffect == null ? null : inEffect.getRateSchedule());
		return data;
	}

	public static class EntityProperties extends PropertyHolder<ServiceAgreement> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<ServiceAgreement> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Account> account = new ManyToOnePropertyValue<Account>(this, "account", "CI_SA", Account.class, "ACCT_ID");

		public final DateProperty endDate = new DateProperty(new SinglePropertyStaticMetadata(this, "endDate", "CI_SA", "END_DT", false, 10, 0));

		public final ManyToOnePropertyValue<Premise> premiseId = new ManyToOnePropertyValue<Premise>(this, "premiseId", "CI_SA", Premise.class, "CHAR_PREM_ID");

		public final ManyToOnePropertyValue<ServiceAgreementRelationship> saRelationshipId = new ManyToOnePropertyValue<ServiceAgreementRelationship>(this, "saRelationshipId", "CI_SA", ServiceAgreementRelationship.class, "SA_REL_ID");

		public final ManyToOnePropertyValue<ServiceAgreementType> serviceAgreementType = new ManyToOnePropertyValue<ServiceAgreementType>(this, "serviceAgreementType", "CI_SA", ServiceAgreementType.class, "CIS_DIVISION", "SA_TYPE_CD");

		public final LookupProperty<ServiceAgreementStatusLookup> status = new LookupProperty<ServiceAgreementStatusLookup>(new SinglePropertyStaticMetadata(this, "status", "CI_SA", "SA_STATUS_FLG", false, 30, 0));

		public final ManyToOnePropertyValue<Currency> currencyId = new ManyToOnePropertyValue<Currency>(this, "currencyId", "CI_SA", Currency.class, "CURRENCY_CD");

		public final DateProperty expireDate = new DateProperty(new SinglePropertyStaticMetadata(this, "expireDate", "CI_SA", "EXPIRE_DT", false, 10, 0));

		public final StringProperty oldAccountId = new StringProperty(new SinglePropertyStaticMetadata(this, "oldAccountId", "CI_SA", "OLD_ACCT_ID", false, 4000, 0));

		public final DateProperty startDate = new DateProperty(new SinglePropertyStaticMetadata(this, "startDate", "CI_SA", "START_DT", false, 10, 0));

		public final MoneyProperty totalAmountToBill = new MoneyProperty(new SinglePropertyStaticMetadata(this, "totalAmountToBill", "CI_SA", "TOT_TO_BILL_AMT", false, 19, 2));

		public final BooleanProperty areEstimatesAllowed = new BooleanProperty(new SinglePropertyStaticMetadata(this, "areEstimatesAllowed", "CI_SA", "ALLOW_EST_SW", false, 1, 0));

		public final StringProperty businessActivityDescription = new StringProperty(new SinglePropertyStaticMetadata(this, "businessActivityDescription", "CI_SA", "BUS_ACTIVITY_DESC", false, 4000, 0));

		public final DateProperty ciacReviewDate = new DateProperty(new SinglePropertyStaticMetadata(this, "ciacReviewDate", "CI_SA", "CIAC_REVIEW_DT", false, 10, 0));

		public final LookupProperty<CustomerReadLookup> customerRead = new LookupProperty<CustomerReadLookup>(new SinglePropertyStaticMetadata(this, "customerRead", "CI_SA", "CUST_READ_FLG", false, 30, 0));

		public final DateProperty depositInterestCalculated = new DateProperty(new SinglePropertyStaticMetadata(this, "depositInterestCalculated", "CI_SA", "INT_CALC_DT", false, 10, 0));

		public final StringProperty startOption = new StringProperty(new SinglePropertyStaticMetadata(this, "startOption", "CI_SA", "START_OPT_CD", false, 4000, 0));

		public final LookupProperty<StopReasonLookup> stopReason = new LookupProperty<StopReasonLookup>(new SinglePropertyStaticMetadata(this, "stopReason", "CI_SA", "STOP_REASON_CD", false, 30, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_SA_CHAR");

		public final ServicePoints servicePoints = new ServicePoints(this, "servicePoints", "CI_SA_SP");

		public final ContractQuantities contractQuantities = new ContractQuantities(this, "contractQuantities", "CI_SA_CONT_QTY");

		public final ContractTerms contractTerms = new ContractTerms(this, "contractTerms", "CI_SA_CONTERM");

		public final RateScheduleHistories rateScheduleHistories = new RateScheduleHistories(this, "rateScheduleHistories", "CI_SA_RS_HIST");

		public final IdProperty<ServiceAgreement> id = new IdProperty<ServiceAgreement>(this, "CI_SA", "CI_SA_PK", "CI");

		public final VersionProperty version = new VersionProperty(this, "CI_SA");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ServiceAgreementCharacteristic.properties;
			}
		}

		public static class ServicePoints extends ChildCollectionProperty {

			ServicePoints(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ServiceAgreementServicePoint.properties;
			}
		}

		public static class ContractQuantities extends ChildCollectionProperty {

			ContractQuantities(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ServiceAgreementContractQuantity.properties;
			}
		}

		public static class ContractTerms extends ChildCollectionProperty {

			ContractTerms(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ServiceAgreementContractTerm.properties;
			}
		}

		public static class RateScheduleHistories extends ChildCollectionProperty {

			RateScheduleHistories(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return ServiceAgreementRateScheduleHistory.properties;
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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<ServiceAgreement> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName,
					String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			public Condition isEqualTo(ServiceAgreement_Id valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_SA";
			}
		}
	}
}
