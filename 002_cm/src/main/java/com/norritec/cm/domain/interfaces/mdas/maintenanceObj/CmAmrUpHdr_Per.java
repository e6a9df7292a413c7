/*
 * Persistent form of an upload header entity: a set of scalar fields plus a set of detail child
 * entities. Every field getter calls verifyFreshState first, but the setters assign with no check.
 * getDTO copies the fields into a new DTO. setAbstractDTOValues runs the add-or-change
 * preparation, hands the DTO to the persistence strategy, and copies the DTO values into the
 * fields only when that strategy asks for it. The detail set is exposed directly, or through a
 * list wrapper that is built on first use and then kept on the current set.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * CmAmrUpHdr Persistent Class
 *
 */
public abstract class CmAmrUpHdr_Per extends com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdr_Impl

	implements

	CmAmrUpHdr, FrameworkBusinessEntity <CmAmrUpHdr> {
	
	/**
	 * Static, so every instance of the class shares one strategy, resolved by whichever instance
	 * first calls getPersistenceStrategy.
	 */
	private static PersistenceStrategy _persistenceStrategy;

	private CmAmrUpHdr_Id id;

	private String dwnldId;

	private String preChkID;

	private String billCycle;

	private String groupCd;

	private java.math.BigInteger totalRecord;

	private Date windowStartDate;

	private Date windowEndDate;

	private String outboundMessageId;

	private String uploadStatus;

	private String operName;

	private DateTime creationDateTime;

	/**
	 * Starts as an empty set, so a new entity has no details instead of a null set.
	 */
	private Set<com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpDtl> cmAmrUpDtls = new HashSet<com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpDtl>();

	/**
	 * Null until getCmAmrUpDtls first builds it around the current raw set.
	 */
	private com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdrCmAmrUpDtls cmAmrUpDtlsList;


	public CmAmrUpHdr_Per() {
		super();
		// Records freshness info for this instance, which the getters' verifyFreshState calls then
		// check.
		storePersistentFreshnessInfo(this);
	}

	public PersistenceStrategy getPersistenceStrategy() {

		// Resolved once and then reused by all later calls from any instance.
		if (_persistenceStrategy == null)
			_persistenceStrategy = determinePersistenceStrategy(this);

		return _persistenceStrategy;
	}

	public CmAmrUpHdr_Id getId() {

		return id;
	}

	public void setId(CmAmrUpHdr_Id newId) {

		this.id = newId;

		return;
	}

	

	public String getDwnldId() {
		// Getters check freshness before reading, but the matching setters write without any
		// check.
		verifyFreshState();
		return this.dwnldId;
	}

	

	public void setDwnldId(String dwnldId) {
		this.dwnldId = dwnldId;
		return;
	}

	

	public String getPreChkID() {
		verifyFreshState();
		return this.preChkID;
	}

	

	public void setPreChkID(String preChkID) {
		this.preChkID = preChkID;
		return;
	}

	

	public String getBillCycle() {
		verifyFreshState();
		return this.billCycle;
	}

	

	public void setBillCycle(String billCycle) {
		this.billCycle = billCycle;
		return;
	}

	

	public String getGroupCd() {
		verifyFreshState();
		return this.groupCd;
	}

	

	public void setGroupCd(String groupCd) {
		this.groupCd = groupCd;
		return;
	}

	

	public java.math.BigInteger getTotalRecord() {
		verifyFreshState();
		return this.totalRecord;
	}

	

	public void setTotalRecord(java.math.BigInteger totalRecord) {
		this.totalRecord = totalRecord;
		return;
	}

	

	public Date getWindowStartDate() {
		verifyFreshState();
		return this.windowStartDate;
	}

	

	public void setWindowStartDate(Date windowStartDate) {
		this.windowStartDate = windowStartDate;
		return;
	}

	

	public Date getWindowEndDate() {
		verifyFreshState();
		return this.windowEndDate;
	}

	

	public void setWindowEndDate(Date windowEndDate) {
		this.windowEndDate = windowEndDate;
		return;
	}

	

	public String getOutboundMessageId() {
		verifyFreshState();
		return this.outboundMessageId;
	}

	

	public void setOutboundMessageId(String outboundMessageId) {
		this.outboundMessageId = outboundMessageId;
		return;
	}

	

	public String getUploadStatus() {
		verifyFreshState();
		return this.uploadStatus;
	}

	

	public void setUploadStatus(String uploadStatus) {
		this.uploadStatus = uploadStatus;
		return;
	}

	

	public String getOperName() {
		verifyFreshState();
		return this.operName;
	}

	

	public void setOperName(String operName) {
		this.operName = operName;
		return;
	}

	

	public DateTime getCreationDateTime() {
		verifyFreshState();
		return this.creationDateTime;
	}

	

	public void setCreationDateTime(DateTime creationDateTime) {
		this.creationDateTime = creationDateTime;
		return;
	}

	/**
	 * Passes the DTO unchanged to setDTOEtc.
	 */
	public void setDTO(DataTransferObject<CmAmrUpHdr> dto) {
		setDTOEtc(dto);
	}

	/**
	 * The detail set is not part of the DTO, and the id is passed as the same reference.
	 */
	public CmAmrUpHdr_DTO getDTO() {
		verifyFreshState();
		CmAmrUpHdr_DTO dto = new CmAmrUpHdr_DTO();

		dto.setId(this.id);

		dto.setDwnldId(this.dwnldId);

		dto.setPreChkID(this.preChkID);

		dto.setBillCycle(this.billCycle);

		dto.setGroupCd(this.groupCd);

		dto.setTotalRecord(this.totalRecord);

		dto.setWindowStartDate(this.windowStartDate);

		dto.setWindowEndDate(this.windowEndDate);

		dto.setOutboundMessageId(this.outboundMessageId);

		dto.setUploadStatus(this.uploadStatus);

		dto.setOperName(this.operName);

		dto.setCreationDateTime(this.creationDateTime);

		return dto;
	}

	public String entityName() {
		return "cmAmrUpHdr";
	}

	// Lazily wraps the raw detail set in an entity list
	public com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdrCmAmrUpDtls getCmAmrUpDtls() {
		verifyFreshState();
		// Once built, the wrapper is reused, and setRawCmAmrUpDtls points it at a new set instead
		// of replacing it.
		if (this.cmAmrUpDtlsList == null)
			this.cmAmrUpDtlsList = new com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpHdrCmAmrUpDtls_Gen(this,
					this.cmAmrUpDtls);
		return this.cmAmrUpDtlsList;
	}

	/**
	 * Returns the entity's own set, so changes made through it are seen by the entity and by the
	 * wrapper.
	 */
	public Set<com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpDtl> getRawCmAmrUpDtls() {
		return this.cmAmrUpDtls;
	}

	public void setRawCmAmrUpDtls(Set<com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpDtl> newSet) {
		this.cmAmrUpDtls = newSet;
		// Only a wrapper that already exists is updated; if there is none yet, the next
		// getCmAmrUpDtls call wraps newSet.
		if (this.cmAmrUpDtlsList != null)
			((EntityList) this.cmAmrUpDtlsList).updateRawList(this.cmAmrUpDtls);
		return;
	}

	

	public void delete() {
		executeDelete();
		return;
	}

	public DataTransferObject<CmAmrUpHdr> setAbstractDTOValues(DataTransferObject<CmAmrUpHdr> newDto) {
    

    	CmAmrUpHdr_DTO dto = (CmAmrUpHdr_DTO) newDto;
    	// The entity counts as new when it has no id or when its id reports isNull.
    	boolean beingAdded = (this.id == null) || this.id.isNull();

    	verifyFreshState();
    	CmAmrUpHdr_DTO oldDTO = null; 
    	FrameworkSession frameworkSession = (FrameworkSession)getSession();
    	// The old values are captured only for a change with change handling enabled; an add, or a
    	// session with change handling disabled, leaves oldDTO null.
    	if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
    	{
    		// This has to run before the fields are overwritten below, because getDTO reads the
    		// current field values.
    		oldDTO = this.getDTO();
    	}			
		performPrepareAddOrChange(beingAdded, this, newDto);
		
    	PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
    	persistenceStrategy.updatePersistentBackendForChange(dto);
		
		// Freshness is checked again after the backend update and before any field is written.
		verifyFreshState();
    	
    	CmAmrUpHdr_Id proposedId = dto.getId();
    	if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
    		// A missing id is passed as CmAmrUpHdr_Id.NULL, so validateIdOnAdd always gets a
    		// non-null id.
    		validateIdOnAdd(entityName(), proposedId == null ? CmAmrUpHdr_Id.NULL : proposedId);
    	}
    	if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
    			// An id that reports isNull is stored as null, so the next call again treats the
    			// entity as being added.
    			this.id = (proposedId == null || proposedId.isNull() ? null : proposedId);

			this.dwnldId = dto.getDwnldId();

			this.preChkID = dto.getPreChkID();

			this.billCycle = dto.getBillCycle();

			this.groupCd = dto.getGroupCd();

			this.totalRecord = dto.getTotalRecord();

			this.windowStartDate = dto.getWindowStartDate();

			this.windowEndDate = dto.getWindowEndDate();

			this.outboundMessageId = dto.getOutboundMessageId();

			this.uploadStatus = dto.getUploadStatus();

			this.operName = dto.getOperName();

			this.creationDateTime = dto.getCreationDateTime();

    	}

    	// Holds the values from before the change, or null for an add or when change handling is
    	// disabled.
    	return oldDTO;

	}

}
