/*
 * Detached copy of the four cmSbmMtrDtl attribute values: three BigDecimal values that default to
 * BigDecimal.ZERO, and uom, which defaults to an empty string. Every setter stores its value as
 * given. The id is kept by the base class and getId casts it to CmSbmMtrDtl_Id; newEntity asks the
 * base class for a fresh entity.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.support.impl.AbstractDataTransferObject;

@SuppressWarnings("all")
public class CmSbmMtrDtl_DTO extends AbstractDataTransferObject<CmSbmMtrDtl> {
    /**
     * Uses com.ibm.icu.math.BigDecimal rather than java.math.BigDecimal, matching the getters
     * declared on CmSbmMtrDtl.
     */
    private BigDecimal curMr = BigDecimal.ZERO;
    private BigDecimal mtrChgUnits = BigDecimal.ZERO;
    private BigDecimal prevMr = BigDecimal.ZERO;
    private String uom = "";

    public String entityName() {
        return "cmSbmMtrDtl";
    }
    public CmSbmMtrDtl_Id getId() {
        return (CmSbmMtrDtl_Id)getAbstractId();
    }
    public BigDecimal getCurMr() {
        return curMr;
    }

    
    public void setCurMr(BigDecimal value ) {
       curMr = value ;
    }      
    
    public BigDecimal getMtrChgUnits() {
        return mtrChgUnits;
    }

    
    public void setMtrChgUnits(BigDecimal value ) {
       mtrChgUnits = value ;
    }      
    
    public BigDecimal getPrevMr() {
        return prevMr;
    }

    
    public void setPrevMr(BigDecimal value ) {
       prevMr = value ;
    }      
    
    public String getUom() {
        return uom;
    }

    
    public void setUom(String value ) {
       uom = value ;
    }      
    
    @Override
    public CmSbmMtrDtl newEntity() {
        return (CmSbmMtrDtl) abstractNewEntity();
    }
}
