/*
 * Field-backed header entity. Each field getter first calls verifyFreshState, while getId and the
 * setters touch the field without that check. State enters through setAbstractDTOValues, which
 * snapshots the old values, runs the framework's add-or-change preparation, updates the backend
 * and then copies the DTO in; getDTO copies the values back out. Detail rows sit in a raw set,
 * with a list wrapper built lazily over it.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public abstract class CmAmrDwnHdr_Per extends CmAmrDwnHdr_Impl implements CmAmrDwnHdr,
FrameworkBusinessEntity<CmAmrDwnHdr> {
	/**
	 * Static, so the strategy is determined on first use and then shared by every instance of this
	 * class.
	 */
	private static PersistenceStrategy _persistenceStrategy;
	private CmAmrDwnHdr_Id id;
	private String sdoID;
	private String billCycle;
	private String groupCd;
	private BigInteger totRecDw;
	private Date windowStartDate;
	private Date windowEndDate;
	private String outboundMessageId;
	private MtrDownloadStatusLookup mtrDownloadStatus;
	private String binderInitName;
	private String binderType;
	private Date binderInitDttm;
	private DateTime creationDateTime;
	private String preChkID;
    private Set<CmAmrDwnDtl> cmAmrDwnDtls= new HashSet();
    private CmAmrDwnHdrCmAmrDwnDtls cmAmrDwnDtlsList;

	public CmAmrDwnHdr_Per() {
		// Records freshness information at construction, before any of the verifyFreshState calls
		// the getters make.
		storePersistentFreshnessInfo(this);
	}
	
	public PersistenceStrategy getPersistenceStrategy() {
        if (_persistenceStrategy == null) {
            _persistenceStrategy = determinePersistenceStrategy(this);
        } 
		return _persistenceStrategy;
	}
	
	public CmAmrDwnHdr_Id getId() {
		return id;
	}
	
	public void setId(CmAmrDwnHdr_Id newId) {
		this.id = newId;
	}
	
	public String getSdoID() {
		verifyFreshState();
		return sdoID;
	}

	public void setSdoID(String value) {
		this.sdoID = value;
	}

	public String getBillCycle() {
		verifyFreshState();
		return billCycle;
	}

	public void setBillCycle(String value) {
		this.billCycle = value;
	}

	public String getGroupCd() {
		verifyFreshState();
		return groupCd;
	}

	public void setGroupCd(String value) {
		this.groupCd = value;
	}

	public BigInteger getTotRecDw() {
		verifyFreshState();
		return totRecDw;
	}

	public void setTotRecDw(BigInteger value) {
		this.totRecDw = value;
	}

	public Date getWindowStartDate() {
		verifyFreshState();
		return windowStartDate;
	}

	public void setWindowStartDate(Date value) {
		this.windowStartDate = value;
	}

	public Date getWindowEndDate() {
		verifyFreshState();
		return windowEndDate;
	}

	public void setWindowEndDate(Date value) {
		this.windowEndDate = value;
	}

	public String getOutboundMessageId() {
		verifyFreshState();
		return outboundMessageId;
	}

	public void setOutboundMessageId(String value) {
		this.outboundMessageId = value;
	}

	public MtrDownloadStatusLookup getMtrDownloadStatus() {
		verifyFreshState();
		return mtrDownloadStatus;
	}

	public void setMtrDownloadStatus(MtrDownloadStatusLookup value) {
		this.mtrDownloadStatus = value;
	}

	public String getBinderInitName() {
		verifyFreshState();
		return binderInitName;
	}

	public void setBinderInitName(String value) {
		this.binderInitName = value;
	}

	public String getBinderType() {
		verifyFreshState();
		return binderType;
	}

	public void setBinderType(String value) {
		this.binderType = value;
	}

	public Date getBinderInitDttm() {
		verifyFreshState();
		return binderInitDttm;
	}

	public void setBinderInitDttm(Date value) {
		this.binderInitDttm = value;
	}

	public DateTime getCreationDateTime() {
		verifyFreshState();
		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	public String getPreChkID() {
		verifyFreshState();
		return preChkID;
	}

	public void setPreChkID(String value) {
		this.preChkID = value;
	}

	public void setDTO(DataTransferObject<CmAmrDwnHdr> dto) {
		setDTOEtc(dto);
	}
	
	/**
	 * Copies the id and all thirteen field values into a new DTO; the detail set is left out, so
	 * the result carries header values only.
	 */
	public CmAmrDwnHdr_DTO getDTO() {
		verifyFreshState();
		CmAmrDwnHdr_DTO dto = new CmAmrDwnHdr_DTO();
		dto.setId(id);
		dto.setSdoID(sdoID);
		dto.setBillCycle(billCycle);
		// Goes through the DTO's setGroupCd, so the value passes modifyVarCharString on the way
		// out.
		dto.setGroupCd(groupCd);
		dto.setTotRecDw(totRecDw);
		dto.setWindowStartDate(windowStartDate);
		dto.setWindowEndDate(windowEndDate);
		dto.setOutboundMessageId(outboundMessageId);
		dto.setMtrDownloadStatus(mtrDownloadStatus);
		dto.setBinderInitName(binderInitName);
		dto.setBinderType(binderType);
		dto.setBinderInitDttm(binderInitDttm);
		dto.setCreationDateTime(creationDateTime);
		dto.setPreChkID(preChkID);
		return dto;
	}
	
	public String entityName() {
        return "cmAmrDwnHdr";
    }
	
	public CmAmrDwnHdrCmAmrDwnDtls getCmAmrDwnDtls() {
        verifyFreshState();
        // Built once on the first call and reused afterwards; it wraps the same set object that
        // cmAmrDwnDtls holds.
        if (this.cmAmrDwnDtlsList == null) {
            this.cmAmrDwnDtlsList = new CmAmrDwnHdrCmAmrDwnDtls_Gen(this, this.cmAmrDwnDtls);
        }
        return this.cmAmrDwnDtlsList;
    }

    public Set<CmAmrDwnDtl> getRawCmAmrDwnDtls() {
            return this.cmAmrDwnDtls;
    }
    
	/**
	 * An existing wrapper was built over the old set, so it is given the new one through
	 * updateRawList; if no wrapper exists yet, the next getCmAmrDwnDtls builds one over the new
	 * set.
	 */
	public void setRawCmAmrDwnDtls(Set<CmAmrDwnDtl> newSet) {
		this.cmAmrDwnDtls = newSet;
		if (this.cmAmrDwnDtlsList != null) {
            ((EntityList)this.cmAmrDwnDtlsList).updateRawList(this.cmAmrDwnDtls);
		}
	}

	
	public void delete() {
		// Delegates to executeDelete, in place of the throwing version in CmAmrDwnHdr_Gen.
		executeDelete();
	}
	
	public DataTransferObject<CmAmrDwnHdr> setAbstractDTOValues(DataTransferObject<CmAmrDwnHdr> newDto) {
		CmAmrDwnHdr_DTO dto = (CmAmrDwnHdr_DTO)newDto;
		// An entity counts as new when it has no id or its id reports isNull; for example, a fresh
		// instance with a null id gives beingAdded true, and the method then returns null.
		boolean beingAdded = (id == null || id.isNull());
		verifyFreshState();
		
		CmAmrDwnHdr_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession)getSession();

		// keep the previous values of an existing entity unless change handling is disabled
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) oldDTO = getDTO();

        // Runs after the old values are captured and before any field is overwritten, so the
        // snapshot holds the state from before this change.
        performPrepareAddOrChange(beingAdded, this, newDto);

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// The strategy receives the new DTO before the fields are copied, and the same strategy
		// then decides whether they are copied at all.
		persistenceStrategy.updatePersistentBackendForChange(dto);
		
		verifyFreshState();
		CmAmrDwnHdr_Id proposedId = dto.getId();
		// On add, a missing proposed id is replaced by CmAmrDwnHdr_Id.NULL, so validateIdOnAdd
		// always receives a non-null id.
		if(beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) validateIdOnAdd(entityName(), (proposedId == null) ? CmAmrDwnHdr_Id.NULL : proposedId);
		if(persistenceStrategy.shouldSetInternalValuesFromSetDto()){
			// An id that reports isNull is stored as null, so the beingAdded test at the top still
			// treats the entity as new on the next call.
			this.id = (proposedId == null ||  proposedId.isNull()) ? null : proposedId;
			this.sdoID = dto.getSdoID();
			this.billCycle = dto.getBillCycle();
			this.groupCd = dto.getGroupCd();
			this.totRecDw = dto.getTotRecDw();
			this.windowStartDate = dto.getWindowStartDate();
			this.windowEndDate = dto.getWindowEndDate();
			this.outboundMessageId = dto.getOutboundMessageId();
			this.mtrDownloadStatus = dto.getMtrDownloadStatus();
			this.binderInitName = dto.getBinderInitName();
			this.binderType = dto.getBinderType();
			this.binderInitDttm = dto.getBinderInitDttm();
			this.creationDateTime = dto.getCreationDateTime();
			this.preChkID = dto.getPreChkID();
		}
		// Returns null for an add or when change handling is disabled; otherwise it returns the
		// header values from before this call, so an existing entity whose billCycle changes
		// returns a DTO with the previous billCycle.
		return oldDTO;
	}
}
