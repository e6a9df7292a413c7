/*
 * Holds the stored state of a cmNewConWss entity in one private field per column and supplies the
 * fields and getters behind the methods that CmNewConWss_Gen leaves throwing. Each getter except
 * getId calls verifyFreshState first, while each setter only assigns. getDTO copies every field
 * into a new CmNewConWss_DTO. setAbstractDTOValues goes the other way for an add or a change: it
 * snapshots the old values, runs performPrepareAddOrChange, updates the backend through the shared
 * PersistenceStrategy, validates the id on an add, and then copies the DTO into the fields. The
 * constructor stores the freshness info that the later verifyFreshState calls work with.
 */
package com.norritec.cm.domain.newConnection.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.WssStatFlgLookup;

/**
 * Persistence class of the cmNewConWss entity.
 * Business rules belong in {@link CmNewConWss}.
 */
public abstract class CmNewConWss_Per extends CmNewConWss_Impl implements CmNewConWss, FrameworkBusinessEntity<CmNewConWss> {

	/**
	 * Static, so the strategy resolved by the first instance that calls getPersistenceStrategy is
	 * reused afterwards by every instance, subclasses included.
	 */
	private static PersistenceStrategy _persistenceStrategy;

	/**
	 * A null id, or one whose isNull is true, marks the entity as not yet added;
	 * setAbstractDTOValues stores the null-valued case as Java null.
	 */
	private CmNewConWss_Id id;
	private String accountId;
	private com.ibm.icu.math.BigDecimal additionalPay;
	private String additionalPayDesc;
	private String additionalPayReceipt;
	private com.norritec.base.api.datatypes.Date additionalPayReceiptDt;
	private com.norritec.base.api.datatypes.Date appliedDt;
	private String toDoCaseId;
	private com.norritec.base.api.datatypes.DateTime creationDateTime;
	private com.norritec.base.api.datatypes.Date dateOfConnectionRelease;
	private String excpMsg;
	private String govtFlg;
	private String locationType;
	private String meterMake;
	private String meterType;
	private String orderId;
	private String paymentMode;
	private com.norritec.base.api.datatypes.Date receiptDt;
	private String receiptNumber;
	private com.norritec.base.api.datatypes.Date scoIssueDate;
	private String scoNumber;
	private String serialNumber;
	private String sourceCd;
	private com.ibm.icu.math.BigDecimal totInititalPayAmt;
	private String unauthorizedArea;
	private WssStatFlgLookup wssStatFlg;
	
	/**
	 * Default Constructor. Stores freshness info so the state can be verified in later interactions.
	 */
	public CmNewConWss_Per() {
		super();
		// Called after super(), so the freshness info is stored only once the superclass chain has
		// finished its own construction.
		storePersistentFreshnessInfo(this);
	}

	public PersistenceStrategy getPersistenceStrategy() {
		// The first call passes this instance to determinePersistenceStrategy; later calls from
		// any instance return the cached result without looking at their own instance.
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}
	
	/**
	 * Returns the id.
	 */
	@Override
	public CmNewConWss_Id getId() {
		// Unlike the other getters, this reads the key without calling verifyFreshState.
		return id;
	}

	/**
	 * Sets the id.
	 */
	public void setId(CmNewConWss_Id newId) {
		// Assigns directly. setAbstractDTOValues treats a null or null-valued id as an add, so
		// setting an id here changes how the next DTO update is classified.
		id = newId;
	}

	@Override
	public String getAccountId() {
		// Every field getter follows this pattern: it checks freshness first and then returns the
		// stored value.
		verifyFreshState();
		return accountId;
	}

	/**
	 * Sets the account ID. 
	 */
	public void setAccountId(String value) {
		// Every setter in this class assigns directly, with no freshness check, validation or call
		// to performPrepareAddOrChange; those steps run in setAbstractDTOValues.
		accountId = value;
	}

	@Override
	public com.ibm.icu.math.BigDecimal getAdditionalPay() {
		verifyFreshState();
		return additionalPay;
	}

	/**
	 * Sets the additional pay. 
	 */
	public void setAdditionalPay(com.ibm.icu.math.BigDecimal value) {
		additionalPay = value;
	}

	@Override
	public String getAdditionalPayDesc() {
		verifyFreshState();
		return additionalPayDesc;
	}

	/**
	 * Sets the additional pay desc. 
	 */
	public void setAdditionalPayDesc(String value) {
		additionalPayDesc = value;
	}

	@Override
	public String getAdditionalPayReceipt() {
		verifyFreshState();
		return additionalPayReceipt;
	}

	/**
	 * Sets the additional pay receipt number. 
	 */
	public void setAdditionalPayReceipt(String value) {
		additionalPayReceipt = value;
	}

	@Override
	public com.norritec.base.api.datatypes.Date getAdditionalPayReceiptDt() {
		verifyFreshState();
		return additionalPayReceiptDt;
	}

	/**
	 * Sets the additional pay receipt date. 
	 */
	public void setAdditionalPayReceiptDt(com.norritec.base.api.datatypes.Date value) {
		additionalPayReceiptDt = value;
	}

	@Override
	public com.norritec.base.api.datatypes.Date getAppliedDt() {
		verifyFreshState();
		return appliedDt;
	}

	/**
	 * Sets the applied date. 
	 */
	public void setAppliedDt(com.norritec.base.api.datatypes.Date value) {
		appliedDt = value;
	}

	@Override
	public String getToDoCaseId() {
		verifyFreshState();
		return toDoCaseId;
	}

	/**
	 * Sets the to do case id. 
	 */
	public void setToDoCaseId(String value) {
		toDoCaseId = value;
	}

	@Override
	public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	/**
	 * Sets the creationDateTime. 
	 */
	public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value) {
		creationDateTime = value;
	}

	@Override
	public com.norritec.base.api.datatypes.Date getDateOfConnectionRelease() {
		verifyFreshState();
		return dateOfConnectionRelease;
	}

	/**
	 * Sets the date of connection release. 
	 */
	public void setDateOfConnectionRelease(com.norritec.base.api.datatypes.Date value) {
		dateOfConnectionRelease = value;
	}

	@Override
	public String getExcpMsg() {
		verifyFreshState();
		return excpMsg;
	}

	/**
	 * Sets the exception message. 
	 */
	public void setExcpMsg(String value) {
		excpMsg = value;
	}

	@Override
	public String getGovtFlg() {
		verifyFreshState();
		return govtFlg;
	}

	/**
	 * Sets the government flag. 
	 */
	public void setGovtFlg(String value) {
		govtFlg = value;
	}

	@Override
	public String getLocationType() {
		verifyFreshState();
		return locationType;
	}

	/**
	 * Sets the location type. 
	 */
	public void setLocationType(String value) {
		locationType = value;
	}

	@Override
	public String getMeterMake() {
		verifyFreshState();
		return meterMake;
	}

	/**
	 * Sets the meter make. 
	 */
	public void setMeterMake(String value) {
		meterMake = value;
	}

	@Override
	public String getMeterType() {
		verifyFreshState();
		return meterType;
	}

	/**
	 * Sets the meter type. 
	 */
	public void setMeterType(String value) {
		meterType = value;
	}

	@Override
	public String getOrderId() {
		verifyFreshState();
		return orderId;
	}

	/**
	 * Sets the order id. 
	 */
	public void setOrderId(String value) {
		orderId = value;
	}

	@Override
	public String getPaymentMode() {
		verifyFreshState();
		return paymentMode;
	}

	/**
	 * Sets the payment mode. 
	 */
	public void setPaymentMode(String value) {
		paymentMode = value;
	}

	@Override
	public com.norritec.base.api.datatypes.Date getReceiptDt() {
		verifyFreshState();
		return receiptDt;
	}

	/**
	 * Sets the receipt date. 
	 */
	public void setReceiptDt(com.norritec.base.api.datatypes.Date value) {
		receiptDt = value;
	}

	@Override
	public String getReceiptNumber() {
		verifyFreshState();
		return receiptNumber;
	}

	/**
	 * Sets the receipt number. 
	 */
	public void setReceiptNumber(String value) {
		receiptNumber = value;
	}

	@Override
	public com.norritec.base.api.datatypes.Date getScoIssueDate() {
		verifyFreshState();
		return scoIssueDate;
	}

	/**
	 * Sets the SCO issue date. 
	 */
	public void setScoIssueDate(com.norritec.base.api.datatypes.Date value) {
		scoIssueDate = value;
	}

	@Override
	public String getScoNumber() {
		verifyFreshState();
		return scoNumber;
	}

	/**
	 * Sets the SCO number. 
	 */
	public void setScoNumber(String value) {
		scoNumber = value;
	}

	@Override
	public String getSerialNumber() {
		verifyFreshState();
		return serialNumber;
	}

	/**
	 * Sets the serial number. 
	 */
	public void setSerialNumber(String value) {
		serialNumber = value;
	}

	@Override
	public String getSourceCd() {
		verifyFreshState();
		return sourceCd;
	}

	/**
	 * Sets the source code. 
	 */
	public void setSourceCd(String value) {
		sourceCd = value;
	}

	@Override
	public com.ibm.icu.math.BigDecimal getTotInititalPayAmt() {
		verifyFreshState();
		return totInititalPayAmt;
	}

	/**
	 * Sets the total inital pay amount. 
	 */
	public void setTotInititalPayAmt(com.ibm.icu.math.BigDecimal value) {
		totInititalPayAmt = value;
	}

	@Override
	public String getUnauthorizedArea() {
		verifyFreshState();
		return unauthorizedArea;
	}

	/**
	 * Sets the unauthorizedArea. 
	 */
	public void setUnauthorizedArea(String value) {
		unauthorizedArea = value;
	}

	@Override
	public WssStatFlgLookup getWssStatFlg() {
		verifyFreshState();
		return wssStatFlg;
	}

	/**
	 * Sets the status flag. 
	 */
	public void setWssStatFlg(WssStatFlgLookup value) {
		wssStatFlg = value;
	}

	/**
	 * Copies data transfer object values into this entity.
	 */
	@Override
	public void setDTO(com.norritec.base.api.DataTransferObject<CmNewConWss> dto){
		// Delegates to the inherited setDTOEtc; the field copy in this class happens in
		// setAbstractDTOValues.
		setDTOEtc( dto );
	}
	
	/**
	 * Returns a data transfer object representing this entity.
	 */
	@Override
	public CmNewConWss_DTO getDTO() {
		// Freshness is checked once, up front, and each call then builds a new DTO from the
		// current fields, id included, so two calls return distinct objects.
		verifyFreshState();
		CmNewConWss_DTO dto = new CmNewConWss_DTO();

		dto.setId(id);
		dto.setAccountId(accountId);
		dto.setAdditionalPay(additionalPay);
		dto.setAdditionalPayDesc(additionalPayDesc);
		dto.setAdditionalPayReceipt(additionalPayReceipt);
		dto.setAdditionalPayReceiptDt(additionalPayReceiptDt);
		dto.setAppliedDt(appliedDt);
		dto.setToDoCaseId(toDoCaseId);
		dto.setCreationDateTime(creationDateTime);
		dto.setDateOfConnectionRelease(dateOfConnectionRelease);
		dto.setExcpMsg(excpMsg);
		dto.setGovtFlg(govtFlg);
		dto.setLocationType(locationType);
		dto.setMeterMake(meterMake);
		dto.setMeterType(meterType);
		dto.setOrderId(orderId);
		dto.setPaymentMode(paymentMode);
		dto.setReceiptDt(receiptDt);
		dto.setReceiptNumber(receiptNumber);
		dto.setScoIssueDate(scoIssueDate);
		dto.setScoNumber(scoNumber);
		dto.setSerialNumber(serialNumber);
		dto.setSourceCd(sourceCd);
		dto.setTotInititalPayAmt(totInititalPayAmt);
		dto.setUnauthorizedArea(unauthorizedArea);
		dto.setWssStatFlg(wssStatFlg);

		return dto;

	}

	/**
	 * Same name as CmNewConWss_Id.getEntityName; it is passed to validateIdOnAdd when a new
	 * entity's id is checked.
	 */
	public String entityName() {
		return "cmNewConWss";
	}

	@Override
	public void delete(){
		// Removal is delegated entirely to the inherited executeDelete.
		executeDelete();
	}
	
    public DataTransferObject<CmNewConWss> setAbstractDTOValues(DataTransferObject<CmNewConWss> newDto) {
        // Because of this cast, a DataTransferObject of any other class fails here with a
        // ClassCastException.
        CmNewConWss_DTO dto = (CmNewConWss_DTO)newDto;
        // Decided from the current id before anything else runs. For example, an id of null, or
        // one whose isNull is true, makes this an add, while a stored key makes it a change.
        boolean beingAdded = (id == null || id.isNull());
       
        verifyFreshState();

        CmNewConWss_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession)getSession();
        // The snapshot is taken before the prepare step and the backend update, so it holds the
        // pre-change values. It stays null for an add or when the session has change handling
        // disabled, and that null is what the method returns in those cases.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }

        // Receives the new DTO before any field is overwritten, so during the prepare step the
        // entity still shows its old values.
        performPrepareAddOrChange(beingAdded, this, newDto);
        
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // The backend is updated with the DTO before the fields are copied, and verifyFreshState
        // then runs a second time, after that update.
        persistenceStrategy.updatePersistentBackendForChange( dto );

        verifyFreshState();
        
        // Validate the proposed id when a new entity is added.
        CmNewConWss_Id proposedId = dto.getId();
        // The id is validated only for an add, and only when the strategy lets setDTO set internal
        // values. A missing proposed id is replaced by CmNewConWss_Id.NULL, so validateIdOnAdd
        // never receives null.
        if ( beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto() ) {
        	validateIdOnAdd(entityName(), (proposedId == null ? CmNewConWss_Id.NULL : proposedId));
        }
        
        // When the strategy says not to set internal values, every field keeps its current value,
        // yet the old snapshot is still returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
	            // An absent or null-valued proposed id is stored as Java null, so the entity still
	            // counts as being added on the next call; any other proposed id is kept as given.
	            id = (proposedId != null && !proposedId.isNull()) ? proposedId : null;
	            accountId = dto.getAccountId();
	            additionalPay = dto.getAdditionalPay();
	            additionalPayDesc = dto.getAdditionalPayDesc();
	            additionalPayReceipt = dto.getAdditionalPayReceipt();
	            additionalPayReceiptDt = dto.getAdditionalPayReceiptDt();
	            appliedDt = dto.getAppliedDt();
	            toDoCaseId = dto.getToDoCaseId();
	            creationDateTime = dto.getCreationDateTime();
	            dateOfConnectionRelease = dto.getDateOfConnectionRelease();
	            excpMsg = dto.getExcpMsg();
	            govtFlg = dto.getGovtFlg();
	            locationType = dto.getLocationType();
	            meterMake = dto.getMeterMake();
	            meterType = dto.getMeterType();
	            orderId = dto.getOrderId();
	            paymentMode = dto.getPaymentMode();
	            receiptDt = dto.getReceiptDt();
	            receiptNumber = dto.getReceiptNumber();
	            scoIssueDate = dto.getScoIssueDate();
	            scoNumber = dto.getScoNumber();
	            serialNumber = dto.getSerialNumber();
	            sourceCd = dto.getSourceCd();
	            totInititalPayAmt = dto.getTotInititalPayAmt();
	            unauthorizedArea = dto.getUnauthorizedArea();	            
	            wssStatFlg = dto.getWssStatFlg();
        }
        // Trace of a change: with an id set and change handling on, oldDTO holds the pre-change
        // snapshot, the prepare step and backend update run, the id is not validated, the fields
        // are copied, and that snapshot is returned.
        return oldDTO;
    }
	
}
