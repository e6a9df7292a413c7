package com.norritec.cm.domain.spotBillingMachine.extract.param;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.ExtrPrmFlgLookup;

import java.math.BigInteger;

/*****************************************************************************************************************************
* The purpose of this class is to store the parameters required to run the 
* spot-billing machine extract
*****************************************************************************************************************************/
public class CmSbmExtrPrm_Per extends CmSbmExtrPrm_Impl implements CmSbmExtrPrm, FrameworkBusinessEntity<CmSbmExtrPrm>
{

	/**
	 * Field values for one parameter row. The key is not a field here; it is held through
	 * getPrivateId and setPrivateId.
	 */
	private String outFileName;
	private String outFilePath;
	private String division;
	private String subDivisionOfficeId;
	private String bookNumber;
	private String districtTransformerCode;
	private BigInteger maxExtrCnt;
	private String machineId;
	private Bool hdrSw;
	private Bool encryptRequired;
	private BigInteger extrVersion;
	private String user;
	private Date extrDate;
	private ExtrPrmFlgLookup extrPrmFlg;
	private String batchJobId;
	private String batchControl;
	private BigInteger batchNumber;
	private String cmExtractBatchTrigger;
	private String cmExtractBatchControl_Id;
	private String routeCode;
	private Bool reextractRequired;
	private Date paramCreationDateTime;

	/**
	* Constructor
	*/
	public CmSbmExtrPrm_Per() {
		super();
		// Records freshness information for this instance, which every getter later checks through
		// verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	/**
	* Returns the private id, cast to CmSbmExtrPrm_Id.
	*/
	@Override
	public CmSbmExtrPrm_Id getId() {
		// Casts whatever private id is held. An id of another Id type fails here with
		// ClassCastException.
		return (CmSbmExtrPrm_Id) getPrivateId();
	}

	/**
	* Sets the private id.
	*/
	public void setId(CmSbmExtrPrm_Id newId) {
		setPrivateId(newId);
	}

	/**
	* Returns the instance variable outFileName
	*/
	@Override
	public String getOutFileName() {
		// Each getter checks freshness before reading its field, so a stale instance fails on
		// read. Setters assign directly without that check.
		verifyFreshState();
		return this.outFileName;
	}

	/**
	* Sets the instance variable outFileName
	*/
	public void setOutFileName(String value) {
		this.outFileName = value;
	}

	/**
	* Returns the instance variable outFilePath
	*/
	@Override
	public String getOutFilePath() {
		verifyFreshState();
		return this.outFilePath;
	}

	/**
	* Sets the instance variable outFilePath
	*/
	public void setOutFilePath(String value) {
		this.outFilePath = value;
	}

	/**
	* Returns the instance variable division
	*/
	@Override
	public String getDivision() {
		verifyFreshState();
		return this.division;
	}

	/**
	* Sets the instance variable division
	*/
	public void setDivision(String value) {
		this.division = value;
	}

	/**
	* Returns the instance variable subDivisionOfficeId
	*/
	@Override
	public String getSubDivisionOfficeId() {
		verifyFreshState();
		return this.subDivisionOfficeId;
	}

	/**
	* Sets the instance variable subDivisionOfficeId
	*/
	public void setSubDivisionOfficeId(String value) {
		this.subDivisionOfficeId = value;
	}

	/**
	* Returns the instance variable bookNumber
	*/
	@Override
	public String getBookNumber() {
		verifyFreshState();
		return this.bookNumber;
	}

	/**
	* Sets the instance variable bookNumber
	*/
	public void setBookNumber(String value) {
		this.bookNumber = value;
	}

	/**
	* Returns the instance variable districtTransformerCode
	*/
	@Override
	public String getDistrictTransformerCode() {
		verifyFreshState();
		return this.districtTransformerCode;
	}

	/**
	* Sets the instance variable districtTransformerCode
	*/
	public void setDistrictTransformerCode(String value) {
		this.districtTransformerCode = value;
	}

	/**
	* Returns the instance variable maxExtrCnt
	*/
	@Override
	public BigInteger getMaxExtrCnt() {
		verifyFreshState();
		return this.maxExtrCnt;
	}

	/**
	* Sets the instance variable maxExtrCnt
	*/
	public void setMaxExtrCnt(BigInteger value) {
		this.maxExtrCnt = value;
	}

	/**
	* Returns the instance variable machineId
	*/
	@Override
	public String getMachineId() {
		verifyFreshState();
		return this.machineId;
	}

	/**
	* Sets the instance variable machineId
	*/
	public void setMachineId(String value) {
		this.machineId = value;
	}

	/**
	* Returns the instance variable hdrSw
	*/
	@Override
	public Bool getHdrSw() {
		verifyFreshState();
		return this.hdrSw;
	}

	/**
	* Sets the instance variable hdrSw
	*/
	public void setHdrSw(Bool value) {
		this.hdrSw = value;
	}

	/**
	* Returns the instance variable encryptRequired
	*/
	@Override
	public Bool getEncryptRequired() {
		verifyFreshState();
		return this.encryptRequired;
	}

	/**
	* Sets the instance variable encryptRequired
	*/
	public void setEncryptRequired(Bool value) {
		this.encryptRequired = value;
	}

	/**
	* Returns the instance variable extrVersion
	*/
	@Override
	public BigInteger getExtrVersion() {
		verifyFreshState();
		return this.extrVersion;
	}

	/**
	* Sets the instance variable extrVersion
	*/
	public void setExtrVersion(BigInteger value) {
		this.extrVersion = value;
	}

	/**
	* Returns the instance variable user
	*/
	@Override
	public String getUser() {
		verifyFreshState();
		return this.user;
	}

	/**
	* Sets the instance variable user
	*/
	public void setUser(String value) {
		this.user = value;
	}

	/**
	* Returns the instance variable extrDate
	*/
	@Override
	public Date getExtrDate() {
		verifyFreshState();
		return this.extrDate;
	}

	/**
	* Sets the instance variable extrDate
	*/
	public void setExtrDate(Date value) {
		this.extrDate = value;
	}

	/**
	* Returns the instance variable extrPrmFlg
	*/
	@Override
	public ExtrPrmFlgLookup getExtrPrmFlg() {
		verifyFreshState();
		return this.extrPrmFlg;
	}

	/**
	* Sets the instance variable extrPrmFlg
	*/
	public void setExtrPrmFlg(ExtrPrmFlgLookup value) {
		this.extrPrmFlg = value;
	}

	/**
	* Returns the instance variable batchJobId
	*/
	@Override
	public String getBatchJobId() {
		verifyFreshState();
		return this.batchJobId;
	}

	/**
	* Sets the instance variable batchJobId
	*/
	public void setBatchJobId(String value) {
		this.batchJobId = value;
	}

	/**
	* Returns the instance variable batchControl
	*/
	@Override
	public String getBatchControl() {
		verifyFreshState();
		return this.batchControl;
	}

	/**
	* Sets the instance variable batchControl
	*/
	public void setBatchControl(String value) {
		this.batchControl = value;
	}

	/**
	* Returns the instance variable batchNumber
	*/
	@Override
	public BigInteger getBatchNumber() {
		verifyFreshState();
		return this.batchNumber;
	}

	/**
	* Sets the instance variable batchNumber
	*/
	public void setBatchNumber(BigInteger value) {
		this.batchNumber = value;
	}

	/**
	* Returns the instance variable cmExtractBatchTrigger
	*/
	@Override
	public String getCmExtractBatchTrigger() {
		verifyFreshState();
		return this.cmExtractBatchTrigger;
	}

	/**
	* Sets the instance variable cmExtractBatchTrigger
	*/
	public void setCmExtractBatchTrigger(String value) {
		this.cmExtractBatchTrigger = value;
	}

	/**
	* Returns the instance variable cmExtractBatchControl_Id
	*/
	@Override
	public String getCmExtractBatchControl_Id() {
		verifyFreshState();
		return this.cmExtractBatchControl_Id;
	}

	/**
	* Sets the instance variable cmExtractBatchControl_Id
	*/
	public void setCmExtractBatchControl_Id(String value) {
		this.cmExtractBatchControl_Id = value;
	}

	/**
	* Returns the instance variable routeCode
	*/
	@Override
	public String getRouteCode() {
		verifyFreshState();
		return this.routeCode;
	}

	/**
	* Sets the instance variable routeCode
	*/
	public void setRouteCode(String value) {
		this.routeCode = value;
	}

	/**
	* Returns the instance variable reextractRequired
	*/
	@Override
	public Bool getReextractRequired() {
		verifyFreshState();
		return this.reextractRequired;
	}

	/**
	* Sets the instance variable reextractRequired
	*/
	public void setReextractRequired(Bool value) {
		this.reextractRequired = value;
	}

	/**
	* Returns the instance variable paramCreationDateTime
	*/
	@Override
	public Date getParamCreationDateTime() {
		verifyFreshState();
		return this.paramCreationDateTime;
	}

	/**
	* Sets the instance variable paramCreationDateTime
	*/
	public void setParamCreationDateTime(Date value) {
		this.paramCreationDateTime = value;
	}

	/**
	* Sets the DataTransferObject onto this entity.
	*/
	@Override
	public void setDTO(DataTransferObject<CmSbmExtrPrm> dto) {
		setDTOEtc(dto);
	}

	/**
	* Builds a DTO from this entity's instance variables.
	*/
	@Override
	public CmSbmExtrPrm_DTO getDTO() {
		// Freshness is checked once here, and the fields are then read directly rather than
		// through the getters, so the check is not repeated for each field.
		verifyFreshState();
		CmSbmExtrPrm_DTO dto = new CmSbmExtrPrm_DTO();
		// Field values are handed to the DTO as the same object references this entity holds.
		dto.setId(getId());
		dto.setOutFileName(this.outFileName);
		dto.setOutFilePath(this.outFilePath);
		dto.setDivision(this.division);
		dto.setSubDivisionOfficeId(this.subDivisionOfficeId);
		dto.setBookNumber(this.bookNumber);
		dto.setDistrictTransformerCode(this.districtTransformerCode);
		dto.setMaxExtrCnt(this.maxExtrCnt);
		dto.setMachineId(this.machineId);
		dto.setHdrSw(this.hdrSw);
		dto.setEncryptRequired(this.encryptRequired);
		dto.setExtrVersion(this.extrVersion);
		dto.setUser(this.user);
		dto.setExtrDate(this.extrDate);
		dto.setExtrPrmFlg(this.extrPrmFlg);
		dto.setBatchJobId(this.batchJobId);
		dto.setBatchControl(this.batchControl);
		dto.setBatchNumber(this.batchNumber);
		dto.setCmExtractBatchTrigger(this.cmExtractBatchTrigger);
		dto.setCmExtractBatchControl_Id(this.cmExtractBatchControl_Id);
		dto.setRouteCode(this.routeCode);
		dto.setReextractRequired(this.reextractRequired);
		dto.setParamCreationDateTime(this.paramCreationDateTime);
		return dto;
	}

	/**
	* Returns the entity name.
	*/
	public String entityName() {
		// Must equal the entity name returned by CmSbmExtrPrm_Id and CmSbmExtrPrm_POJO_Id.
		return "cmSbmExtrPrm";
	}

	/**
	* Mark the entity for deletion.
	*/
	@Override
	public void delete() {
		// Delegates the deletion to the framework's executeDelete.
		executeDelete();
	}

	/**
	* Sets the values from the DTO onto this entity instance.
	*/
	public DataTransferObject<CmSbmExtrPrm> setAbstractDTOValues(
		DataTransferObject<CmSbmExtrPrm> newDto) {
		// Any DTO that is not a CmSbmExtrPrm_DTO fails here with ClassCastException.
		CmSbmExtrPrm_DTO dto = (CmSbmExtrPrm_DTO) newDto;
		boolean beingAdded;
		Id id = getPrivateId();
		// The row counts as new when it has no key yet or its key reports isNull, for example
		// CmSbmExtrPrm_Id.NULL.
		beingAdded = id == null || id.isNull();
		verifyFreshState();
		CmSbmExtrPrm_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old-values snapshot is taken only for existing rows while change handling is
		// enabled.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// This must run before the fields are overwritten below; otherwise the snapshot would
			// hold the new values instead of the old ones.
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// Runs before any field is changed, with CmSbmExtrPrm_Id.NULL supplied as the marker for
		// an absent key.
		privateSetAbstractDTOValuesMiddle(beingAdded, CmSbmExtrPrm_Id.NULL,
			dto, persistenceStrategy);

		Id proposedId = dto.getId();

		// Only set instance variables (internal values) if told to.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

			// A null or null-valued proposed key is stored as null, so the next call sees the row
			// as being added again.
			if (proposedId == null || proposedId.isNull()) {
				id = null;
			}
			else {
				id = proposedId;
			}
			setPrivateId(id);
			// Every field is replaced from the DTO, nulls included. There is no per-field merge,
			// so a value left unset in the DTO clears the stored one.
			this.outFileName = dto.getOutFileName();
			this.outFilePath = dto.getOutFilePath();
			this.division = dto.getDivision();
			this.subDivisionOfficeId = dto.getSubDivisionOfficeId();
			this.bookNumber = dto.getBookNumber();
			this.districtTransformerCode = dto.getDistrictTransformerCode();
			this.maxExtrCnt = dto.getMaxExtrCnt();
			this.machineId = dto.getMachineId();
			this.hdrSw = dto.getHdrSw();
			this.encryptRequired = dto.getEncryptRequired();
			this.extrVersion = dto.getExtrVersion();
			this.user = dto.getUser();
			this.extrDate = dto.getExtrDate();
			this.extrPrmFlg = dto.getExtrPrmFlg();
			this.batchJobId = dto.getBatchJobId();
			this.batchControl = dto.getBatchControl();
			this.batchNumber = dto.getBatchNumber();
			this.cmExtractBatchTrigger = dto.getCmExtractBatchTrigger();
			this.cmExtractBatchControl_Id = dto.getCmExtractBatchControl_Id();
			this.routeCode = dto.getRouteCode();
			this.reextractRequired = dto.getReextractRequired();
			this.paramCreationDateTime = dto.getParamCreationDateTime();
		}
		// Returns null for a new row or when change handling is disabled. Otherwise it returns the
		// values held before this call.
		return oldDTO;
	}

}
