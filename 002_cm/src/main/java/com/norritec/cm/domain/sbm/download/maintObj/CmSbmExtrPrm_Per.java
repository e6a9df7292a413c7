package com.norritec.cm.domain.sbm.download.maintObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.ExtractPrmFlagLookup;

import java.math.BigInteger;

/**
 * Persistent state for cmSbmExtrPrm. Every getter checks freshness before it returns a field.
 * Setters write without that check and do no validation or length handling.
 */
public abstract class CmSbmExtrPrm_Per extends CmSbmExtrPrm_Impl implements
		CmSbmExtrPrm, FrameworkBusinessEntity<CmSbmExtrPrm> {
	/**
	 * Static, so every instance shares one strategy. It is resolved on the first call to
	 * getPersistenceStrategy and reused afterwards.
	 */
	private static PersistenceStrategy _persistenceStrategy;
	private CmSbmExtrPrm_Id id;
	// data fields
	private String batchControl;
	private String batchJobId;
	private BigInteger batchNumber;
	private String billCycle;
	private String encryptSwitch;
	private DateTime extrDt;
	private ExtractPrmFlagLookup extractPrmFlag;
	private BigInteger extrVersion;
	private String groupCd;
	private String hdrSw;
	private String machineID;
	private BigInteger maxExtrCount;
	private String outFileName;
	private String outputFilePath;
	private DateTime prmCreationDttm;
	private String reExtractSwitch;
	private String sdoID;
	private String user;

	// default constructor
	public CmSbmExtrPrm_Per() {
		// Records freshness info at construction, so that later verifyFreshState calls have a
		// baseline to compare against.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Accesses the strategy object for persistence operations.
	 */
	public PersistenceStrategy getPersistenceStrategy() {
		// Resolved lazily using whichever instance asks first. The result is then kept for all
		// instances.
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}

	/*
	 * Accesses the ID of the entity.
	 */
	public CmSbmExtrPrm_Id getId() {
		return this.id;
	}

	/*
	 * Sets the ID for the entity.
	 */
	public void setId(CmSbmExtrPrm_Id newId) {
		this.id = newId;
	}

	// accessor for field: batchControl
	public String getBatchControl() {
		// The same freshness check is in every getter below; only the field name differs.
		verifyFreshState();
		return this.batchControl;
	}

	// mutator for field: batchControl
	public void setBatchControl(String value) {
		this.batchControl = value;
	}

	// accessor for field: batchJobId
	public String getBatchJobId() {
		verifyFreshState();
		return this.batchJobId;
	}

	// mutator for field: batchJobId
	public void setBatchJobId(String value) {
		this.batchJobId = value;
	}

	// accessor for field: batchNumber
	public BigInteger getBatchNumber() {
		verifyFreshState();
		return this.batchNumber;
	}

	// mutator for field: batchNumber
	public void setBatchNumber(BigInteger value) {
		this.batchNumber = value;
	}

	// accessor for field: billCycle
	public String getBillCycle() {
		verifyFreshState();
		return this.billCycle;
	}

	// mutator for field: billCycle
	public void setBillCycle(String value) {
		this.billCycle = value;
	}

	// accessor for field: encryptSwitch
	public String getEncryptSwitch() {
		verifyFreshState();
		return this.encryptSwitch;
	}

	// mutator for field: encryptSwitch
	public void setEncryptSwitch(String value) {
		this.encryptSwitch = value;
	}

	// accessor for field: extrDt
	public DateTime getExtrDt() {
		verifyFreshState();
		return this.extrDt;
	}

	// mutator for field: extrDt
	public void setExtrDt(DateTime value) {
		this.extrDt = value;
	}

	// accessor for field: extractPrmFlag
	public ExtractPrmFlagLookup getExtractPrmFlag() {
		verifyFreshState();
		return this.extractPrmFlag;
	}

	// mutator for field: extractPrmFlag
	public void setExtractPrmFlag(ExtractPrmFlagLookup value) {
		this.extractPrmFlag = value;
	}

	// accessor for field: extrVersion
	public BigInteger getExtrVersion() {
		verifyFreshState();
		return this.extrVersion;
	}

	// mutator for field: extrVersion
	public void setExtrVersion(BigInteger value) {
		this.extrVersion = value;
	}

	// accessor for field: groupCd
	public String getGroupCd() {
		verifyFreshState();
		return this.groupCd;
	}

	// mutator for field: groupCd
	public void setGroupCd(String value) {
		this.groupCd = value;
	}

	// accessor for field: hdrSw
	public String getHdrSw() {
		verifyFreshState();
		return this.hdrSw;
	}

	// mutator for field: hdrSw
	public void setHdrSw(String value) {
		this.hdrSw = value;
	}

	// accessor for field: machineID
	public String getMachineID() {
		verifyFreshState();
		return this.machineID;
	}

	// mutator for field: machineID
	public void setMachineID(String value) {
		this.machineID = value;
	}

	// accessor for field: maxExtrCount
	public BigInteger getMaxExtrCount() {
		verifyFreshState();
		return this.maxExtrCount;
	}

	// mutator for field: maxExtrCount
	public void setMaxExtrCount(BigInteger value) {
		this.maxExtrCount = value;
	}

	// accessor for field: outFileName
	public String getOutFileName() {
		verifyFreshState();
		return this.outFileName;
	}

	// mutator for field: outFileName
	public void setOutFileName(String value) {
		this.outFileName = value;
	}

	// accessor for field: outputFilePath
	public String getOutputFilePath() {
		verifyFreshState();
		return this.outputFilePath;
	}

	// mutator for field: outputFilePath
	public void setOutputFilePath(String value) {
		this.outputFilePath = value;
	}

	// accessor for field: prmCreationDttm
	public DateTime getPrmCreationDttm() {
		verifyFreshState();
		return this.prmCreationDttm;
	}

	// mutator for field: prmCreationDttm
	public void setPrmCreationDttm(DateTime value) {
		this.prmCreationDttm = value;
	}

	// accessor for field: reExtractSwitch
	public String getReExtractSwitch() {
		verifyFreshState();
		return this.reExtractSwitch;
	}

	// mutator for field: reExtractSwitch
	public void setReExtractSwitch(String value) {
		this.reExtractSwitch = value;
	}

	// accessor for field: sdoID
	public String getSdoID() {
		verifyFreshState();
		return this.sdoID;
	}

	// mutator for field: sdoID
	public void setSdoID(String value) {
		this.sdoID = value;
	}

	// accessor for field: user
	public String getUser() {
		verifyFreshState();
		return this.user;
	}

	// mutator for field: user
	public void setUser(String value) {
		this.user = value;
	}

	// to use to set DTO
	public void setDTO(DataTransferObject<CmSbmExtrPrm> dto) {
		this.setDTOEtc(dto);
	}

	// to use to get DTO
	public CmSbmExtrPrm_DTO getDTO() {
		// Checks freshness once, then reads the fields directly rather than through the getters.
		// This avoids repeating the check for each field.
		verifyFreshState();

		CmSbmExtrPrm_DTO dto = new CmSbmExtrPrm_DTO();

		// BO Identification
		dto.setId(this.id);
		// fields
		dto.setBatchControl(this.batchControl);
		dto.setBatchJobId(this.batchJobId);
		dto.setBatchNumber(this.batchNumber);
		dto.setBillCycle(this.billCycle);
		dto.setEncryptSwitch(this.encryptSwitch);
		dto.setExtrDt(this.extrDt);
		dto.setExtractPrmFlag(this.extractPrmFlag);
		dto.setExtrVersion(this.extrVersion);
		dto.setGroupCd(this.groupCd);
		dto.setHdrSw(this.hdrSw);
		dto.setMachineID(this.machineID);
		dto.setMaxExtrCount(this.maxExtrCount);
		dto.setOutFileName(this.outFileName);
		dto.setOutputFilePath(this.outputFilePath);
		dto.setPrmCreationDttm(this.prmCreationDttm);
		dto.setReExtractSwitch(this.reExtractSwitch);
		dto.setSdoID(this.sdoID);
		dto.setUser(this.user);

		return dto;
	}

	// BO Identification
	public String entityName() {
		// This name is passed to validateIdOnAdd when a new entity is stored.
		return "cmSbmExtrPrm";
	}

	// deletion of entity
	@Override
	public void delete() {
		this.executeDelete();
	}

	/*
	 * Sets the values of the Entity from the DTO. The previous values are
	 * returned as a DTO when the entity already exists and change handling
	 * is enabled; otherwise null is returned.
	 */
	public DataTransferObject<CmSbmExtrPrm> setAbstractDTOValues(
			DataTransferObject<CmSbmExtrPrm> newDto) {
		CmSbmExtrPrm_DTO dto = (CmSbmExtrPrm_DTO) newDto;

		// Evaluated before anything can change the id. A Java null id and a null-valued id both
		// count as a new entity.
		boolean beingAdded = this.id == null || this.id.isNull();
		verifyFreshState();

		CmSbmExtrPrm_DTO oldDTO = null;

		FrameworkSession frameworkSession = (FrameworkSession) getSession();

		// A snapshot of the old values is taken only for an existing entity with change handling
		// enabled. In every other case the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		// The prepare hook and the backend update both run before any field of this object is
		// overwritten. During them, getters still return the previous values.
		performPrepareAddOrChange(beingAdded, this, newDto);
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		persistenceStrategy.updatePersistentBackendForChange(dto);

		// Freshness is checked again because the backend update may have touched this entity.
		verifyFreshState();

		CmSbmExtrPrm_Id proposedId = dto.getId();

		// The id is validated only on add. A missing proposed id is replaced by
		// CmSbmExtrPrm_Id.NULL, so the validator never receives a Java null.
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			this.validateIdOnAdd(this.entityName(),
					proposedId == null ? CmSbmExtrPrm_Id.NULL : proposedId);
		}
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued id is stored as Java null, so beingAdded is still true on the next
			// call.
			this.id = proposedId == null || proposedId.isNull() ? null
					: proposedId;

			// Values are copied verbatim from the DTO, nulls included. No length checks are
			// applied here.
			this.batchControl = dto.getBatchControl();
			this.batchJobId = dto.getBatchJobId();
			this.batchNumber = dto.getBatchNumber();
			this.billCycle = dto.getBillCycle();
			this.encryptSwitch = dto.getEncryptSwitch();
			this.extrDt = dto.getExtrDt();
			this.extractPrmFlag = dto.getExtractPrmFlag();
			this.extrVersion = dto.getExtrVersion();
			this.groupCd = dto.getGroupCd();
			this.hdrSw = dto.getHdrSw();
			this.machineID = dto.getMachineID();
			this.maxExtrCount = dto.getMaxExtrCount();
			this.outFileName = dto.getOutFileName();
			this.outputFilePath = dto.getOutputFilePath();
			this.prmCreationDttm = dto.getPrmCreationDttm();
			this.reExtractSwitch = dto.getReExtractSwitch();
			this.sdoID = dto.getSdoID();
			this.user = dto.getUser();
		}

		return oldDTO;

	}

}
