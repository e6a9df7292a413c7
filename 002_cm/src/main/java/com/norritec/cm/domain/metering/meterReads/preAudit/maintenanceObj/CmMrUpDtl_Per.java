/*
 * Holds the stored column values of one meter-read upload detail row and moves them between the
 * entity and its DTO. Its key combines the owning upload header and a meter. Getters call
 * verifyFreshState before returning a field, but setters assign directly. getDTO copies every
 * field into a new DTO. setAbstractDTOValues runs the add-or-change path: it takes a before-image,
 * runs the prepare hook, pushes the change to the persistence strategy, and then copies the DTO's
 * values into the fields.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;

import java.util.ArrayList;
import java.util.List;

public abstract class CmMrUpDtl_Per extends CmMrUpDtl_Impl implements CmMrUpDtl, FrameworkBusinessEntity<CmMrUpDtl> {
    /**
     * Static, so every instance shares it. It is filled on the first getPersistenceStrategy call,
     * using whichever instance makes that call.
     */
    private static PersistenceStrategy _persistenceStrategy;

    private CmMrUpDtl_Id id;

    private BigDecimal regReadKva;

    private String badgeNumber;

    private MeterStatusLookup meterStatus;

    private String accountId;

    private String meterReaderRemark;

    private String meterReadSource;

    private BigDecimal regReadKWH;

    private BigDecimal regReadKw;

    private BigDecimal regReadKvah;

    private DateTime readDateTime;

    private String uploadStatus;

    private String operName;

    public CmMrUpDtl_Per() {
        // Runs before any field is set, so the freshness record is taken while every field is
        // still null.
        storePersistentFreshnessInfo(this);
    }

    public PersistenceStrategy getPersistenceStrategy() {
        if (null == _persistenceStrategy) {
            _persistenceStrategy = determinePersistenceStrategy(this);
        }

        return _persistenceStrategy;
    }

    public CmMrUpDtl_Id getId() {
        return this.id;
    }

    public void setId(CmMrUpDtl_Id newId) {
        this.id = newId;
    }

    public BigDecimal getRegReadKva() {
        verifyFreshState();

        return this.regReadKva;
    }

    public void setRegReadKva(BigDecimal value) {
        this.regReadKva = value;
    }

    public String getBadgeNumber() {
        verifyFreshState();

        return this.badgeNumber;
    }

    public void setBadgeNumber(String value) {
        this.badgeNumber = value;
    }

    public MeterStatusLookup getMeterStatus() {
        verifyFreshState();

        return this.meterStatus;
    }

    public void setMeterStatus(MeterStatusLookup value) {
        this.meterStatus = value;
    }

    public String getAccountId() {
        verifyFreshState();

        return this.accountId;
    }

    public void setAccountId(String value) {
        this.accountId = value;
    }

    public String getMeterReaderRemark() {
        verifyFreshState();

        return this.meterReaderRemark;
    }

    public void setMeterReaderRemark(String value) {
        this.meterReaderRemark = value;
    }

    public String getMeterReadSource() {
        verifyFreshState();

        return this.meterReadSource;
    }

    public void setMeterReadSource(String value) {
        this.meterReadSource = value;
    }

    public BigDecimal getRegReadKWH() {
        verifyFreshState();

        return this.regReadKWH;
    }

    public void setRegReadKWH(BigDecimal value) {
        this.regReadKWH = value;
    }

    public BigDecimal getRegReadKw() {
        verifyFreshState();

        return this.regReadKw;
    }

    public void setRegReadKw(BigDecimal value) {
        this.regReadKw = value;
    }

    public BigDecimal getRegReadKvah() {
        verifyFreshState();

        return this.regReadKvah;
    }

    public void setRegReadKvah(BigDecimal value) {
        this.regReadKvah = value;
    }

    public DateTime getReadDateTime() {
        verifyFreshState();

        return this.readDateTime;
    }

    public void setReadDateTime(DateTime value) {
        this.readDateTime = value;
    }

    public String getUploadStatus() {
        verifyFreshState();

        return this.uploadStatus;
    }

    public void setUploadStatus(String value) {
        this.uploadStatus = value;
    }

    public String getOperName() {
        verifyFreshState();

        return this.operName;
    }

    public void setOperName(String value) {
        this.operName = value;
    }

    public void setDTO(DataTransferObject<CmMrUpDtl> dto) {
        setDTOEtc(dto);
    }

    public CmMrUpDtl_DTO getDTO() {
        // Only this method and the getters check freshness; the fields are then read directly, not
        // through the getters.
        verifyFreshState();

        CmMrUpDtl_DTO dto;
        dto = new CmMrUpDtl_DTO();
        dto.setId(this.id);
        dto.setRegReadKva(this.regReadKva);
        dto.setBadgeNumber(this.badgeNumber);
        dto.setMeterStatus(this.meterStatus);
        dto.setAccountId(this.accountId);
        dto.setMeterReaderRemark(this.meterReaderRemark);
        dto.setMeterReadSource(this.meterReadSource);
        dto.setRegReadKWH(this.regReadKWH);
        dto.setRegReadKw(this.regReadKw);
        dto.setRegReadKvah(this.regReadKvah);
        dto.setReadDateTime(this.readDateTime);
        dto.setUploadStatus(this.uploadStatus);
        dto.setOperName(this.operName);

        return dto;
    }

    public String entityName() {
        return "cmMrUpDtl";
    }

    public CmMrUpHdr fetchIdUpload() {
        // Needs a non-null id; a null id makes this throw NullPointerException.
        return getId().getUpload();
    }

    public Meter fetchIdMeter() {
        return getId().getMeter();
    }

    /**
     * Returns an empty list when the id has no upload header, and otherwise a one-element list
     * holding that header's detail collection. It needs a non-null id, like the fetch methods.
     */
    public final List<SimpleEntityList<CmMrUpDtl>> getOwningLists() {
        List<SimpleEntityList<CmMrUpDtl>> owners;

        owners = new ArrayList<SimpleEntityList<CmMrUpDtl>>();

        CmMrUpHdr myCmMrUpHdr;

        myCmMrUpHdr = getId().getUpload();

        if (null != myCmMrUpHdr) {
            owners.add(myCmMrUpHdr.getCmMrUpDtls());
        }

        return owners;
    }

    public DataTransferObject<CmMrUpDtl> setAbstractDTOValues(DataTransferObject<CmMrUpDtl> newDto) {
        CmMrUpDtl_DTO dto = (CmMrUpDtl_DTO) newDto;

        // A null id and an id whose isNull() is true both count as an add, so any entity without a
        // real key takes the add path.
        boolean beingAdded = ((this.id == null) || this.id.isNull());
        verifyFreshState();

        CmMrUpDtl_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();

        // The before-image is taken only for changes, and only while change handling is on. For an
        // add, or with change handling disabled, the method returns null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }

        // The prepare hook sees the new DTO before the backend or any field is touched, so it
        // still reads the old state from this entity.
        performPrepareAddOrChange(beingAdded, this, newDto);

        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();

        // The backend is updated before the fields are overwritten, and freshness is checked again
        // afterwards.
        persistenceStrategy.updatePersistentBackendForChange(dto);
        verifyFreshState();

        CmMrUpDtl_Id proposedId = dto.getId();

        if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A missing proposed id is passed as CmMrUpDtl_Id.NULL, so the validator always
            // receives a non-null id.
            validateIdOnAdd(entityName(), (proposedId == null) ? CmMrUpDtl_Id.NULL : proposedId);
        }

        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // An empty proposed id is stored as null. The next call then sees beingAdded as true
            // again.
            this.id = ((proposedId == null) || proposedId.isNull()) ? null : proposedId;

            this.regReadKva = dto.getRegReadKva();
            this.badgeNumber = dto.getBadgeNumber();
            this.meterStatus = dto.getMeterStatus();
            this.accountId = dto.getAccountId();
            this.meterReaderRemark = dto.getMeterReaderRemark();
            this.meterReadSource = dto.getMeterReadSource();
            this.regReadKWH = dto.getRegReadKWH();
            this.regReadKw = dto.getRegReadKw();
            this.regReadKvah = dto.getRegReadKvah();
            this.readDateTime = dto.getReadDateTime();
            this.uploadStatus = dto.getUploadStatus();
            this.operName = dto.getOperName();
        }

        return oldDTO;
    }
}
