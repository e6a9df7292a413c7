package com.norritec.cm.domain.cmOfflinePayment;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Persistent form of the CmOfflinePayment entity. It keeps the column values in plain fields,
 * hands them out through getters that first call verifyFreshState, and loads or copies them in
 * bulk through DTOs.
 */
public class CmOfflinePayment_Per extends
		CmOfflinePayment_Impl implements CmOfflinePayment,
		FrameworkBusinessEntity<CmOfflinePayment> {
	// CB_START:GENDDL-BUSFIELDDECL
	private String compId;
	/**
	 * Setters write these fields directly with no freshness check; only the getters, getDTO and
	 * setAbstractDTOValues call verifyFreshState.
	 */
	private String accountId;
	private String checkBank;
	private Date checkDate;
	private String checkMicrId;
	private String checkNo;
	private String extColOne;
	private String extColTwo;
	private Money offlinePaymentAmount;
	private DateTime offlinePaymentDttm;
	private String offlinePaymentType;
	private String statusOfflPaymentFlag;
	private String user;
	// CB_END:GENDDL-BUSFIELDDECL

	/**
	 * Constructs a new CmOfflinePayment instance.
	 */
	public CmOfflinePayment_Per() {
		// Registers freshness info for this instance as soon as it is built, before any getter
		// runs verifyFreshState.
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Getter method for id.
	 * 
	 * @return the entity id
	 */
	@Override
	public CmOfflinePayment_Id getId() {
		// The id lives in the base class's private slot and is filled by setId or
		// setAbstractDTOValues; it can be null before the entity has been added.
		return (CmOfflinePayment_Id) getPrivateId();
	}

	/**
	 * Setter method for id.
	 * 
	 * @param newId
	 *            the entity id
	 */
	public void setId(CmOfflinePayment_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * Getter method for compId.
	 * 
	 * @return the value of the compId attribute;
	 */
	@Override
	// CB_START:GENDDL-BUSFIELDGET
	public String getCompId() {
		// CB_END:GENDDL-BUSFIELDGET
		verifyFreshState();
		// CB_START:GENDDL-BUSFIELDGET
		return compId;
		// CB_END:GENDDL-BUSFIELDGET
	}

	/**
	 * Setter method for compId.
	 * 
	 * @param newValue
	 *            the new value for the compId attribute.
	 */
	// CB_START:GENDDL-BUSFIELDSET
	public void setCompId(String newValue) {
		// CB_END:GENDDL-BUSFIELDSET
		// CB_START:GENDDL-BUSFIELDSET
		compId = newValue;
		// CB_END:GENDDL-BUSFIELDSET
	}

	/**
	 * Getter method for accountId.
	 * 
	 * @return the value of the accountId attribute;
	 */
	@Override
	// CB_START:GENDDL-BUSFIELDGET
	public String getAccountId() {
		// CB_END:GENDDL-BUSFIELDGET
		verifyFreshState();
		// CB_START:GENDDL-BUSFIELDGET
		return accountId;
		// CB_END:GENDDL-BUSFIELDGET
	}

	/**
	 * Setter method for accountId.
	 * 
	 * @param newValue
	 *            the new value for the accountId attribute.
	 */
	// CB_START:GENDDL-BUSFIELDSET
	public void setAccountId(String newValue) {
		// CB_END:GENDDL-BUSFIELDSET
		// CB_START:GENDDL-BUSFIELDSET
		accountId = newValue;
		// CB_END:GENDDL-BUSFIELDSET
	}

	/**
	 * Getter method for checkBank.
	 * 
	 * @return the value of the checkBank attribute;
	 */
	@Override
	// CB_START:GENDDL-BUSFIELDGET
	public String getCheckBank() {
		// CB_END:GENDDL-BUSFIELDGET
		verifyFreshState();
		// CB_START:GENDDL-BUSFIELDGET
		return checkBank;
		// CB_END:GENDDL-BUSFIELDGET
	}

	/**
	 * Setter method for checkBank.
	 * 
	 * @param newValue
	 *            the new value for the checkBank attribute.
	 */
	// CB_START:GENDDL-BUSFIELDSET
	public void setCheckBank(String newValue) {
		// CB_END:GENDDL-BUSFIELDSET
		// CB_START:GENDDL-BUSFIELDSET
		checkBank = newValue;
		// CB_END:GENDDL-BUSFIELDSET
	}

	/**
	 * Getter method for checkDate.
	 * 
	 * @return the value of the checkDate attribute;
	 */
	@Override
	// CB_START:GENDDL-BUSFIELDGET
	public Date getCheckDate() {
		// CB_END:GENDDL-BUSFIELDGET
		verifyFreshState();
		// CB_START:GENDDL-BUSFIELDGET
		return checkDate;
		// CB_END:GENDDL-BUSFIELDGET
	}

	/**
	 * Setter method for checkDate.
	 * 
	 * @param newValue
	 *            the new value for the checkDate attribute.
	 */
	// CB_START:GENDDL-BUSFIELDSET
	public void setCheckDate(Date newValue) {
		// CB_END:GENDDL-BUSFIELDSET
		// CB_START:GENDDL-BUSFIELDSET
		checkDate = newValue;
		// CB_END:GENDDL-BUSFIELDSET
	}

	/**
	 * Getter method for checkMicrId.
	 * 
	 * @return the value of the checkMicrId attribute;
	 */
	@Override
	// CB_START:GENDDL-BUSFIELDGET
	public String getCheckMicrId() {
		// CB_END:GENDDL-BUSFIELDGET
		verifyFreshState();
		// CB_START:GENDDL-BUSFIELDGET
		return checkMicrId;
		// CB_END:GENDDL-BUSFIELDGET
	}

	/**
	 * Setter method for checkMicrId.
	 * 
	 * @param newValue
	 *            the new value for the checkMicrId attribute.
	 */
	// CB_START:GENDDL-BUSFIELDSET
	public void setCheckMicrId(String newValue) {
		// CB_END:GENDDL-BUSFIELDSET
		// CB_START:GENDDL-BUSFIELDSET
		checkMicrId = newValue;
		// CB_END:GENDDL-BUSFIELDSET
	}

	/**
	 * Getter method for checkNo.
	 * 
	 * @return the value of the checkNo attribute;
	 */
	@Override
	// CB_START:GENDDL-BUSFIELDGET
	public String getCheckNo() {
		// CB_END:GENDDL-BUSFIELDGET
		verifyFreshState();
		// CB_START:GENDDL-BUSFIELDGET
		return checkNo;
		// CB_END:GENDDL-BUSFIELDGET
	}

	/**
	 * Setter method for checkNo.
	 * 
	 * @param newValue
	 *            the new value for the checkNo attribute.
	 */
	// CB_START:GENDDL-BUSFIELDSET
	public void setCheckNo(String newValue) {
		// CB_END:GENDDL-BUSFIELDSET
		// CB_START:GENDDL-BUSFIELDSET
		checkNo = newValue;
		// CB_END:GENDDL-BUSFIELDSET
	}

	/**
	 * Getter method for extColOne.
	 * 
	 * @return the value of the extColOne attribute;
	 */
	@Override
	// CB_START:GENDDL-BUSFIELDGET
	public String getExtColOne() {
		// CB_END:GENDDL-BUSFIELDGET
		verifyFreshState();
		// CB_START:GENDDL-BUSFIELDGET
		return extColOne;
		// CB_END:GENDDL-BUSFIELDGET
	}

	/**
	 * Setter method for extColOne.
	 * 
	 * @param newValue
	 *            the new value for the extColOne attribute.
	 */
	// CB_START:GENDDL-BUSFIELDSET
	public void setExtColOne(String newValue) {
		// CB_END:GENDDL-BUSFIELDSET
		// CB_START:GENDDL-BUSFIELDSET
		extColOne = newValue;
		// CB_END:GENDDL-BUSFIELDSET
	}

	/**
	 * Getter method for extColTwo.
	 * 
	 * @return the value of the extColTwo attribute;
	 */
	@Override
	// CB_START:GENDDL-BUSFIELDGET
	public String getExtColTwo() {
		// CB_END:GENDDL-BUSFIELDGET
		verifyFreshState();
		// CB_START:GENDDL-BUSFIELDGET
		return extColTwo;
		// CB_END:GENDDL-BUSFIELDGET
	}

	/**
	 * Setter method for extColTwo.
	 * 
	 * @param newValue
	 *            the new value for the extColTwo attribute.
	 */
	// CB_START:GENDDL-BUSFIELDSET
	public void setExtColTwo(String newValue) {
		// CB_END:GENDDL-BUSFIELDSET
		// CB_START:GENDDL-BUSFIELDSET
		extColTwo = newValue;
		// CB_END:GENDDL-BUSFIELDSET
	}

	/**
	 * Getter method for offlinePaymentAmount.
	 * 
	 * @return the value of the offlinePaymentAmount attribute;
	 */
	@Override
	// CB_START:GENDDL-BUSFIELDGET
	public Money getOfflinePaymentAmount() {
		// CB_END:GENDDL-BUSFIELDGET
		verifyFreshState();
		// CB_START:GENDDL-BUSFIELDGET
		return offlinePaymentAmount;
		// CB_END:GENDDL-BUSFIELDGET
	}

	/**
	 * Setter method for offlinePaymentAmount.
	 * 
	 * @param newValue
	 *            the new value for the offlinePaymentAmount attribute.
	 */
	// CB_START:GENDDL-BUSFIELDSET
	public void setOfflinePaymentAmount(Money newValue) {
		// CB_END:GENDDL-BUSFIELDSET
		// CB_START:GENDDL-BUSFIELDSET
		offlinePaymentAmount = newValue;
		// CB_END:GENDDL-BUSFIELDSET
	}

	/**
	 * Getter method for offlinePaymentDttm.
	 * 
	 * @return the value of the offlinePaymentDttm attribute;
	 */
	@Override
	// CB_START:GENDDL-BUSFIELDGET
	public DateTime getOfflinePaymentDttm() {
		// CB_END:GENDDL-BUSFIELDGET
		verifyFreshState();
		// CB_START:GENDDL-BUSFIELDGET
		return offlinePaymentDttm;
		// CB_END:GENDDL-BUSFIELDGET
	}

	/**
	 * Setter method for offlinePaymentDttm.
	 * 
	 * @param newValue
	 *            the new value for the offlinePaymentDttm attribute.
	 */
	// CB_START:GENDDL-BUSFIELDSET
	public void setOfflinePaymentDttm(DateTime newValue) {
		// CB_END:GENDDL-BUSFIELDSET
		// CB_START:GENDDL-BUSFIELDSET
		offlinePaymentDttm = newValue;
		// CB_END:GENDDL-BUSFIELDSET
	}

	/**
	 * Getter method for offlinePaymentType.
	 * 
	 * @return the value of the offlinePaymentType attribute;
	 */
	@Override
	// CB_START:GENDDL-BUSFIELDGET
	public String getOfflinePaymentType() {
		// CB_END:GENDDL-BUSFIELDGET
		verifyFreshState();
		// CB_START:GENDDL-BUSFIELDGET
		return offlinePaymentType;
		// CB_END:GENDDL-BUSFIELDGET
	}

	/**
	 * Setter method for offlinePaymentType.
	 * 
	 * @param newValue
	 *            the new value for the offlinePaymentType attribute.
	 */
	// CB_START:GENDDL-BUSFIELDSET
	public void setOfflinePaymentType(String newValue) {
		// CB_END:GENDDL-BUSFIELDSET
		// CB_START:GENDDL-BUSFIELDSET
		offlinePaymentType = newValue;
		// CB_END:GENDDL-BUSFIELDSET
	}

	/**
	 * Getter method for statusOfflPaymentFlag.
	 * 
	 * @return the value of the statusOfflPaymentFlag attribute;
	 */
	@Override
	// CB_START:GENDDL-BUSFIELDGET
	public String getStatusOfflPaymentFlag() {
		// CB_END:GENDDL-BUSFIELDGET
		verifyFreshState();
		// CB_START:GENDDL-BUSFIELDGET
		return statusOfflPaymentFlag;
		// CB_END:GENDDL-BUSFIELDGET
	}

	/**
	 * Setter method for statusOfflPaymentFlag.
	 * 
	 * @param newValue
	 *            the new value for the statusOfflPaymentFlag attribute.
	 */
	// CB_START:GENDDL-BUSFIELDSET
	public void setStatusOfflPaymentFlag(String newValue) {
		// CB_END:GENDDL-BUSFIELDSET
		// CB_START:GENDDL-BUSFIELDSET
		statusOfflPaymentFlag = newValue;
		// CB_END:GENDDL-BUSFIELDSET
	}

	/**
	 * Getter method for user.
	 * 
	 * @return the value of the user attribute;
	 */
	@Override
	// CB_START:GENDDL-BUSFIELDGET
	public String getUser() {
		// CB_END:GENDDL-BUSFIELDGET
		verifyFreshState();
		// CB_START:GENDDL-BUSFIELDGET
		return user;
		// CB_END:GENDDL-BUSFIELDGET
	}

	/**
	 * Setter method for user.
	 * 
	 * @param newValue
	 *            the new value for the user attribute.
	 */
	// CB_START:GENDDL-BUSFIELDSET
	public void setUser(String newValue) {
		// CB_END:GENDDL-BUSFIELDSET
		// CB_START:GENDDL-BUSFIELDSET
		user = newValue;
		// CB_END:GENDDL-BUSFIELDSET
	}

	/**
	 * Sets the fields on this entity based fields from the given data transfer
	 * object.
	 * 
	 * @param dto
	 *            the data transfer object for the CmOfflinePayment entity.
	 */
	@Override
	public void setDTO(final DataTransferObject<CmOfflinePayment> dto) {
		// Copying from a DTO is left entirely to the base class's setDTOEtc; no field is written
		// here.
		setDTOEtc(dto);
	}

	/**
	 * Builds and returns a data transfer object representing the state of this
	 * entity.
	 * 
	 * @return the data transfer object for the CmOfflinePayment entity.
	 */
	@Override
	// CB_START:GENDDL-BUSDTOIMPL
	public CmOfflinePayment_DTO getDTO() {
		// CB_END:GENDDL-BUSDTOIMPL
		verifyFreshState();
		// CB_START:GENDDL-BUSDTOSET
		CmOfflinePayment_DTO dto = new CmOfflinePayment_DTO();
		// The id comes through getId, so a DTO built before the entity has an id carries a null
		// id.
		dto.setId(this.getId());
		// This list must name the same fields as the declarations and setAbstractDTOValues; a
		// field missing here would also be missing from the old-state snapshot that
		// setAbstractDTOValues returns.
		dto.setCompId(compId);
		dto.setAccountId(accountId);
		dto.setCheckBank(checkBank);
		dto.setCheckDate(checkDate);
		dto.setCheckMicrId(checkMicrId);
		dto.setCheckNo(checkNo);
		dto.setExtColOne(extColOne);
		dto.setExtColTwo(extColTwo);
		dto.setOfflinePaymentAmount(offlinePaymentAmount);
		dto.setOfflinePaymentDttm(offlinePaymentDttm);
		dto.setOfflinePaymentType(offlinePaymentType);
		dto.setStatusOfflPaymentFlag(statusOfflPaymentFlag);
		dto.setUser(user);
		// CB_END:GENDDL-BUSDTOSET
		return dto;
	}

	// CB_START:GENDDL-BUSMETHODGETDTOHEADERCLASSNAME
	/**
	 * Gets the entity name.
	 * 
	 * @return the name of this entity.
	 */
	public String entityName() {
		// CB_END:GENDDL-BUSMETHODGETDTOHEADERCLASSNAME
		// CB_START:GENDDL-CONSTANTGETENTITYNAME
		return "cmOfflinePayment";
		// CB_END:GENDDL-CONSTANTGETENTITYNAME
	}

	/**
	 * Deletes an instance of this entity.
	 */
	@Override
	public void delete() {
		// Removal goes through the base class's executeDelete; nothing here clears the fields.
		this.executeDelete();
	}

	/**
	 * Sets the data for this entity from the given data transfer object and
	 * returns a data transfer object holding the previous state of this entity.
	 * 
	 * @return the data transfer object with the values before the change, or
	 *         null when the entity is being added or change handling is
	 *         disabled.
	 * @param newDto
	 *            data transfer object holding the fields to change.
	 */
	// CB_START:GENDDL-BUSABSTRACTMETHOD
	public DataTransferObject<CmOfflinePayment> setAbstractDTOValues(
			DataTransferObject<CmOfflinePayment> newDto) {
		// The argument must be a CmOfflinePayment_DTO; any other DTO type throws
		// ClassCastException here, before any state is read or changed.
		CmOfflinePayment_DTO dto = ((CmOfflinePayment_DTO) newDto);

		// CB_END:GENDDL-BUSABSTRACTMETHOD
		Id id = getPrivateId();
		// A missing id and an id whose isNull is true both count as add mode, meaning the entity
		// has not been stored yet.
		boolean addMode = ((id == null) || id.isNull());
		// CB_START:GENDDL-BUSABSTRACTMETHOD
		verifyFreshState();
		// Stays null in add mode or when the session has change handling disabled, so callers must
		// accept a null result.
		CmOfflinePayment_DTO oldDTO = null;
		// The session is cast to FrameworkSession only to ask whether change handling is disabled.
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// CB_END:GENDDL-BUSABSTRACTMETHOD
		if (!addMode && !frameworkSession.isChangeHandlingDisabled()) {

			// CB_START:GENDDL-BUSABSTRACTMETHOD
			oldDTO = ((CmOfflinePayment_DTO) this.getDTO());
			// CB_END:GENDDL-BUSABSTRACTMETHOD
		}
		// The strategy is passed to the middle step and then decides whether the id and fields
		// below are overwritten.
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// CB_START:GENDDL-SETABSTRACTMETHOD
		privateSetAbstractDTOValuesMiddle(addMode,
				CmOfflinePayment_Id.NULL, dto, persistenceStrategy);
		// CB_END:GENDDL-SETABSTRACTMETHOD
		Id proposedId = dto.getId();
		// When this is false the id and fields keep their current values, and the method still
		// returns the snapshot taken above.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or NULL proposed id is stored as null, so a later call on this entity sees
			// add mode again.
			if ((proposedId == null) || proposedId.isNull()) {
				id = null;
			} else {
				id = proposedId;
			}
			setPrivateId(id);

			// CB_START:GENDDL-SETABSTRACTMETHOD
			compId = dto.getCompId();
			// Every field is replaced, including with null: a DTO field left unset clears the
			// matching entity field rather than keeping the old value.
			accountId = dto.getAccountId();
			checkBank = dto.getCheckBank();
			checkDate = dto.getCheckDate();
			checkMicrId = dto.getCheckMicrId();
			checkNo = dto.getCheckNo();
			extColOne = dto.getExtColOne();
			extColTwo = dto.getExtColTwo();
			offlinePaymentAmount = dto.getOfflinePaymentAmount();
			offlinePaymentDttm = dto.getOfflinePaymentDttm();
			offlinePaymentType = dto.getOfflinePaymentType();
			statusOfflPaymentFlag = dto.getStatusOfflPaymentFlag();
			user = dto.getUser();

		}
		// The snapshot reflects the state before privateSetAbstractDTOValuesMiddle and the field
		// copy ran.
		return oldDTO;
		// CB_END:GENDDL-SETABSTRACTMETHOD
	}
}
