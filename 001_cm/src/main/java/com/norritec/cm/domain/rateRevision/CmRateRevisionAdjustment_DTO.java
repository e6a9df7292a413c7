package com.norritec.cm.domain.rateRevision;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.api.lookup.AdjustmentCreationFlagLookup;

/**
 * Provides an encapsulation of all the data that comprises the CmRateRevisionAdjustment entity.
 *
 */
public class CmRateRevisionAdjustment_DTO extends
		AbstractDataTransferObject<CmRateRevisionAdjustment> {

	/**
	 * Default constructor.
	 */
	public CmRateRevisionAdjustment_DTO() {
		// A new DTO starts with a blank type, a zero amount and a lookup instance rather than
		// null. Dates and all references start null until they are set.
		adjustmentType = "";
		currentAmount = Money.ZERO;
		revisionStartDate = null;
		revisionEndDate = null;
		adjustmentCreationDate = null;
		adjustmentCreationFlag = (AdjustmentCreationFlagLookup) LookupHelper.getLookupInstance(AdjustmentCreationFlagLookup.class, "");
		serviceAgreementId = null;

		billSegmentId = null;

		billId = null;

		accountId = null;

	}

	/**
	 * Returns the name of the entity that this DTO represents.
	 * @return The name of the entity that this DTO represents.
	 */
	public String entityName() {
		return "cmRateRevisionAdjustment";
	}

	/**
	 * Returns the key of the entity.
	 *
	 * @return The CmRateRevisionAdjustment_Id.
	 */
	@Override
	public CmRateRevisionAdjustment_Id getId() {
		// The cast assumes the abstract id is a CmRateRevisionAdjustment_Id.
		return (CmRateRevisionAdjustment_Id) getAbstractId( );
	}

	// Fields
	private String adjustmentType;

	private Money currentAmount;

	private Date revisionStartDate;

	private Date revisionEndDate;

	private Date adjustmentCreationDate;

	private AdjustmentCreationFlagLookup adjustmentCreationFlag;

	/**
	 * Gets the value of the adjustmentType for this object.
	 * @return - Returns the adjustmentType.
	 */
	public String getAdjustmentType() {
		return this.adjustmentType;
	}

	/**
	 * Sets the value of adjustmentType for this object.
	 * @param theValue - The adjustmentType which will be set.
	 */
	public void setAdjustmentType(String theValue) {
		// Setters store the value as given, with no validation or trimming. CmCreateAdjustment
		// trims the type itself before sending it.
		this.adjustmentType = theValue;
	}

	/**
	 * Gets the value of the currentAmount for this object.
	 * @return - Returns the currentAmount.
	 */
	public Money getCurrentAmount() {
		return this.currentAmount;
	}

	/**
	 * Sets the value of currentAmount for this object.
	 * @param theValue - The currentAmount which will be set.
	 */
	public void setCurrentAmount(Money theValue) {
		this.currentAmount = theValue;
	}

	/**
	 * Gets the value of the revisionStartDate for this object.
	 * @return - Returns the revisionStartDate.
	 */
	public Date getRevisionStartDate() {
		return this.revisionStartDate;
	}

	/**
	 * Sets the value of revisionStartDate for this object.
	 * @param theValue - The revisionStartDate which will be set.
	 */
	public void setRevisionStartDate(Date theValue) {
		this.revisionStartDate = theValue;
	}

	/**
	 * Gets the value of the revisionEndDate for this object.
	 * @return - Returns the revisionEndDate.
	 */
	public Date getRevisionEndDate() {
		return this.revisionEndDate;
	}

	/**
	 * Sets the value of revisionEndDate for this object.
	 * @param theValue - The revisionEndDate which will be set.
	 */
	public void setRevisionEndDate(Date theValue) {
		this.revisionEndDate = theValue;
	}

	/**
	 * Gets the value of the adjustmentCreationDate for this object.
	 * @return - Returns the adjustmentCreationDate.
	 */
	public Date getAdjustmentCreationDate() {
		return this.adjustmentCreationDate;
	}

	/**
	 * Sets the value of adjustmentCreationDate for this object.
	 * @param theValue - The adjustmentCreationDate which will be set.
	 */
	public void setAdjustmentCreationDate(Date theValue) {
		this.adjustmentCreationDate = theValue;
	}

	/**
	 * Gets the value of the adjustmentCreationFlag for this object.
	 * @return - Returns the adjustmentCreationFlag.
	 */
	public AdjustmentCreationFlagLookup getAdjustmentCreationFlag() {
		return this.adjustmentCreationFlag;
	}

	/**
	 * Sets the value of adjustmentCreationFlag for this object.
	 * @param theValue - The adjustmentCreationFlag which will be set.
	 */
	public void setAdjustmentCreationFlag(AdjustmentCreationFlagLookup theValue) {
		// CmCreateAdjustment sets COMPLETE here. The change reaches the entity only after the DTO
		// is passed back through setDTO.
		this.adjustmentCreationFlag = theValue;
	}

	/**
	 * Stores only the id. The entity is loaded on demand by fetchServiceAgreement.
	 */
	private ServiceAgreement_Id serviceAgreementId;

/**
 * Gets the value for the reference's Id.
 * @return The id.
 */
	public ServiceAgreement_Id getServiceAgreementId() {
		return this.serviceAgreementId;
	}

	/**
	 * Sets the value of serviceAgreementId for this object.
	 * @param theValue - The serviceAgreementId which will be set.
	 */
	public	void setServiceAgreementId( ServiceAgreement_Id theValue) {
		this.serviceAgreementId = theValue;
	}

	/**
	 * Returns null both for an unset field and for an id whose value is null, so callers need only
	 * one null check. Otherwise the entity is loaded from the id.
	 */
	public ServiceAgreement fetchServiceAgreement() {
		ServiceAgreement_Id id = getServiceAgreementId();
		if (id == null || id.isNull()) {
			return null;
		}

		return id.getEntity();
	}

	private BillSegment_Id billSegmentId;

/**
 * Gets the value for the reference's Id.
 * @return The id.
 */
	public BillSegment_Id getBillSegmentId() {
		return this.billSegmentId;
	}

	/**
	 * Sets the value of billSegmentId for this object.
	 * @param theValue - The billSegmentId which will be set.
	 */
	public	void setBillSegmentId( BillSegment_Id theValue) {
		this.billSegmentId = theValue;
	}

	/**
	 * Same null rule as fetchServiceAgreement.
	 */
	public BillSegment fetchBillSegment() {
		BillSegment_Id id = getBillSegmentId();
		if (id == null || id.isNull()) {
			return null;
		}

		return id.getEntity();
	}

	private Bill_Id billId;

/**
 * Gets the value for the reference's Id.
 * @return The id.
 */
	public Bill_Id getBillId() {
		return this.billId;
	}

	/**
	 * Sets the value of billId for this object.
	 * @param theValue - The billId which will be set.
	 */
	public	void setBillId( Bill_Id theValue) {
		this.billId = theValue;
	}

	/**
	 * Same null rule as fetchServiceAgreement.
	 */
	public Bill fetchBill() {
		Bill_Id id = getBillId();
		if (id == null || id.isNull()) {
			return null;
		}

		return id.getEntity();
	}

	private Account_Id accountId;

/**
 * Gets the value for the reference's Id.
 * @return The id.
 */
	public Account_Id getAccountId() {
		return this.accountId;
	}

	/**
	 * Sets the value of accountId for this object.
	 * @param theValue - The accountId which will be set.
	 */
	public	void setAccountId( Account_Id theValue) {
		this.accountId = theValue;
	}

	/**
	 * Same null rule as fetchServiceAgreement.
	 */
	public Account fetchAccount() {
		Account_Id id = getAccountId();
		if (id == null || id.isNull()) {
			return null;
		}

		return id.getEntity();
	}

	/**
	 * Creates a new entity, of this same type.
	 */
	@Override
	public CmRateRevisionAdjustment newEntity() {
		// Builds a new entity of this type. CmCreateAdjustment instead updates an existing entity
		// by calling getDTO, changing fields and calling setDTO.
		return (CmRateRevisionAdjustment) abstractNewEntity( );
	}

}
