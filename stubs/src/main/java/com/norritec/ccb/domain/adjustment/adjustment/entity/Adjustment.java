/*
 * Stand-in for the host framework: an adjustment (CI_ADJ), keyed by ADJ_ID; a host entity read and
 * written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.adjustment.adjustment.entity;

import java.util.ArrayList;
import java.util.List;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_DTO;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_DTO;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_Id;

@SuppressWarnings("rawtypes")
public interface Adjustment extends SimpleKeyedBusinessEntity<Adjustment> {

	public static final EntityProperties properties = new EntityProperties();

	public Adjustment_Id getId();

	public ServiceAgreement getServiceAgreement();

	public ServiceAgreement_Id getServiceAgreementId();

	public AdjustmentStatusLookup getAdjustmentStatus();

	public AdjustmentType getAdjustmentType();

	public AdjustmentType_Id getAdjustmentTypeId();

	public Money getCurrentAmount();

	public Money getBaseAmount();

	public Adjustment_Id getTransferAdjustmentId();

	public default Adjustment fetchTransferAdjustment() {
		Adjustment_Id id = getTransferAdjustmentId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Date getCreDt();

	public Date getCalculationDate();

	public String getComments();

	public Currency_Id getCurrencyId();

	public default Currency fetchCurrency() {
		Currency_Id id = getCurrencyId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public AdjustmentCharacteristics getCharacteristics();

	/** A frozen financial transaction of the adjustment: its sibling is the adjustment, its parent the adjustment type. */
	private void addFinancialTransaction(FinancialTransactionTypeLookup type, Money amount, Date accountingDate) {
		FinancialTransaction.frozen(type, getServiceAgreementId(), getId().getIdValue(),
				getAdjustmentTypeId() == null ? "" : getAdjustmentTypeId().getIdValue(), amount, accountingDate).newEntity();
	}

	/** Cancels the adjustment: status canceled; a frozen one gets a cancelling financial transaction. */
	public default void cancel(AdjustmentCancelReason reason) {
		boolean frozen = AdjustmentStatusLookup.constants.FROZEN.equals(getAdjustmentStatus());
		Adjustment_DTO dto = getDTO();
		dto.setAdjustmentStatus(AdjustmentStatusLookup.constants.CANCELED);
		setDTO(dto);
		if (frozen) {
			Money amount = getCurrentAmount() == null ? Money.ZERO : getCurrentAmount().negate();
			addFinancialTransaction(FinancialTransactionTypeLookup.constants.ADJUSTMENT_CANCELLATION, amount,
					((FrameworkSession) SessionHolder.getSession()).getProcessDateTime().getDate());
		}
	}

	/** Deletes the adjustment (and its characteristics). */
	public default void deleteThis() {
		delete();
	}

	/** Generates the adjustment: its calculation date, status freezable. */
	public default void generate(Date calculationDate, Date accountingDate) {
		Adjustment_DTO dto = getDTO();
		dto.setCalculationDate(calculationDate);
		dto.setAdjustmentStatus(AdjustmentStatusLookup.constants.FREEZABLE);
		setDTO(dto);
	}

	/** Freezes the adjustment: status frozen and its frozen financial transaction of the amount. */
	public default void freeze(Date accountingDate) {
		Adjustment_DTO dto = getDTO();
		dto.setAdjustmentStatus(AdjustmentStatusLookup.constants.FROZEN);
		setDTO(dto);
		addFinancialTransaction(FinancialTransactionTypeLookup.constants.ADJUSTMENT, getCurrentAmount(), accountingDate);
	}

	/** A short description: the key and the amount. */
	public default String getInfo() {
		return "Adjustment " + getId().getIdValue() + " " + getCurrentAmount();
	}

	/** The characteristics of the type, by sequence. */
	public default List<AdjustmentCharacteristic> getSortedCharacteristicsOfType(CharacteristicType characteristicType) {
		List<AdjustmentCharacteristic> found = new ArrayList<AdjustmentCharacteristic>();
		for (AdjustmentCharacteristic characteristic : getCharacteristics()) {
			if (characteristic.getId().getCharacteristicTypeId().equals(characteristicType.getId())) {
				found.add(characteristic);
			}
		}
		found.sort((a, b) -> a.getId().getSequence().compareTo(b.getId().getSequence()));
		return found;
	}

	public Adjustment_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Adjustment> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Adjustment> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreement = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreement", "CI_ADJ", ServiceAgreement.class, "SA_ID");

		public final LookupProperty<AdjustmentStatusLookup> adjustmentStatus = new LookupProperty<AdjustmentStatusLookup>(new SinglePropertyStaticMetadata(this, "adjustmentStatus", "CI_ADJ", "ADJ_STATUS_FLG", false, 4, 0));

		public final ManyToOnePropertyValue<AdjustmentType> adjustmentType = new ManyToOnePropertyValue<AdjustmentType>(this, "adjustmentType", "CI_ADJ", AdjustmentType.class, "ADJ_TYPE_CD");

		public final MoneyProperty currentAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "currentAmount", "CI_ADJ", "ADJ_AMT", false, 15, 2));

		public final MoneyProperty baseAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "baseAmount", "CI_ADJ", "BASE_AMT", false, 15, 2));

		public final ManyToOnePropertyValue<Adjustment> transferAdjustmentId = new ManyToOnePropertyValue<Adjustment>(this, "transferAdjustmentId", "CI_ADJ", Adjustment.class, "XFER_ADJ_ID");

		public final DateProperty creDt = new DateProperty(new SinglePropertyStaticMetadata(this, "creDt", "CI_ADJ", "CRE_DT", false, 10, 0));

		public final DateProperty calculationDate = new DateProperty(new SinglePropertyStaticMetadata(this, "calculationDate", "CI_ADJ", "CALC_DT", false, 10, 0));

		public final StringProperty comments = new StringProperty(new SinglePropertyStaticMetadata(this, "comments", "CI_ADJ", "COMMENTS", false, 254, 0));

		public final ManyToOnePropertyValue<Currency> currencyId = new ManyToOnePropertyValue<Currency>(this, "currencyId", "CI_ADJ", Currency.class, "CURRENCY_CD");

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_ADJ_CHAR");

		public final VersionProperty version = new VersionProperty(this, "CI_ADJ");

		public final IdProperty<Adjustment> id = new IdProperty<Adjustment>(this, "CI_ADJ", "CI_ADJ_PK", "CI");

		/** The adjustment's calculation lines (CI_ADJ_CALC_LN); the code only names the type. */
		public static class CalculationLines extends ChildCollectionProperty {

			CalculationLines(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}
		}

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return AdjustmentCharacteristic.properties;
			}
		}

		/** A reference to a row of CI_ADJ from another entity's row (its key columns). */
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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<Adjustment> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName,
					String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			public Condition isEqualTo(Adjustment_Id valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_ADJ";
			}
		}
	}
}
