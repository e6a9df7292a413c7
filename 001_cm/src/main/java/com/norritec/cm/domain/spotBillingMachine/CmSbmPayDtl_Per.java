/*
 * Holds one payment-detail row belonging to a CmSbmHdr bill: amount, date-time, user, status,
 * cheque data and bill basis. Each getter calls verifyFreshState before returning its field, while
 * setters assign directly. getDTO copies the id and all ten fields into a new CmSbmPayDtl_DTO.
 * setAbstractDTOValues copies a DTO back and returns the snapshot taken before the copy when the
 * row already exists and change handling is on. getOwningLists ties the row to its parent's
 * CmSbmPayDtls list, found through the composite id.
 */
package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * The ten persisted values live in private fields here, while the key sits in the private id kept
 * by the superclass and is read through getId.
 */
public class CmSbmPayDtl_Per extends CmSbmPayDtl_Impl implements CmSbmPayDtl, FrameworkBusinessEntity<CmSbmPayDtl> {

   	public CmSbmPayDtl_Per() {
        super();
        
        // Runs after super() so the superclass is fully set up before this instance is passed to
        // storePersistentFreshnessInfo.
        storePersistentFreshnessInfo(this);
    }
    
    public CmSbmPayDtl_Id getId() {
        // The cast needs the private id to be a CmSbmPayDtl_Id or null; any other Id type throws
        // ClassCastException.
        return (CmSbmPayDtl_Id) getPrivateId();
    }
    
    public void setId(CmSbmPayDtl_Id newId) {
        setPrivateId(newId);
    }
    
    //Field Getters and Setters 
    public String getSbmPaymentReceiptId() {
        // Every getter checks freshness before reading; the matching setter writes the field
        // without that check.
        verifyFreshState();
        return sbmPaymentReceiptId;
    }
    public void setSbmPaymentReceiptId(String value) {
        this.sbmPaymentReceiptId = value;
    }

    public Money getPaymentAmount() {
        verifyFreshState();
        return paymentAmount;
    }
    public void setPaymentAmount(Money value) {
        this.paymentAmount = value;
    }
    
    public DateTime getPaymentDateTime() {
        verifyFreshState();
        return paymentDateTime;
    }
    public void setPaymentDateTime(DateTime value) {
        this.paymentDateTime = value;
    }
    /**
     * @return the sbmUserId
     */
    public String getSbmUserId() {
    	verifyFreshState();
        return sbmUserId;
    }
    /**
     * @param value the sbmUserId to set
     */
    public void setSbmUserId(String value) {
        this.sbmUserId = value;
    }
    
    /**
     * @return the statusSbmFlag
     */
    public StatusOfSbmBillLookup getStatusSbmFlag() {
    	verifyFreshState();
        return statusSbmFlag;
    }
    /**
     * @param value the statusSbmFlag to set
     */
    public void setStatusSbmFlag(StatusOfSbmBillLookup value) {
        this.statusSbmFlag = value;
    }
    /**
     * @return the checkNo
     */
    public String getCheckNo() {
    	verifyFreshState();
        return checkNo;
    }
    /**
     * @param value the checkNo to set
     */
    public void setCheckNo(String value) {
        this.checkNo = value;
    }
    /**
     * @return the checkDate
     */
    public Date getCheckDate() {
    	verifyFreshState();
        return checkDate;
    }
    /**
     * @param value the checkDate to set
     */
    public void setCheckDate(Date value) {
        this.checkDate = value;
    }
    
    /**
     * @return the cheque Bank
     */
    public String getChqBank() {
    	verifyFreshState();
        return ChqBank;
    }
    /**
     * @param value the cheque Bank to set
     */
    public void setChqBank(String value) {
        this.ChqBank = value;
    }   
    
    /**
     * @return the Cheque Micr Id
     */
    public String getChqMICRId() {
    	verifyFreshState();
        return ChqMICRId;
    }
    /**
     * @param value the Cheque Micr Id to set
     */
    public void setChqMICRId(String value) {
        this.ChqMICRId = value;
    }
    
    
    /**
     * @return the Bill Basis
     */
    public String getBillBasis() {
    	verifyFreshState();
        return BillBasis;
    }
    /**
     * @param value the Bill Basis to set
     */
    public void setBillBasis(String value) {
        this.BillBasis = value;
    }

    public void setDTO(DataTransferObject<CmSbmPayDtl> dto) {            
        setDTOEtc(dto);
    }
    
    public CmSbmPayDtl_DTO getDTO() {
        // Reads the fields directly rather than through the getters, so freshness is checked once
        // for the whole copy.
        verifyFreshState();
        // Any new field must be copied here and in the copy block of setAbstractDTOValues, or it
        // is lost on a round trip through the DTO.
        CmSbmPayDtl_DTO dto = new CmSbmPayDtl_DTO(); 
        dto.setId(getId());
        dto.setSbmPaymentReceiptId(sbmPaymentReceiptId);
        dto.setPaymentAmount(paymentAmount);
        dto.setPaymentDateTime(paymentDateTime);
        dto.setSbmUserId(sbmUserId);
        dto.setStatusSbmFlag(statusSbmFlag);
        dto.setCheckNo(checkNo);
        dto.setCheckDate(checkDate);
        dto.setChqBank(ChqBank);
        dto.setChqMICRId(ChqMICRId);
        dto.setBillBasis(BillBasis);

        return dto;
    }
        
    public String entityName() {
         return "cmSbmPayDtl";
    }

    /**
     * Resolves the parent bill through the composite id, so getId must not be null when this is
     * called.
     */
    public CmSbmHdr fetchIdSbmBill() {
    	return getId().getSbmBill();
    }
    
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public final List<SimpleEntityList<CmSbmPayDtl>> getOwningLists() {
        
       // Holds zero or one list: the parent bill's CmSbmPayDtls when the id resolves a bill,
       // otherwise the list stays empty.
       List<SimpleEntityList<CmSbmPayDtl>> owners = new ArrayList<SimpleEntityList<CmSbmPayDtl>>();
        
        //List if not null
       CmSbmHdr myCmSbmHdr = getId().getSbmBill();
        if (myCmSbmHdr != null) {
            owners.add(myCmSbmHdr.getCmSbmPayDtls());
        }
        
        return owners;  
    }
    
    //DTO to Impl
    public DataTransferObject<CmSbmPayDtl> setAbstractDTOValues(DataTransferObject<CmSbmPayDtl> newDto) {
        
         CmSbmPayDtl_DTO dto = (CmSbmPayDtl_DTO) newDto;
        
        //Set initial variables
        Id id = getPrivateId();
        // A missing id and a null-valued id both count as an add; for example, a fresh instance
        // whose getPrivateId() is null gives beingAdded true, so no snapshot is taken and the
        // method returns null.
        boolean beingAdded = (id == null || id.isNull());
        verifyFreshState();
        CmSbmPayDtl_DTO oldDTO = null;
        //Stores old DTO if update
        FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
        // The snapshot has to be taken here, before any field is overwritten below; it is skipped
        // for adds and when change handling is disabled, leaving oldDTO null.
        if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
        	oldDTO = getDTO();
            
        }
        
        PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
        // Hands the add flag, this type's NULL id, the DTO and the strategy to the shared middle
        // step, before the id and fields are replaced.
        privateSetAbstractDTOValuesMiddle(beingAdded, CmSbmPayDtl_Id.NULL, dto, persistenceStrategy);

        //Sets the id based on the input dto
        Id proposedId = dto.getId();
        // The id and fields are replaced only when the strategy allows it; otherwise the entity
        // keeps its state and only the snapshot is returned.
        if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
            if (proposedId != null && !proposedId.isNull()) {
                id = proposedId;
            } else {
               // A null-valued proposed id is stored as plain null, so the next call again treats
               // the row as being added.
               id = null;
            }
            setPrivateId(id);       
            
            // Copies every value, nulls included, so a field left unset in the DTO clears the
            // entity's field.
            this.sbmPaymentReceiptId = dto.getSbmPaymentReceiptId();
            this.paymentAmount = dto.getPaymentAmount();
            this.paymentDateTime = dto.getPaymentDateTime();
            this.sbmUserId = dto.getSbmUserId();
            this.statusSbmFlag = dto.getStatusSbmFlag();
            this.checkNo = dto.getCheckNo();
            this.checkDate = dto.getCheckDate();
            this.ChqBank = dto.getChqBank();
            this.ChqMICRId = dto.getChqMICRId();
            this.BillBasis = dto.getBillBasis();
            
        }
            
        return oldDTO;   
        
    }

    
    //Variables 
    private String sbmPaymentReceiptId;	
    private Money paymentAmount;	
    private DateTime paymentDateTime; 
    private String sbmUserId; 
    private StatusOfSbmBillLookup statusSbmFlag;    
    private String checkNo;
    private Date checkDate;
    private String ChqBank;
    private String ChqMICRId;
    private String BillBasis;
}
