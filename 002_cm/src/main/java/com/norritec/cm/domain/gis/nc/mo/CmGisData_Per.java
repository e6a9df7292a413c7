/*
 * Holds one cmGisData row's column values in memory and moves them to and from CmGisData_DTO
 * objects. Every column getter calls verifyFreshState before returning its field, while the
 * setters only assign. getDTO builds a new DTO from the current fields. setAbstractDTOValues works
 * the other way: it lets the persistence strategy act on the incoming DTO first, then copies the
 * DTO's values into the fields only when the strategy asks for that. The persistence strategy is
 * looked up once and shared by all instances through a static field.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

/**This class represents a row.  This could include only columns of a superclass if only an empty class is implemented*/
public abstract class CmGisData_Per extends CmGisData_Impl implements CmGisData, FrameworkBusinessEntity<CmGisData> {
	
	/**Use this to hold the persistence strategy in a static field.*/
    private static PersistenceStrategy _persistenceStrategy;
    
    /**Here is a listing of all columns in the table except for the columns found in a superclass*/
	private CmGisData_Id id;
	private String batchId;
	private String feederId;
	private String dtrgisId;
	private String polegisId;
	private String subStationCode;
	private String binderNumber;
	private String legacyAccountNumber;
	private String groupCode;
	private BigInteger subDivCodeCcb;
	private String gisAcctId;
	private String remarks;
	private String townCode;
	private String gisStatus;
	private String dtrCode;

    /**
     * storePersistentFreshnessInfo runs here at construction, before any getter can call
     * verifyFreshState.
     */
    public CmGisData_Per() {
    	this.storePersistentFreshnessInfo(this);
	}
    
    /**Get the class persistence strategy for this class.*/
    public PersistenceStrategy getPersistenceStrategy() {
        // determinePersistenceStrategy runs only while the static field is still null; every later
        // call, from any instance, reuses the stored result.
        if (_persistenceStrategy == null) {
              _persistenceStrategy = determinePersistenceStrategy(this);
        }
        return _persistenceStrategy;
        
    }

	/**
	 * Unlike the column getters, the id getter and setter skip verifyFreshState.
	 */
	public CmGisData_Id getId() {
		return id;
	}

	public void setId(CmGisData_Id newId) {
		this.id = newId;
	}

	// batchId
	
	public String getBatchId() {
		// Each column getter follows this pattern: verifyFreshState first, then return the field.
		// The matching setters assign with no check.
		this.verifyFreshState();

		return batchId;
	}

	public void setBatchId(String value) {
		this.batchId = value;
	}
	
	// feederId
	
	public String getFeederId() {
		this.verifyFreshState();

		return feederId;
	}

	public void setFeederId(String value) {
		this.feederId = value;
	}
	
	// dtrgisId
	
	public String getDtrgisId() {
		this.verifyFreshState();

		return dtrgisId;
	}

	public void setDtrgisId(String value) {
		this.dtrgisId = value;
	}
	
	// polegisId
	
	public String getPolegisId() {
		this.verifyFreshState();

		return polegisId;
	}

	public void setPolegisId(String value) {
		this.polegisId = value;
	}
	
	// subStationCode
	
	public String getSubStationCode() {
		this.verifyFreshState();

		return subStationCode;
	}

	public void setSubStationCode(String value) {
		this.subStationCode = value;
	}
	
	// binderNumber
	
	public String getBinderNumber() {
		this.verifyFreshState();

		return binderNumber;
	}

	public void setBinderNumber(String value) {
		this.binderNumber = value;
	}
	
	// legacyAccountNumber
	
	public String getLegacyAccountNumber() {
		this.verifyFreshState();

		return legacyAccountNumber;
	}

	public void setLegacyAccountNumber(String value) {
		this.legacyAccountNumber = value;
	}
	
	// groupCode
	
	public String getGroupCode() {
		this.verifyFreshState();

		return groupCode;
	}

	public void setGroupCode(String value) {
		this.groupCode = value;
	}
	
	// subDivCodeCcb
	
	public BigInteger getSubDivCodeCcb() {
		this.verifyFreshState();

		return subDivCodeCcb;
	}

	/**
	 * subDivCodeCcb is the only non-String column in this class and is held as a BigInteger.
	 */
	public void setSubDivCodeCcb(BigInteger value) {
		this.subDivCodeCcb = value;
	}
	
	// gisAcctId
	
	public String getGisAcctId() {
		this.verifyFreshState();

		return gisAcctId;
	}

	public void setGisAcctId(String value) {
		this.gisAcctId = value;
	}
	
	// remarks
	
	public String getRemarks() {
		this.verifyFreshState();

		return remarks;
	}

	public void setRemarks(String value) {
		this.remarks = value;
	}
	
	// townCode
	
	public String getTownCode() {
		this.verifyFreshState();

		return townCode;
	}

	public void setTownCode(String value) {
		this.townCode = value;
	}
	
	// gisStatus
	
	public String getGisStatus() {
		this.verifyFreshState();

		return gisStatus;
	}

	public void setGisStatus(String value) {
		this.gisStatus = value;
	}
	
	// dtrCode
	
	public String getDtrCode() {
		this.verifyFreshState();

		return dtrCode;
	}

	public void setDtrCode(String value) {
		this.dtrCode = value;
	}
	

	/**
	 * Passes the DTO unchanged to the inherited setDTOEtc, which does all the work.
	 */
	public void setDTO(DataTransferObject<CmGisData> dto) {
		this.setDTOEtc(dto);
	}

	public CmGisData_DTO getDTO() {
		// The DTO is built only after the freshness check, so a failing check stops before any DTO
		// exists.
		this.verifyFreshState();
		
		// A new DTO is made on every call, filled from the field values current at that moment.
		CmGisData_DTO dto = new CmGisData_DTO();
        dto.setId(this.id);
        dto.setBatchId(batchId);
        dto.setFeederId(feederId);
        dto.setDtrgisId(dtrgisId);
        dto.setPolegisId(polegisId);
        dto.setSubStationCode(subStationCode);
        dto.setBinderNumber(binderNumber);
        dto.setLegacyAccountNumber(legacyAccountNumber);
        dto.setGroupCode(groupCode);
        dto.setSubDivCodeCcb(subDivCodeCcb);
        dto.setGisAcctId(gisAcctId);
        dto.setRemarks(remarks);
        dto.setTownCode(townCode);
        dto.setGisStatus(gisStatus);
        dto.setDtrCode(dtrCode);
        
        return dto;
	}

	/**
	 * setAbstractDTOValues passes this name to validateIdOnAdd.
	 */
	public String entityName() {
        return "cmGisData";
	}
	

	
	@Override
	public void delete() {
	    this.executeDelete();
	}
	
	 /**
	  * Applies a DTO to this entity and returns a snapshot of the old values. If the id is
	  * non-null and change handling is enabled, oldDTO comes from getDTO before anything changes
	  * and is returned. For a new entity (id null or isNull), or with change handling disabled,
	  * the method returns null.
	  */
	 public DataTransferObject<CmGisData> setAbstractDTOValues(DataTransferObject<CmGisData> newDto) {
	        CmGisData_DTO dto = (CmGisData_DTO)newDto;
	        // Worked out before anything changes, so replacing the id near the end cannot change
	        // whether this call counts as an add.
	        boolean beingAdded = this.id == null || this.id.isNull();
	        this.verifyFreshState();
	        CmGisData_DTO oldDTO = null;
	        
	        FrameworkSession frameworkSession = (FrameworkSession)this.getSession();
	        
	        // The snapshot is taken before performPrepareAddOrChange and the persistence update,
	        // so it holds the field values as they were when the call began.
	        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
	            oldDTO = this.getDTO();
	        }
	        
	        this.performPrepareAddOrChange(beingAdded, this, newDto);
	        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();

	        // Allow the persistence strategy to persist this object's data before we read values back.
	        persistenceStrategy.updatePersistentBackendForChange(dto);
	        // Freshness is checked again after the strategy has acted on the DTO.
	        this.verifyFreshState();
	        
	        CmGisData_Id proposedId = (CmGisData_Id)dto.getId();
	        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
	        	// A missing proposed id is replaced with CmGisData_Id.NULL, so validateIdOnAdd
	        	// never receives null.
	        	this.validateIdOnAdd(entityName(), (proposedId == null ? CmGisData_Id.NULL : proposedId));
	        }

	        // If the strategy answers false, the fields stay as they were and only the snapshot is
	        // returned.
	        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
	        	// A null or isNull proposed id is stored as null, which the beingAdded test on a
	        	// later call treats as a new entity.
	        	this.id = ((proposedId == null || proposedId.isNull()) ? null : proposedId);
	            this.batchId = dto.getBatchId();
	            this.feederId = dto.getFeederId();
	            this.dtrgisId = dto.getDtrgisId();
	            this.polegisId = dto.getPolegisId();
	            this.subStationCode = dto.getSubStationCode();
	            this.binderNumber = dto.getBinderNumber();
	            this.legacyAccountNumber = dto.getLegacyAccountNumber();
	            this.groupCode = dto.getGroupCode();
	            this.subDivCodeCcb = dto.getSubDivCodeCcb();
	            this.gisAcctId = dto.getGisAcctId();
	            this.remarks = dto.getRemarks();
	            this.townCode = dto.getTownCode();
	            this.gisStatus = dto.getGisStatus();
	            this.dtrCode = dto.getDtrCode();
	        }
	        
	        return oldDTO;
	    }
	 


}
