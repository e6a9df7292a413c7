/*
 * Page maintenance base for CmAcctDdx entities. It names the row and header fields of the page
 * structure and turns the framework's untyped lifecycle callbacks for read, add, change, delete
 * and copy into typed ones. Each final bridge casts its arguments to CmAcctDdx, CmAcctDdx_DTO or
 * CmAcctDdx_Id and calls the typed overload of the same name. Those overloads are empty here,
 * apart from copy, so a subclass overrides only the typed hooks it needs.
 */
package com.norritec.cm.domain.billing.maintenanceObj;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.AcctStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class CmAcctDueExt_Gen
  extends EntityPageMaintenance<CmAcctDdx>
{
  public static abstract interface DEFAULTS {}
  
  /**
   * Row field names of the page structure; ACCT_STAT_FLG is the only lookup field, typed to
   * AcctStatusLookup, and all the others are string fields.
   */
  public static abstract interface STRUCTURE
  {
    public static final StringRowField ACCT_DDX_ID = new StringRowField("ACCT_DDX_ID");
    public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");
    public static final LookupRowField<AcctStatusLookup> ACCT_STAT_FLG = new LookupRowField("ACCT_STAT_FLG");
    public static final StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");
    public static final StringRowField BILL_ID = new StringRowField("BILL_ID");
    public static final StringRowField DDEX_ID = new StringRowField("DDEX_ID");
    
    /**
     * The header holds only ACCT_DDX_ID, the same name as the first row field.
     */
    public static abstract interface HEADER
    {
      public static final StringHeaderField ACCT_DDX_ID = new StringHeaderField("ACCT_DDX_ID");
    }
  }
  
  /**
   * Final bridges like this one cannot be overridden. Each casts to the CmAcctDdx types, so an
   * argument of any other type fails here with ClassCastException before the typed hook runs.
   */
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity)
  {
    afterReadRoot(targetElement, (CmAcctDdx)sourceEntity);
  }
  
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity)
  {
    beforeChangeRoot(sourceElement, (CmAcctDdx_DTO)newDTO, (CmAcctDdx)originalEntity);
  }
  
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity)
  {
    afterChangeRoot(sourceElement, (CmAcctDdx)targetEntity);
  }
  
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO)
  {
    beforeAddRoot(sourceElement, (CmAcctDdx_DTO)newDTO);
  }
  
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity)
  {
    afterAddRoot(sourceElement, (CmAcctDdx)newEntity);
  }
  
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity)
  {
    aboutToDeleteRoot(sourceElement, (CmAcctDdx)targetEntity);
  }
  
  /**
   * Narrows the generic new id to CmAcctDdx_Id before calling the typed copy.
   */
  protected final CmAcctDdx copyEntityRoot(CmAcctDdx original, Map<String, Object> newIdFields, EntityId<? super CmAcctDdx> newId, DataElementDefinition childDefinition)
  {
    return copyEntityRoot(original, newIdFields, (CmAcctDdx_Id)newId, childDefinition);
  }
  
  /**
   * The typed hooks from here on are empty defaults, so overriding none of them adds no work to
   * any read, add, change or delete step.
   */
  protected void afterReadRoot(DataElement targetElement, CmAcctDdx sourceCmAcctDdx) {}
  
  protected void beforeChangeRoot(DataElement sourceElement, CmAcctDdx_DTO newDTO, CmAcctDdx originalCmAcctDdx) {}
  
  protected void afterChangeRoot(DataElement sourceElement, CmAcctDdx targetCmAcctDdx) {}
  
  protected void beforeAddRoot(DataElement sourceElement, CmAcctDdx_DTO newDTO) {}
  
  protected void afterAddRoot(DataElement sourceElement, CmAcctDdx newCmAcctDdx) {}
  
  protected void aboutToDeleteRoot(DataElement sourceElement, CmAcctDdx targetCmAcctDdx) {}
  
  /**
   * Unless overridden, copying passes the same arguments to privateCopyEntity and casts the result
   * back to CmAcctDdx.
   */
  protected CmAcctDdx copyEntityRoot(CmAcctDdx originalCmAcctDdx, Map<String, Object> newIdFields, CmAcctDdx_Id newId, DataElementDefinition childDefinition)
  {
    return (CmAcctDdx)privateCopyEntity(originalCmAcctDdx, newIdFields, newId, childDefinition);
  }
}
