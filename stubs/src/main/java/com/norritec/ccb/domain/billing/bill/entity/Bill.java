/*
 * Stand-in for the host framework: a bill (CI_BILL), keyed by BILL_ID; a host entity read and
 * written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.billing.bill.entity;

import java.util.ArrayList;
import java.util.List;

import com.norritec.base.api.Property;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.query.Queries;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.admin.customerClass.algorithm.billCompletion.CustomerClassBillCompletionAlgorithms;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_DTO;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionOutputData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_DTO;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_Id;

@SuppressWarnings("rawtypes")
public interface Bill extends SimpleKeyedBusinessEntity<Bill> {

	public static final EntityProperties properties = new EntityProperties();

	public Bill_Id getId();

	public Account getAccount();

	public Account_Id getAccountId();

	public Date getBillDate();

	public BillStatusLookup getBillStatus();

	public String getOffCycleBillGeneratorId();

	public Date getDueDate();

	public Date getLatePaymentChargeDate();

	public Bool getIsLatePaymentCharge();

	public Bill_Id getCrNoteFromBillId();

	public default Bill fetchCrNoteFromBill() {
		Bill_Id id = getCrNoteFromBillId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DateTime getCompletedDatetime();

	public DateTime getCreationDateTime();

	public BillCycleSchedule_Id getBillCycleScheduleId();

	public default BillCycleSchedule fetchBillCycleSchedule() {
		BillCycleSchedule_Id id = getBillCycleScheduleId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public String getDocumentId();

	public BillCharacteristics getCharacteristics();

	public BillSaBalanceSnapshots getSaBalanceSnapshots();

	/** Freezes a segment: status frozen and its financial transaction (the sum of its calculated amounts). */
	private void freezeSegment(BillSegment segment, Date accountingDate) {
		Money amount = Money.ZERO;
		for (BillSegmentCalculationHeader header : segment.getCalculationHeaders()) {
			if (header.getCalculatedAmount() != null) {
				amount = amount.add(header.getCalculatedAmount());
			}
		}
		BillSegment_DTO dto = segment.getDTO();
		dto.setBillSegmentStatus(BillSegmentStatusLookup.constants.FROZEN);
		segment.setDTO(dto);
		FinancialTransaction_DTO ft = FinancialTransaction.frozen(FinancialTransactionTypeLookup.constants.BILL_SEGMENT,
				segment.getServiceAgreementId(), segment.getId().getIdValue(), getId().getIdValue(), amount, accountingDate);
		ft.setBillId(getId().getIdValue());
		ft.newEntity();
	}

	/**
	 * Completes the bill: its freezable segments are frozen (with their financial transactions),
	 * the bill date is the input's (else the bill's own, else the process date), the customer class's
	 * bill completion algorithms run, each agreement with a segment or a financial transaction on the
	 * bill gets its balance snapshot (CI_BILL_SA: its frozen current and payoff balance), the status
	 * complete, then its post bill completion algorithms run.
	 */
	public default BillCompletionOutputData complete(BillCompletionInputData input) {
		Date billDate = input != null && input.getBillDate() != null ? input.getBillDate()
				: getBillDate() != null ? getBillDate() : ((FrameworkSession) SessionHolder.getSession()).getProcessDateTime().getDate();
		Date accountingDate = input != null && input.getAccountingDate() != null ? input.getAccountingDate() : billDate;
		freeze(accountingDate);
		Bill_DTO dto = getDTO();
		dto.setBillDate(billDate);
		setDTO(dto);
		CustomerClassBillCompletionAlgorithms.complete(this, billDate, accountingDate);
		com.norritec.base.api.sql.PreparedStatement snapshots = Queries.createPreparedStatement("INSERT INTO CI_BILL_SA (SA_ID, BILL_ID, CUR_AMT, TOT_AMT,"
				+ " CURRENCY_CD) SELECT S.SA_ID, :bill, COALESCE(SUM(F.CUR_AMT), 0), COALESCE(SUM(F.TOT_AMT), 0), S.CURRENCY_CD FROM CI_SA S"
				+ " LEFT JOIN CI_FT F ON F.SA_ID = S.SA_ID AND F.FREEZE_SW = 'Y' WHERE S.SA_ID IN (SELECT SA_ID FROM CI_BSEG WHERE BILL_ID = :bill"
				+ " UNION SELECT SA_ID FROM CI_FT WHERE BILL_ID = :bill) GROUP BY S.SA_ID, S.CURRENCY_CD");
		snapshots.bindId("bill", getId());
		snapshots.executeUpdate();
		dto = getDTO();
		dto.setBillStatus(BillStatusLookup.constants.COMPLETE);
		dto.setCompletedDatetime(((FrameworkSession) SessionHolder.getSession()).getSystemDateTime());
		setDTO(dto);
		CustomerClassBillCompletionAlgorithms.postComplete(this);
		BillCompletionOutputData output = BillCompletionOutputData.Factory.newInstance();
		output.setIsBillComplete(Bool.TRUE);
		output.setIsBillInError(Bool.FALSE);
		output.setSkipBill(Bool.FALSE);
		return output;
	}

	/** Freezes the bill's freezable segments (each gets its frozen financial transaction). */
	public default void freeze(Date accountingDate) {
		Query<BillSegment> segments = Queries.createQuery("from BillSegment bs where bs.billId = :bill");
		segments.bindId("bill", getId());
		for (BillSegment segment : segments.list()) {
			if (BillSegmentStatusLookup.constants.FREEZABLE.equals(segment.getBillSegmentStatus())) {
				freezeSegment(segment, accountingDate);
			}
		}
	}

	/** The characteristics of the type, by sequence. */
	public default List<BillCharacteristic> getSortedCharacteristicsOfType(CharacteristicType characteristicType) {
		List<BillCharacteristic> found = new ArrayList<BillCharacteristic>();
		for (BillCharacteristic characteristic : getCharacteristics()) {
			if (characteristic.getId().getCharacteristicTypeId().equals(characteristicType.getId())) {
				found.add(characteristic);
			}
		}
		found.sort((a, b) -> a.getId().getSequence().compareTo(b.getId().getSequence()));
		return found;
	}

	public Bill_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<Bill> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<Bill> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Account> account = new ManyToOnePropertyValue<Account>(this, "account", "CI_BILL", Account.class, "ACCT_ID");

		public final DateProperty billDate = new DateProperty(new SinglePropertyStaticMetadata(this, "billDate", "CI_BILL", "BILL_DT", false, 10, 0));

		public final LookupProperty<BillStatusLookup> billStatus = new LookupProperty<BillStatusLookup>(new SinglePropertyStaticMetadata(this, "billStatus", "CI_BILL", "BILL_STAT_FLG", false, 4, 0));

		public final StringProperty offCycleBillGeneratorId = new StringProperty(new SinglePropertyStaticMetadata(this, "offCycleBillGeneratorId", "CI_BILL", "OFFCYC_BGEN_ID", false, 254, 0));

		public final DateProperty dueDate = new DateProperty(new SinglePropertyStaticMetadata(this, "dueDate", "CI_BILL", "DUE_DT", false, 10, 0));

		public final DateProperty latePaymentChargeDate = new DateProperty(new SinglePropertyStaticMetadata(this, "latePaymentChargeDate", "CI_BILL", "LATE_PAY_CHARGE_DT", false, 10, 0));

		public final BooleanProperty isLatePaymentCharge = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isLatePaymentCharge", "CI_BILL", "LATE_PAY_CHARGE_SW", false, 1, 0));

		public final ManyToOnePropertyValue<Bill> crNoteFromBillId = new ManyToOnePropertyValue<Bill>(this, "crNoteFromBillId", "CI_BILL", Bill.class, "CR_NOTE_FR_BILL_ID");

		public final DateTimeProperty completedDatetime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "completedDatetime", "CI_BILL", "COMPLETE_DTTM", false, 26, 0));

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_BILL", "CRE_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<BillCycleSchedule> billCycleScheduleId = new ManyToOnePropertyValue<BillCycleSchedule>(this, "billCycleScheduleId", "CI_BILL", BillCycleSchedule.class, "BILL_CYC_CD", "WIN_START_DT");

		public final StringProperty documentId = new StringProperty(new SinglePropertyStaticMetadata(this, "documentId", "CI_BILL", "DOC_ID", false, 254, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_BILL_CHAR");

		public final SaBalanceSnapshots saBalanceSnapshots = new SaBalanceSnapshots(this, "saBalanceSnapshots", "CI_BILL_SA");

		public final VersionProperty version = new VersionProperty(this, "CI_BILL");

		public final IdProperty<Bill> id = new IdProperty<Bill>(this, "CI_BILL", "CI_BILL_PK", "CI");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return BillCharacteristic.properties;
			}
		}

		public static class SaBalanceSnapshots extends ChildCollectionProperty {

			SaBalanceSnapshots(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return BillSaBalanceSnapshot.properties;
			}
		}

		/** A reference to a row of CI_BILL from another entity's row (its key columns). */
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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<Bill> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName,
					String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			public Condition isEqualTo(Bill_Id valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_BILL";
			}
		}
	}
}
