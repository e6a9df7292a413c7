package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the persistent class for the CmPaymentStaging business component.
 *
 */
public abstract class CmPaymentStaging_Per extends CmPaymentStaging_Impl implements CmPaymentStaging, FrameworkBusinessEntity<CmPaymentStaging> {

	/**
	 * Static, so the strategy found for the first instance is cached and reused by every
	 * CmPaymentStaging instance.
	 */
	private static PersistenceStrategy _persistenceStrategy;
	/**
	*  Constructor sets up the persistence specific fields.
	*/
	public CmPaymentStaging_Per() {
		//	Record the freshness info at the persistent level.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Method for getting Persistence Strategy.
	 */
	public PersistenceStrategy getPersistenceStrategy() {

		if (_persistenceStrategy == null) {
			// The strategy is determined from whichever instance calls first.
			_persistenceStrategy =    determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}

	/*********************************************************** 
	 *  Accessor and mutator methods for each field. 
	 *
	 */
	/**
	 *  Field for field Id.
	 */
	private CmPaymentStaging_Id id;
	/**
	 *  Accessor method for field Id.
	 */
	public CmPaymentStaging_Id getId() {

		return this.id;
	}

	/**
	 *  Mutator method for field Id.
	 */
	public void setId(CmPaymentStaging_Id newId) {

		this.id = newId;
	}

	/**
	 *  Field for field Amount.
	 */
	private Money paymentAmount;
	/**
	 *  Accessor method for field Amount.
	 */
	public Money getPaymentAmount() {

		// Getters check freshness before reading; the setters skip the check.
		verifyFreshState();
		return this.paymentAmount;
	}

	/**
	 *  Mutator method for field Amount.
	 */
	public void setPaymentAmount(Money value) {

		this.paymentAmount = value;
	}

	/**
	 *  Field for field Payment Date.
	 */
	private Date paymentDate;
	/**
	 *  Accessor method for field Payment Date.
	 */
	public Date getPaymentDate() {

		verifyFreshState();
		return this.paymentDate;
	}

	/**
	 *  Mutator method for field Payment Date.
	 */
	public void setPaymentDate(Date value) {

		this.paymentDate = value;
	}

	/**
	 *  Field for field Tender Type.
	 */
	private String tenderType;
	/**
	 *  Accessor method for field Tender Type.
	 */
	public String getTenderType() {

		verifyFreshState();
		return this.tenderType;
	}

	/**
	 *  Mutator method for field Tender Type.
	 */
	public void setTenderType(String value) {

		this.tenderType = value;
	}

	/**
	 *  Field for field Check Number.
	 */
	private String checkNo;
	/**
	 *  Accessor method for field Check Number.
	 */
	public String getCheckNo() {

		verifyFreshState();
		return this.checkNo;
	}

	/**
	 *  Mutator method for field Check Number.
	 */
	public void setCheckNo(String value) {

		this.checkNo = value;
	}

	/**
	 *  Field for field Check Date.
	 */
	private Date checkDate;
	/**
	 *  Accessor method for field Check Date.
	 */
	public Date getCheckDate() {

		verifyFreshState();
		return this.checkDate;
	}

	/**
	 *  Mutator method for field Check Date.
	 */
	public void setCheckDate(Date value) {

		this.checkDate = value;
	}

	/**
	 *  Field for field MICR ID.
	 */
	private String micrId;
	/**
	 *  Accessor method for field MICR ID.
	 */
	public String getMicrId() {

		verifyFreshState();
		return this.micrId;
	}

	/**
	 *  Mutator method for field MICR ID.
	 */
	public void setMicrId(String value) {

		this.micrId = value;
	}

	/**
	 *  Field for field Bank.
	 */
	private String bankName;
	/**
	 *  Accessor method for field Bank.
	 */
	public String getBankName() {

		verifyFreshState();
		return this.bankName;
	}

	/**
	 *  Mutator method for field Bank.
	 */
	public void setBankName(String value) {

		this.bankName = value;
	}

	/**
	 *  Field for field Reference ID.
	 */
	private String referenceId;
	/**
	 *  Accessor method for field Reference ID.
	 */
	public String getReferenceId() {

		verifyFreshState();
		return this.referenceId;
	}

	/**
	 *  Mutator method for field Reference ID.
	 */
	public void setReferenceId(String value) {

		this.referenceId = value;
	}

	/**
	 *  Field for field Alias Status Description.
	 */
	private String aliasStatusDescr;
	/**
	 *  Accessor method for field Alias Status Description.
	 */
	public String getAliasStatusDescr() {

		verifyFreshState();
		return this.aliasStatusDescr;
	}

	/**
	 *  Mutator method for field Alias Status Description.
	 */
	public void setAliasStatusDescr(String value) {

		this.aliasStatusDescr = value;
	}

	/**
	 *  Field for field Book.
	 */
	private java.math.BigInteger bookNo;
	/**
	 *  Accessor method for field Book.
	 */
	public java.math.BigInteger getBookNo() {

		verifyFreshState();
		return this.bookNo;
	}

	/**
	 *  Mutator method for field Book.
	 */
	public void setBookNo(java.math.BigInteger value) {

		this.bookNo = value;
	}

	/**
	 *  Field for field Page.
	 */
	private String pageNo;
	/**
	 *  Accessor method for field Page.
	 */
	public String getPageNo() {

		verifyFreshState();
		return this.pageNo;
	}

	/**
	 *  Mutator method for field Page.
	 */
	public void setPageNo(String value) {

		this.pageNo = value;
	}

	/**
	 *  Field for field Item.
	 */
	private java.math.BigInteger itemNo;
	/**
	 *  Accessor method for field Item.
	 */
	public java.math.BigInteger getItemNo() {

		verifyFreshState();
		return this.itemNo;
	}

	/**
	 *  Mutator method for field Item.
	 */
	public void setItemNo(java.math.BigInteger value) {

		this.itemNo = value;
	}


	/*********************************************************** 
	 * Sets DTO accessor method for Dto.
	 */
	public void setDTO(DataTransferObject<CmPaymentStaging> dto) {
		setDTOEtc(dto);
	}

	/**
	 * DTO accessor method for field Dto.
	 */
	public CmPaymentStaging_DTO getDTO() {
		verifyFreshState();
		// Builds a new DTO on each call, handing field values over by reference. checkNo, micrId
		// and pageNo pass through the DTO's modifyVarCharString setters.
		CmPaymentStaging_DTO dto = new CmPaymentStaging_DTO();
		dto.setId(this.id);
		dto.setPaymentAmount(this.paymentAmount);
		dto.setPaymentDate(this.paymentDate);
		dto.setTenderType(this.tenderType);
		dto.setCheckNo(this.checkNo);
		dto.setCheckDate(this.checkDate);
		dto.setMicrId(this.micrId);
		dto.setBankName(this.bankName);
		dto.setReferenceId(this.referenceId);
		dto.setAliasStatusDescr(this.aliasStatusDescr);
		dto.setBookNo(this.bookNo);
		dto.setPageNo(this.pageNo);
		dto.setItemNo(this.itemNo);
		return dto;
	}

	/***************************************************************
	 * From the Entity Interface.
	 */
	public String entityName() {
		return "cmPaymentStaging";
	}

	/**
	 * From the Entity Interface.
	 */
	public CmPayStagHdr fetchIdBatchNumber() {
		// Resolves the batch header through the id, loading it on first use.
		return (this.getId().getBatchNumber());
	}

	/**
	 * From the Entity Interface.
	 */
	public String fetchIdAccountId() {
		return (this.getId().getAccountId());
	}

	/**
	 * From the Entity Interface.
	 */
	public String fetchIdStubId() {
		return (this.getId().getStubId());
	}

	/**
	 * Returns the lists of the many to one entity owning this entity.
	 */
	public final List<SimpleEntityList<CmPaymentStaging>> getOwningLists() {
		// Returns an empty list when the id yields no batch header; otherwise it holds the
		// header's own CmPaymentStaging list.
		List<SimpleEntityList<CmPaymentStaging>> owners = new ArrayList<SimpleEntityList<CmPaymentStaging>>();
		CmPayStagHdr myCmPayStagHdr = this.getId().getBatchNumber();
		if (myCmPayStagHdr != null) {
			owners.add(  myCmPayStagHdr.getCmPaymentStagings());
		}
		return owners;
	}

	/**
	* This utility method sets the values of the dto onto the entity and returns the previous DTO when
	* change handling is active for an existing entity.
	*/
	public DataTransferObject<CmPaymentStaging> setAbstractDTOValues(DataTransferObject<CmPaymentStaging> newDto) {
		CmPaymentStaging_DTO dto = (CmPaymentStaging_DTO) newDto;
		// Decided before any field changes: no id, or a NULL id, means the entity is being added.
		boolean beingAdded = this.id==null || this.id.isNull();
		verifyFreshState();
		CmPaymentStaging_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// Old values are captured before the prepare step and backend update below, so they show
		// the state before this call. Adds, and sessions with change handling off, return null.
		if(!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO =  getDTO();
		}
		performPrepareAddOrChange(beingAdded,this, newDto);
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		persistenceStrategy.updatePersistentBackendForChange(dto);
		// Checked again because the prepare step and the backend update ran since the first check.
		verifyFreshState();
		//	We fetch the requested id from the DTO, used directly for add and in various ways for change.
		CmPaymentStaging_Id proposedId = dto.getId();
		//	For add, we need to validate that the attempted identity (set from DTO) is consistent with the persistent model.
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A missing proposed id is validated as CmPaymentStaging_Id.NULL rather than null.
			validateIdOnAdd(entityName(), proposedId == null ? CmPaymentStaging_Id.NULL : proposedId);
		}
		// When the strategy declines, no field is copied and the entity keeps its current values.
		// The old DTO is still returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or NULL id is stored as null, so a later call again treats the entity as
			// being added.
			this.id = (proposedId == null || proposedId.isNull()) ? null : proposedId;
			this.paymentAmount = dto.getPaymentAmount();
			this.paymentDate = dto.getPaymentDate();
			this.tenderType = dto.getTenderType();
			this.checkNo = dto.getCheckNo();
			this.checkDate = dto.getCheckDate();
			this.micrId = dto.getMicrId();
			this.bankName = dto.getBankName();
			this.referenceId = dto.getReferenceId();
			this.aliasStatusDescr = dto.getAliasStatusDescr();
			this.bookNo = dto.getBookNo();
			this.pageNo = dto.getPageNo();
			this.itemNo = dto.getItemNo();
		}
		return oldDTO;
	}

}
