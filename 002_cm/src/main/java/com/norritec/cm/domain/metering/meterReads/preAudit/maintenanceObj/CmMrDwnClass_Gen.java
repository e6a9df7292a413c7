/*
 * Page-maintenance base for a download header entity, CmMrDwnHdr, with one child list named
 * CM_MR_DWN_DTLS of CmMrDwnDtl rows. Each final method receives the framework's generic arguments,
 * casts them to the header or detail types, and forwards them to a protected typed hook that a
 * subclass overrides. Most of those hooks are empty by default; the copy hooks call
 * privateCopyEntity or privateCopyList. The list-level methods compare the list name with the
 * literal "CM_MR_DWN_DTLS" and pass any other name to invalidList. STRUCTURE supplies the typed
 * field constants for the header and its detail rows.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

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
 * The type argument CmMrDwnHdr binds the inherited maintenance logic to the header entity, so the
 * root-level bridges below can cast BusinessEntity arguments to CmMrDwnHdr.
 */
abstract class CmMrDwnClass_Gen extends EntityPageMaintenance<CmMrDwnHdr> {
  /**
   * Each constant pairs a field name string with a typed field class, and that class sets the
   * value type a caller works with. For example, TOT_REC_DW is a BigIntegerRowField, and
   * WIN_START_DT and WIN_END_DT are DateRowField.
   */
  public static interface STRUCTURE {

    /**
     * HEADER holds a header-level DWNLD_ID that is separate from the row-level DWNLD_ID below,
     * even though both wrap the same name string.
     */
    public static interface HEADER {

      public static final StringHeaderField DWNLD_ID = new StringHeaderField("DWNLD_ID");
    }

    public static final StringRowField BILL_CYC_CD = new StringRowField("BILL_CYC_CD");

    public static final StringRowField BINDER_INT_NAME = new StringRowField("BINDER_INT_NAME");

    public static final StringRowField DWNLD_ID = new StringRowField("DWNLD_ID");

    /**
     * LookupRowField is built without type arguments, so the MtrDownloadStatusLookup element type
     * comes only from this declaration.
     */
    public static final LookupRowField<MtrDownloadStatusLookup> DWNLD_STATUS = new LookupRowField("DWNLD_STATUS");

    public static final StringRowField GRP_CD = new StringRowField("GRP_CD");

    public static final StringRowField OUTMSG_ID = new StringRowField("OUTMSG_ID");

    public static final BigIntegerRowField TOT_REC_DW = new BigIntegerRowField("TOT_REC_DW");

    public static final DateRowField WIN_END_DT = new DateRowField("WIN_END_DT");

    public static final DateRowField WIN_START_DT = new DateRowField("WIN_START_DT");

    /**
     * The "CM_MR_DWN_DTLS" string here must equal the literal that every list dispatcher compares
     * against. If the two differ, calls for this list reach invalidList instead of the typed
     * hooks.
     */
    public static interface list_CM_MR_DWN_DTLS {
      public static final ServiceListConstant name = new ServiceListConstant("CM_MR_DWN_DTLS");

      public static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");

      public static final StringRowField ADDRESS1 = new StringRowField("ADDRESS1");

      public static final StringRowField BADGE_NBR = new StringRowField("BADGE_NBR");

      public static final StringRowField BINDER_INT_NAME = new StringRowField("BINDER_INT_NAME");

      public static final StringRowField BINDER_MR_SEQ = new StringRowField("BINDER_MR_SEQ");

      public static final StringRowField DWNLD_ID = new StringRowField("DWNLD_ID");

      public static final StringRowField ENTITY_NAME = new StringRowField("ENTITY_NAME");

      public static final StringRowField ID_TYPE_CD = new StringRowField("ID_TYPE_CD");

      public static final StringRowField MR_ID = new StringRowField("MR_ID");

      public static final StringRowField MR_SOURCE_CD = new StringRowField("MR_SOURCE_CD");

      public static final StringRowField MTR_CONFIG_TY_CD = new StringRowField("MTR_CONFIG_TY_CD");

      public static final StringRowField MTR_ID = new StringRowField("MTR_ID");

      public static final LookupRowField<MeterStatusLookup> MTR_STATUS_FLG = new LookupRowField("MTR_STATUS_FLG");

      /**
       * The OK_ fields repeat the names of the plain read fields, MR_ID, READER_REM_CD, READ_DTTM
       * and the four REG_READ values, each with the same value type as its plain counterpart.
       */
      public static final StringRowField OK_MR_ID = new StringRowField("OK_MR_ID");

      public static final StringRowField OK_READER_REM_CD = new StringRowField("OK_READER_REM_CD");

      public static final DateTimeRowField OK_READ_DTTM = new DateTimeRowField("OK_READ_DTTM");

      public static final BigDecimalRowField OK_REG_READ_KVA = new BigDecimalRowField("OK_REG_READ_KVA");

      public static final BigDecimalRowField OK_REG_READ_KVAH = new BigDecimalRowField("OK_REG_READ_KVAH");

      public static final BigDecimalRowField OK_REG_READ_KW = new BigDecimalRowField("OK_REG_READ_KW");

      public static final BigDecimalRowField OK_REG_READ_KWH = new BigDecimalRowField("OK_REG_READ_KWH");

      public static final StringRowField PER_ID_NBR = new StringRowField("PER_ID_NBR");

      public static final StringRowField READER_REM_CD = new StringRowField("READER_REM_CD");

      public static final DateTimeRowField READ_DTTM = new DateTimeRowField("READ_DTTM");

      public static final BigDecimalRowField REG_READ_KVA = new BigDecimalRowField("REG_READ_KVA");

      public static final BigDecimalRowField REG_READ_KVAH = new BigDecimalRowField("REG_READ_KVAH");

      /**
       * The four _DTL fields are BigInteger, while the REG_READ values they are named after are
       * BigDecimal.
       */
      public static final BigIntegerRowField REG_READ_KVAH_DTL = new BigIntegerRowField("REG_READ_KVAH_DTL");

      public static final BigIntegerRowField REG_READ_KVA_DTL = new BigIntegerRowField("REG_READ_KVA_DTL");

      public static final BigDecimalRowField REG_READ_KW = new BigDecimalRowField("REG_READ_KW");

      public static final BigDecimalRowField REG_READ_KWH = new BigDecimalRowField("REG_READ_KWH");

      public static final BigIntegerRowField REG_READ_KWH_DTL = new BigIntegerRowField("REG_READ_KWH_DTL");

      public static final BigIntegerRowField REG_READ_KW_DTL = new BigIntegerRowField("REG_READ_KW_DTL");

      public static final StringRowField SEASONAL_FLAG = new StringRowField("SEASONAL_FLAG");

      public static final LookupRowField<ServicePointStatusLookup> SP_STATUS_FLG = new LookupRowField("SP_STATUS_FLG");
    }
  }

  /**
   * DEFAULTS declares no members.
   */
  public static interface DEFAULTS {
  }

  /**
   * This is a final bridge, so subclasses cannot override the generic signature, only the typed
   * overload below. Passing an entity that is not a CmMrDwnHdr raises ClassCastException at the
   * cast.
   */
  protected final void afterReadRoot(final DataElement targetElement, final BusinessEntity sourceEntity) {
    this.afterReadRoot(targetElement, (CmMrDwnHdr)sourceEntity);
  }

  /**
   * Both arguments are narrowed: the DTO to CmMrDwnHdr_DTO and the original entity to CmMrDwnHdr.
   * The typed hook therefore sees the proposed values next to the stored entity.
   */
  protected final void beforeChangeRoot(final DataElement sourceElement, final DataTransferObject newDTO,
      final BusinessEntity originalEntity) {
    this.beforeChangeRoot(sourceElement, (CmMrDwnHdr_DTO)newDTO, (CmMrDwnHdr)originalEntity);
  }

  protected final void afterChangeRoot(final DataElement sourceElement, final BusinessEntity targetEntity) {
    this.afterChangeRoot(sourceElement, (CmMrDwnHdr)targetEntity);
  }

  protected final void beforeAddRoot(final DataElement sourceElement, final DataTransferObject newDTO) {
    this.beforeAddRoot(sourceElement, (CmMrDwnHdr_DTO)newDTO);
  }

  protected final void afterAddRoot(final DataElement sourceElement, final BusinessEntity newEntity) {
    this.afterAddRoot(sourceElement, (CmMrDwnHdr)newEntity);
  }

  protected final void aboutToDeleteRoot(final DataElement sourceElement, final BusinessEntity targetEntity) {
    this.aboutToDeleteRoot(sourceElement, (CmMrDwnHdr)targetEntity);
  }

  /**
   * The generic EntityId is narrowed to CmMrDwnHdr_Id before the typed copy hook runs.
   */
  protected final CmMrDwnHdr copyEntityRoot(final CmMrDwnHdr original,
      final Map<String, Object> newIdFields, final EntityId<? super CmMrDwnHdr> newId,
      final DataElementDefinition childDefinition) {
    return this.copyEntityRoot(original, newIdFields, (CmMrDwnHdr_Id)newId, childDefinition);
  }

  /**
   * These typed root hooks are no-ops. Within this class, their only callers are the final bridges
   * above, which pass them the already-cast arguments.
   */
  protected void afterReadRoot(final DataElement targetElement, final CmMrDwnHdr sourceCmMrDwnHdr) {
  }

  protected void beforeChangeRoot(final DataElement sourceElement, final CmMrDwnHdr_DTO newDTO,
      final CmMrDwnHdr originalCmMrDwnHdr) {
  }

  protected void afterChangeRoot(final DataElement sourceElement, final CmMrDwnHdr targetCmMrDwnHdr) {
  }

  protected void beforeAddRoot(final DataElement sourceElement, final CmMrDwnHdr_DTO newDTO) {
  }

  protected void afterAddRoot(final DataElement sourceElement, final CmMrDwnHdr newCmMrDwnHdr) {
  }

  protected void aboutToDeleteRoot(final DataElement sourceElement, final CmMrDwnHdr targetCmMrDwnHdr) {
  }

  /**
   * By default the copy is delegated to privateCopyEntity with unchanged arguments, and the result
   * is cast back to CmMrDwnHdr. An override can replace or wrap this step.
   */
  protected CmMrDwnHdr copyEntityRoot(final CmMrDwnHdr originalCmMrDwnHdr,
      final Map<String, Object> newIdFields, final CmMrDwnHdr_Id newId,
      final DataElementDefinition childDefinition) {
    return (CmMrDwnHdr)this.privateCopyEntity(originalCmMrDwnHdr, newIdFields, newId, childDefinition);
  }

  /**
   * Calling equals on the literal means a null listName yields false, so a null name goes to
   * invalidList and does not throw NullPointerException here. The early return keeps a matched
   * list from also reaching invalidList.
   */
  protected final void afterPopulateElement(final DataElement targetElement, final String listName,
      final BusinessEntity sourceEntity) {
    if ("CM_MR_DWN_DTLS".equals(listName)) {
      this.afterPopulateElement_CM_MR_DWN_DTLS(targetElement, (CmMrDwnDtl)sourceEntity);
      return;
    }

    this.invalidList(listName);
  }

  /**
   * The DTO carries the changed values, and originalEntity is the row as it was before the change;
   * both are cast to detail-row types.
   */
  protected final void beforeChangeElement(final DataElement element, final String listName,
      final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
    if ("CM_MR_DWN_DTLS".equals(listName)) {
      this.beforeChangeElement_CM_MR_DWN_DTLS(element, (CmMrDwnDtl_DTO)sourceDto,
          (CmMrDwnDtl)originalEntity);
      return;
    }

    this.invalidList(listName);
  }

  protected final void beforeAddElement(final DataElement sourceElement, final String listName,
      final DataTransferObject newDto) {
    if ("CM_MR_DWN_DTLS".equals(listName)) {
      this.beforeAddElement_CM_MR_DWN_DTLS(sourceElement, (CmMrDwnDtl_DTO)newDto);
      return;
    }

    this.invalidList(listName);
  }

  protected final void afterChangeElement(final DataElement element, final String listName,
      final BusinessEntity entity) {
    if ("CM_MR_DWN_DTLS".equals(listName)) {
      this.afterChangeElement_CM_MR_DWN_DTLS(element, (CmMrDwnDtl)entity);
      return;
    }

    this.invalidList(listName);
  }

  protected final void afterAddElement(final DataElement sourceElement, final String listName,
      final BusinessEntity targetEntity) {
    if ("CM_MR_DWN_DTLS".equals(listName)) {
      this.afterAddElement_CM_MR_DWN_DTLS(sourceElement, (CmMrDwnDtl)targetEntity);
      return;
    }

    this.invalidList(listName);
  }

  /**
   * Deletion receives only the row's id, cast to CmMrDwnDtl_Id, not the entity itself.
   */
  protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName,
      final EntityId targetId) {
    if ("CM_MR_DWN_DTLS".equals(listName)) {
      this.aboutToDeleteElement_CM_MR_DWN_DTLS(sourceElement, (CmMrDwnDtl_Id)targetId);
      return;
    }

    this.invalidList(listName);
  }

  /**
   * The source list is cast to CmMrDwnHdrCmMrDwnDtls, the header's collection of detail rows, and
   * its owner is cast to CmMrDwnHdr.
   */
  protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList,
      final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
    if ("CM_MR_DWN_DTLS".equals(listName)) {
      this.afterPopulateList_CM_MR_DWN_DTLS(targetList, (CmMrDwnHdrCmMrDwnDtls)sourceList,
          (CmMrDwnHdr)sourceListParent);
      return;
    }

    this.invalidList(listName);
  }

  /**
   * The parent header is passed so that a subclass can bind query values from it. The default
   * typed hook binds nothing.
   */
  protected final void bindListQuery(final String listName, final BindableQuery query,
      final BusinessEntity parentEntity) {
    if ("CM_MR_DWN_DTLS".equals(listName)) {
      this.bindListQuery_CM_MR_DWN_DTLS(query, (CmMrDwnHdr)parentEntity);
      return;
    }

    this.invalidList(listName);
  }

  /**
   * Both the original and the new owner must be CmMrDwnHdr instances. parentIdFields and listDef
   * reach the typed hook unchanged.
   */
  protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner,
      final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName) {
    if ("CM_MR_DWN_DTLS".equals(listName)) {
      this.copyList_CM_MR_DWN_DTLS((CmMrDwnHdr)originalOwner, (CmMrDwnHdr)newOwner, parentIdFields,
          listDef);
      return;
    }

    this.invalidList(listName);
  }

  /**
   * The cast to E is unchecked, because the compiler cannot verify it. The null return after
   * invalidList is reached only if invalidList returns normally.
   */
  protected final <E extends BusinessEntity> E copyEntity(final E original,
      final Map<String, Object> newIdFields, final EntityId<E> newId,
      final DataElementDefinition childDefinition, final String listName) {
    if ("CM_MR_DWN_DTLS".equals(listName)) {
      return (E)this.copyEntity_CM_MR_DWN_DTLS((CmMrDwnDtl)original, newIdFields,
          (CmMrDwnDtl_Id)newId, childDefinition);
    }

    this.invalidList(listName);

    return null;
  }

  /**
   * This runs with the saved item list, the detail collection and the parent header after the list
   * has been saved.
   */
  protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList,
      final SimpleEntityList entityList, final BusinessEntity parentEntity) {
    if ("CM_MR_DWN_DTLS".equals(listName)) {
      this.afterSaveList_CM_MR_DWN_DTLS(sourceList, (CmMrDwnHdrCmMrDwnDtls)entityList,
          (CmMrDwnHdr)parentEntity);
      return;
    }

    this.invalidList(listName);
  }

  /**
   * createList does no name check; it reads the name from itemList and passes every name to
   * invalidList.
   */
  protected final void createList(final ItemList<DataElement> itemList,
      final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    String listName = itemList.getName();
    this.invalidList(listName);
  }

  /**
   * Like createList, saveList passes every list name to invalidList without comparing it to
   * "CM_MR_DWN_DTLS".
   */
  protected final void saveList(final String listName, final DataElement sourceParentElement,
      final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
      final ItemList<DataElement> theList) {
    this.invalidList(listName);
  }

  /**
   * This no-op default leaves the populated list as it is.
   */
  protected void afterPopulateList_CM_MR_DWN_DTLS(final ItemList<DataElement> targetList,
      final CmMrDwnHdrCmMrDwnDtls cmMrDwnDtls, final CmMrDwnHdr sourceCmMrDwnHdr) {
  }

  /**
   * By default the detail list is copied by privateCopyList, using the same owners, parent id
   * fields and list definition.
   */
  protected void copyList_CM_MR_DWN_DTLS(final CmMrDwnHdr originalOwner, final CmMrDwnHdr newOwner,
      final Map<String, Object> parentIdFields, final ListDefinition listDef) {
    this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * The typed element hooks from here on are no-ops, and each receives the arguments already cast
   * by its dispatcher.
   */
  protected void afterPopulateElement_CM_MR_DWN_DTLS(final DataElement targetDataElement,
      final CmMrDwnDtl sourceCmMrDwnDtl) {
  }

  protected void beforeChangeElement_CM_MR_DWN_DTLS(final DataElement sourceDataElement,
      final CmMrDwnDtl_DTO changedDTO, final CmMrDwnDtl originalCmMrDwnDtl) {
  }

  protected void beforeAddElement_CM_MR_DWN_DTLS(final DataElement sourceDataElement,
      final CmMrDwnDtl_DTO newCmMrDwnDtlDTO) {
  }

  protected void afterChangeElement_CM_MR_DWN_DTLS(final DataElement sourceDataElement,
      final CmMrDwnDtl targetCmMrDwnDtl) {
  }

  protected void afterAddElement_CM_MR_DWN_DTLS(final DataElement sourceDataElement,
      final CmMrDwnDtl targetCmMrDwnDtl) {
  }

  /**
   * By default each detail row is copied through privateCopyEntity, and the result is cast back to
   * CmMrDwnDtl.
   */
  protected CmMrDwnDtl copyEntity_CM_MR_DWN_DTLS(final CmMrDwnDtl originalCmMrDwnDtl,
      final Map<String, Object> newIdFields, final CmMrDwnDtl_Id newId,
      final DataElementDefinition childDefinition) {
    return (CmMrDwnDtl)this.privateCopyEntity(originalCmMrDwnDtl, newIdFields, newId, childDefinition);
  }

  /**
   * Only the row id is available here, so an override that needs row values must load the row from
   * that id.
   */
  protected void aboutToDeleteElement_CM_MR_DWN_DTLS(final DataElement sourceElement,
      final CmMrDwnDtl_Id targetCmMrDwnDtlId) {
  }

  /**
   * With this empty default, no additional values are bound to the query.
   */
  protected void bindListQuery_CM_MR_DWN_DTLS(final BindableQuery query,
      final CmMrDwnHdr parentCmMrDwnHdr) {
  }

  /**
   * This is called after the list save with the item list, the cast detail collection and the
   * parent header; by default it does nothing.
   */
  protected void afterSaveList_CM_MR_DWN_DTLS(final ItemList<DataElement> sourceList,
      final CmMrDwnHdrCmMrDwnDtls cmMrDwnDtls, final CmMrDwnHdr parentCmMrDwnHdr) {
  }
}
