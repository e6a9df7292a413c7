/*
 * Holds the persistent state of a cmpayment entity and moves it to and from Cmpayment_DTO. Every
 * getter except getId first calls verifyFreshState, while setters assign directly without that
 * check. getDTO copies all fields into a new DTO, and setAbstractDTOValues applies a DTO in a
 * fixed order: it snapshots the old values when updating, runs the add-or-change preparation,
 * pushes the DTO to the persistence strategy, validates the id on add, and copies the fields in
 * only when the strategy asks for it. The currency key is normalized so an isNull id becomes null,
 * and the fetched Currency is cached until the key changes.
 */
package com.norritec.cm.domain.payment.maintananceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;

public abstract class Cmpayment_Per extends com.norritec.cm.domain.payment.maintananceObj.Cmpayment_Impl
        implements Cmpayment, FrameworkBusinessEntity<Cmpayment>
        {
    /**
     * Static, so a single strategy is shared by every instance of the class once the first
     * getPersistenceStrategy call has resolved it.
     */
    private static PersistenceStrategy _persistenceStrategy;

    private com.norritec.cm.domain.payment.maintananceObj.Cmpayment_Id id;
    private Date accountingDate;
    private String characteristicType;
    private String checkNumber;
    private DateTime creationDateTime;
    private String customerId;
    private String externalBatchId;
    private String externalReferenceId;
    private String externalSourceId;
    private String externalTransmissionId;
    private String matchType;
    private String matchValue;
    private String micrId;
    private String messageText;
    private String name;
    private BigInteger sequence;
    private String statusFlag;
    private String tenderType;
    private Money tenderControlTotalAmount;
    private DateTime transmissionDateTime;
    private Currency_Id currencyId;

    /**
     * Cache for the Currency loaded by fetchCurrency. setCurrencyId resets it to null, so a later
     * fetch loads the entity for the new key.
     */
    private Currency _opt_currency;

    /**
     * Records freshness information as soon as the object exists, which the verifyFreshState calls
     * in the getters rely on.
     */
    public Cmpayment_Per() {
        storePersistentFreshnessInfo(this);
    }

    /**
     * Resolves the strategy from this instance on the first call only; every later call, on any
     * instance, returns the cached static value.
     */
    public PersistenceStrategy getPersistenceStrategy() {
        if (_persistenceStrategy == null) {
            _persistenceStrategy = determinePersistenceStrategy(this);
        }
        return _persistenceStrategy;
    }

    /**
     * Reads the key without calling verifyFreshState, unlike the other getters, so the id stays
     * readable without that check.
     */
    public com.norritec.cm.domain.payment.maintananceObj.Cmpayment_Id getId() {
        return id;
    }

    public void setId(com.norritec.cm.domain.payment.maintananceObj.Cmpayment_Id newId) {
        id = newId;
    }

    /**
     * The getters that follow all call verifyFreshState before returning their field; the matching
     * setters skip that check and assign as given.
     */
    public Date getAccountingDate() {
        verifyFreshState();
        return accountingDate;
    }

    public void setAccountingDate(Date value) {
        accountingDate = value;
    }

    public String getCharacteristicType() {
        verifyFreshState();
        return characteristicType;
    }

    public void setCharacteristicType(String value) {
        characteristicType = value;
    }

    public String getCheckNumber() {
        verifyFreshState();
        return checkNumber;
    }

    public void setCheckNumber(String value) {
        checkNumber = value;
    }

    public DateTime getCreationDateTime() {
        verifyFreshState();
        return creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        creationDateTime = value;
    }

    public String getCustomerId() {
        verifyFreshState();
        return customerId;
    }

    public void setCustomerId(String value) {
        customerId = value;
    }

    public String getExternalBatchId() {
        verifyFreshState();
        return externalBatchId;
    }

    public void setExternalBatchId(String value) {
        externalBatchId = value;
    }

    public String getExternalReferenceId() {
        verifyFreshState();
        return externalReferenceId;
    }

    public void setExternalReferenceId(String value) {
        externalReferenceId = value;
    }

    public String getExternalSourceId() {
        verifyFreshState();
        return externalSourceId;
    }

    public void setExternalSourceId(String value) {
        externalSourceId = value;
    }

    public String getExternalTransmissionId() {
        verifyFreshState();
        return externalTransmissionId;
    }

    public void setExternalTransmissionId(String value) {
        externalTransmissionId = value;
    }

    public String getMatchType() {
        verifyFreshState();
        return matchType;
    }

    public void setMatchType(String value) {
        matchType = value;
    }

    public String getMatchValue() {
        verifyFreshState();
        return matchValue;
    }

    public void setMatchValue(String value) {
        matchValue = value;
    }

    public String getMicrId() {
        verifyFreshState();
        return micrId;
    }

    public void setMicrId(String value) {
        micrId = value;
    }

    public String getMessageText() {
        verifyFreshState();
        return messageText;
    }

    public void setMessageText(String value) {
        messageText = value;
    }

    public String getName() {
        verifyFreshState();
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public BigInteger getSequence() {
        verifyFreshState();
        return sequence;
    }

    public void setSequence(BigInteger value) {
        sequence = value;
    }

    public String getStatusFlag() {
        verifyFreshState();
        return statusFlag;
    }

    public void setStatusFlag(String value) {
        statusFlag = value;
    }

    public String getTenderType() {
        verifyFreshState();
        return tenderType;
    }

    public void setTenderType(String value) {
        tenderType = value;
    }

    public Money getTenderControlTotalAmount() {
        verifyFreshState();
        return tenderControlTotalAmount;
    }

    public void setTenderControlTotalAmount(Money value) {
        tenderControlTotalAmount = value;
    }

    public DateTime getTransmissionDateTime() {
        verifyFreshState();
        return transmissionDateTime;
    }

    public void setTransmissionDateTime(DateTime value) {
        transmissionDateTime = value;
    }

    /**
     * Treats a placeholder id whose isNull is true like a missing key, so callers only ever get a
     * real Currency_Id or null.
     */
    public Currency_Id getCurrencyId() {
        verifyFreshState();
        if ((currencyId != null) && (currencyId.isNull())) {
            return null;
        }
        return currencyId;
    }

    /**
     * Stores null for an isNull placeholder, so that currencyId itself is either null or a real
     * key. The cache is cleared on every call, even if the key is unchanged, because a kept
     * Currency could belong to the old key.
     */
    public void setCurrencyId(Currency_Id newId) {
        if ((newId != null) && (newId.isNull())) {
            currencyId = null;
        }
        else {
            currencyId = newId;
        }
        _opt_currency = null;
    }

    /**
     * Loads the Currency from the key at most once, and again after setCurrencyId resets the
     * cache. With no key set it returns null without any lookup.
     */
    public Currency fetchCurrency() {
        verifyFreshState();
        if ((_opt_currency == null) && (currencyId != null)) {
            _opt_currency = currencyId.getEntity();
        }
        return _opt_currency;
    }

    public void setDTO(DataTransferObject<Cmpayment> dto) {
        setDTOEtc(dto);
    }

    /**
     * Builds a new DTO holding the current field values. The currency is taken through
     * getCurrencyId so that an isNull placeholder reaches the DTO as null.
     */
    public Cmpayment_DTO getDTO() {
        verifyFreshState();
        Cmpayment_DTO dto = new Cmpayment_DTO();
        dto.setId(id);
        dto.setAccountingDate(accountingDate);
        dto.setCharacteristicType(characteristicType);
        dto.setCheckNumber(checkNumber);
        dto.setCreationDateTime(creationDateTime);
        dto.setCustomerId(customerId);
        dto.setExternalBatchId(externalBatchId);
        dto.setExternalReferenceId(externalReferenceId);
        dto.setExternalSourceId(externalSourceId);
        dto.setExternalTransmissionId(externalTransmissionId);
        dto.setMatchType(matchType);
        dto.setMatchValue(matchValue);
        dto.setMicrId(micrId);
        dto.setMessageText(messageText);
        dto.setName(name);
        dto.setSequence(sequence);
        dto.setStatusFlag(statusFlag);
        dto.setTenderType(tenderType);
        dto.setTenderControlTotalAmount(tenderControlTotalAmount);
        dto.setTransmissionDateTime(transmissionDateTime);
        dto.setCurrencyId(getCurrencyId());
        return dto;
    }

    public String entityName() {
        return "cmpayment";
    }

    /**
     * Hands removal to executeDelete, which the superclass supplies.
     */
    public void delete() {
        executeDelete();
    }

    /**
     * Applies a Cmpayment_DTO to this entity and returns the values held before the change, or
     * null when none were captured. The cast means the argument must be a Cmpayment_DTO, or this
     * throws ClassCastException.
     */
    public DataTransferObject<Cmpayment> setAbstractDTOValues(DataTransferObject<Cmpayment> newDto) {
        Cmpayment_DTO dto = (Cmpayment_DTO) newDto;
        // A row counts as new when it has no id or only an isNull placeholder; for example, an
        // entity just created has id null, so beingAdded is true.
        boolean beingAdded = (id == null) || (id.isNull());

        verifyFreshState();

        Cmpayment_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The old values are captured before anything changes, and only for an update with change
        // handling enabled; for an add, oldDTO stays null.
        if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
            oldDTO = getDTO();
        }

        // Preparation runs before the backend update, so that update receives the DTO only after
        // add-or-change handling has been done.
        performPrepareAddOrChange(beingAdded, this, newDto);
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        persistenceStrategy.updatePersistentBackendForChange(dto);

        // Checked again because the backend update above may have changed the entity's state.
        verifyFreshState();

        Cmpayment_Id proposedId = (Cmpayment_Id) dto.getId();

        if ((beingAdded) && (persistenceStrategy.shouldSetInternalValuesFromSetDto())) {
            // A new row with no proposed id is validated against Cmpayment_Id.NULL rather than a
            // Java null.
            validateIdOnAdd(entityName(), proposedId == null ? Cmpayment_Id.NULL : proposedId);
        }

        // The fields are copied from the DTO only when the strategy asks for it; otherwise the
        // entity keeps its current values.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {

            // Stores null for a missing or isNull id, so an added row with no proposed key still
            // satisfies the beingAdded test.
            id = ((proposedId == null) || (proposedId.isNull()) ? null : proposedId);

            accountingDate = dto.getAccountingDate();

            characteristicType = dto.getCharacteristicType();

            checkNumber = dto.getCheckNumber();

            creationDateTime = dto.getCreationDateTime();

            customerId = dto.getCustomerId();

            externalBatchId = dto.getExternalBatchId();

            externalReferenceId = dto.getExternalReferenceId();

            externalSourceId = dto.getExternalSourceId();

            externalTransmissionId = dto.getExternalTransmissionId();

            matchType = dto.getMatchType();

            matchValue = dto.getMatchValue();
            micrId = dto.getMicrId();
            messageText = dto.getMessageText();
            name = dto.getName();
            sequence = dto.getSequence();
            statusFlag = dto.getStatusFlag();

            tenderType = dto.getTenderType();

            tenderControlTotalAmount = dto.getTenderControlTotalAmount();

            transmissionDateTime = dto.getTransmissionDateTime();

            // Routed through setCurrencyId rather than assigned directly, so the key is normalized
            // and the cached Currency is cleared.
            setCurrencyId(dto.getCurrencyId());
        }

        // The snapshot taken before the change, or null for an add or when change handling is
        // disabled.
        return oldDTO;
    }
}
