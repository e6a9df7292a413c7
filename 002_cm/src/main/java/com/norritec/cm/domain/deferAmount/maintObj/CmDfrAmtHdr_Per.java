/*
 * Holds the Defer Amount entity's field values and connects them to the framework's persistence
 * layer. Getters call verifyFreshState before returning a field, while setters write straight to
 * the field with no check. getDTO copies the current values into a new CmDfrAmtHdr_DTO.
 * setAbstractDTOValues applies an incoming DTO: it snapshots the old values, runs add-or-change
 * preparation, lets the persistence strategy update the backend, and then copies the DTO's fields
 * in if the strategy allows it. One PersistenceStrategy is shared by every instance through a
 * static field.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Defer Amount
 * BackBoneEntity for data fields and field data access methods.
 */
public abstract class CmDfrAmtHdr_Per extends CmDfrAmtHdr_Impl implements CmDfrAmtHdr,  FrameworkBusinessEntity<CmDfrAmtHdr> {

	       
	    /**
	     * Static, so it is resolved once from whichever instance first calls
	     * getPersistenceStrategy and is then reused by all instances.
	     */
	    private static PersistenceStrategy _persistenceStrategy;

    public PersistenceStrategy getPersistenceStrategy() {
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}  

        	return _persistenceStrategy; 
	}
	public CmDfrAmtHdr_Per() {
		// Records persistent freshness information as soon as the instance exists, before any
		// getter can call verifyFreshState.
		storePersistentFreshnessInfo(this);
	}
    
	/**
	 * The unique key
	 */
	private CmDfrAmtHdr_Id id;
	/**
	 * Get the unique key.
	 */
	 @Override
	public CmDfrAmtHdr_Id getId() {
		return id;
	}
		
	/**
	 * Plain assignment with no freshness check or validation; setAbstractDTOValues is the path
	 * that validates an id on add.
	 */
	public void setId(CmDfrAmtHdr_Id newId) {
		id = newId;
	}
	
	private String accountId;
	@SuppressWarnings("unused")
	@Override
	public String getAccountId(){
		// Each getter checks freshness before reading its field, while the matching setter below
		// skips the check.
		verifyFreshState();
		return accountId;
	}
	
	public void setAccountId(String value){
		this.accountId = value;
	}

	private String approvedUserId;
	@SuppressWarnings("unused")
	@Override
	public String getApprovedUserId(){
		verifyFreshState();
		return approvedUserId;
	}
	
	public void setApprovedUserId(String value){
		this.approvedUserId = value;
	}

	private String approverComments;
	@SuppressWarnings("unused")
	@Override
	public String getApproverComments(){
		verifyFreshState();
		return approverComments;
	}
	
	public void setApproverComments(String value){
		this.approverComments = value;
	}

	private com.norritec.base.api.datatypes.DateTime approveDateTime;
	@SuppressWarnings("unused")
	@Override
	public com.norritec.base.api.datatypes.DateTime getApproveDateTime(){
		verifyFreshState();
		return approveDateTime;
	}
	
	public void setApproveDateTime(com.norritec.base.api.datatypes.DateTime value){
		this.approveDateTime = value;
	}

	private String courtCaseNo;
	@SuppressWarnings("unused")
	@Override
	public String getCourtCaseNo(){
		verifyFreshState();
		return courtCaseNo;
	}
	
	public void setCourtCaseNo(String value){
		this.courtCaseNo = value;
	}

	private String createdUserId;
	@SuppressWarnings("unused")
	@Override
	public String getCreatedUserId(){
		verifyFreshState();
		return createdUserId;
	}
	
	public void setCreatedUserId(String value){
		this.createdUserId = value;
	}

	private String creatorComments;
	@SuppressWarnings("unused")
	@Override
	public String getCreatorComments(){
		verifyFreshState();
		return creatorComments;
	}
	
	public void setCreatorComments(String value){
		this.creatorComments = value;
	}

	private com.norritec.base.api.datatypes.DateTime creationDateTime;
	@SuppressWarnings("unused")
	@Override
	public com.norritec.base.api.datatypes.DateTime getCreationDateTime(){
		verifyFreshState();
		return creationDateTime;
	}
	
	public void setCreationDateTime(com.norritec.base.api.datatypes.DateTime value){
		this.creationDateTime = value;
	}

	private String deferStatusCd;
	@SuppressWarnings("unused")
	@Override
	public String getDeferStatusCd(){
		verifyFreshState();
		return deferStatusCd;
	}
	
	public void setDeferStatusCd(String value){
		this.deferStatusCd = value;
	}

	private String dfrTypeCd;
	@SuppressWarnings("unused")
	@Override
	public String getDfrTypeCd(){
		verifyFreshState();
		return dfrTypeCd;
	}
	
	public void setDfrTypeCd(String value){
		this.dfrTypeCd = value;
	}

	private com.norritec.base.api.datatypes.Money netDeferAmt;
	@SuppressWarnings("unused")
	@Override
	public com.norritec.base.api.datatypes.Money getNetDeferAmt(){
		verifyFreshState();
		return netDeferAmt;
	}
	
	public void setNetDeferAmt(com.norritec.base.api.datatypes.Money value){
		this.netDeferAmt = value;
	}

	private String rejectorComments;
	@SuppressWarnings("unused")
	@Override
	public String getRejectorComments(){
		verifyFreshState();
		return rejectorComments;
	}
	
	public void setRejectorComments(String value){
		this.rejectorComments = value;
	}

	private com.norritec.base.api.datatypes.DateTime rejectDttm;
	@SuppressWarnings("unused")
	@Override
	public com.norritec.base.api.datatypes.DateTime getRejectDttm(){
		verifyFreshState();
		return rejectDttm;
	}
	
	public void setRejectDttm(com.norritec.base.api.datatypes.DateTime value){
		this.rejectDttm = value;
	}

	private String rejectedUserId;
	@SuppressWarnings("unused")
	@Override
	public String getRejectedUserId(){
		verifyFreshState();
		return rejectedUserId;
	}
	
	public void setRejectedUserId(String value){
		this.rejectedUserId = value;
	}

	private String sdoID;
	@SuppressWarnings("unused")
	@Override
	public String getSdoID(){
		verifyFreshState();
		return sdoID;
	}
	
	public void setSdoID(String value){
		this.sdoID = value;
	}

	/**
	 * Called by the framework to change this entity's current values to the contents of the specified DTO.
	 */
	 @Override
	public void setDTO(DataTransferObject<CmDfrAmtHdr> newDto){
			// Passes the DTO on to setDTOEtc rather than assigning any fields itself.
			setDTOEtc(newDto);
	}
	
	/**
	 * Used to create a new DTO of the business entity's current values for use by the framework.
	 */
	 @Override
	public com.norritec.cm.domain.deferAmount.maintObj.CmDfrAmtHdr_DTO getDTO(){
		// Freshness is checked once here, and the fields are then read directly rather than
		// through their getters, so no further checks run.
		verifyFreshState();
		com.norritec.cm.domain.deferAmount.maintObj.CmDfrAmtHdr_DTO dto = new com.norritec.cm.domain.deferAmount.maintObj.CmDfrAmtHdr_DTO();
		
		// The id goes into the DTO as it is, which is null for an entity that has not yet been
		// added.
		dto.setId(id);
								
	 	dto.setAccountId(accountId);	
	 	dto.setApprovedUserId(approvedUserId);	
	 	dto.setApproverComments(approverComments);	
	 	dto.setApproveDateTime(approveDateTime);	
	 	dto.setCourtCaseNo(courtCaseNo);	
	 	dto.setCreatedUserId(createdUserId);	
	 	dto.setCreatorComments(creatorComments);	
	 	dto.setCreationDateTime(creationDateTime);	
	 	dto.setDeferStatusCd(deferStatusCd);	
	 	dto.setDfrTypeCd(dfrTypeCd);	
	 	dto.setNetDeferAmt(netDeferAmt);	
	 	dto.setRejectorComments(rejectorComments);	
	 	dto.setRejectDttm(rejectDttm);	
	 	dto.setRejectedUserId(rejectedUserId);	
	 	dto.setSdoID(sdoID);	
							
		
		
		return dto;
	}
	
	/**
	 * Returns the same name as CmDfrAmtHdr_Id.getEntityName, and this value is passed to
	 * validateIdOnAdd when a record is added.
	 */
	public String entityName() {
		return "cmDfrAmtHdr";
	}
	
	/**
	 * delete this record 
	 */ 
	 @Override
	public void delete() {
		// Removal is handed to executeDelete, with no checks of its own here.
		executeDelete();
	}

	
	/**
	 * Sets all field values from the DTO to the business entity's fields.
	 * @param newDto - new values for this previously fetched database table entity.
	 * @return the values before the change, or null when the entity is being added or change handling is disabled.
	 */
	@SuppressWarnings("unused")
    @Override
	public DataTransferObject<CmDfrAmtHdr> setAbstractDTOValues(DataTransferObject<CmDfrAmtHdr> newDto){
		CmDfrAmtHdr_DTO dto = (CmDfrAmtHdr_DTO)newDto;
		// An entity counts as new when it has no id or its id reports isNull. For example, an
		// instance whose id was never set is being added.
		boolean beingAdded = ((id==null) || id.isNull());
		verifyFreshState();
		//
		// Keep the current values of an existing entity so the caller can see what changed.
		//
		CmDfrAmtHdr_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();		
		// The old values are captured only for an existing entity with change handling on, and
		// before any field is overwritten below. For an add, oldDTO stays null.
		if (!beingAdded  && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO(); 
		}
		// Preparation runs before the strategy updates the backend and before any field changes,
		// so it receives this entity with its current values alongside newDto.
		performPrepareAddOrChange(beingAdded,this,newDto);
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		persistenceStrategy.updatePersistentBackendForChange(dto);
		// Freshness is checked a second time after the backend update, before any field is read
		// from the DTO or written.
		verifyFreshState();
		CmDfrAmtHdr_Id proposedId = (CmDfrAmtHdr_Id)dto.getId();
		// Only new entities have their id validated. A null proposed id is replaced by
		// CmDfrAmtHdr_Id.NULL, so validateIdOnAdd always receives an object.
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()){
			validateIdOnAdd(entityName(),(proposedId==null)?CmDfrAmtHdr_Id.NULL : proposedId );				
		}

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			//
			// Copy all fields from the DTO.
			//
			id = ((proposedId !=null) && (!proposedId.isNull()))? proposedId : null;
			accountId =  dto.getAccountId();
			approvedUserId =  dto.getApprovedUserId();
			approverComments =  dto.getApproverComments();
			approveDateTime =  dto.getApproveDateTime();
			courtCaseNo =  dto.getCourtCaseNo();
			createdUserId =  dto.getCreatedUserId();
			creatorComments =  dto.getCreatorComments();
			creationDateTime =  dto.getCreationDateTime();
			deferStatusCd =  dto.getDeferStatusCd();
			dfrTypeCd =  dto.getDfrTypeCd();
			netDeferAmt =  dto.getNetDeferAmt();
			rejectorComments =  dto.getRejectorComments();
			rejectDttm =  dto.getRejectDttm();
			rejectedUserId =  dto.getRejectedUserId();
			sdoID =  dto.getSdoID();
		}
		// Returns the pre-change snapshot, or null when the entity was being added or change
		// handling is disabled.
		return (DataTransferObject<CmDfrAmtHdr>)oldDTO;
	}	
}
