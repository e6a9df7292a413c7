/*
 * Persistent cmWmcrPay entity that keeps its column values in private fields and uses inherited
 * methods for its id, session, freshness checks and deletion. Each getter calls verifyFreshState
 * before it returns a field, while each setter assigns directly. getDTO copies every field into a
 * CmWmcrPay_DTO. setAbstractDTOValues works in the other direction: it first snapshots the old
 * values, then runs the shared middle step, and then copies the DTO's id and fields in when the
 * persistence strategy allows it. setDTO and delete hand their work to inherited methods.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.api.lookup.PaymentStatusLookup;

@SuppressWarnings("unchecked")
public class CmWmcrPay_Per extends CmWmcrPay_Impl implements CmWmcrPay, FrameworkBusinessEntity<CmWmcrPay> {
    private String accountId;
    private DateTime approveDateTime;
    private String approveUserID;
    private String businessObjectDataArea;
    private String division;
    private String createUserID;
    private DateTime creationDateTime;
    private String divisionOfficeId;
    private Money paymentAmount;
    private Date paymentDate;
    private String paymentEventId;
    private String paymentId;
    /**
     * Status is typed as PaymentStatusLookup, unlike the generic lookup kept by CmWmcrPay_POJO.
     */
    private PaymentStatusLookup paymentStatus;
    private DateTime rejectionDateTime;
    private String rejectUserID;
    private String sdoCode;

    public CmWmcrPay_Per() {
        // Runs in the constructor, so this object's freshness information is stored before any
        // getter calls verifyFreshState.
        this.storePersistentFreshnessInfo(this);
    }

    public CmWmcrPay_Id getId() {
        // The id is kept by the base class, not in a field here; the cast throws
        // ClassCastException if some other Id type was stored.
        return (CmWmcrPay_Id)this.getPrivateId();
    }

    public void setId(CmWmcrPay_Id newId) {
        this.setPrivateId(newId);
    }

    public String getAccountId() {
        // Every getter checks freshness first; setters skip the check and assign any value, null
        // included.
        this.verifyFreshState();
        return this.accountId;
    }

    public void setAccountId(String value) {
        this.accountId = value;
    }

    public DateTime getApproveDateTime() {
        this.verifyFreshState();
        return this.approveDateTime;
    }

    public void setApproveDateTime(DateTime value) {
        this.approveDateTime = value;
    }

    public String getApproveUserID() {
        this.verifyFreshState();
        return this.approveUserID;
    }

    public void setApproveUserID(String value) {
        this.approveUserID = value;
    }

    public String getBusinessObjectDataArea() {
        this.verifyFreshState();
        return this.businessObjectDataArea;
    }

    public void setBusinessObjectDataArea(String value) {
        this.businessObjectDataArea = value;
    }

    public String getDivision() {
        this.verifyFreshState();
        return this.division;
    }

    public void setDivision(String value) {
        this.division = value;
    }

    public String getCreateUserID() {
        this.verifyFreshState();
        return this.createUserID;
    }

    public void setCreateUserID(String value) {
        this.createUserID = value;
    }

    public DateTime getCreationDateTime() {
        this.verifyFreshState();
        return this.creationDateTime;
    }

    public void setCreationDateTime(DateTime value) {
        this.creationDateTime = value;
    }

    public String getDivisionOfficeId() {
        this.verifyFreshState();
        return this.divisionOfficeId;
    }

    public void setDivisionOfficeId(String value) {
        this.divisionOfficeId = value;
    }

    public Money getPaymentAmount() {
        this.verifyFreshState();
        return this.paymentAmount;
    }

    public void setPaymentAmount(Money value) {
        this.paymentAmount = value;
    }

    public Date getPaymentDate() {
        this.verifyFreshState();
        return this.paymentDate;
    }

    public void setPaymentDate(Date value) {
        this.paymentDate = value;
    }

    public String getPaymentEventId() {
        this.verifyFreshState();
        return this.paymentEventId;
    }

    public void setPaymentEventId(String value) {
        this.paymentEventId = value;
    }

    public String getPaymentId() {
        this.verifyFreshState();
        return this.paymentId;
    }

    public void setPaymentId(String value) {
        this.paymentId = value;
    }

    public PaymentStatusLookup getPaymentStatus() {
        this.verifyFreshState();
        return this.paymentStatus;
    }

    public void setPaymentStatus(PaymentStatusLookup value) {
        this.paymentStatus = value;
    }

    public DateTime getRejectionDateTime() {
        this.verifyFreshState();
        return this.rejectionDateTime;
    }

    public void setRejectionDateTime(DateTime value) {
        this.rejectionDateTime = value;
    }

    public String getRejectUserID() {
        this.verifyFreshState();
        return this.rejectUserID;
    }

    public void setRejectUserID(String value) {
        this.rejectUserID = value;
    }

    public String getSdoCode() {
        this.verifyFreshState();
        return this.sdoCode;
    }

    public void setSdoCode(String value) {
        this.sdoCode = value;
    }

    public void setDTO(DataTransferObject<CmWmcrPay> dto) {
        // The whole update is delegated to the inherited setDTOEtc.
        this.setDTOEtc(dto);
    }

    public CmWmcrPay_DTO getDTO() {
        // The check runs once here; the fields below are then read directly rather than through
        // the getters, which would repeat the check sixteen more times.
        this.verifyFreshState();
        CmWmcrPay_DTO dto = new CmWmcrPay_DTO();
        // The id comes through getId, so it goes through the CmWmcrPay_Id cast.
        dto.setId(this.getId());
        dto.setAccountId(this.accountId);
        dto.setApproveDateTime(this.approveDateTime);
        dto.setApproveUserID(this.approveUserID);
        dto.setBusinessObjectDataArea(this.businessObjectDataArea);
        dto.setDivision(this.division);
        dto.setCreateUserID(this.createUserID);
        dto.setCreationDateTime(this.creationDateTime);
        dto.setDivisionOfficeId(this.divisionOfficeId);
        dto.setPaymentAmount(this.paymentAmount);
        dto.setPaymentDate(this.paymentDate);
        dto.setPaymentEventId(this.paymentEventId);
        dto.setPaymentId(this.paymentId);
        dto.setPaymentStatus(this.paymentStatus);
        dto.setRejectionDateTime(this.rejectionDateTime);
        dto.setRejectUserID(this.rejectUserID);
        dto.setSdoCode(this.sdoCode);
        return dto;
    }

    public String entityName() {
        return "cmWmcrPay";
    }

    public void delete() {
        // Removal is handled entirely by the inherited executeDelete.
        this.executeDelete();
    }

    public DataTransferObject<CmWmcrPay> setAbstractDTOValues(DataTransferObject<CmWmcrPay> newDto) {
        // Throws ClassCastException unless the caller passes a CmWmcrPay_DTO.
        CmWmcrPay_DTO dto = (CmWmcrPay_DTO)newDto;
        Id id = this.getPrivateId();
        // A missing id or a null-valued id marks the entity as new; for example, an entity that
        // was never given an id counts as being added, so no old snapshot is taken.
        boolean beingAdded = id == null || id.isNull();
        this.verifyFreshState();
        CmWmcrPay_DTO oldDTO = null;
        FrameworkSession frameworkSession = (FrameworkSession)this.getSession();
        // The snapshot must be taken here, before the fields are overwritten below, or it would
        // hold the new values; it is skipped for new entities and when the session has change
        // handling disabled, which leaves the return value null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
            oldDTO = this.getDTO();
        }

        PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
        this.privateSetAbstractDTOValuesMiddle(beingAdded, CmWmcrPay_Id.NULL, dto, persistenceStrategy);
        Id proposedId = (Id)dto.getId();
        // When the strategy declines, the id and all fields stay unchanged and only the snapshot
        // is returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            // A null or null-valued proposed id becomes null, so the stored id is either a real
            // key or nothing.
            if (proposedId != null && !proposedId.isNull()) {
                id = proposedId;
            } else {
                id = null;
            }

            this.setPrivateId(id);
            // All sixteen fields are replaced, so a null in the DTO clears the matching field.
            this.accountId = dto.getAccountId();
            this.approveDateTime = dto.getApproveDateTime();
            this.approveUserID = dto.getApproveUserID();
            this.businessObjectDataArea = dto.getBusinessObjectDataArea();
            this.division = dto.getDivision();
            this.createUserID = dto.getCreateUserID();
            this.creationDateTime = dto.getCreationDateTime();
            this.divisionOfficeId = dto.getDivisionOfficeId();
            this.paymentAmount = dto.getPaymentAmount();
            this.paymentDate = dto.getPaymentDate();
            this.paymentEventId = dto.getPaymentEventId();
            this.paymentId = dto.getPaymentId();
            this.paymentStatus = dto.getPaymentStatus();
            this.rejectionDateTime = dto.getRejectionDateTime();
            this.rejectUserID = dto.getRejectUserID();
            this.sdoCode = dto.getSdoCode();
        }

        // Null for new entities or when change handling is disabled; otherwise holds the values as
        // they were before this call.
        return oldDTO;
    }
}
