/*
 * Declares the accessor and DTO surface of the cmNewConWss entity as an abstract base, in which
 * every method except thisEntity throws UnsupportedOperationException. A usable instance therefore
 * needs a subclass that overrides these methods. CmNewConWss_Per extends this class through
 * CmNewConWss_Impl, keeps each value in its own field, and overrides the getters, getId, getDTO,
 * setDTO taking a DataTransferObject, and delete. A call to a method that no subclass overrides
 * compiles but fails at run time.
 */
package com.norritec.cm.domain.newConnection.maintObj;

import com.norritec.cm.api.lookup.WssStatFlgLookup;

/**
 * The type argument CmNewConWss is the entity interface that thisEntity casts to and that the
 * DataTransferObject overload of setDTO is parameterised on.
 */
public abstract class CmNewConWss_Gen extends com.norritec.base.support.api.AbstractBusinessEntity<CmNewConWss> {
    /** @return entity cast to subclass type. */
    protected CmNewConWss thisEntity(){
        // The cast succeeds only when the runtime class implements CmNewConWss, as CmNewConWss_Per
        // does; any other subclass would get a ClassCastException here.
        return (CmNewConWss) this;
    }
    
    /**
     * Returns the application-number key wrapper; CmNewConWss_Per overrides it with a plain field
     * read.
     */
    public CmNewConWss_Id getId(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getAccountId(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * Money amounts use ICU's BigDecimal, not java.math.BigDecimal, so moving a value between the
     * two types needs an explicit conversion.
     */
    public com.ibm.icu.math.BigDecimal getAdditionalPay(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getAdditionalPayDesc(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getAdditionalPayReceipt(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public com.norritec.base.api.datatypes.Date getAdditionalPayReceiptDt(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public com.norritec.base.api.datatypes.Date getAppliedDt(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getToDoCaseId(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public com.norritec.base.api.datatypes.DateTime getCreationDateTime(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public com.norritec.base.api.datatypes.Date getDateOfConnectionRelease(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getExcpMsg(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getGovtFlg(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getLocationType(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getMeterMake(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getMeterType(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getOrderId(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getPaymentMode(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public com.norritec.base.api.datatypes.Date getReceiptDt(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getReceiptNumber(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public com.norritec.base.api.datatypes.Date getScoIssueDate(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getScoNumber(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getSerialNumber(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getSourceCd(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public com.ibm.icu.math.BigDecimal getTotInititalPayAmt(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    public String getUnauthorizedArea(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * The status flag is typed as WssStatFlgLookup here, whereas CmNewConWss_POJO holds the same
     * value as a generic HibernatePOJOLookup.
     */
    public WssStatFlgLookup getWssStatFlg(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * This overload takes the concrete DTO type and is a separate method from the
     * DataTransferObject overload below; by Java overload rules, an argument statically typed
     * CmNewConWss_DTO selects this one.
     */
    public void setDTO(CmNewConWss_DTO lowestDto){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    @Override
    public CmNewConWss_DTO getDTO(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * CmNewConWss_Per overrides this overload and hands the DTO to setDTOEtc.
     */
    public void setDTO(com.norritec.base.api.DataTransferObject<CmNewConWss> dto){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
    /**
     * CmNewConWss_Per overrides this to call executeDelete.
     */
    public void delete(){
        throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
    }
    
}
