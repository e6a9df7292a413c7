package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;

import java.util.HashSet;

/**
 * This class provides the base implementation class for CMBillRev.
 */
public abstract class CmBillRev_Per extends CmBillRev_Impl implements CmBillRev, FrameworkBusinessEntity<CmBillRev> {

    /**
     * Cached persistence strategy for this object.
     */
	private static PersistenceStrategy _persistenceStrategy;

    // Private member variables
    private CmBillRev_Id id;
    private String startBillId;
    private String accountId;
    private BrTypeFlagLookup brTypeFlag;
    private BrStatusLookup brStatus;
    private String newBillId;
    private String manualBrId;
    private Date manualCreationDttm;
    private Date createDateTime;
    private Date completionDttm;
    private String brNarration;
    private String approvedBy;
    private Date billStdtbr5;
    private Date billEndDtbr5;
    private String useBillEndReadFlg;
    private Bool tdcoDisturbFlg;
    private Bool seasonalDisturbFlg;
    private String brTransitionState;
    private String businessObject;
    private String rejectReason;
    private String createdBy;
    private Money revisedBillAmount;
    private String noticeNo;

    // Collection variables.
	private java.util.Set<CmBillRevUnits> unts = new HashSet();
    /**
     * Each wrapper field stays null until its getter first runs, then wraps the raw set declared
     * just above it.
     */
    private CmBillRevUnts untsList;
	private java.util.Set<CmBillRevMeterRead> meterReads = new HashSet();
    private CmBillRevMeterReads meterReadsList;
	private java.util.Set<CmBillRevAdjusment> adjusments = new HashSet();
    private CmBillRevAdjusments adjusmentsList;
	private java.util.Set<CmBillRevBills> bils = new HashSet();
    private CmBillRevBils bilsList;
	private java.util.Set<CmBillRevMtr> mtrs = new HashSet();
    private CmBillRevMtrs mtrsList;
    /**
     * Default constructor
     */
    public CmBillRev_Per(){
        // Records freshness info for the instance as soon as it is built, before any getter calls
        // verifyFreshState.
        storePersistentFreshnessInfo(this);
    }
    
    
    /**
     * Return the persistence strategy for this object.
     */
    public PersistenceStrategy getPersistenceStrategy() {
        // The strategy is kept in a static field. It is resolved from the first instance that asks
        // and then shared by every instance of this class.
        if(_persistenceStrategy == null) {
            _persistenceStrategy = determinePersistenceStrategy(this);
        }

        return _persistenceStrategy;
    }

    public CmBillRev_Id getId() {
        return id;
    }

    public void setId(CmBillRev_Id newId) {
        this.id = newId;
    }

    public String getStartBillId() {
        // Every scalar getter checks freshness before reading. Setters and getId skip that check,
        // so writes and id reads go through without it.
        verifyFreshState();
        return this.startBillId;
    }

    public void setStartBillId(String value) {
        this.startBillId = value;
    }
    
    public String getAccountId() {
        verifyFreshState();
        return this.accountId;
    }

    public void setAccountId(String value) {
        this.accountId = value;
    }
    
    public BrTypeFlagLookup getBrTypeFlag() {
        verifyFreshState();
        return this.brTypeFlag;
    }

    public void setBrTypeFlag(BrTypeFlagLookup value) {
        this.brTypeFlag = value;
    }
    
    public BrStatusLookup getBrStatus() {
        verifyFreshState();
        return this.brStatus;
    }

    public void setBrStatus(BrStatusLookup value) {
        this.brStatus = value;
    }
    
    public String getNewBillId() {
        verifyFreshState();
        return this.newBillId;
    }

    public void setNewBillId(String value) {
        this.newBillId = value;
    }
    
    public String getManualBrId() {
        verifyFreshState();
        return this.manualBrId;
    }

    public void setManualBrId(String value) {
        this.manualBrId = value;
    }
    
    public Date getManualCreationDttm() {
        verifyFreshState();
        return this.manualCreationDttm;
    }

    public void setManualCreationDttm(Date value) {
        this.manualCreationDttm = value;
    }
    
    public Date getCreateDateTime() {
        verifyFreshState();
        return this.createDateTime;
    }

    public void setCreateDateTime(Date value) {
        this.createDateTime = value;
    }
    
    public Date getCompletionDttm() {
        verifyFreshState();
        return this.completionDttm;
    }

    public void setCompletionDttm(Date value) {
        this.completionDttm = value;
    }
    
    public String getBrNarration() {
        verifyFreshState();
        return this.brNarration;
    }

    public void setBrNarration(String value) {
        this.brNarration = value;
    }
    
    public String getApprovedBy() {
        verifyFreshState();
        return this.approvedBy;
    }

    public void setApprovedBy(String value) {
        this.approvedBy = value;
    }
    
    public Date getBillStdtbr5() {
        verifyFreshState();
        return this.billStdtbr5;
    }

    public void setBillStdtbr5(Date value) {
        this.billStdtbr5 = value;
    }
    
    public Date getBillEndDtbr5() {
        verifyFreshState();
        return this.billEndDtbr5;
    }

    public void setBillEndDtbr5(Date value) {
        this.billEndDtbr5 = value;
    }
    
    public String getUseBillEndReadFlg() {
        verifyFreshState();
        return this.useBillEndReadFlg;
    }

    public void setUseBillEndReadFlg(String value) {
        this.useBillEndReadFlg = value;
    }
    
    public Bool getTdcoDisturbFlg() {
        verifyFreshState();
        return this.tdcoDisturbFlg;
    }

    public void setTdcoDisturbFlg(Bool value) {
        this.tdcoDisturbFlg = value;
    }
    
    public Bool getSeasonalDisturbFlg() {
        verifyFreshState();
        return this.seasonalDisturbFlg;
    }

    public void setSeasonalDisturbFlg(Bool value) {
        this.seasonalDisturbFlg = value;
    }
    
    public String getBrTransitionState() {
        verifyFreshState();
        return this.brTransitionState;
    }

    public void setBrTransitionState(String value) {
        this.brTransitionState = value;
    }
    
    public String getBusinessObject() {
        verifyFreshState();
        return this.businessObject;
    }

    public void setBusinessObject(String value) {
        this.businessObject = value;
    }
    
    public String getRejectReason() {
        verifyFreshState();
        return this.rejectReason;
    }

    public void setRejectReason(String value) {
        this.rejectReason = value;
    }
    
    public String getCreatedBy() {
        verifyFreshState();
        return this.createdBy;
    }

    public void setCreatedBy(String value) {
        this.createdBy = value;
    }
    
    public Money getRevisedBillAmount() {
        verifyFreshState();
        return this.revisedBillAmount;
    }

    public void setRevisedBillAmount(Money value) {
        this.revisedBillAmount = value;
    }
    
    public String getNoticeNo() {
        verifyFreshState();
        return this.noticeNo;
    }

    public void setNoticeNo(String value) {
        this.noticeNo = value;
    }
    
    /**
     * Set the field values based on the provided data transfer object.
     */
    public void setDTO(DataTransferObject<CmBillRev> dto) {
        setDTOEtc(dto);
    }

    public CmBillRev_DTO getDTO() {
		verifyFreshState();
		// The DTO carries the id, the scalar fields and the version only; none of the five child
		// collections is copied into it.
		CmBillRev_DTO dto = new CmBillRev_DTO();

        dto.setId(id);
        dto.setStartBillId(this.startBillId);
        dto.setAccountId(this.accountId);
        dto.setBrTypeFlag(this.brTypeFlag);
        dto.setBrStatus(this.brStatus);
        dto.setNewBillId(this.newBillId);
        dto.setManualBrId(this.manualBrId);
        dto.setManualCreationDttm(this.manualCreationDttm);
        dto.setCreateDateTime(this.createDateTime);
        dto.setCompletionDttm(this.completionDttm);
        dto.setBrNarration(this.brNarration);
        dto.setApprovedBy(this.approvedBy);
        dto.setBillStdtbr5(this.billStdtbr5);
        dto.setBillEndDtbr5(this.billEndDtbr5);
        dto.setUseBillEndReadFlg(this.useBillEndReadFlg);
        dto.setTdcoDisturbFlg(this.tdcoDisturbFlg);
        dto.setSeasonalDisturbFlg(this.seasonalDisturbFlg);
        dto.setBrTransitionState(this.brTransitionState);
        dto.setBusinessObject(this.businessObject);
        dto.setRejectReason(this.rejectReason);
        dto.setCreatedBy(this.createdBy);
        dto.setRevisedBillAmount(this.revisedBillAmount);
        dto.setNoticeNo(this.noticeNo);
        dto.setVersion(this.getVersion());

        return dto;
    }

    /**
     * Return the entity name for this business object.
     */
    public String entityName() {
        // This name is also what validateIdOnAdd receives when a new id is checked.
        return "cmBillRev";
    }

	public CmBillRevUnts getUnts() {
        verifyFreshState();
        // The wrapper is built once, over whatever raw set is current, and the same wrapper is
        // returned on later calls.
        if (untsList == null) {
            untsList = new CmBillRevUnts_Gen(this, unts);
        }

		return this.untsList;
	}

    /** 
	 * This can be used to access the collection directly.
	 * 
	 * 
      * @return The raw collection of data related to collection of units in br attributes
	 */
	public java.util.Set<CmBillRevUnits> getRawUnts() {
		// Returns the live set itself and skips the freshness check that getUnts performs.
		return unts;
	}
	
	/** 
	 * This can be used to change the collection directly. Where possible, changes should be made through the <code>getUnts</code> method, not through this method. 	 * 
      * @param  newSet the new collection of data related to collection of units in br attributes
	 */
	public void setRawUnts(java.util.Set<CmBillRevUnits> newSet) {
		// A wrapper that is already built is pointed at the new set, so the field and the wrapper
		// never refer to different sets. If none is built yet, getUnts wraps the new set on first
		// use.
		unts = newSet;
		if (untsList != null) {
			((EntityList<CmBillRevUnits, CmBillRevUnts>)untsList).updateRawList(unts);
		}
	}
	
	public CmBillRevMeterReads getMeterReads() {
        verifyFreshState();
        // Same lazy, build-once wrapping as getUnts.
        if (meterReadsList == null) {
            meterReadsList = new CmBillRevMeterReads_Gen(this, meterReads);
        }

		return this.meterReadsList;
	}

    /** 
	 * This can be used to access the collection directly.
	 * 
	 * 
      * @return The raw collection of data related to collection of meter reads details
	 */
	public java.util.Set<CmBillRevMeterRead> getRawMeterReads() {
		// Live set with no freshness check, as with getRawUnts.
		return meterReads;
	}
	
	/** 
	 * This can be used to change the collection directly. Where possible, changes should be made through the <code>getMeterReads</code> method, not through this method. 	 * 
      * @param  newSet the new collection of data related to collection of meter reads details
	 */
	public void setRawMeterReads(java.util.Set<CmBillRevMeterRead> newSet) {
		// Keeps any built wrapper on the same set, as in setRawUnts.
		meterReads = newSet;
		if (meterReadsList != null) {
			((EntityList<CmBillRevMeterRead, CmBillRevMeterReads>)meterReadsList).updateRawList(meterReads);
		}
	}
	
	public CmBillRevAdjusments getAdjusments() {
        verifyFreshState();
        // Same lazy, build-once wrapping as getUnts.
        if (adjusmentsList == null) {
            adjusmentsList = new CmBillRevAdjusments_Gen(this, adjusments);
        }

		return this.adjusmentsList;
	}

    /** 
	 * This can be used to access the collection directly.
	 * 
	 * 
      * @return The raw collection of data related to collection of adjusments details
	 */
	public java.util.Set<CmBillRevAdjusment> getRawAdjusments() {
		// Live set with no freshness check, as with getRawUnts.
		return adjusments;
	}
	
	/** 
	 * This can be used to change the collection directly. Where possible, changes should be made through the <code>getAdjusments</code> method, not through this method. 	 * 
      * @param  newSet the new collection of data related to collection of adjusments details
	 */
	public void setRawAdjusments(java.util.Set<CmBillRevAdjusment> newSet) {
		// Keeps any built wrapper on the same set, as in setRawUnts.
		adjusments = newSet;
		if (adjusmentsList != null) {
			((EntityList<CmBillRevAdjusment, CmBillRevAdjusments>)adjusmentsList).updateRawList(adjusments);
		}
	}
	
	public CmBillRevBils getBils() {
        verifyFreshState();
        // Same lazy, build-once wrapping as getUnts.
        if (bilsList == null) {
            bilsList = new CmBillRevBils_Gen(this, bils);
        }

		return this.bilsList;
	}

    /** 
	 * This can be used to access the collection directly.
	 * 
	 * 
      * @return The raw collection of data related to collection of bill details
	 */
	public java.util.Set<CmBillRevBills> getRawBils() {
		// Live set with no freshness check, as with getRawUnts.
		return bils;
	}
	
	/** 
	 * This can be used to change the collection directly. Where possible, changes should be made through the <code>getBils</code> method, not through this method. 	 * 
      * @param  newSet the new collection of data related to collection of bill details
	 */
	public void setRawBils(java.util.Set<CmBillRevBills> newSet) {
		// Keeps any built wrapper on the same set, as in setRawUnts.
		bils = newSet;
		if (bilsList != null) {
			((EntityList<CmBillRevBills, CmBillRevBils>)bilsList).updateRawList(bils);
		}
	}
	
	public CmBillRevMtrs getMtrs() {
        verifyFreshState();
        // Same lazy, build-once wrapping as getUnts.
        if (mtrsList == null) {
            mtrsList = new CmBillRevMtrs_Gen(this, mtrs);
        }

		return this.mtrsList;
	}

    /** 
	 * This can be used to access the collection directly.
	 * 
	 * 
      * @return The raw collection of data related to collection of meter details
	 */
	public java.util.Set<CmBillRevMtr> getRawMtrs() {
		// Live set with no freshness check, as with getRawUnts.
		return mtrs;
	}
	
	/** 
	 * This can be used to change the collection directly. Where possible, changes should be made through the <code>getMtrs</code> method, not through this method. 	 * 
      * @param  newSet the new collection of data related to collection of meter details
	 */
	public void setRawMtrs(java.util.Set<CmBillRevMtr> newSet) {
		// Keeps any built wrapper on the same set, as in setRawUnts.
		mtrs = newSet;
		if (mtrsList != null) {
			((EntityList<CmBillRevMtr, CmBillRevMtrs>)mtrsList).updateRawList(mtrs);
		}
	}
	
    /**
     * Delete this entity from persistent storage.
     */
    public void delete() {
        executeDelete();    }

    /**
     * Update the data of the object based on the provided DTO.
     * 
     * @return the DTO as it was before the change, or null when the entity is being added or change handling is disabled
     */
    public DataTransferObject<CmBillRev> setAbstractDTOValues(DataTransferObject<CmBillRev> newDto) {
		CmBillRev_DTO dto = (CmBillRev_DTO) newDto;
        // The incoming DTO must be a CmBillRev_DTO; any other DTO type fails this cast with a
        // ClassCastException before anything else runs.
        boolean beingAdded = (id==null) || id.isNull();

        verifyFreshState();

        // The snapshot stays null on add, or when the session disables change handling, so callers
        // must accept a null return in both cases.
        CmBillRev_DTO oldDTO = null;
        final FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The snapshot is taken before the prepare step and the backend update so it holds the
        // values from before this change. Taking it after the field copy would return the new
        // values instead.
        if (!beingAdded && ! frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }

        // Prepare the incoming DTO for the add or change
        performPrepareAddOrChange(beingAdded, (CmBillRev)this, newDto);

        // Call the persistence strategy to perform the update
        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        persistenceStrategy.updatePersistentBackendForChange(dto);

        // Freshness is checked again after the backend update and before any in-memory field is
        // overwritten.
        verifyFreshState();

        CmBillRev_Id proposedId = dto.getId();

        // The proposed id is validated only on add. A missing id is passed as CmBillRev_Id.NULL so
        // the check never receives a null reference.
        if (beingAdded && (persistenceStrategy.shouldSetInternalValuesFromSetDto())) {
            this.validateIdOnAdd(
                this.entityName(), proposedId == null ? CmBillRev_Id.NULL : proposedId);
        }

        // Update the in-memory object fields.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // When the strategy declines to set internal values, no field, id or version changes
            // here, and the method only returns the snapshot.
            this.id = (proposedId == null || proposedId.isNull()) ? null : proposedId;

            this.startBillId = dto.getStartBillId();
            this.accountId = dto.getAccountId();
            this.brTypeFlag = dto.getBrTypeFlag();
            this.brStatus = dto.getBrStatus();
            this.newBillId = dto.getNewBillId();
            this.manualBrId = dto.getManualBrId();
            this.manualCreationDttm = dto.getManualCreationDttm();
            this.createDateTime = dto.getCreateDateTime();
            this.completionDttm = dto.getCompletionDttm();
            this.brNarration = dto.getBrNarration();
            this.approvedBy = dto.getApprovedBy();
            this.billStdtbr5 = dto.getBillStdtbr5();
            this.billEndDtbr5 = dto.getBillEndDtbr5();
            this.useBillEndReadFlg = dto.getUseBillEndReadFlg();
            this.tdcoDisturbFlg = dto.getTdcoDisturbFlg();
            this.seasonalDisturbFlg = dto.getSeasonalDisturbFlg();
            this.brTransitionState = dto.getBrTransitionState();
            this.businessObject = dto.getBusinessObject();
            this.rejectReason = dto.getRejectReason();
            this.createdBy = dto.getCreatedBy();
            this.revisedBillAmount = dto.getRevisedBillAmount();
            this.noticeNo = dto.getNoticeNo();
            // The version is taken from the incoming DTO, matching the version that getDTO writes
            // into each snapshot.
            this.touchVersion(dto.getVersion());
        }

        return oldDTO;
    }
}
