/*
 * Page maintenance for cmInstDtl entities, built on EntityPageMaintenance. STRUCTURE names the row
 * fields by column, and HEADER names the two key fields. Each final root hook takes the
 * framework's untyped arguments, casts them to CmInstDtl, CmInstDtl_DTO or CmInstDtl_Id, and
 * passes them to a typed overload. Those overloads do nothing by default, except copyEntityRoot,
 * which delegates to privateCopyEntity. Subclasses change behavior by overriding the typed
 * overloads.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

 abstract class CmInstDtlMaintenance_Gen extends EntityPageMaintenance<CmInstDtl> {
  
  public interface DEFAULTS {
    
  }
  
  /**
   * Row field names equal the CM_INST_DTL column names used by the entity properties, and each
   * field type follows its getter type: DateTime for CRE_DTTM, BigDecimal for INST_AMT, BigInteger
   * for INST_SEQ, and strings elsewhere.
   */
  public interface STRUCTURE {
    
    StringRowField ACCT_ID = new StringRowField("ACCT_ID");
    
    StringRowField ADJ_ID = new StringRowField("ADJ_ID");
    
    StringRowField ADJ_TYPE_CD = new StringRowField("ADJ_TYPE_CD");
    
    StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");
    
    StringRowField BILL_ID = new StringRowField("BILL_ID");
    
    StringRowField BO_DATA_AREA = new StringRowField("BO_DATA_AREA");
    
    StringRowField CLOSING_SW = new StringRowField("CLOSING_SW");
    
    StringRowField COMMENTS = new StringRowField("COMMENTS");
    
    DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
    
    StringRowField EXCP_MSG = new StringRowField("EXCP_MSG");
    
    BigDecimalRowField INST_AMT = new BigDecimalRowField("INST_AMT");
    
    StringRowField INST_FLG = new StringRowField("INST_FLG");
    
    /**
     * A plain string field, while the entity side holds a header reference; it carries the INST_ID
     * value that CmInstDtl_Id.toMap flattens out of the header id.
     */
    StringRowField INST_ID = new StringRowField("INST_ID");
    
    BigIntegerRowField INST_SEQ = new BigIntegerRowField("INST_SEQ");
    
    StringRowField PRE_CHK_ID = new StringRowField("PRE_CHK_ID");
    
    StringRowField SA_ID = new StringRowField("SA_ID");
    
    /**
     * Holds the same two names, in the same order, as the constructor fields of CmInstDtl_Id.
     */
    public interface HEADER {
      
      StringHeaderField INST_ID = new StringHeaderField("INST_ID");
      
      StringHeaderField BILL_ID = new StringHeaderField("BILL_ID");
    }
  }
  
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    // The cast makes the static argument type CmInstDtl, so this call resolves to the overridable
    // overload below rather than calling itself. An entity of any other type throws
    // ClassCastException.
    this.afterReadRoot(targetElement, (CmInstDtl) sourceEntity);
  }
  
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    this.beforeChangeRoot(sourceElement, (CmInstDtl_DTO) newDTO, (CmInstDtl) originalEntity);
  }
  
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    this.afterChangeRoot(sourceElement, (CmInstDtl) targetEntity);
  }
  
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    this.beforeAddRoot(sourceElement, (CmInstDtl_DTO) newDTO);
  }
  
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    this.afterAddRoot(sourceElement, (CmInstDtl) newEntity);
  }
  
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    this.aboutToDeleteRoot(sourceElement, (CmInstDtl) targetEntity);
  }
  
  /**
   * newId arrives as EntityId<? super CmInstDtl> and is cast to CmInstDtl_Id before the typed
   * overload runs.
   */
  protected final CmInstDtl copyEntityRoot(CmInstDtl original, Map<String, Object> newIdFields, EntityId<? super CmInstDtl> newId, DataElementDefinition childDefinition) {
    return
        this.copyEntityRoot(original,
            newIdFields,
            (CmInstDtl_Id) newId,
            childDefinition);
  }
  
  /**
   * Empty hooks. Override these in CmInstDtlMaintenance rather than the final bridges above, which
   * cannot be overridden.
   */
  protected void afterReadRoot(DataElement targetElement, CmInstDtl sourceCmInstDtl) {
    
  }
  
  protected void beforeChangeRoot(DataElement sourceElement, CmInstDtl_DTO newDTO, CmInstDtl originalCmInstDtl) {
    
  }
  
  protected void afterChangeRoot(DataElement sourceElement, CmInstDtl targetCmInstDtl) {
    
  }
  
  protected void beforeAddRoot(DataElement sourceElement, CmInstDtl_DTO newDTO) {
    
  }
  
  protected void afterAddRoot(DataElement sourceElement, CmInstDtl newCmInstDtl) {
    
  }
  
  protected void aboutToDeleteRoot(DataElement sourceElement, CmInstDtl targetCmInstDtl) {
    
  }
  
  protected CmInstDtl copyEntityRoot(CmInstDtl originalCmInstDtl, Map<String, Object> newIdFields, CmInstDtl_Id newId, DataElementDefinition childDefinition) {
    // The default copy passes the new key fields and id to privateCopyEntity, then casts the
    // result back to CmInstDtl.
    return (CmInstDtl) this.privateCopyEntity(originalCmInstDtl, newIdFields, newId, childDefinition);
  }
}
