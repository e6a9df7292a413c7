package com.norritec.cm.domain.binderUpdt.maintenanceObj;

/**
 * Persistent layer for CmBinderUpdate: holds the id and one field per attribute, checks freshness
 * on every attribute read, and copies state to and from CmBinderUpdate_DTO.
 */
public abstract class CmBinderUpdate_Per extends
	CmBinderUpdate_Impl implements CmBinderUpdate,
	com.norritec.base.support.api.FrameworkBusinessEntity<CmBinderUpdate> {

    /** Singleton persistence strategy used for persisting this entity. */
    private static com.norritec.base.support.api.PersistenceStrategy _persistenceStrategy;
    
    /** Entity id. */
    private CmBinderUpdate_Id id;
    
    /** Class constructor. */
    public CmBinderUpdate_Per() {
	
	// Store the persistent freshness info used to enforce optimistic locking.
	storePersistentFreshnessInfo(this);
    }
    
    /** {@inheritDoc} */
    public com.norritec.base.support.api.PersistenceStrategy getPersistenceStrategy() {
	// Resolved on the first call and then kept in a static field, so every instance uses the
	// strategy determined from whichever instance asked first.
	if(CmBinderUpdate_Per._persistenceStrategy == null)
	    CmBinderUpdate_Per._persistenceStrategy = determinePersistenceStrategy(this);

	return CmBinderUpdate_Per._persistenceStrategy;
    }
    
    /** Attribute wrapper. */
    private String dtGisId;
    
    /** Attribute wrapper. */
    private String feederId;
    
    /** Attribute wrapper. */
    private String subStnId;
    
    /** Attribute wrapper. */
    private String accountId;
    
    /** Attribute wrapper. */
    private String accessGroup;
    
    /** Attribute wrapper. */
    private String acctStatusFlag;
    
    /** Attribute wrapper. */
    private String binderNew;
    
    /** Attribute wrapper. */
    private String oldBinder;
    
    /** Attribute wrapper. */
    private com.norritec.base.api.datatypes.Date date;
    
    /** Attribute wrapper. */
    private String errorFlag;
    
    /** Attribute wrapper. */
    private String grpCdNew;
    
    /** Attribute wrapper. */
    private String grpCdOld;
    
    /** Attribute wrapper. */
    private String mrCycCdNew;
    
    /** Attribute wrapper. */
    private String mrCycCdOld;
    
    /** Attribute wrapper. */
    private java.math.BigInteger mrCycRateSeqNew;
    
    /** Attribute wrapper. */
    private java.math.BigInteger mrCycRateSeqOld;
    
    /** Attribute wrapper. */
    private String mrRateCdNew;
    
    /** Attribute wrapper. */
    private String mrRateCdOld;
    
    /** Attribute wrapper. */
    private String mrSeqNew;
    
    /** Attribute wrapper. */
    private String mrSeqOld;
    
    /** Attribute wrapper. */
    private String sdoNew;
    
    /** Attribute wrapper. */
    private String sdoOld;
    
    /** Attribute wrapper. */
    private String townNew;
    
    /** Attribute wrapper. */
    private String townOld;
    
    /** Attribute wrapper. */
    private String userField10;
    
    /** Attribute wrapper. */
    private String userField5;
    
    /** Attribute wrapper. */
    private String userField6;
    
    /** Attribute wrapper. */
    private String userField7;
    
    /** Attribute wrapper. */
    private String userField8;
    
    /** Attribute wrapper. */
    private String userField9;

    /** {@inheritDoc} */
    public CmBinderUpdate_Id getId() {
    	// Unlike the attribute getters, the id is returned without a freshness check, so it stays
    	// readable on a stale instance.
    	return id;
    }
    
    /** {@inheritDoc} */
    public void setId(CmBinderUpdate_Id newId) {
	// No freshness check here. Setting null or the null id makes the next setAbstractDTOValues
	// call treat the entity as being added.
	this.id = newId;
    }
    
    /** {@inheritDoc} */
    public String getDtGisId() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return dtGisId;
    }
    
    /** {@inheritDoc} */
    public void setDtGisId(String newValue) {

	// Setters write the field directly and skip the freshness check the matching getter makes; the
	// same holds for every setter below.
	this.dtGisId = newValue;
    }
    
    /** {@inheritDoc} */
    public String getFeederId() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return feederId;
    }
    
    /** {@inheritDoc} */
    public void setFeederId(String newValue) {

	this.feederId = newValue;
    }
    
    /** {@inheritDoc} */
    public String getSubStnId() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return subStnId;
    }
    
    /** {@inheritDoc} */
    public void setSubStnId(String newValue) {

	this.subStnId = newValue;
    }
    
    /** {@inheritDoc} */
    public String getAccountId() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return accountId;
    }
    
    /** {@inheritDoc} */
    public void setAccountId(String newValue) {

	this.accountId = newValue;
    }
    
    /** {@inheritDoc} */
    public String getAccessGroup() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return accessGroup;
    }
    
    /** {@inheritDoc} */
    public void setAccessGroup(String newValue) {

	this.accessGroup = newValue;
    }
    
    /** {@inheritDoc} */
    public String getAcctStatusFlag() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return acctStatusFlag;
    }
    
    /** {@inheritDoc} */
    public void setAcctStatusFlag(String newValue) {

	this.acctStatusFlag = newValue;
    }
    
    /** {@inheritDoc} */
    public String getBinderNew() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return binderNew;
    }
    
    /** {@inheritDoc} */
    public void setBinderNew(String newValue) {

	this.binderNew = newValue;
    }
    
    /** {@inheritDoc} */
    public String getOldBinder() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return oldBinder;
    }
    
    /** {@inheritDoc} */
    public void setOldBinder(String newValue) {

	this.oldBinder = newValue;
    }
    
    /** {@inheritDoc} */
    public com.norritec.base.api.datatypes.Date getDate() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return date;
    }
    
    /** {@inheritDoc} */
    public void setDate(com.norritec.base.api.datatypes.Date newValue) {

	this.date = newValue;
    }
    
    /** {@inheritDoc} */
    public String getErrorFlag() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return errorFlag;
    }
    
    /** {@inheritDoc} */
    public void setErrorFlag(String newValue) {

	this.errorFlag = newValue;
    }
    
    /** {@inheritDoc} */
    public String getGrpCdNew() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return grpCdNew;
    }
    
    /** {@inheritDoc} */
    public void setGrpCdNew(String newValue) {

	this.grpCdNew = newValue;
    }
    
    /** {@inheritDoc} */
    public String getGrpCdOld() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return grpCdOld;
    }
    
    /** {@inheritDoc} */
    public void setGrpCdOld(String newValue) {

	this.grpCdOld = newValue;
    }
    
    /** {@inheritDoc} */
    public String getMrCycCdNew() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return mrCycCdNew;
    }
    
    /** {@inheritDoc} */
    public void setMrCycCdNew(String newValue) {

	this.mrCycCdNew = newValue;
    }
    
    /** {@inheritDoc} */
    public String getMrCycCdOld() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return mrCycCdOld;
    }
    
    /** {@inheritDoc} */
    public void setMrCycCdOld(String newValue) {

	this.mrCycCdOld = newValue;
    }
    
    /** {@inheritDoc} */
    public java.math.BigInteger getMrCycRateSeqNew() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return mrCycRateSeqNew;
    }
    
    /** {@inheritDoc} */
    public void setMrCycRateSeqNew(java.math.BigInteger newValue) {

	this.mrCycRateSeqNew = newValue;
    }
    
    /** {@inheritDoc} */
    public java.math.BigInteger getMrCycRateSeqOld() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return mrCycRateSeqOld;
    }
    
    /** {@inheritDoc} */
    public void setMrCycRateSeqOld(java.math.BigInteger newValue) {

	this.mrCycRateSeqOld = newValue;
    }
    
    /** {@inheritDoc} */
    public String getMrRateCdNew() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return mrRateCdNew;
    }
    
    /** {@inheritDoc} */
    public void setMrRateCdNew(String newValue) {

	this.mrRateCdNew = newValue;
    }
    
    /** {@inheritDoc} */
    public String getMrRateCdOld() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return mrRateCdOld;
    }
    
    /** {@inheritDoc} */
    public void setMrRateCdOld(String newValue) {

	this.mrRateCdOld = newValue;
    }
    
    /** {@inheritDoc} */
    public String getMrSeqNew() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return mrSeqNew;
    }
    
    /** {@inheritDoc} */
    public void setMrSeqNew(String newValue) {

	this.mrSeqNew = newValue;
    }
    
    /** {@inheritDoc} */
    public String getMrSeqOld() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return mrSeqOld;
    }
    
    /** {@inheritDoc} */
    public void setMrSeqOld(String newValue) {

	this.mrSeqOld = newValue;
    }
    
    /** {@inheritDoc} */
    public String getSdoNew() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return sdoNew;
    }
    
    /** {@inheritDoc} */
    public void setSdoNew(String newValue) {

	this.sdoNew = newValue;
    }
    
    /** {@inheritDoc} */
    public String getSdoOld() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return sdoOld;
    }
    
    /** {@inheritDoc} */
    public void setSdoOld(String newValue) {

	this.sdoOld = newValue;
    }
    
    /** {@inheritDoc} */
    public String getTownNew() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return townNew;
    }
    
    /** {@inheritDoc} */
    public void setTownNew(String newValue) {

	this.townNew = newValue;
    }
    
    /** {@inheritDoc} */
    public String getTownOld() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return townOld;
    }
    
    /** {@inheritDoc} */
    public void setTownOld(String newValue) {

	this.townOld = newValue;
    }
    
    /** {@inheritDoc} */
    public String getUserField10() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return userField10;
    }
    
    /** {@inheritDoc} */
    public void setUserField10(String newValue) {

	this.userField10 = newValue;
    }
    
    /** {@inheritDoc} */
    public String getUserField5() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return userField5;
    }
    
    /** {@inheritDoc} */
    public void setUserField5(String newValue) {

	this.userField5 = newValue;
    }
    
    /** {@inheritDoc} */
    public String getUserField6() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return userField6;
    }
    
    /** {@inheritDoc} */
    public void setUserField6(String newValue) {

	this.userField6 = newValue;
    }
    
    /** {@inheritDoc} */
    public String getUserField7() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return userField7;
    }
    
    /** {@inheritDoc} */
    public void setUserField7(String newValue) {

	this.userField7 = newValue;
    }
    
    /** {@inheritDoc} */
    public String getUserField8() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return userField8;
    }
    
    /** {@inheritDoc} */
    public void setUserField8(String newValue) {

	this.userField8 = newValue;
    }
    
    /** {@inheritDoc} */
    public String getUserField9() {

	// Verify that this instance is not stale since the attribute isn't being return from
	// 'getId'. Also, it may be that the id isn't non-null and if so the verification below is
	// not done. this method is configured to throw an exception indicating that the entity
	// was changed by someone else.
	verifyFreshState();

	return userField9;
    }
    
    /** {@inheritDoc} */
    public void setUserField9(String newValue) {

	this.userField9 = newValue;
    }
    
    /** {@inheritDoc} */
    public void setDTO(com.norritec.base.api.DataTransferObject<CmBinderUpdate> dto) {
	// No unique fields to verify.
	setDTOEtc(dto);
    }
    
    /** {@inheritDoc} */
    public CmBinderUpdate_DTO getDTO() {

	// Checked before any field is copied, so the snapshot is not built from a stale instance.
	verifyFreshState();

	// Copy the state of the business entity into a new DTO
	CmBinderUpdate_DTO dto = new CmBinderUpdate_DTO();
	// Values are handed over by reference, so Date and BigInteger values end up shared between the
	// entity and the DTO. The id is copied even when it is null.
	dto.setId(this.id);
	dto.setDtGisId(this.dtGisId);
	dto.setFeederId(this.feederId);
	dto.setSubStnId(this.subStnId);
	dto.setAccountId(this.accountId);
	dto.setAccessGroup(this.accessGroup);
	dto.setAcctStatusFlag(this.acctStatusFlag);
	dto.setBinderNew(this.binderNew);
	dto.setOldBinder(this.oldBinder);
	dto.setDate(this.date);
	dto.setErrorFlag(this.errorFlag);
	dto.setGrpCdNew(this.grpCdNew);
	dto.setGrpCdOld(this.grpCdOld);
	dto.setMrCycCdNew(this.mrCycCdNew);
	dto.setMrCycCdOld(this.mrCycCdOld);
	dto.setMrCycRateSeqNew(this.mrCycRateSeqNew);
	dto.setMrCycRateSeqOld(this.mrCycRateSeqOld);
	dto.setMrRateCdNew(this.mrRateCdNew);
	dto.setMrRateCdOld(this.mrRateCdOld);
	dto.setMrSeqNew(this.mrSeqNew);
	dto.setMrSeqOld(this.mrSeqOld);
	dto.setSdoNew(this.sdoNew);
	dto.setSdoOld(this.sdoOld);
	dto.setTownNew(this.townNew);
	dto.setTownOld(this.townOld);
	dto.setUserField10(this.userField10);
	dto.setUserField5(this.userField5);
	dto.setUserField6(this.userField6);
	dto.setUserField7(this.userField7);
	dto.setUserField8(this.userField8);
	dto.setUserField9(this.userField9);

	return dto;
    }
    
    /** {@inheritDoc} */
    public String entityName() {
        // This name is passed to validateIdOnAdd when a new entity is added, so changing it
        // changes the entity name used in that check.
        return "cmBinderUpdate"; 
    }
    
    /** {@inheritDoc} */
    public void delete() {
        // Deletion is left to the framework; no field of this instance is cleared here.
        executeDelete();
    }
    
    /** {@inheritDoc} */
    public com.norritec.base.api.DataTransferObject<CmBinderUpdate> setAbstractDTOValues(com.norritec.base.api.DataTransferObject<CmBinderUpdate> newDto) {

	// A DTO of any other class fails here with a ClassCastException before anything is changed.
	CmBinderUpdate_DTO dto = (CmBinderUpdate_DTO) newDto;
	// An entity counts as new when it has no id or its id is the null id. Both forms can occur
	// because setId accepts either.
	boolean beingAdded = (this.id == null) || (this.id.isNull());
	
	// Checked before the snapshot and the prepare step, and again after the backend update below.
	verifyFreshState();
        CmBinderUpdate_DTO oldDTO = null;
        com.norritec.base.support.context.FrameworkSession frameworkSession = (com.norritec.base.support.context.FrameworkSession) this.getSession();
	// The old state is captured only for a change, never for an add, and only while change
	// handling is enabled. It has to be taken here, before the fields are overwritten further
	// down, or the snapshot would hold the new values.
	if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
	}
	
	// Runs before the backend update, with the DTO as given and with beingAdded computed from the
	// id held before this call.
	performPrepareAddOrChange(beingAdded, this, newDto);
        
        com.norritec.base.support.api.PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
	
	// Set the values in the persistence-specific business object.
	persistenceStrategy.updatePersistentBackendForChange(dto);
	
	// Verify the object is not stale.
	verifyFreshState();
        
        // Read after the backend update, so this is whatever id the DTO holds at this point.
        CmBinderUpdate_Id proposedId = dto.getId();
        // The proposed id is validated only when adding, and only if the strategy applies DTO
        // values internally; on a change the id from the DTO is taken without this check.
        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A missing id is passed as CmBinderUpdate_Id.NULL so the validation never receives
            // null.
            validateIdOnAdd(entityName(), (proposedId == null) ? CmBinderUpdate_Id.NULL : proposedId);
	}
	
	// When the persistence strategy declines internal values, no field below changes and the DTO
	// values reach only the backend updated above. When it accepts, a null-valued id is stored as
	// plain null, so the beingAdded test on the next call still treats the entity as new.
	if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
	    
	    // Only set the internal values if the persistence strategy wants them set.
	    this.id = (proposedId != null && !proposedId.isNull())  ? proposedId : null;
    
	    // Every attribute is taken from the DTO as is, so a null in the DTO clears the stored
	    // value.
	    this.dtGisId = dto.getDtGisId();
    
	    this.feederId = dto.getFeederId();
    
	    this.subStnId = dto.getSubStnId();
    
	    this.accountId = dto.getAccountId();
    
	    this.accessGroup = dto.getAccessGroup();
    
	    this.acctStatusFlag = dto.getAcctStatusFlag();
    
	    this.binderNew = dto.getBinderNew();
    
	    this.oldBinder = dto.getOldBinder();
    
	    this.date = dto.getDate();
    
	    this.errorFlag = dto.getErrorFlag();
    
	    this.grpCdNew = dto.getGrpCdNew();
    
	    this.grpCdOld = dto.getGrpCdOld();
    
	    this.mrCycCdNew = dto.getMrCycCdNew();
    
	    this.mrCycCdOld = dto.getMrCycCdOld();
    
	    this.mrCycRateSeqNew = dto.getMrCycRateSeqNew();
    
	    this.mrCycRateSeqOld = dto.getMrCycRateSeqOld();
    
	    this.mrRateCdNew = dto.getMrRateCdNew();
    
	    this.mrRateCdOld = dto.getMrRateCdOld();
    
	    this.mrSeqNew = dto.getMrSeqNew();
    
	    this.mrSeqOld = dto.getMrSeqOld();
    
	    this.sdoNew = dto.getSdoNew();
    
	    this.sdoOld = dto.getSdoOld();
    
	    this.townNew = dto.getTownNew();
    
	    this.townOld = dto.getTownOld();
    
	    this.userField10 = dto.getUserField10();
    
	    this.userField5 = dto.getUserField5();
    
	    this.userField6 = dto.getUserField6();
    
	    this.userField7 = dto.getUserField7();
    
	    this.userField8 = dto.getUserField8();
    
	    this.userField9 = dto.getUserField9();
	}
	// Null when adding or when change handling is disabled; otherwise the state as it stood before
	// this call.
	return oldDTO;
    }
}
