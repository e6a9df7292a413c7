/*
 * Persistent meter header entity that holds the record's attributes and its set of detail records.
 * Each getter calls verifyFreshState before it returns a field, while each setter writes straight
 * to its field. getDTO copies the key and sixteen fields into a DTO. setAbstractDTOValues writes a
 * DTO back into the fields and returns a copy of the old values when one is needed. The key is
 * stored through the base class's private id and read back as a CmSbmMtrHdr_Id. The parent bill
 * and the owning lists are reached through that key.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CmSbmMtrHdr_Per extends CmSbmMtrHdr_Impl implements CmSbmMtrHdr, FrameworkBusinessEntity<CmSbmMtrHdr> {

	private String uploadedCCBMeterReadId;

	private DateTime sbmMeterReadDateTime;

	private String sbmMeterStatus;

	private String billedUom;

	private BigDecimal billedUnits;

	private String previousMeterReadStatus;

	/**
	 * Specific status lookup type, where the plain data holder has a general lookup object.
	 */
	private StatusOfSbmBillLookup statusSbmFlag;

	private DateTime meterRemovalDttm;

	private Date PrevReadDt;

	private String lastMeterReadRemark;

	private String lastMeterChangeMeterRemarkCode;

	private BigDecimal totProvEstUnitsKVAH;

	private BigDecimal totAvgEstUnitsKVAH;

	private String mtrSrlNo;

	private BigDecimal mtrChgTotUnitsKVAH;

	private BigDecimal mtrChgAvgMd;

	/**
	 * Raw detail set. Callers normally reach it through the list wrapper returned by
	 * getCmSbmMtrDtls.
	 */
	private Set<CmSbmMtrDtl> cmSbmMtrDtls = new HashSet<>();

	/**
	 * List wrapper around the raw detail set, made on first use.
	 */
	private CmSbmMtrHdrCmSbmMtrDtls cmSbmMtrDtlsList;

	public CmSbmMtrHdr_Per() {
		// Records freshness information in the constructor, so it exists before any getter runs
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	public CmSbmMtrHdr_Id getId() {
		// The cast assumes the stored private id is a CmSbmMtrHdr_Id.
		return (CmSbmMtrHdr_Id) getPrivateId();
	}

	public void setId(CmSbmMtrHdr_Id newId) {
		setPrivateId(newId);
	}

	public String getUploadedCCBMeterReadId() {
		verifyFreshState();
		return uploadedCCBMeterReadId;
	}

	/**
	 * The setters do not call verifyFreshState, unlike the getters.
	 */
	public void setUploadedCCBMeterReadId(String value) {
		this.uploadedCCBMeterReadId = value;
	}

	public DateTime getSbmMeterReadDateTime() {
		verifyFreshState();
		return sbmMeterReadDateTime;
	}

	public void setSbmMeterReadDateTime(DateTime value) {
		this.sbmMeterReadDateTime = value;
	}

	public String getSbmMeterStatus() {
		verifyFreshState();
		return sbmMeterStatus;
	}

	public void setSbmMeterStatus(String value) {
		this.sbmMeterStatus = value;
	}

	public String getBilledUom() {
		verifyFreshState();
		return billedUom;
	}

	public void setBilledUom(String value) {
		this.billedUom = value;
	}

	public BigDecimal getBilledUnits() {
		verifyFreshState();
		return billedUnits;
	}

	public void setBilledUnits(BigDecimal value) {
		this.billedUnits = value;
	}

	public String getPreviousMeterReadStatus() {
		verifyFreshState();
		return previousMeterReadStatus;
	}

	public void setPreviousMeterReadStatus(String value) {
		this.previousMeterReadStatus = value;
	}

	public StatusOfSbmBillLookup getStatusSbmFlag() {
		verifyFreshState();
		return statusSbmFlag;
	}

	public void setStatusSbmFlag(StatusOfSbmBillLookup value) {
		this.statusSbmFlag = value;
	}

	public DateTime getMeterRemovalDttm() {
		verifyFreshState();
		return meterRemovalDttm;
	}

	public void setMeterRemovalDttm(DateTime value) {
		this.meterRemovalDttm = value;
	}

	public Date getPrevReadDt() {
		verifyFreshState();
		return PrevReadDt;
	}

	public void setPrevReadDt(Date value) {
		this.PrevReadDt = value;
	}

	public String getLastMeterReadRemark() {
		verifyFreshState();
		return lastMeterReadRemark;
	}

	public void setLastMeterReadRemark(String value) {
		this.lastMeterReadRemark = value;
	}

	public String getLastMeterChangeMeterRemarkCode() {
		verifyFreshState();
		return lastMeterChangeMeterRemarkCode;
	}

	public void setLastMeterChangeMeterRemarkCode(String value) {
		this.lastMeterChangeMeterRemarkCode = value;
	}

	public BigDecimal getTotProvEstUnitsKVAH() {
		verifyFreshState();
		return totProvEstUnitsKVAH;
	}

	public void setTotProvEstUnitsKVAH(BigDecimal value) {
		this.totProvEstUnitsKVAH = value;
	}

	public BigDecimal getTotAvgEstUnitsKVAH() {
		verifyFreshState();
		return totAvgEstUnitsKVAH;
	}

	public void setTotAvgEstUnitsKVAH(BigDecimal value) {
		this.totAvgEstUnitsKVAH = value;
	}

	public String getMtrSrlNo() {
		verifyFreshState();
		return mtrSrlNo;
	}

	public void setMtrSrlNo(String value) {
		this.mtrSrlNo = value;
	}

	public BigDecimal getMtrChgTotUnitsKVAH() {
		verifyFreshState();
		return mtrChgTotUnitsKVAH;
	}

	public void setMtrChgTotUnitsKVAH(BigDecimal value) {
		this.mtrChgTotUnitsKVAH = value;
	}

	public BigDecimal getMtrChgAvgMd() {
		verifyFreshState();
		return mtrChgAvgMd;
	}

	public void setMtrChgAvgMd(BigDecimal value) {
		this.mtrChgAvgMd = value;
	}

	public void setDTO(DataTransferObject<CmSbmMtrHdr> dto) {
		setDTOEtc(dto);
	}

	public CmSbmMtrHdr_DTO getDTO() {
		verifyFreshState();
		// Reads the fields directly instead of through the getters, so the freshness check runs
		// once. The detail set is not copied into the DTO.
		CmSbmMtrHdr_DTO dto = new CmSbmMtrHdr_DTO();
		dto.setId(getId());

		dto.setUploadedCCBMeterReadId(uploadedCCBMeterReadId);
		dto.setSbmMeterReadDateTime(sbmMeterReadDateTime);
		dto.setSbmMeterStatus(sbmMeterStatus);
		dto.setBilledUom(billedUom);
		dto.setBilledUnits(billedUnits);
		dto.setPreviousMeterReadStatus(previousMeterReadStatus);
		dto.setStatusSbmFlag(statusSbmFlag);
		dto.setMeterRemovalDttm(meterRemovalDttm);
		dto.setPrevReadDt(PrevReadDt);
		dto.setLastMeterReadRemark(lastMeterReadRemark);
		dto.setLastMeterChangeMeterRemarkCode(lastMeterChangeMeterRemarkCode);
		dto.setTotProvEstUnitsKVAH(totProvEstUnitsKVAH);
		dto.setTotAvgEstUnitsKVAH(totAvgEstUnitsKVAH);
		dto.setMtrSrlNo(mtrSrlNo);
		dto.setMtrChgTotUnitsKVAH(mtrChgTotUnitsKVAH);
		dto.setMtrChgAvgMd(mtrChgAvgMd);

		return dto;
	}

	public String entityName() {
		return "cmSbmMtrHdr";
	}

	public CmSbmMtrHdrCmSbmMtrDtls getCmSbmMtrDtls() {
		verifyFreshState();
		if (cmSbmMtrDtlsList == null) {
			// Made once and reused. The wrapper is given this entity and the current raw set.
			cmSbmMtrDtlsList = new CmSbmMtrHdrCmSbmMtrDtls_Gen(this, cmSbmMtrDtls);
		}
		return cmSbmMtrDtlsList;
	}

	public Set<CmSbmMtrDtl> getRawCmSbmMtrDtls() {
		return this.cmSbmMtrDtls;
	}

	public void setRawCmSbmMtrDtls(Set<CmSbmMtrDtl> newSet) {
		this.cmSbmMtrDtls = newSet;
		// Passes the new set to the existing wrapper so it does not keep working on the old set.
		// If no wrapper has been made yet, getCmSbmMtrDtls will use the new set when it makes one.
		if (this.cmSbmMtrDtlsList != null) {
			((EntityList) this.cmSbmMtrDtlsList).updateRawList(this.cmSbmMtrDtls);
		}
	}

	public CmSbmHdr fetchIdSbmBill() {
		// Goes through the key, which may look up and cache the parent entity.
		return this.getId().getSbmBill();
	}

	public String fetchIdMeterBadgeNumber() {
		return this.getId().getMeterBadgeNumber();
	}

	public BigInteger fetchIdSbmMrId() {
		return this.getId().getSbmMrId();
	}

	final public List<SimpleEntityList<CmSbmMtrHdr>> getOwningLists() {
		List<SimpleEntityList<CmSbmMtrHdr>> owners = new ArrayList<SimpleEntityList<CmSbmMtrHdr>>();
		// The header is owned by its parent bill's list of meter headers. If the parent is null,
		// the returned list is empty.
		CmSbmHdr myCmSbmHdr = this.getId().getSbmBill();
		if (myCmSbmHdr != null) {
			owners.add(myCmSbmHdr.getCmSbmMtrHdrs());
		}
		return owners;
	}

	public DataTransferObject<CmSbmMtrHdr> setAbstractDTOValues(DataTransferObject<CmSbmMtrHdr> newDto) {
		CmSbmMtrHdr_DTO dto = (CmSbmMtrHdr_DTO) newDto;
		CmSbmMtrHdr_DTO oldDTO = null;
		Id proposedId = null;
		Id id = getPrivateId();
		PersistenceStrategy persistenceStrategy;
		// A header is new when it has no key or its key is the null key. For example, a freshly
		// built entity with a null id is new, and the method then returns null.
		boolean beingAdded = id == null || id.isNull();
		verifyFreshState();
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// The snapshot is taken before any field is overwritten, so it holds the old values.
			// It is taken only for an existing header while change handling is on, and in every
			// other case null is returned.
			oldDTO = getDTO();
		}
		persistenceStrategy = this.getPersistenceStrategy();
		// CmSbmMtrHdr_Id.NULL is passed as the null-key marker for this entity type.
		privateSetAbstractDTOValuesMiddle(beingAdded, CmSbmMtrHdr_Id.NULL, dto, persistenceStrategy);
		proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null key in the DTO, or the null key itself, is stored as null.
			id = proposedId == null || proposedId.isNull() ? null : (Id) proposedId;
			setPrivateId(id);

			uploadedCCBMeterReadId = dto.getUploadedCCBMeterReadId();
			sbmMeterReadDateTime = dto.getSbmMeterReadDateTime();
			sbmMeterStatus = dto.getSbmMeterStatus();
			billedUom = dto.getBilledUom();
			billedUnits = dto.getBilledUnits();
			previousMeterReadStatus = dto.getPreviousMeterReadStatus();
			statusSbmFlag = dto.getStatusSbmFlag();
			meterRemovalDttm = dto.getMeterRemovalDttm();
			PrevReadDt = dto.getPrevReadDt();
			lastMeterReadRemark = dto.getLastMeterReadRemark();
			lastMeterChangeMeterRemarkCode = dto.getLastMeterChangeMeterRemarkCode();
			totProvEstUnitsKVAH = dto.getTotProvEstUnitsKVAH();
			totAvgEstUnitsKVAH = dto.getTotAvgEstUnitsKVAH();
			mtrSrlNo = dto.getMtrSrlNo();
			mtrChgTotUnitsKVAH = dto.getMtrChgTotUnitsKVAH();
			mtrChgAvgMd = dto.getMtrChgAvgMd();

		}
		return oldDTO;
	}

}
