/*
 * Stand-in for the host framework: a bill segment (CI_BSEG), keyed by BSEG_ID; a host entity read
 * and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.billing.billSegment.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.BooleanProperty;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason_DTO;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;

@SuppressWarnings("rawtypes")
public interface BillSegment extends SimpleKeyedBusinessEntity<BillSegment> {

	public static final EntityProperties properties = new EntityProperties();

	public BillSegment_Id getId();

	public ServiceAgreement getServiceAgreement();

	public ServiceAgreement_Id getServiceAgreementId();

	public Date getStartDate();

	public Date getEndDate();

	public BillSegmentStatusLookup getBillSegmentStatus();

	public Bill_Id getBillId();

	public default Bill fetchBill() {
		Bill_Id id = getBillId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BillSegment_Id getMasterBillSegmentId();

	public default BillSegment fetchMasterBillSegment() {
		BillSegment_Id id = getMasterBillSegmentId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public Bool getIsClosingBillSegment();

	public Bool getIsEstimate();

	public Premise_Id getPremiseId();

	public default Premise fetchPremise() {
		Premise_Id id = getPremiseId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BillCancelReason_Id getCancelReasonId();

	public default BillCancelReason fetchCancelReason() {
		BillCancelReason_Id id = getCancelReasonId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BillSegment_Id getCancelBillSegmentId();

	public default BillSegment fetchCancelBillSegment() {
		BillSegment_Id id = getCancelBillSegmentId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DateTime getCreationDateTime();

	public BillCycleSchedule_Id getBillCycleScheduleId();

	public default BillCycleSchedule fetchBillCycleSchedule() {
		BillCycleSchedule_Id id = getBillCycleScheduleId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public BillSegmentRegisterReads getRegisterReads();

	public BillSegmentCalculationHeaders getCalculationHeaders();

	public BillSegmentServiceQuantities getServiceQuantities();

	/**
	 * Cancels the segment: status canceled; its frozen financial transaction is reversed by a frozen
	 * bill cancellation one of the opposite amounts, not yet on a bill (a blank bill id), as an
	 * adjustment's cancellation reverses its own.
	 */
	public default void cancel(Date accountingDate) {
		if (BillSegmentStatusLookup.constants.CANCELED.equals(getBillSegmentStatus())) {
			return;
		}
		BillSegment_DTO dto = getDTO();
		dto.setBillSegmentStatus(BillSegmentStatusLookup.constants.CANCELED);
		setDTO(dto);
		FinancialTransaction.reverse(FinancialTransactionTypeLookup.constants.BILL_SEGMENT, getId().getIdValue(),
				FinancialTransactionTypeLookup.constants.BILL_CANCELLATION, accountingDate);
	}

	/** Starts the cancellation: status pending cancel, with its reason. */
	public default void initiateCancel(Date accountingDate, BillCancelReason reason) {
		BillSegment_DTO dto = getDTO();
		dto.setBillSegmentStatus(BillSegmentStatusLookup.constants.PENDING_CANCEL);
		dto.setCancelReasonId(reason == null ? null : reason.getId());
		setDTO(dto);
	}

	/**
	 * Deletes the segment's row with its child rows (calculation headers and lines, service
	 * quantities, reads), as delete() does; the stand-in has no deletion checks for the switch to
	 * turn on or off.
	 */
	public default void delete(Bool deleteChildren) {
		delete();
	}

	/** Takes back a pending cancellation: status frozen. */
	public default void undoCancel() {
		BillSegment_DTO dto = getDTO();
		dto.setBillSegmentStatus(BillSegmentStatusLookup.constants.FROZEN);
		setDTO(dto);
	}

	/** Generates the segment: status freezable. */
	public default void generate(BillGenerationData data) {
		BillSegment_DTO dto = getDTO();
		dto.setBillSegmentStatus(BillSegmentStatusLookup.constants.FREEZABLE);
		setDTO(dto);
	}

	/** A short description: the key and the period. */
	public default String getInfo() {
		return "Bill segment " + getId().getIdValue() + " " + getStartDate() + " - " + getEndDate();
	}

	/** The accounting date of a rate application: the process date. */
	public default Date determineAccountingDateForRateApp() {
		return ((FrameworkSession) SessionHolder.getSession()).getProcessDateTime().getDate();
	}

	public BillSegment_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<BillSegment> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<BillSegment> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<ServiceAgreement> serviceAgreement = new ManyToOnePropertyValue<ServiceAgreement>(this, "serviceAgreement", "CI_BSEG", ServiceAgreement.class, "SA_ID");

		public final DateProperty startDate = new DateProperty(new SinglePropertyStaticMetadata(this, "startDate", "CI_BSEG", "START_DT", false, 10, 0));

		public final DateProperty endDate = new DateProperty(new SinglePropertyStaticMetadata(this, "endDate", "CI_BSEG", "END_DT", false, 10, 0));

		public final LookupProperty<BillSegmentStatusLookup> billSegmentStatus = new LookupProperty<BillSegmentStatusLookup>(new SinglePropertyStaticMetadata(this, "billSegmentStatus", "CI_BSEG", "BSEG_STAT_FLG", false, 4, 0));

		public final ManyToOnePropertyValue<Bill> billId = new ManyToOnePropertyValue<Bill>(this, "billId", "CI_BSEG", Bill.class, "BILL_ID");

		public final ManyToOnePropertyValue<BillSegment> masterBillSegmentId = new ManyToOnePropertyValue<BillSegment>(this, "masterBillSegmentId", "CI_BSEG", BillSegment.class, "MASTER_BSEG_ID");

		public final BooleanProperty isClosingBillSegment = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isClosingBillSegment", "CI_BSEG", "CLOSING_BSEG_SW", false, 1, 0));

		public final BooleanProperty isEstimate = new BooleanProperty(new SinglePropertyStaticMetadata(this, "isEstimate", "CI_BSEG", "EST_SW", false, 1, 0));

		public final ManyToOnePropertyValue<Premise> premiseId = new ManyToOnePropertyValue<Premise>(this, "premiseId", "CI_BSEG", Premise.class, "PREM_ID");

		public final ManyToOnePropertyValue<BillCancelReason> cancelReasonId = new ManyToOnePropertyValue<BillCancelReason>(this, "cancelReasonId", "CI_BSEG", BillCancelReason.class, "BILL_CAN_RSN_CD");

		public final ManyToOnePropertyValue<BillSegment> cancelBillSegmentId = new ManyToOnePropertyValue<BillSegment>(this, "cancelBillSegmentId", "CI_BSEG", BillSegment.class, "CAN_BSEG_ID");

		public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CI_BSEG", "CRE_DTTM", false, 26, 0));

		public final ManyToOnePropertyValue<BillCycleSchedule> billCycleScheduleId = new ManyToOnePropertyValue<BillCycleSchedule>(this, "billCycleScheduleId", "CI_BSEG", BillCycleSchedule.class, "BILL_CYC_CD", "WIN_START_DT");

		public final RegisterReads registerReads = new RegisterReads(this, "registerReads", "CI_BSEG_READ");

		public final CalculationHeaders calculationHeaders = new CalculationHeaders(this, "calculationHeaders", "CI_BSEG_CALC");

		public final ServiceQuantities serviceQuantities = new ServiceQuantities(this, "serviceQuantities", "CI_BSEG_SQ");

		public final VersionProperty version = new VersionProperty(this, "CI_BSEG");

		public final IdProperty<BillSegment> id = new IdProperty<BillSegment>(this, "CI_BSEG", "CI_BSEG_PK", "CI");

		public static class RegisterReads extends ChildCollectionProperty {

			RegisterReads(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return BillSegmentRegisterRead.properties;
			}
		}

		public static class CalculationHeaders extends ChildCollectionProperty {

			CalculationHeaders(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return BillSegmentCalculationHeader.properties;
			}
		}

		public static class ServiceQuantities extends ChildCollectionProperty {

			ServiceQuantities(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return BillSegmentServiceQuantity.properties;
			}
		}

		/** A reference to a row of CI_BSEG from another entity's row (its key columns). */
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

		public static class ReferencePropertyValue extends ManyToOnePropertyValue<BillSegment> {

			public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName,
					String dbOwner, boolean fkIsPK, boolean fkIsOptional) {
				super(propertyHolder, propertyName, tableName, dbName, dbOwner, fkIsPK, fkIsOptional);
			}

			public Condition isEqualTo(ReferencePropertyValue valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			public Condition isEqualTo(BillSegment_Id valueToCompare) {
				return privateEqualTo(valueToCompare);
			}

			@Override
			public String getReferencedTableName() {
				return "CI_BSEG";
			}
		}
	}
}
