/*
 * Base page maintenance for one batch-log root entity, CmSbmBatchLog, and its two child lists,
 * CM_SBM_LOGS and CM_SBM_LOG_DTLS. The nested STRUCTURE interfaces hold typed constants naming the
 * root fields, each list's fields and two header fields. Each final framework hook takes generic
 * BusinessEntity or DataTransferObject arguments, casts them to the concrete types and forwards to
 * a protected overload that subclasses override. Those overloads do nothing by default, or
 * delegate copying to privateCopyEntity or privateCopyList. List hooks pick a branch by comparing
 * the list name with the two literal names and pass any other name to invalidList; createList and
 * saveList pass every name to it.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.layout001.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.ErrSrcFlgLookup;
import com.norritec.cm.api.lookup.LogModeLookup;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base page maintenance for CmSbmBatchLog with overridable hooks for the root entity and its lists.
 */
abstract class spotBillingMachineLog_Gen extends EntityPageMaintenance<CmSbmBatchLog> {

  /**
   * Internal interface for root fields
   */
  public interface STRUCTURE {

    /**
     * Root-element field constants: the string given to each constructor is the field name, and
     * the constant's class records its value kind (string, date-time, big integer or lookup).
     */
    public final static StringRowField BATCH_CD = new StringRowField("BATCH_CD");

    public final static DateTimeRowField BATCH_DTTM = new DateTimeRowField("BATCH_DTTM");

    public final static StringRowField BATCH_JOB_ID = new StringRowField("BATCH_JOB_ID");

    public final static StringRowField BOOK_NO = new StringRowField("BOOK_NO");

    public final static StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");

    /**
     * A lookup-typed field whose two type parameters are both ErrSrcFlgLookup, so the same lookup
     * class serves both generic roles.
     */
    public final static LookupRowField<ErrSrcFlgLookup, ErrSrcFlgLookup> ERR_SRC_FLG = new LookupRowField<ErrSrcFlgLookup, ErrSrcFlgLookup>(
    		"ERR_SRC_FLG");

    /**
     * Built the same way as ERR_SRC_FLG, with LogModeLookup in both type-parameter positions.
     */
    public final static LookupRowField<LogModeLookup, LogModeLookup> LOG_MODE = new LookupRowField<LogModeLookup, LogModeLookup>(
    		"LOG_MODE");

    public final static StringRowField MACHINE_ID = new StringRowField("MACHINE_ID");

    public final static StringRowField SBM_BATCH_ID = new StringRowField("SBM_BATCH_ID");

    public final static StringRowField SBM_FILENAME = new StringRowField("SBM_FILENAME");

    public final static StringRowField SDO = new StringRowField("SDO");

    /**
     * Lookup field typed on StatusOfSbmBillLookup in both positions.
     */
    public final static LookupRowField<StatusOfSbmBillLookup, StatusOfSbmBillLookup> STATUS_SBM_FLG = new LookupRowField<StatusOfSbmBillLookup, StatusOfSbmBillLookup>(
    		"STATUS_SBM_FLG");

    /**
     * TOTAL_COUNT and TOTAL_ERR_COUNT use BigIntegerRowField, so their values are whole numbers
     * held as BigInteger rather than int or long.
     */
    public final static BigIntegerRowField TOTAL_COUNT = new BigIntegerRowField("TOTAL_COUNT");

    public final static BigIntegerRowField TOTAL_ERR_COUNT = new BigIntegerRowField("TOTAL_ERR_COUNT");

    /**
     * Internal interface for lists
     */
    public interface list_CM_SBM_LOGS {

      /**
       * The list's name constant holds "CM_SBM_LOGS", the same literal the dispatch methods below
       * compare against; if only one of the two is renamed, hooks for this list fall through to
       * invalidList.
       */
      public final static ServiceListConstant name = new ServiceListConstant("CM_SBM_LOGS");

      /**
       * ACCT_ID, BATCH_CD, BATCH_JOB_ID and K_NO are the row fields of each CM_SBM_LOGS element.
       * BATCH_CD and BATCH_JOB_ID share their names with the root and header constants.
       */
      public final static StringRowField ACCT_ID = new StringRowField("ACCT_ID");

      public final static StringRowField BATCH_CD = new StringRowField("BATCH_CD");

      public final static StringRowField BATCH_JOB_ID = new StringRowField("BATCH_JOB_ID");

      public final static StringRowField K_NO = new StringRowField("K_NO");


    }

    /**
     * Internal interface for lists
     */
    public interface list_CM_SBM_LOG_DTLS {

      /**
       * The name constant for the detail list; its string must stay equal to the "CM_SBM_LOG_DTLS"
       * literal used in every dispatch branch.
       */
      public final static ServiceListConstant name = new ServiceListConstant("CM_SBM_LOG_DTLS");

      public final static StringRowField BATCH_CD = new StringRowField("BATCH_CD");

      public final static StringRowField BATCH_JOB_ID = new StringRowField("BATCH_JOB_ID");

      public final static StringRowField ERR_FLD_NAME = new StringRowField("ERR_FLD_NAME");

      /**
       * MSG_CODE is the only big-integer field in the detail list, and VAR_LOG_DTTM its only
       * date-time field; the rest are strings.
       */
      public final static BigIntegerRowField MSG_CODE = new BigIntegerRowField("MSG_CODE");

      public final static StringRowField SBM_BILL_ID = new StringRowField("SBM_BILL_ID");

      public final static DateTimeRowField VAR_LOG_DTTM = new DateTimeRowField("VAR_LOG_DTTM");


    }

    /**
     * Internal interface for header
     */
    public interface HEADER {

      /**
       * Header fields are StringHeaderField instances with the same names as the BATCH_JOB_ID and
       * BATCH_CD row fields, but they belong to the header rather than to any row.
       */
      public final static StringHeaderField BATCH_JOB_ID = new StringHeaderField("BATCH_JOB_ID");

      public final static StringHeaderField BATCH_CD = new StringHeaderField("BATCH_CD");


    }
  }

  /**
   * Internal interface for defaults
   */
  public interface DEFAULTS {

  }

  /**
   * Final bridge: the cast picks the typed overload below. Without the cast, the call would
   * resolve back to this method and recurse. A source entity that is not a CmSbmBatchLog raises
   * ClassCastException before any subclass code runs.
   */
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    this.afterReadRoot(targetElement, (CmSbmBatchLog) sourceEntity);
  }

  /**
   * Both the DTO and the original entity are narrowed, so the typed hook can compare proposed
   * values with the stored entity without casting.
   */
  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity) {
    this.beforeChangeRoot(sourceElement, (CmSbmBatchLog_DTO) newDTO, (CmSbmBatchLog) originalEntity);
  }

  /**
   * Same narrowing pattern as afterReadRoot, applied to the entity after it has been changed.
   */
  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    this.afterChangeRoot(sourceElement, (CmSbmBatchLog) targetEntity);
  }

  /**
   * Before an add there is only a DTO and no entity yet, so only the DTO is cast.
   */
  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    this.beforeAddRoot(sourceElement, (CmSbmBatchLog_DTO) newDTO);
  }

  /**
   * The new entity is passed already narrowed to CmSbmBatchLog.
   */
  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    this.afterAddRoot(sourceElement, (CmSbmBatchLog) newEntity);
  }

  /**
   * Narrows the entity that is about to be deleted, so subclass checks see it as a CmSbmBatchLog.
   */
  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    this.aboutToDeleteRoot(sourceElement, (CmSbmBatchLog) targetEntity);
  }

  /**
   * The cast of newId to CmSbmBatchLog_Id selects the protected overload, whose id parameter type
   * differs. Without it, overload resolution would pick this method again and recurse forever.
   */
  protected final CmSbmBatchLog copyEntityRoot(CmSbmBatchLog original, Map<String, Object> newIdFields, EntityId<? super CmSbmBatchLog> newId,
      DataElementDefinition childDefinition) {

    return (CmSbmBatchLog) this.copyEntityRoot(original, newIdFields, (CmSbmBatchLog_Id) newId, childDefinition);
  }

  /**
   * Empty by default; only the final bridge above calls it, with the entity already cast.
   */
  protected void afterReadRoot(DataElement targetElement, CmSbmBatchLog sourceCmSbmBatchLog) {
    //  The record has been fetched from database.
  }

  /**
   * Runs before the change is applied, so it receives both the proposed DTO and the unchanged
   * original entity.
   */
  protected void beforeChangeRoot(DataElement sourceElement, CmSbmBatchLog_DTO newDTO, CmSbmBatchLog originalCmSbmBatchLog) {
    //  Subclass shall override this method if there is a need to perform custom validation.
  }

  protected void afterChangeRoot(DataElement sourceElement, CmSbmBatchLog targetCmSbmBatchLog) {
    //  Subclasses shall override this method to perform additional operations necessary for the root entity.
  }

  /**
   * Only the DTO is available at this point; no CmSbmBatchLog entity exists yet.
   */
  protected void beforeAddRoot(DataElement sourceElement, CmSbmBatchLog_DTO newDTO) {
    //  Subclass shall override this method to perform additional validations. 
  }

  /**
   * Empty by default and reached only through the final afterAddRoot bridge with the new entity
   * already typed.
   */
  protected void afterAddRoot(DataElement sourceElement, CmSbmBatchLog newCmSbmBatchLog) {
  }

  /**
   * Receives the full entity rather than just its id, unlike the list-level delete hooks further
   * down.
   */
  protected void aboutToDeleteRoot(DataElement sourceElement, CmSbmBatchLog targetCmSbmBatchLog) {
    //  Subclasses shall override this method to perform additional validations or logic before the deletion .
  }

  /**
   * By default the copy comes from the inherited privateCopyEntity. An override that returns a
   * different entity changes what the final bridge returns to the framework.
   */
  protected CmSbmBatchLog copyEntityRoot(CmSbmBatchLog originalCmSbmBatchLog, Map<String, Object> newIdFields,
      CmSbmBatchLog_Id newId, DataElementDefinition childDefinition) {
    //  The Id for the record being copied has been populated.  Also, details for that record have been populated.  Override this to perform additional processing.
    return privateCopyEntity(originalCmSbmBatchLog, newIdFields, newId, childDefinition);
  }

  /**
   * Dispatch is an exact, case-sensitive match on the literal first. A null listName matches
   * neither branch, because "CM_SBM_LOGS".equals(null) is false, and goes to invalidList like any
   * unknown name.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("CM_SBM_LOGS".equals(listName)) {
      this.afterPopulateElement_CM_SBM_LOGS(targetElement, sourceEntity);
    } else if ("CM_SBM_LOG_DTLS".equals(listName)) {
      this.afterPopulateElement_CM_SBM_LOG_DTLS(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Uses the same two-way dispatch as afterPopulateElement. Each private branch method then casts
   * the DTO and the entity to that list's concrete types.
   */
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("CM_SBM_LOGS".equals(listName)) {
      this.beforeChangeElement_CM_SBM_LOGS(element, sourceDto, originalEntity);
    } else if ("CM_SBM_LOG_DTLS".equals(listName)) {
      this.beforeChangeElement_CM_SBM_LOG_DTLS(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Add-time dispatch: only a DTO is forwarded, since no element entity exists yet.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("CM_SBM_LOGS".equals(listName)) {
      this.beforeAddElement_CM_SBM_LOGS(sourceElement, newDto);
    } else if ("CM_SBM_LOG_DTLS".equals(listName)) {
      this.beforeAddElement_CM_SBM_LOG_DTLS(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Routes post-change work by list name; other names reach invalidList.
   */
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("CM_SBM_LOGS".equals(listName)) {
      this.afterChangeElement_CM_SBM_LOGS(element, entity);
    } else if ("CM_SBM_LOG_DTLS".equals(listName)) {
      this.afterChangeElement_CM_SBM_LOG_DTLS(element, entity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Routes post-add work by list name, passing along the newly created element entity.
   */
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("CM_SBM_LOGS".equals(listName)) {
      this.afterAddElement_CM_SBM_LOGS(sourceElement, targetEntity);
    } else if ("CM_SBM_LOG_DTLS".equals(listName)) {
      this.afterAddElement_CM_SBM_LOG_DTLS(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Delete dispatch passes an EntityId rather than an entity, so the branch methods cast only the
   * id, to CmSbmLog_Id or CmSbmLogDtl_Id.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("CM_SBM_LOGS".equals(listName)) {
      this.aboutToDeleteElement_CM_SBM_LOGS(sourceElement, targetId);
    } else if ("CM_SBM_LOG_DTLS".equals(listName)) {
      this.aboutToDeleteElement_CM_SBM_LOG_DTLS(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  /**
   * The branch methods cast sourceList to the matching list class, CmSbmBatchLogCmSbmLogs or
   * CmSbmBatchLogCmSbmLogDtls, and cast the parent to CmSbmBatchLog.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    if ("CM_SBM_LOGS".equals(listName)) {
      this.afterPopulateList_CM_SBM_LOGS(targetList, sourceList, sourceListParent);
    } else if ("CM_SBM_LOG_DTLS".equals(listName)) {
      this.afterPopulateList_CM_SBM_LOG_DTLS(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Lets a subclass bind values into the list's query, using the parent entity. The default typed
   * overloads bind nothing.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("CM_SBM_LOGS".equals(listName)) {
      this.bindListQuery_CM_SBM_LOGS(query, parentEntity);
    } else if ("CM_SBM_LOG_DTLS".equals(listName)) {
      this.bindListQuery_CM_SBM_LOG_DTLS(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Copy dispatch for a whole child list; both defaults end in privateCopyList.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef,
      String listName) {
    if ("CM_SBM_LOGS".equals(listName)) {
      this.copyList_CM_SBM_LOGS(originalOwner, newOwner, parentIdFields, listDef);
    } else if ("CM_SBM_LOG_DTLS".equals(listName)) {
      this.copyList_CM_SBM_LOG_DTLS(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  /**
   * E ties the returned entity's type to the original's. Each branch gets back E through an
   * unchecked cast in its private helper.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    if ("CM_SBM_LOGS".equals(listName)) {
      return this.copyEntity_CM_SBM_LOGS(original, newIdFields, newId, childDefinition);
    } else if ("CM_SBM_LOG_DTLS".equals(listName)) {
      return this.copyEntity_CM_SBM_LOG_DTLS(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
    }
    // Reached only after invalidList has been called for an unrecognised name. If that call
    // returns normally, the caller receives null.
    return null;
  }

  /**
   * Post-save dispatch: the branch helpers narrow entityList and parentEntity before calling the
   * overridable typed hooks.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    if ("CM_SBM_LOGS".equals(listName)) {
      this.afterSaveList_CM_SBM_LOGS(sourceList, entityList, parentEntity);
    } else if ("CM_SBM_LOG_DTLS".equals(listName)) {
      this.afterSaveList_CM_SBM_LOG_DTLS(sourceList, entityList, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Unlike the other list hooks, this method has no branch for either known list. It calls
   * itemList.getName(), so itemList must be non-null, and then hands every name to invalidList.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    {
      invalidList(listName);
    }
  }

  /**
   * Like createList, this passes every list name, including the two known ones, straight to
   * invalidList.
   */
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    invalidList(listName);
  }

  /**
   * The private generic helper cannot be overridden. Subclasses can only replace the typed
   * overload, which receives the already-cast list and parent.
   */
  private void afterPopulateList_CM_SBM_LOGS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    this.afterPopulateList_CM_SBM_LOGS(targetList, (CmSbmBatchLogCmSbmLogs) sourceList, (CmSbmBatchLog) sourceListParent);
  }

  /**
   * The default does nothing after CM_SBM_LOGS rows have been loaded into targetList.
   */
  protected void afterPopulateList_CM_SBM_LOGS(ItemList<DataElement> targetList, CmSbmBatchLogCmSbmLogs cmSbmLogs,
      CmSbmBatchLog sourceCmSbmBatchLog) {
  }

  /**
   * Casts both owners to CmSbmBatchLog. Both the original and the new owner must be root entities
   * of this type.
   */
  private void copyList_CM_SBM_LOGS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    this.copyList_CM_SBM_LOGS((CmSbmBatchLog) originalOwner, (CmSbmBatchLog) newOwner, parentIdFields, listDef);
  }

  /**
   * The default copies the list's entities through the inherited privateCopyList, with
   * parentIdFields supplying the new parent's id values.
   */
  protected void copyList_CM_SBM_LOGS(CmSbmBatchLog originalOwner, CmSbmBatchLog newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {

    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * Narrows the element entity to CmSbmLog for the typed populate hook.
   */
  private void afterPopulateElement_CM_SBM_LOGS(DataElement targetElement, BusinessEntity sourceEntity) {
    this.afterPopulateElement_CM_SBM_LOGS(targetElement, (CmSbmLog) sourceEntity);
  }

  /**
   * Casts the changed DTO to CmSbmLog_DTO and the stored entity to CmSbmLog. A mismatch raises
   * ClassCastException here.
   */
  private void beforeChangeElement_CM_SBM_LOGS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    this.beforeChangeElement_CM_SBM_LOGS(sourceElement, (CmSbmLog_DTO) changedDto, (CmSbmLog) originalEntity);
  }

  /**
   * Add-time narrowing of the DTO only.
   */
  private void beforeAddElement_CM_SBM_LOGS(DataElement sourceElement, DataTransferObject newDto) {
    this.beforeAddElement_CM_SBM_LOGS(sourceElement, (CmSbmLog_DTO) newDto);
  }

  /**
   * Narrows the changed entity to CmSbmLog.
   */
  private void afterChangeElement_CM_SBM_LOGS(DataElement sourceElement, BusinessEntity targetEntity) {
    this.afterChangeElement_CM_SBM_LOGS(sourceElement, (CmSbmLog) targetEntity);
  }

  /**
   * Narrows the added entity to CmSbmLog.
   */
  private void afterAddElement_CM_SBM_LOGS(DataElement sourceElement, BusinessEntity targetEntity) {
    this.afterAddElement_CM_SBM_LOGS(sourceElement, (CmSbmLog) targetEntity);
  }

  /**
   * The typed overload returns CmSbmLog, so the result is cast back to E. That cast is unchecked,
   * and it holds when the caller's E is CmSbmLog.
   */
  private <E extends BusinessEntity> E copyEntity_CM_SBM_LOGS(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {

    // Casting newId to CmSbmLog_Id is what selects the typed overload instead of this helper.
    return (E) this.copyEntity_CM_SBM_LOGS((CmSbmLog) original, newIdFields, (CmSbmLog_Id) newId, childDefinition);
  }

  protected void afterPopulateElement_CM_SBM_LOGS(DataElement targetDataElement, CmSbmLog sourceCmSbmLog) {
    //  The record has been fetched from database.
  }

  /**
   * Receives the proposed CmSbmLog_DTO and the current CmSbmLog, so changed values can be checked
   * against the stored ones.
   */
  protected void beforeChangeElement_CM_SBM_LOGS(DataElement sourceDataElement, CmSbmLog_DTO changedDTO, CmSbmLog originalCmSbmLog) {
    //  Subclass shall override this method if there is a need to perform custom validation.
  }

  protected void beforeAddElement_CM_SBM_LOGS(DataElement sourceDataElement, CmSbmLog_DTO newCmSbmLogDTO) {
    //  Subclass shall override this method to perform additional validations. 
  }

  protected void afterChangeElement_CM_SBM_LOGS(DataElement sourceDataElement, CmSbmLog targetCmSbmLog) {
    //  Subclasses shall override this method to perform additional operations necessary for the current entity.
  }

  protected void afterAddElement_CM_SBM_LOGS(DataElement sourceDataElement, CmSbmLog targetCmSbmLog) {
    //  Implement this method to perform operations required after adding the entity to database.
  }

  /**
   * Default copy of one CM_SBM_LOGS element via privateCopyEntity; the value returned is what
   * copyEntity hands back to the framework.
   */
  protected CmSbmLog copyEntity_CM_SBM_LOGS(CmSbmLog originalCmSbmLog, Map<String, Object> newIdFields, CmSbmLog_Id newId,
      DataElementDefinition childDefinition) {
    //  The Id for the record being copied has been populated.  Also, details for that record have been populated.  Override this to perform additional processing.
    return privateCopyEntity(originalCmSbmLog, newIdFields, newId, childDefinition);
  }

  /**
   * Narrows the id only; no CmSbmLog entity is loaded or passed on the delete path.
   */
  private void aboutToDeleteElement_CM_SBM_LOGS(DataElement sourceElement, EntityId targetId) {
    this.aboutToDeleteElement_CM_SBM_LOGS(sourceElement, (CmSbmLog_Id) targetId);
  }

  /**
   * Empty by default; gets just the element's id.
   */
  protected void aboutToDeleteElement_CM_SBM_LOGS(DataElement sourceElement, CmSbmLog_Id targetCmSbmLogId) {
  }

  /**
   * Narrows the parent to CmSbmBatchLog for the typed binding hook.
   */
  private void bindListQuery_CM_SBM_LOGS(BindableQuery query, BusinessEntity parentEntity) {
    this.bindListQuery_CM_SBM_LOGS(query, (CmSbmBatchLog) parentEntity);
  }

  /**
   * The default adds no bindings, so the CM_SBM_LOGS query runs with whatever the framework has
   * already bound.
   */
  protected void bindListQuery_CM_SBM_LOGS(BindableQuery query, CmSbmBatchLog parentCmSbmBatchLog) {
  }

  /**
   * Narrows the saved entity list and its parent before calling the typed post-save hook.
   */
  private void afterSaveList_CM_SBM_LOGS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    this.afterSaveList_CM_SBM_LOGS(sourceList, (CmSbmBatchLogCmSbmLogs) entityList, (CmSbmBatchLog) parentEntity);
  }

  /**
   * Empty by default; runs after the CM_SBM_LOGS list has been saved.
   */
  protected void afterSaveList_CM_SBM_LOGS(ItemList<DataElement> sourceList, CmSbmBatchLogCmSbmLogs cmSbmLogs,
      CmSbmBatchLog parentCmSbmBatchLog) {
  }

  /**
   * Detail-list counterpart of the CM_SBM_LOGS populate helper, casting to
   * CmSbmBatchLogCmSbmLogDtls.
   */
  private void afterPopulateList_CM_SBM_LOG_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    this.afterPopulateList_CM_SBM_LOG_DTLS(targetList, (CmSbmBatchLogCmSbmLogDtls) sourceList, (CmSbmBatchLog) sourceListParent);
  }

  protected void afterPopulateList_CM_SBM_LOG_DTLS(ItemList<DataElement> targetList, CmSbmBatchLogCmSbmLogDtls cmSbmLogDtls,
      CmSbmBatchLog sourceCmSbmBatchLog) {
  }

  /**
   * Casts both owners to CmSbmBatchLog, the same parent type as the first list.
   */
  private void copyList_CM_SBM_LOG_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    this.copyList_CM_SBM_LOG_DTLS((CmSbmBatchLog) originalOwner, (CmSbmBatchLog) newOwner, parentIdFields, listDef);
  }

  /**
   * The default detail-list copy also goes through privateCopyList.
   */
  protected void copyList_CM_SBM_LOG_DTLS(CmSbmBatchLog originalOwner, CmSbmBatchLog newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {

    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * Narrows the element entity to CmSbmLogDtl.
   */
  private void afterPopulateElement_CM_SBM_LOG_DTLS(DataElement targetElement, BusinessEntity sourceEntity) {
    this.afterPopulateElement_CM_SBM_LOG_DTLS(targetElement, (CmSbmLogDtl) sourceEntity);
  }

  /**
   * Casts the DTO to CmSbmLogDtl_DTO and the original entity to CmSbmLogDtl.
   */
  private void beforeChangeElement_CM_SBM_LOG_DTLS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    this.beforeChangeElement_CM_SBM_LOG_DTLS(sourceElement, (CmSbmLogDtl_DTO) changedDto, (CmSbmLogDtl) originalEntity);
  }

  /**
   * Narrows the new detail DTO; no entity exists yet.
   */
  private void beforeAddElement_CM_SBM_LOG_DTLS(DataElement sourceElement, DataTransferObject newDto) {
    this.beforeAddElement_CM_SBM_LOG_DTLS(sourceElement, (CmSbmLogDtl_DTO) newDto);
  }

  /**
   * Narrows the changed detail entity to CmSbmLogDtl.
   */
  private void afterChangeElement_CM_SBM_LOG_DTLS(DataElement sourceElement, BusinessEntity targetEntity) {
    this.afterChangeElement_CM_SBM_LOG_DTLS(sourceElement, (CmSbmLogDtl) targetEntity);
  }

  /**
   * Narrows the added detail entity to CmSbmLogDtl.
   */
  private void afterAddElement_CM_SBM_LOG_DTLS(DataElement sourceElement, BusinessEntity targetEntity) {
    this.afterAddElement_CM_SBM_LOG_DTLS(sourceElement, (CmSbmLogDtl) targetEntity);
  }

  /**
   * An unchecked cast back to E, as in the CM_SBM_LOGS helper; the id cast to CmSbmLogDtl_Id
   * selects the typed overload.
   */
  private <E extends BusinessEntity> E copyEntity_CM_SBM_LOG_DTLS(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {

    return (E) this.copyEntity_CM_SBM_LOG_DTLS((CmSbmLogDtl) original, newIdFields, (CmSbmLogDtl_Id) newId, childDefinition);
  }

  protected void afterPopulateElement_CM_SBM_LOG_DTLS(DataElement targetDataElement, CmSbmLogDtl sourceCmSbmLogDtl) {
    //  The record has been fetched from database.
  }

  protected void beforeChangeElement_CM_SBM_LOG_DTLS(DataElement sourceDataElement, CmSbmLogDtl_DTO changedDTO, CmSbmLogDtl originalCmSbmLogDtl) {
    //  Subclass shall override this method if there is a need to perform custom validation.
  }

  protected void beforeAddElement_CM_SBM_LOG_DTLS(DataElement sourceDataElement, CmSbmLogDtl_DTO newCmSbmLogDtlDTO) {
    //  Subclass shall override this method to perform additional validations. 
  }

  protected void afterChangeElement_CM_SBM_LOG_DTLS(DataElement sourceDataElement, CmSbmLogDtl targetCmSbmLogDtl) {
    //  Subclasses shall override this method to perform additional operations necessary for the current entity.
  }

  protected void afterAddElement_CM_SBM_LOG_DTLS(DataElement sourceDataElement, CmSbmLogDtl targetCmSbmLogDtl) {
    //  Implement this method to perform operations required after adding the entity to database.
  }

  /**
   * Default copy of one detail element through privateCopyEntity.
   */
  protected CmSbmLogDtl copyEntity_CM_SBM_LOG_DTLS(CmSbmLogDtl originalCmSbmLogDtl, Map<String, Object> newIdFields, CmSbmLogDtl_Id newId,
      DataElementDefinition childDefinition) {
    //  The Id for the record being copied has been populated.  Also, details for that record have been populated.  Override this to perform additional processing.
    return privateCopyEntity(originalCmSbmLogDtl, newIdFields, newId, childDefinition);
  }

  /**
   * Delete path for details: only the id is narrowed, to CmSbmLogDtl_Id.
   */
  private void aboutToDeleteElement_CM_SBM_LOG_DTLS(DataElement sourceElement, EntityId targetId) {
    this.aboutToDeleteElement_CM_SBM_LOG_DTLS(sourceElement, (CmSbmLogDtl_Id) targetId);
  }

  protected void aboutToDeleteElement_CM_SBM_LOG_DTLS(DataElement sourceElement, CmSbmLogDtl_Id targetCmSbmLogDtlId) {
  }

  /**
   * Narrows the parent to CmSbmBatchLog for detail-query binding.
   */
  private void bindListQuery_CM_SBM_LOG_DTLS(BindableQuery query, BusinessEntity parentEntity) {
    this.bindListQuery_CM_SBM_LOG_DTLS(query, (CmSbmBatchLog) parentEntity);
  }

  /**
   * Binds nothing by default.
   */
  protected void bindListQuery_CM_SBM_LOG_DTLS(BindableQuery query, CmSbmBatchLog parentCmSbmBatchLog) {
  }

  /**
   * Narrows the saved detail list and its parent before calling the typed post-save hook.
   */
  private void afterSaveList_CM_SBM_LOG_DTLS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    this.afterSaveList_CM_SBM_LOG_DTLS(sourceList, (CmSbmBatchLogCmSbmLogDtls) entityList, (CmSbmBatchLog) parentEntity);
  }

  /**
   * Empty by default; this is the last hook available for the detail list after a save.
   */
  protected void afterSaveList_CM_SBM_LOG_DTLS(ItemList<DataElement> sourceList, CmSbmBatchLogCmSbmLogDtls cmSbmLogDtls,
      CmSbmBatchLog parentCmSbmBatchLog) {
  }
}
