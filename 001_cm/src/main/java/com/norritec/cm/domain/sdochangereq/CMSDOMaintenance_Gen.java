package com.norritec.cm.domain.sdochangereq;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/** 
 * Page maintenance for SDO change requests.
 * 
 */
abstract class CMSDOMaintenance_Gen extends EntityPageMaintenance<Sdochangereq> {
  
  /**
   * Empty: this page declares no default values.
   */
  public interface DEFAULTS {
  
  }
  
  /**
   * HEADER.REQ_ID and the row-level REQ_ID share the name "REQ_ID" but are different field types,
   * so always qualify the header one with HEADER.
   */
  public interface STRUCTURE {
    public interface HEADER {
      
      /** 
        * Request ID of Header
        * 
        */
      public final static StringHeaderField REQ_ID = new StringHeaderField("REQ_ID");
    }
    
    /** 
      * Account ID
      * 
      */
    public final static StringRowField ACCT_ID = new StringRowField("ACCT_ID");
    
    /** 
      * Account Status Flag
      * 
      */
    public final static StringRowField ACT_ST_FLG = new StringRowField("ACT_ST_FLG");
    
    /** 
      * Book and Number New
      * 
      */
    public final static StringRowField BOOKNO = new StringRowField("BOOKNO");
    
    /** 
      * Book and Number Old
      * 
      */
    public final static StringRowField BOOKNOOLD = new StringRowField("BOOKNOOLD");
    
    /** 
      * Date Processed
      * 
      */
    public final static DateRowField DATE_PROCESSED = new DateRowField("DATE_PROCESSED");
    
    /** 
      * Division New
      * 
      */
    public final static StringRowField DIVNEW = new StringRowField("DIVNEW");
    
    /** 
      * Division Old
      * 
      */
    public final static StringRowField DIVOLD = new StringRowField("DIVOLD");
    
    /** 
      * DTC New
      * 
      */
    public final static StringRowField DTCNEW = new StringRowField("DTCNEW");
    
    /** 
      * DTC Old
      * 
      */
    public final static StringRowField DTCOLD = new StringRowField("DTCOLD");
    
    /** 
      * Feeder Code New
      * 
      */
    public final static StringRowField FEEDERCNEW = new StringRowField("FEEDERCNEW");
    
    /** 
      * Feeder Code Old
      * 
      */
    public final static StringRowField FEEDERCOLD = new StringRowField("FEEDERCOLD");
    
    /** 
      * Pole Code New
      * 
      */
    public final static StringRowField POLECNEW = new StringRowField("POLECNEW");
    
    /** 
      * Pole Code Old
      * 
      */
    public final static StringRowField POLECOLD = new StringRowField("POLECOLD");
    
    /** 
      * Premise ID
      * 
      */
    public final static StringRowField PREM_ID = new StringRowField("PREM_ID");
    
    /** 
      * Request Id
      * 
      */
    public final static StringRowField REQ_ID = new StringRowField("REQ_ID");
    
    /** 
      * SDO New
      * 
      */
    public final static StringRowField SDONEW = new StringRowField("SDONEW");
    
    /** 
      * SDO Old
      * 
      */
    public final static StringRowField SDOOLD = new StringRowField("SDOOLD");
    
    /** 
      * Sub Station New
      * 
      */
    public final static StringRowField SUBSTNEW = new StringRowField("SUBSTNEW");
    
    /** 
      * Sub Station Old
      * 
      */
    public final static StringRowField SUBSTOLD = new StringRowField("SUBSTOLD");
    
    /** 
      * Town Code New
      * 
      */
    public final static StringRowField TOWNNEW = new StringRowField("TOWNNEW");
    
    /** 
      * Town Code Old
      * 
      */
    public final static StringRowField TOWNOLD = new StringRowField("TOWNOLD");
  }
  
  /** 
    * After Read Root
    * Gives the extending class a chance to modify the business entity before its DTO version is used to populate the page.
    * 
    */
  protected final void afterReadRoot(final DataElement targetElement, final BusinessEntity sourceEntity) {
    // The cast selects the typed overload below. Without it, sourceEntity would resolve to this
    // same method and recurse without end. An entity of any other type fails here with
    // ClassCastException.
    afterReadRoot(targetElement, (Sdochangereq) sourceEntity);
  }
  
  /** 
    * Before Change Root
    * Gives the extending class a chance to modify the new DTO values before they are used to update the source entity.
    * 
    */
  protected final void beforeChangeRoot(final DataElement sourceElement, final DataTransferObject newDTO, final BusinessEntity originalEntity) {
    // Both casts pick the typed overload. A DTO or entity of another type throws
    // ClassCastException before any hook runs.
    beforeChangeRoot(sourceElement, (Sdochangereq_DTO) newDTO, (Sdochangereq) originalEntity);
  }
  
  /** 
    * After Change Root
    * Gives the extending class a chance to take actions after the entity has been changed with values from its DTO.
    * 
    */
  protected final void afterChangeRoot(final DataElement sourceElement, final BusinessEntity targetEntity) {
    // The cast routes to the typed hook; without it the call would recurse into this method.
    afterChangeRoot(sourceElement, (Sdochangereq) targetEntity);
  }
  
  /** 
    * Before Add Root
    * Gives the extending class a chance to modify the Entity DTO before it is used to create a new instance of the Business Entity.
    * 
    */
  protected final void beforeAddRoot(final DataElement sourceElement, final DataTransferObject newDTO) {
    // The cast routes to the typed hook; a DTO of another type fails with ClassCastException.
    beforeAddRoot(sourceElement, (Sdochangereq_DTO) newDTO);
  }
  
  /** 
    * After Add Root
    * Gives the extending class a chance to take actions after a new business entity has been created with values from the Entity DTO.
    * 
    */
  protected final void afterAddRoot(final DataElement sourceElement, final BusinessEntity newEntity) {
    // The cast routes to the typed hook; without it the call would recurse into this method.
    afterAddRoot(sourceElement, (Sdochangereq) newEntity);
  }
  
  /** 
    * About to Delete Root
    * Gives the extending class a chance to modify or remove the business entity before it is deleted.
    * 
    */
  protected final void aboutToDeleteRoot(final DataElement sourceElement, final BusinessEntity targetEntity) {
    // The cast routes to the typed hook, which runs before the entity is deleted.
    aboutToDeleteRoot(sourceElement, (Sdochangereq) targetEntity);
  }
  
  /** 
    * Copy Entity Root
    * Creates a copy of the given entity under a new ID.
    * 
    */
  @Override
  protected final Sdochangereq copyEntityRoot(final Sdochangereq originalEntity, final Map<String, Object> fieldMapping, final EntityId<? super Sdochangereq> newId, final DataElementDefinition childDefinition) {
    // newId is declared as any EntityId over a supertype, but only a Sdochangereq_Id passes this
    // cast. The cast is also what picks the typed overload instead of recursing.
    return copyEntityRoot(originalEntity, fieldMapping, (Sdochangereq_Id) newId, childDefinition);
  }
  
  /** 
    * After Read Root
    * Gives the extending class a chance to modify the business entity before its DTO version is used to populate the page.
    * 
    * @param sourceSdochangereq the business entity being read from
    * @param targetElement the page data element representing the root page schema
    * 
    */
  protected void afterReadRoot(final DataElement targetElement, final Sdochangereq sourceSdochangereq) {
    // do nothing
  }
  
  /** 
    * Before Change Root
    * Gives the extending class a chance to modify the new DTO values before they are used to update the source entity.
    * 
    * @param originalSdochangereq the entity before the change
    * @param newDTO the new DTO values for the entity
    * @param sourceElement the page data element representing the root page schema
    * 
    */
  protected void beforeChangeRoot(final DataElement sourceElement, final Sdochangereq_DTO newDTO, final Sdochangereq originalSdochangereq) {
    // do nothing
  }
  
  /** 
    * After Change Root
    * Gives the extending class a chance to take actions after the entity has been changed with values from its DTO.
    * 
    * @param targetSdochangereq the changed entity
    * @param sourceElement the page data element representing the root page schema
    * 
    */
  protected void afterChangeRoot(final DataElement sourceElement, final Sdochangereq targetSdochangereq) {
    // do nothing
  }
  
  /** 
    * Before Add Root
    * Gives the extending class a chance to modify the Entity DTO before it is used to create a new instance of the Business Entity.
    * 
    * @param sourceElement the page data element representing the root page schema
    * @param newDTO the new entity's DTO
    * 
    */
  protected void beforeAddRoot(final DataElement sourceElement, final Sdochangereq_DTO newDTO) {
    // do nothing
  }
  
  /** 
    * After Add Root
    * Gives the extending class a chance to take actions after a new business entity has been created with values from the Entity DTO.
    * 
    * @param newSdochangereq the entity created from this page
    * @param sourceElement the page data element representing the root page schema
    * 
    */
  protected void afterAddRoot(final DataElement sourceElement, final Sdochangereq newSdochangereq) {
    // do nothing
  }
  
  /** 
    * About to Delete Root
    * Gives the extending class a chance to modify or remove the business entity before it is deleted.
    * 
    * @param targetSdochangereq the entity that is about to be deleted
    * @param sourceElement the page data element representing the root page schema
    * 
    */
  protected void aboutToDeleteRoot(final DataElement sourceElement, final Sdochangereq targetSdochangereq) {
    // do nothing
  }
  
  /** 
    * Copy Entity Root
    * Creates a copy of the given entity under a new ID.
    * 
    * @param originalSdochangereq the entity to copy
    * @param fieldMapping a map from the field names of the new entity ID to their associated field values
    * @param newId ID to be used for the copied entity
    * @param childDefinition the data element definition for the child element of the copy being initiated
    * @return the copied entity
    * 
    */
  protected Sdochangereq copyEntityRoot(final Sdochangereq originalSdochangereq, final Map<String, Object> fieldMapping, final Sdochangereq_Id newId, final DataElementDefinition childDefinition) {
    // The default copy delegates to the inherited privateCopyEntity and casts the result back. An
    // override can adjust the copy before returning it.
    return (Sdochangereq) privateCopyEntity(originalSdochangereq, fieldMapping, newId, childDefinition);
  }
}
