/*
 * Abstract base for a page-maintenance service over the root entity CmAmrDwnHdr and its one child
 * list, CM_AMR_DWN_DTLS, whose rows are CmAmrDwnDtl entities. STRUCTURE holds the typed field
 * constants for the root row, the header key and the list rows. The framework's generic callbacks
 * take BusinessEntity, DataTransferObject or EntityId; the final ones here cast those to the
 * concrete types and hand off to protected typed hooks that a subclass can override. List-level
 * callbacks first compare the list name with "CM_AMR_DWN_DTLS" and send any other name to
 * invalidList. The default copy hooks call privateCopyEntity or privateCopyList, and the other
 * typed hooks do nothing.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Needed because the LookupRowField constants are built with the raw constructor and several
 * hand-offs, such as the cast back to E in copyEntity_CM_AMR_DWN_DTLS, are unchecked casts.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
abstract class CmAmrDwnMo_Gen extends EntityPageMaintenance<CmAmrDwnHdr> {
  // Declares no default values; kept so the class has the same nested layout as other maintenance
  // classes.
  public interface DEFAULTS {

  }

  // Each constant wraps the name string passed to its constructor, and the wrapper class fixes the
  // Java type of the value. For example, TOT_REC_DW reads as a BigInteger, WIN_START_DT as a date
  // and CRE_DTTM as a date-time.
  public interface STRUCTURE {

    public static final StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");

    public static final DateRowField BINDER_INIT_DTTM = new DateRowField("BINDER_INIT_DTTM");

    public static final StringRowField BINDER_INT_NAME = new StringRowField("BINDER_INT_NAME");

    public static final StringRowField BINDER_TYPE = new StringRowField("BINDER_TYPE");

    public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

    public static final StringRowField DWNLD_ID = new StringRowField("DWNLD_ID");

    /**
     * The raw constructor is assigned to a parameterized field, so callers get values typed as
     * MtrDownloadStatusLookup without a cast at each use.
     */
    public static final LookupRowField<MtrDownloadStatusLookup> DWNLD_STATUS =
        new LookupRowField("DWNLD_STATUS");

    public static final StringRowField GRP_CD = new StringRowField("GRP_CD");

    public static final StringRowField OUTMSG_ID = new StringRowField("OUTMSG_ID");

    public static final StringRowField PRE_CHK_ID = new StringRowField("PRE_CHK_ID");

    public static final StringRowField SDO_ID = new StringRowField("SDO_ID");

    public static final BigIntegerRowField TOT_REC_DW = new BigIntegerRowField("TOT_REC_DW");

    public static final DateRowField WIN_END_DT = new DateRowField("WIN_END_DT");

    public static final DateRowField WIN_START_DT = new DateRowField("WIN_START_DT");

    /**
     * The header carries only DWNLD_ID, declared as a StringHeaderField and kept apart from the
     * row field of the same name in STRUCTURE and in the list.
     */
    interface HEADER {
      public static final StringHeaderField DWNLD_ID = new StringHeaderField("DWNLD_ID");

    }

    /**
     * Field constants for one row of the child list. DWNLD_ID, CRE_DTTM and BINDER_INT_NAME are
     * declared again here, so list rows use their own constants rather than the root-level ones.
     */
    interface list_CM_AMR_DWN_DTLS {
      /**
       * Holds the same string that every dispatch method below compares listName against; renaming
       * the list means changing both places.
       */
      public static final ServiceListConstant name = new ServiceListConstant("CM_AMR_DWN_DTLS");

      public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");

      public static final StringRowField ADDRESS1 = new StringRowField("ADDRESS1");

      public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");

      public static final StringRowField BINDER_INT_NAME = new StringRowField("BINDER_INT_NAME");

      public static final StringRowField BINDER_MR_SEQ = new StringRowField("BINDER_MR_SEQ");

      public static final DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");

      public static final StringRowField DWNLD_ID = new StringRowField("DWNLD_ID");

      public static final StringRowField ENTITY_NAME = new StringRowField("ENTITY_NAME");

      public static final StringRowField ID_TYPE_CD = new StringRowField("ID_TYPE_CD");

      public static final StringRowField MFG_CD = new StringRowField("MFG_CD");

      public static final StringRowField MR_ID = new StringRowField("MR_ID");

      public static final StringRowField MR_SOURCE_CD = new StringRowField("MR_SOURCE_CD");

      public static final StringRowField MTR_CONFIG_ID = new StringRowField("MTR_CONFIG_ID");

      public static final StringRowField MTR_CONFIG_TY_CD =
          new StringRowField("MTR_CONFIG_TY_CD");

      public static final StringRowField MTR_ID = new StringRowField("MTR_ID");

      /**
       * Meter status is typed to MeterStatusLookup in the same way as DWNLD_STATUS, through a raw
       * constructor and a parameterized field type.
       */
      public static final LookupRowField<MeterStatusLookup> MTR_STATUS_FLG =
          new LookupRowField("MTR_STATUS_FLG");

      public static final StringRowField OK_MR_ID = new StringRowField("OK_MR_ID");

      public static final StringRowField OK_READER_REM_CD =
          new StringRowField("OK_READER_REM_CD");

      public static final DateTimeRowField OK_READ_DTTM = new DateTimeRowField("OK_READ_DTTM");

      public static final BigDecimalRowField OK_REG_READ_KVA =
          new BigDecimalRowField("OK_REG_READ_KVA");

      public static final BigDecimalRowField OK_REG_READ_KVAH =
          new BigDecimalRowField("OK_REG_READ_KVAH");

      public static final BigDecimalRowField OK_REG_READ_KW =
          new BigDecimalRowField("OK_REG_READ_KW");

      public static final BigDecimalRowField OK_REG_READ_KWH =
          new BigDecimalRowField("OK_REG_READ_KWH");

      public static final StringRowField PER_ID_NBR = new StringRowField("PER_ID_NBR");

      public static final StringRowField READER_REM_CD = new StringRowField("READER_REM_CD");

      public static final DateTimeRowField READ_DTTM = new DateTimeRowField("READ_DTTM");

      public static final BigDecimalRowField REG_READ_KVA =
          new BigDecimalRowField("REG_READ_KVA");

      public static final BigDecimalRowField REG_READ_KVAH =
          new BigDecimalRowField("REG_READ_KVAH");

      /**
       * The four _DTL register fields are BigInteger, while the matching REG_READ_* and
       * OK_REG_READ_* readings are BigDecimal.
       */
      public static final BigIntegerRowField REG_READ_KVAH_DTL =
          new BigIntegerRowField("REG_READ_KVAH_DTL");

      public static final BigIntegerRowField REG_READ_KVA_DTL =
          new BigIntegerRowField("REG_READ_KVA_DTL");

      public static final BigDecimalRowField REG_READ_KW = new BigDecimalRowField("REG_READ_KW");

      public static final BigDecimalRowField REG_READ_KWH =
          new BigDecimalRowField("REG_READ_KWH");

      public static final BigIntegerRowField REG_READ_KWH_DTL =
          new BigIntegerRowField("REG_READ_KWH_DTL");

      public static final BigIntegerRowField REG_READ_KW_DTL =
          new BigIntegerRowField("REG_READ_KW_DTL");

      public static final StringRowField SERIAL_NBR = new StringRowField("SERIAL_NBR");

      public static final StringRowField SP_ID = new StringRowField("SP_ID");

      /**
       * Typed to ServicePointStatusLookup through the same raw-constructor pattern as the other
       * lookup fields.
       */
      public static final LookupRowField<ServicePointStatusLookup> SP_STATUS_FLG =
          new LookupRowField("SP_STATUS_FLG");

    }

  }

  // Bridge from the framework's generic signature to the typed hook. A source entity that is not a
  // CmAmrDwnHdr fails here with a ClassCastException before the hook runs.
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, ((CmAmrDwnHdr) sourceEntity));
  }

  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
      BusinessEntity originalEntity) {
    // Both the DTO and the original entity are cast, so the typed hook can compare the proposed
    // values with the stored ones before the change is applied.
    beforeChangeRoot(sourceElement, ((CmAmrDwnHdr_DTO) newDTO), ((CmAmrDwnHdr) originalEntity));
  }

  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, ((CmAmrDwnHdr) targetEntity));
  }

  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, ((CmAmrDwnHdr_DTO) newDTO));
  }

  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, ((CmAmrDwnHdr) newEntity));
  }

  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, ((CmAmrDwnHdr) targetEntity));
  }

  // The inherited signature types newId as EntityId<? super CmAmrDwnHdr>; it is narrowed to
  // CmAmrDwnHdr_Id so the overridable copy hook works with the concrete id class.
  protected final CmAmrDwnHdr copyEntityRoot(CmAmrDwnHdr original,
      Map<String, Object> newIdFields, EntityId<? super CmAmrDwnHdr> newId,
      DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, ((CmAmrDwnHdr_Id) newId), childDefinition);
  }

  // The default does nothing after the root is read. A subclass overrides it to adjust the
  // outgoing element from the loaded header.
  protected void afterReadRoot(DataElement targetElement, CmAmrDwnHdr sourceCmAmrDwnHdr) {

  }

  // The default makes no checks or adjustments before a root change is applied.
  protected void beforeChangeRoot(DataElement sourceElement, CmAmrDwnHdr_DTO newDTO,
      CmAmrDwnHdr originalCmAmrDwnHdr) {

  }

  protected void afterChangeRoot(DataElement sourceElement, CmAmrDwnHdr targetCmAmrDwnHdr) {

  }

  protected void beforeAddRoot(DataElement sourceElement, CmAmrDwnHdr_DTO newDTO) {

  }

  protected void afterAddRoot(DataElement sourceElement, CmAmrDwnHdr newCmAmrDwnHdr) {

  }

  protected void aboutToDeleteRoot(DataElement sourceElement, CmAmrDwnHdr targetCmAmrDwnHdr) {

  }

  // The default copy defers to the inherited privateCopyEntity and casts the result back to
  // CmAmrDwnHdr; the new id and id fields pass through unchanged.
  protected CmAmrDwnHdr copyEntityRoot(CmAmrDwnHdr originalCmAmrDwnHdr,
      Map<String, Object> newIdFields, CmAmrDwnHdr_Id newId,
      DataElementDefinition childDefinition) {
    return (CmAmrDwnHdr) privateCopyEntity(originalCmAmrDwnHdr, newIdFields, newId, childDefinition);
  }

  // Each dispatcher below follows the same shape. A match calls the list-specific hook and returns
  // at once, so invalidList is reached only for unmatched names.
  protected final void afterPopulateElement(DataElement targetElement, String listName,
      BusinessEntity sourceEntity) {
    if ("CM_AMR_DWN_DTLS".equals(listName)) {
      afterPopulateElement_CM_AMR_DWN_DTLS(targetElement, sourceEntity);
      return;
    }
    // The string literal is the receiver of equals, so a null listName also ends here rather than
    // throwing a NullPointerException.
    invalidList(listName);
  }

  // Passes the incoming DTO and the stored entity on untyped; the private overload of the same
  // name does the casts.
  protected final void beforeChangeElement(DataElement element, String listName,
      DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("CM_AMR_DWN_DTLS".equals(listName)) {
      beforeChangeElement_CM_AMR_DWN_DTLS(element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }

  protected final void beforeAddElement(DataElement sourceElement, String listName,
      DataTransferObject newDto) {
    if ("CM_AMR_DWN_DTLS".equals(listName)) {
      beforeAddElement_CM_AMR_DWN_DTLS(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }

  protected final void afterChangeElement(DataElement element, String listName,
      BusinessEntity entity) {
    if ("CM_AMR_DWN_DTLS".equals(listName)) {
      afterChangeElement_CM_AMR_DWN_DTLS(element, entity);
      return;
    }
    invalidList(listName);
  }

  protected final void afterAddElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity) {
    if ("CM_AMR_DWN_DTLS".equals(listName)) {
      afterAddElement_CM_AMR_DWN_DTLS(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }

  protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
      EntityId targetId) {
    if ("CM_AMR_DWN_DTLS".equals(listName)) {
      aboutToDeleteElement_CM_AMR_DWN_DTLS(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }

  // Hands over both the outgoing item list and the loaded entity list together with their parent
  // header, so the hook can post-process the list as a whole.
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("CM_AMR_DWN_DTLS".equals(listName)) {
      afterPopulateList_CM_AMR_DWN_DTLS(targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }

  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity parentEntity) {
    if ("CM_AMR_DWN_DTLS".equals(listName)) {
      bindListQuery_CM_AMR_DWN_DTLS(query, parentEntity);
      return;
    }
    invalidList(listName);
  }

  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("CM_AMR_DWN_DTLS".equals(listName)) {
      copyList_CM_AMR_DWN_DTLS(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }

  // Returns the typed copy for the known list. For any other name, null is returned, but only if
  // invalidList comes back normally.
  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition,
      String listName) {
    if ("CM_AMR_DWN_DTLS".equals(listName)) {
      return copyEntity_CM_AMR_DWN_DTLS(original, newIdFields, newId, childDefinition);
    }
    invalidList(listName);
    // Reached only for a name other than CM_AMR_DWN_DTLS after invalidList.
    return null;
  }

  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    if ("CM_AMR_DWN_DTLS".equals(listName)) {
      afterSaveList_CM_AMR_DWN_DTLS(sourceList, entityList, parentEntity);
      return;
    }
    invalidList(listName);
  }

  // No list is created here, not even CM_AMR_DWN_DTLS. Every name, including the known one, goes
  // to invalidList.
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    invalidList(listName);
  }

  // Like createList, this handles no list name and sends every call to invalidList.
  protected final void saveList(String listName, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
    invalidList(listName);
  }

  // Each private method that takes base types has a protected overload with the same name and
  // concrete types. Because the arguments are cast first, Java overload resolution selects the
  // typed overload instead of recursing into this one.
  private void afterPopulateList_CM_AMR_DWN_DTLS(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    // The casts assume the entity list is a CmAmrDwnHdrCmAmrDwnDtls and its parent a CmAmrDwnHdr;
    // other types raise a ClassCastException.
    afterPopulateList_CM_AMR_DWN_DTLS(targetList, ((CmAmrDwnHdrCmAmrDwnDtls) sourceList),
        ((CmAmrDwnHdr) sourceListParent));
  }

  protected void afterPopulateList_CM_AMR_DWN_DTLS(ItemList<DataElement> targetList,
      CmAmrDwnHdrCmAmrDwnDtls cmAmrDwnDtls, CmAmrDwnHdr sourceCmAmrDwnHdr) {

  }

  private void copyList_CM_AMR_DWN_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    copyList_CM_AMR_DWN_DTLS(((CmAmrDwnHdr) originalOwner), ((CmAmrDwnHdr) newOwner),
        parentIdFields, listDef);
  }

  // The default copies the child rows from the original header to the new one through
  // privateCopyList, passing along the parent id fields so the copied rows can be keyed to the new
  // owner.
  protected void copyList_CM_AMR_DWN_DTLS(CmAmrDwnHdr originalOwner, CmAmrDwnHdr newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  private void afterPopulateElement_CM_AMR_DWN_DTLS(DataElement targetElement,
      BusinessEntity sourceEntity) {
    afterPopulateElement_CM_AMR_DWN_DTLS(targetElement, ((CmAmrDwnDtl) sourceEntity));
  }

  private void beforeChangeElement_CM_AMR_DWN_DTLS(DataElement sourceElement,
      DataTransferObject changedDto, BusinessEntity originalEntity) {
    beforeChangeElement_CM_AMR_DWN_DTLS(sourceElement, ((CmAmrDwnDtl_DTO) changedDto),
        ((CmAmrDwnDtl) originalEntity));
  }

  private void beforeAddElement_CM_AMR_DWN_DTLS(DataElement sourceElement,
      DataTransferObject newDto) {
    beforeAddElement_CM_AMR_DWN_DTLS(sourceElement, ((CmAmrDwnDtl_DTO) newDto));
  }

  private void afterChangeElement_CM_AMR_DWN_DTLS(DataElement sourceElement,
      BusinessEntity targetEntity) {
    afterChangeElement_CM_AMR_DWN_DTLS(sourceElement, ((CmAmrDwnDtl) targetEntity));
  }

  private void afterAddElement_CM_AMR_DWN_DTLS(DataElement sourceElement,
      BusinessEntity targetEntity) {
    afterAddElement_CM_AMR_DWN_DTLS(sourceElement, ((CmAmrDwnDtl) targetEntity));
  }

  // The typed overload returns CmAmrDwnDtl, and the unchecked cast to E returns it under the
  // caller's generic type. This holds only while E really is CmAmrDwnDtl.
  private <E extends BusinessEntity> E copyEntity_CM_AMR_DWN_DTLS(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) copyEntity_CM_AMR_DWN_DTLS(((CmAmrDwnDtl) original), newIdFields,
        ((CmAmrDwnDtl_Id) newId), childDefinition);
  }

  // The default leaves each populated detail element as built.
  protected void afterPopulateElement_CM_AMR_DWN_DTLS(DataElement targetDataElement,
      CmAmrDwnDtl sourceCmAmrDwnDtl) {

  }

  // Receives the changed DTO and the stored detail row; the default accepts the change without
  // further checks.
  protected void beforeChangeElement_CM_AMR_DWN_DTLS(DataElement sourceDataElement,
      CmAmrDwnDtl_DTO changedDTO, CmAmrDwnDtl originalCmAmrDwnDtl) {

  }

  // The default accepts every new detail DTO unchanged.
  protected void beforeAddElement_CM_AMR_DWN_DTLS(DataElement sourceDataElement,
      CmAmrDwnDtl_DTO newCmAmrDwnDtlDTO) {

  }

  protected void afterChangeElement_CM_AMR_DWN_DTLS(DataElement sourceDataElement,
      CmAmrDwnDtl targetCmAmrDwnDtl) {

  }

  protected void afterAddElement_CM_AMR_DWN_DTLS(DataElement sourceDataElement,
      CmAmrDwnDtl targetCmAmrDwnDtl) {

  }

  // The default copy of a detail row defers to privateCopyEntity and casts the result to
  // CmAmrDwnDtl; nothing else of the row is altered here.
  protected CmAmrDwnDtl copyEntity_CM_AMR_DWN_DTLS(CmAmrDwnDtl originalCmAmrDwnDtl,
      Map<String, Object> newIdFields, CmAmrDwnDtl_Id newId, DataElementDefinition childDefinition) {
    return (CmAmrDwnDtl) privateCopyEntity(originalCmAmrDwnDtl, newIdFields, newId, childDefinition);
  }

  // Only an id reaches the delete callback, so it is cast to CmAmrDwnDtl_Id rather than to an
  // entity.
  private void aboutToDeleteElement_CM_AMR_DWN_DTLS(DataElement sourceElement,
      EntityId targetId) {
    aboutToDeleteElement_CM_AMR_DWN_DTLS(sourceElement, ((CmAmrDwnDtl_Id) targetId));
  }

  // The default does nothing before a detail row is deleted, so a deletion is not vetoed here.
  protected void aboutToDeleteElement_CM_AMR_DWN_DTLS(DataElement sourceElement,
      CmAmrDwnDtl_Id targetCmAmrDwnDtlId) {

  }

  private void bindListQuery_CM_AMR_DWN_DTLS(BindableQuery query, BusinessEntity parentEntity) {
    bindListQuery_CM_AMR_DWN_DTLS(query, ((CmAmrDwnHdr) parentEntity));
  }

  // The default binds nothing to the list query. The parent header is supplied so that an override
  // can bind values from it before the query runs.
  protected void bindListQuery_CM_AMR_DWN_DTLS(BindableQuery query,
      CmAmrDwnHdr parentCmAmrDwnHdr) {

  }

  private void afterSaveList_CM_AMR_DWN_DTLS(ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    afterSaveList_CM_AMR_DWN_DTLS(sourceList, ((CmAmrDwnHdrCmAmrDwnDtls) entityList),
        ((CmAmrDwnHdr) parentEntity));
  }

  // Runs after the list is saved and receives both the submitted items and the entity list; the
  // default does nothing.
  protected void afterSaveList_CM_AMR_DWN_DTLS(ItemList<DataElement> sourceList,
      CmAmrDwnHdrCmAmrDwnDtls entityList, CmAmrDwnHdr parentCmAmrDwnHdr) {

  }
}
