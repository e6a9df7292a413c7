package com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * This class represents the persistence implementation of a business object.<p>
 * 
 */

public abstract class CmDepIntTds_Per extends
		com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds.CmDepIntTds_Impl implements
		com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds.CmDepIntTds,
		FrameworkBusinessEntity<com.norritec.cm.domain.depositeInterest.mo.cmDepIntTds.CmDepIntTds> {

	/**
	 * Persistence strategy for the CmDepIntTds class.
	 */
	private static PersistenceStrategy _persistenceStrategy;
	/**
	 * The id is the only field left out of the freshness checks. A null id, or one whose isNull is
	 * true, marks the record as not yet added.
	 */
	private CmDepIntTds_Id id;
	private String discom;
	private String zonSpId;
	private String zoneName;
	private String cirSpId;
	private String circleName;
	private String divisionCode;
	private String divName;
	private String town;
	private String sdoID;
	private String sdoName;
	private String groupCd;
	private String billCycle;
	private String accountId;
	private String entityName;
	private String panCardNo;
	private String masterSaId;
	private String masteSaStatus;
	private String acdESaId;
	private Money depAcdEAmt;
	private Money depIntAcdEAmt;
	private String acdNeSaId;
	private Money depAcdNeAmt;
	private Money depIntAcdNeAmt;
	private String mtSNeSaId;
	private Money depMtSNeAmt;
	private Money depIntMtSNeAmt;
	private String mtSESaId;
	private Money depMtSEAmt;
	private Money depIntMtSEAmt;
	private Money totalDepAmt;
	private Money totalDepIntAmt;
	private Money tdsAmt;
	private String depAdjType;
	private String tdsAdjType;
	private DateTime creationDateTime;
	private DateTime tdsCreDttm;
	private String statusFlag;
	private String errorMsg;

	/**
	 * Constructor records the persistent freshness information of this object.
	 */
	public CmDepIntTds_Per() {
		super();

		// Freshness is recorded after the superclass is built. The verifyFreshState calls in the
		// getters compare against this recorded state.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Gets the persistence strategy for this object.
	 */
	public PersistenceStrategy getPersistenceStrategy() {
		// The strategy is held in a static field, so it is shared by every instance. The first
		// instance to ask decides it, and every later call on any instance reuses that result.
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}

	/**
	 * Gets the value of CmDepIntTds_Id.
	 */
	public CmDepIntTds_Id getId() {
		// Unlike the other getters, the id is returned without a freshness check. It stays
		// readable when the object is stale.
		return this.id;
	}

	/**
	 * Sets the value of CmDepIntTds_Id.
	 */
	public void setId(CmDepIntTds_Id newId) {
		// Setters, including this one, skip the freshness check and only assign the field.
		this.id = newId;
	}

	/**
	 * Gets the value of Discom.
	 */
	public String getDiscom() {
		verifyFreshState();

		return this.discom;
	}

	/**
	 * Sets the value of Discom.
	 */

	public void setDiscom(String value) {

		this.discom = value;

	}

	/**
	 * Gets the value of ZonSpId.
	 */
	public String getZonSpId() {
		verifyFreshState();

		return this.zonSpId;
	}

	/**
	 * Sets the value of ZonSpId.
	 */

	public void setZonSpId(String value) {

		this.zonSpId = value;

	}

	/**
	 * Gets the value of ZoneName.
	 */
	public String getZoneName() {
		verifyFreshState();

		return this.zoneName;
	}

	/**
	 * Sets the value of ZoneName.
	 */

	public void setZoneName(String value) {

		this.zoneName = value;

	}

	/**
	 * Gets the value of CirSpId.
	 */
	public String getCirSpId() {
		verifyFreshState();

		return this.cirSpId;
	}

	/**
	 * Sets the value of CirSpId.
	 */

	public void setCirSpId(String value) {

		this.cirSpId = value;

	}

	/**
	 * Gets the value of CircleName.
	 */
	public String getCircleName() {
		verifyFreshState();

		return this.circleName;
	}

	/**
	 * Sets the value of CircleName.
	 */

	public void setCircleName(String value) {

		this.circleName = value;

	}

	/**
	 * Gets the value of DivisionCode.
	 */
	public String getDivisionCode() {
		verifyFreshState();

		return this.divisionCode;
	}

	/**
	 * Sets the value of DivisionCode.
	 */

	public void setDivisionCode(String value) {

		this.divisionCode = value;

	}

	/**
	 * Gets the value of DivName.
	 */
	public String getDivName() {
		verifyFreshState();

		return this.divName;
	}

	/**
	 * Sets the value of DivName.
	 */

	public void setDivName(String value) {

		this.divName = value;

	}

	/**
	 * Gets the value of Town.
	 */
	public String getTown() {
		verifyFreshState();

		return this.town;
	}

	/**
	 * Sets the value of Town.
	 */

	public void setTown(String value) {

		this.town = value;

	}

	/**
	 * Gets the value of SdoID.
	 */
	public String getSdoID() {
		verifyFreshState();

		return this.sdoID;
	}

	/**
	 * Sets the value of SdoID.
	 */

	public void setSdoID(String value) {

		this.sdoID = value;

	}

	/**
	 * Gets the value of SdoName.
	 */
	public String getSdoName() {
		verifyFreshState();

		return this.sdoName;
	}

	/**
	 * Sets the value of SdoName.
	 */

	public void setSdoName(String value) {

		this.sdoName = value;

	}

	/**
	 * Gets the value of GroupCd.
	 */
	public String getGroupCd() {
		verifyFreshState();

		return this.groupCd;
	}

	/**
	 * Sets the value of GroupCd.
	 */

	public void setGroupCd(String value) {

		this.groupCd = value;

	}

	/**
	 * Gets the value of BillCycle.
	 */
	public String getBillCycle() {
		verifyFreshState();

		return this.billCycle;
	}

	/**
	 * Sets the value of BillCycle.
	 */

	public void setBillCycle(String value) {

		this.billCycle = value;

	}

	/**
	 * Gets the value of AccountId.
	 */
	public String getAccountId() {
		verifyFreshState();

		return this.accountId;
	}

	/**
	 * Sets the value of AccountId.
	 */

	public void setAccountId(String value) {

		this.accountId = value;

	}

	/**
	 * Gets the value of EntityName.
	 */
	public String getEntityName() {
		verifyFreshState();

		return this.entityName;
	}

	/**
	 * Sets the value of EntityName.
	 */

	public void setEntityName(String value) {

		this.entityName = value;

	}

	/**
	 * Gets the value of PanCardNo.
	 */
	public String getPanCardNo() {
		verifyFreshState();

		return this.panCardNo;
	}

	/**
	 * Sets the value of PanCardNo.
	 */

	public void setPanCardNo(String value) {

		this.panCardNo = value;

	}

	/**
	 * Gets the value of MasterSaId.
	 */
	public String getMasterSaId() {
		verifyFreshState();

		return this.masterSaId;
	}

	/**
	 * Sets the value of MasterSaId.
	 */

	public void setMasterSaId(String value) {

		this.masterSaId = value;

	}

	/**
	 * Gets the value of MasteSaStatus.
	 */
	public String getMasteSaStatus() {
		verifyFreshState();

		return this.masteSaStatus;
	}

	/**
	 * Sets the value of MasteSaStatus.
	 */

	public void setMasteSaStatus(String value) {

		this.masteSaStatus = value;

	}

	/**
	 * Gets the value of AcdESaId.
	 */
	public String getAcdESaId() {
		verifyFreshState();

		return this.acdESaId;
	}

	/**
	 * Sets the value of AcdESaId.
	 */

	public void setAcdESaId(String value) {

		this.acdESaId = value;

	}

	/**
	 * Gets the value of DepAcdEAmt.
	 */
	public Money getDepAcdEAmt() {
		verifyFreshState();

		return this.depAcdEAmt;
	}

	/**
	 * Sets the value of DepAcdEAmt.
	 */

	public void setDepAcdEAmt(Money value) {

		this.depAcdEAmt = value;

	}

	/**
	 * Gets the value of DepIntAcdEAmt.
	 */
	public Money getDepIntAcdEAmt() {
		verifyFreshState();

		return this.depIntAcdEAmt;
	}

	/**
	 * Sets the value of DepIntAcdEAmt.
	 */

	public void setDepIntAcdEAmt(Money value) {

		this.depIntAcdEAmt = value;

	}

	/**
	 * Gets the value of AcdNeSaId.
	 */
	public String getAcdNeSaId() {
		verifyFreshState();

		return this.acdNeSaId;
	}

	/**
	 * Sets the value of AcdNeSaId.
	 */

	public void setAcdNeSaId(String value) {

		this.acdNeSaId = value;

	}

	/**
	 * Gets the value of DepAcdNeAmt.
	 */
	public Money getDepAcdNeAmt() {
		verifyFreshState();

		return this.depAcdNeAmt;
	}

	/**
	 * Sets the value of DepAcdNeAmt.
	 */

	public void setDepAcdNeAmt(Money value) {

		this.depAcdNeAmt = value;

	}

	/**
	 * Gets the value of DepIntAcdNeAmt.
	 */
	public Money getDepIntAcdNeAmt() {
		verifyFreshState();

		return this.depIntAcdNeAmt;
	}

	/**
	 * Sets the value of DepIntAcdNeAmt.
	 */

	public void setDepIntAcdNeAmt(Money value) {

		this.depIntAcdNeAmt = value;

	}

	/**
	 * Gets the value of MtSNeSaId.
	 */
	public String getMtSNeSaId() {
		verifyFreshState();

		return this.mtSNeSaId;
	}

	/**
	 * Sets the value of MtSNeSaId.
	 */

	public void setMtSNeSaId(String value) {

		this.mtSNeSaId = value;

	}

	/**
	 * Gets the value of DepMtSNeAmt.
	 */
	public Money getDepMtSNeAmt() {
		verifyFreshState();

		return this.depMtSNeAmt;
	}

	/**
	 * Sets the value of DepMtSNeAmt.
	 */

	public void setDepMtSNeAmt(Money value) {

		this.depMtSNeAmt = value;

	}

	/**
	 * Gets the value of DepIntMtSNeAmt.
	 */
	public Money getDepIntMtSNeAmt() {
		verifyFreshState();

		return this.depIntMtSNeAmt;
	}

	/**
	 * Sets the value of DepIntMtSNeAmt.
	 */

	public void setDepIntMtSNeAmt(Money value) {

		this.depIntMtSNeAmt = value;

	}

	/**
	 * Gets the value of MtSESaId.
	 */
	public String getMtSESaId() {
		verifyFreshState();

		return this.mtSESaId;
	}

	/**
	 * Sets the value of MtSESaId.
	 */

	public void setMtSESaId(String value) {

		this.mtSESaId = value;

	}

	/**
	 * Gets the value of DepMtSEAmt.
	 */
	public Money getDepMtSEAmt() {
		verifyFreshState();

		return this.depMtSEAmt;
	}

	/**
	 * Sets the value of DepMtSEAmt.
	 */

	public void setDepMtSEAmt(Money value) {

		this.depMtSEAmt = value;

	}

	/**
	 * Gets the value of DepIntMtSEAmt.
	 */
	public Money getDepIntMtSEAmt() {
		verifyFreshState();

		return this.depIntMtSEAmt;
	}

	/**
	 * Sets the value of DepIntMtSEAmt.
	 */

	public void setDepIntMtSEAmt(Money value) {

		this.depIntMtSEAmt = value;

	}

	/**
	 * Gets the value of TotalDepAmt.
	 */
	public Money getTotalDepAmt() {
		verifyFreshState();

		return this.totalDepAmt;
	}

	/**
	 * Sets the value of TotalDepAmt.
	 */

	public void setTotalDepAmt(Money value) {

		this.totalDepAmt = value;

	}

	/**
	 * Gets the value of TotalDepIntAmt.
	 */
	public Money getTotalDepIntAmt() {
		verifyFreshState();

		return this.totalDepIntAmt;
	}

	/**
	 * Sets the value of TotalDepIntAmt.
	 */

	public void setTotalDepIntAmt(Money value) {

		this.totalDepIntAmt = value;

	}

	/**
	 * Gets the value of TdsAmt.
	 */
	public Money getTdsAmt() {
		verifyFreshState();

		return this.tdsAmt;
	}

	/**
	 * Sets the value of TdsAmt.
	 */

	public void setTdsAmt(Money value) {

		this.tdsAmt = value;

	}

	/**
	 * Gets the value of DepAdjType.
	 */
	public String getDepAdjType() {
		verifyFreshState();

		return this.depAdjType;
	}

	/**
	 * Sets the value of DepAdjType.
	 */

	public void setDepAdjType(String value) {

		this.depAdjType = value;

	}

	/**
	 * Gets the value of TdsAdjType.
	 */
	public String getTdsAdjType() {
		verifyFreshState();

		return this.tdsAdjType;
	}

	/**
	 * Sets the value of TdsAdjType.
	 */

	public void setTdsAdjType(String value) {

		this.tdsAdjType = value;

	}

	/**
	 * Gets the value of CreationDateTime.
	 */
	public DateTime getCreationDateTime() {
		verifyFreshState();

		return this.creationDateTime;
	}

	/**
	 * Sets the value of CreationDateTime.
	 */

	public void setCreationDateTime(DateTime value) {

		this.creationDateTime = value;

	}

	/**
	 * Gets the value of TdsCreDttm.
	 */
	public DateTime getTdsCreDttm() {
		verifyFreshState();

		return this.tdsCreDttm;
	}

	/**
	 * Sets the value of TdsCreDttm.
	 */

	public void setTdsCreDttm(DateTime value) {

		this.tdsCreDttm = value;

	}

	/**
	 * Gets the value of StatusFlag.
	 */
	public String getStatusFlag() {
		verifyFreshState();

		return this.statusFlag;
	}

	/**
	 * Sets the value of StatusFlag.
	 */

	public void setStatusFlag(String value) {

		this.statusFlag = value;

	}

	/**
	 * Gets the value of ErrorMsg.
	 */
	public String getErrorMsg() {
		verifyFreshState();

		return this.errorMsg;
	}

	/**
	 * Sets the value of ErrorMsg.
	 */

	public void setErrorMsg(String value) {

		this.errorMsg = value;

	}

	/**
	 * Set values from the data transfer object.
	 */
	@SuppressWarnings("unchecked")
	public void setDTO(DataTransferObject<CmDepIntTds> dto) {
		// All work is passed on to setDTOEtc. The unchecked warning is suppressed because the
		// transfer object's type parameter is not checked at run time.
		setDTOEtc(dto);
	}

	/**
	 * Gets a data transfer object with values of this object.
	 */
	public CmDepIntTds_DTO getDTO() {
		// Reading the values as a transfer object requires a fresh state, the same as the
		// individual getters.
		verifyFreshState();

		CmDepIntTds_DTO dto;

		dto = new CmDepIntTds_DTO();

		// Each field is copied one by one into a new transfer object. Any field added to the class
		// must also be added here and in setAbstractDTOValues.
		dto.setId(this.id);
		dto.setDiscom(this.discom);
		dto.setZonSpId(this.zonSpId);
		dto.setZoneName(this.zoneName);
		dto.setCirSpId(this.cirSpId);
		dto.setCircleName(this.circleName);
		dto.setDivisionCode(this.divisionCode);
		dto.setDivName(this.divName);
		dto.setTown(this.town);
		dto.setSdoID(this.sdoID);
		dto.setSdoName(this.sdoName);
		dto.setGroupCd(this.groupCd);
		dto.setBillCycle(this.billCycle);
		dto.setAccountId(this.accountId);
		dto.setEntityName(this.entityName);
		dto.setPanCardNo(this.panCardNo);
		dto.setMasterSaId(this.masterSaId);
		dto.setMasteSaStatus(this.masteSaStatus);
		dto.setAcdESaId(this.acdESaId);
		dto.setDepAcdEAmt(this.depAcdEAmt);
		dto.setDepIntAcdEAmt(this.depIntAcdEAmt);
		dto.setAcdNeSaId(this.acdNeSaId);
		dto.setDepAcdNeAmt(this.depAcdNeAmt);
		dto.setDepIntAcdNeAmt(this.depIntAcdNeAmt);
		dto.setMtSNeSaId(this.mtSNeSaId);
		dto.setDepMtSNeAmt(this.depMtSNeAmt);
		dto.setDepIntMtSNeAmt(this.depIntMtSNeAmt);
		dto.setMtSESaId(this.mtSESaId);
		dto.setDepMtSEAmt(this.depMtSEAmt);
		dto.setDepIntMtSEAmt(this.depIntMtSEAmt);
		dto.setTotalDepAmt(this.totalDepAmt);
		dto.setTotalDepIntAmt(this.totalDepIntAmt);
		dto.setTdsAmt(this.tdsAmt);
		dto.setDepAdjType(this.depAdjType);
		dto.setTdsAdjType(this.tdsAdjType);
		dto.setCreationDateTime(this.creationDateTime);
		dto.setTdsCreDttm(this.tdsCreDttm);
		dto.setStatusFlag(this.statusFlag);
		dto.setErrorMsg(this.errorMsg);

		return dto;
	}

	/**
	 * This returns the fixed entity name used when the id is checked on add. It is separate from
	 * the entityName field, which holds record data and is read through getEntityName.
	 */
	public String entityName() {
		return "cmDepIntTds";
	}

	/**
	 * Deletes this business object from the database.
	 */
	public void delete() {
		// Removal of the record is left entirely to executeDelete. No fields are cleared here.
		executeDelete();
	}

	/**
	 * Method allows BO to set its internal values from its DTO. It is up to
	 * BO's setDTO method to call this.
	 * (for internal use only)
	 */
	@SuppressWarnings("unchecked")
	public DataTransferObject<CmDepIntTds> setAbstractDTOValues(
			DataTransferObject<CmDepIntTds> newDto) {
		// The cast assumes the caller always passes a CmDepIntTds_DTO. Any other transfer object
		// type fails here with a ClassCastException.
		CmDepIntTds_DTO dto = (CmDepIntTds_DTO) newDto;
		// Whether this is an add or a change is decided from the id before anything else runs. An
		// id that is null or holds a null value counts as a new record.
		boolean beingAdded = this.id == null || this.id.isNull();

		// The freshness check comes after the add-or-change decision but before any old values are
		// read or changes applied.
		verifyFreshState();

		DataTransferObject<CmDepIntTds> oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
		// The old values are captured only for a change, and only when change handling is on. On
		// an add, or with change handling disabled, this method returns null, so callers must
		// allow for that.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}

		// Preparation for the add or change runs before the backend is touched. Anything it
		// rejects therefore never reaches the database.
		performPrepareAddOrChange(beingAdded, this, newDto);

		// update the database with the changes
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

		// The backend is updated from the incoming values before they are copied into this object.
		// The fields below still hold the old state during that call.
		persistenceStrategy.updatePersistentBackendForChange(dto);

		// Save the current proposed values
		verifyFreshState();
		// The id is read back from the transfer object after the backend update, not from this
		// object.
		CmDepIntTds_Id proposedId = (CmDepIntTds_Id) dto.getId();

		// Only a new record has its id checked. A missing id is passed as CmDepIntTds_Id.NULL
		// rather than null, so the check always receives an object.
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			validateIdOnAdd(entityName(), (proposedId == null) ? CmDepIntTds_Id.NULL : proposedId);
		}

		// Fields are copied only when the strategy asks for it. Otherwise this object keeps its
		// prior values and the backend is the only place the change lives.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued id is stored as plain null. The next call then still sees the record
			// as being added.
			this.id = ((proposedId == null) || proposedId.isNull()) ? null : proposedId;

			// This list must name the same fields, in step, as getDTO. A field left out of either
			// one is silently dropped on a round trip.
			this.discom = dto.getDiscom();
			this.zonSpId = dto.getZonSpId();
			this.zoneName = dto.getZoneName();
			this.cirSpId = dto.getCirSpId();
			this.circleName = dto.getCircleName();
			this.divisionCode = dto.getDivisionCode();
			this.divName = dto.getDivName();
			this.town = dto.getTown();
			this.sdoID = dto.getSdoID();
			this.sdoName = dto.getSdoName();
			this.groupCd = dto.getGroupCd();
			this.billCycle = dto.getBillCycle();
			this.accountId = dto.getAccountId();
			this.entityName = dto.getEntityName();
			this.panCardNo = dto.getPanCardNo();
			this.masterSaId = dto.getMasterSaId();
			this.masteSaStatus = dto.getMasteSaStatus();
			this.acdESaId = dto.getAcdESaId();
			this.depAcdEAmt = dto.getDepAcdEAmt();
			this.depIntAcdEAmt = dto.getDepIntAcdEAmt();
			this.acdNeSaId = dto.getAcdNeSaId();
			this.depAcdNeAmt = dto.getDepAcdNeAmt();
			this.depIntAcdNeAmt = dto.getDepIntAcdNeAmt();
			this.mtSNeSaId = dto.getMtSNeSaId();
			this.depMtSNeAmt = dto.getDepMtSNeAmt();
			this.depIntMtSNeAmt = dto.getDepIntMtSNeAmt();
			this.mtSESaId = dto.getMtSESaId();
			this.depMtSEAmt = dto.getDepMtSEAmt();
			this.depIntMtSEAmt = dto.getDepIntMtSEAmt();
			this.totalDepAmt = dto.getTotalDepAmt();
			this.totalDepIntAmt = dto.getTotalDepIntAmt();
			this.tdsAmt = dto.getTdsAmt();
			this.depAdjType = dto.getDepAdjType();
			this.tdsAdjType = dto.getTdsAdjType();
			this.creationDateTime = dto.getCreationDateTime();
			this.tdsCreDttm = dto.getTdsCreDttm();
			this.statusFlag = dto.getStatusFlag();
			this.errorMsg = dto.getErrorMsg();

		}
		// This holds the values from before the change, or null when none were captured.
		return oldDTO;
	}
}
