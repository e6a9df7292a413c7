/*
 * Concrete CmSbmLogDtl entity that keeps the two plain columns in fields and the composite key in
 * the base class's private id. The column getters check freshness through verifyFreshState before
 * reading, while the setters write directly. getDTO takes a snapshot of the state.
 * setAbstractDTOValues applies an incoming DTO and returns the earlier snapshot for change
 * handling.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent class for entity: CmSbmLogDtl
 */
@SuppressWarnings("all")
public class CmSbmLogDtl_Per extends CmSbmLogDtl_Impl implements CmSbmLogDtl, FrameworkBusinessEntity<CmSbmLogDtl> {

    private DateTime varLogDttm;

    private String errorFieldName;

    /**
     * Records freshness data at construction, so later verifyFreshState calls have something to
     * check against.
     */
    public CmSbmLogDtl_Per() {
        storePersistentFreshnessInfo(this);
    }

    public CmSbmLogDtl_Id getId() {
        return (CmSbmLogDtl_Id) this.getPrivateId();
    }

    public void setId(CmSbmLogDtl_Id newId) {
        this.setPrivateId(newId);
    }

    public DateTime getVarLogDttm() {
        verifyFreshState();
        return this.varLogDttm;
    }

    public void setVarLogDttm(DateTime value) {
        this.varLogDttm = value;
    }

    public String getErrorFieldName() {
        verifyFreshState();
        return this.errorFieldName;
    }

    public void setErrorFieldName(String value) {
        this.errorFieldName = value;
    }

    public void setDTO(DataTransferObject<CmSbmLogDtl> dto) {
        setDTOEtc(dto);
    }

    public CmSbmLogDtl_DTO getDTO() {
        this.verifyFreshState();
        CmSbmLogDtl_DTO dto = new CmSbmLogDtl_DTO();
        dto.setId(this.getId());
        dto.setVarLogDttm(this.varLogDttm);
        dto.setErrorFieldName(this.errorFieldName);
        return dto;
    }

    public String entityName() {
        return "cmSbmLogDtl";
    }

    public CmSbmBatchLog fetchIdCmSbmBatchLog() {
        return getId().getCmSbmBatchLog();
    }

    public String fetchIdSbmBillId() {
        return getId().getSbmBillId();
    }

    public BigInteger fetchIdMessageCode() {
        return getId().getMessageCode();
    }

    /**
     * Returns the parent's detail list when the key's parent resolves, and otherwise an empty
     * list; a new list is built on each call.
     */
    public final List<SimpleEntityList<CmSbmLogDtl>> getOwningLists() {
        List<SimpleEntityList<CmSbmLogDtl>> owners = new ArrayList<SimpleEntityList<CmSbmLogDtl>>();
        CmSbmBatchLog myCmSbmBatchLog = getId().getCmSbmBatchLog();
        if (myCmSbmBatchLog != null) {
            owners.add(myCmSbmBatchLog.getCmSbmLogDtls());
        }
        return owners;
    }

    public DataTransferObject<CmSbmLogDtl> setAbstractDTOValues(DataTransferObject<CmSbmLogDtl> newDto) {
        CmSbmLogDtl_DTO dto = (CmSbmLogDtl_DTO) (newDto);
        Id id = getPrivateId();
        // A missing key, or one that reports isNull(), marks the entity as new.
        boolean beingAdded = (id == null || id.isNull());
        verifyFreshState();
        CmSbmLogDtl_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession) getSession();
        // The old snapshot is taken before any values are overwritten, and only for an existing
        // entity with change handling on; in every other case null is returned.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = getDTO();
        }
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        privateSetAbstractDTOValuesMiddle(beingAdded, CmSbmLogDtl_Id.NULL, dto, persistenceStrategy);
        Id proposedId = dto.getId();
        // The fields change only when the persistence strategy asks for it; otherwise only the
        // middle step above has run.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null or isNull() key from the DTO is stored as null, so the entity stays without a
            // key rather than holding an empty one.
            id = proposedId != null && !proposedId.isNull() ? proposedId : null;
            setPrivateId(id);
            this.varLogDttm = dto.getVarLogDttm();
            this.errorFieldName = dto.getErrorFieldName();
        }
        return oldDTO;
    }
}
