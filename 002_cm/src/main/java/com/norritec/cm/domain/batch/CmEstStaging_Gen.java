/*
 * Maintains one root entity, EstStageUp, and its single child list, EST_STAGE_DETAILS, for a
 * page-maintenance framework. The framework calls generic hooks typed as BusinessEntity,
 * DataTransferObject or EntityId. Final methods here cast those arguments to the concrete estimate
 * types and forward them to typed hooks, which are empty by default so a subclass overrides only
 * the steps it needs. List-scoped hooks branch on the list name, and any other name is handed to
 * invalidList. The copy hooks default to privateCopyEntity and privateCopyList.
 */
package com.norritec.cm.domain.batch;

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
import com.norritec.base.support.service.constants.LookupRowField;
import com.norritec.base.support.service.constants.MoneyRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.api.lookup.EstStatFlagLookup;
import com.norritec.cm.api.lookup.EstTypeLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmEstStaging_Gen extends EntityPageMaintenance<EstStageUp> {

  public interface DEFAULTS {
  }

  /**
   * Field constants keyed by the string each one is built with; those strings must match the field
   * names the page's data elements use.
   */
  public interface STRUCTURE {
    StringRowField ADJ_ID = new StringRowField("ADJ_ID");

    StringRowField CASE_ID = new StringRowField("CASE_ID");

    StringRowField COMMENTS1 = new StringRowField("COMMENTS1");

    StringRowField COMMENTS2 = new StringRowField("COMMENTS2");

    StringRowField COMMENTS3 = new StringRowField("COMMENTS3");

    DateRowField CREATE_DT = new DateRowField("CREATE_DT");

    BigDecimalRowField EST_AMT = new BigDecimalRowField("EST_AMT");

    /**
     * The type parameter ties the lookup field to its lookup class, so a read of this field is
     * typed as EstTypeLookup.
     */
    LookupRowField<EstTypeLookup> EST_TYPE = new LookupRowField("EST_TYPE");

    StringRowField EST_UP_ID = new StringRowField("EST_UP_ID");

    LookupRowField<EstStatFlagLookup> EST_UP_STAT_FLG = new LookupRowField("EST_UP_STAT_FLG");

    StringRowField FA_ID = new StringRowField("FA_ID");

    BigIntegerRowField MESSAGE_CAT_NBR = new BigIntegerRowField("MESSAGE_CAT_NBR");

    BigIntegerRowField MESSAGE_NBR = new BigIntegerRowField("MESSAGE_NBR");

    BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");

    /**
     * Field constants for rows of the child list; the name value is the same literal every
     * dispatch method below compares against, so both must change together.
     */
    public interface list_EST_STAGE_DETAILS {
      ServiceListConstant name = new ServiceListConstant("EST_STAGE_DETAILS");

      MoneyRowField CHARGE_AMT = new MoneyRowField("CHARGE_AMT");

      StringRowField COMMENTS1 = new StringRowField("COMMENTS1");

      StringRowField COMMENTS2 = new StringRowField("COMMENTS2");

      StringRowField DESCR_ON_BILL1 = new StringRowField("DESCR_ON_BILL1");

      StringRowField DESCR_ON_BILL2 = new StringRowField("DESCR_ON_BILL2");

      StringRowField DST_ID = new StringRowField("DST_ID");

      StringRowField EST_UP_ID = new StringRowField("EST_UP_ID");

      BigIntegerRowField ITM_QTY = new BigIntegerRowField("ITM_QTY");

      BigIntegerRowField LINE_SEQ = new BigIntegerRowField("LINE_SEQ");

      BigIntegerRowField VERSION = new BigIntegerRowField("VERSION");
    }

    /**
     * The header carries EST_UP_ID alone; the same name also appears as a root field and a list
     * row field.
     */
    public interface HEADER {
      StringHeaderField EST_UP_ID = new StringHeaderField("EST_UP_ID");
    }

  }

  /**
   * Each final root bridge casts its arguments to the estimate types; an argument of any other
   * class fails with ClassCastException before the typed hook runs.
   */
  protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity) {
    afterReadRoot(targetElement, ((EstStageUp) sourceEntity));
  }

  protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO,
      BusinessEntity originalEntity) {
    // Both the incoming DTO and the stored entity are cast, so an override of the typed hook can
    // compare new values against the original before the change is applied.
    beforeChangeRoot(sourceElement, ((EstStageUp_DTO) newDTO), ((EstStageUp) originalEntity));
  }

  protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    afterChangeRoot(sourceElement, ((EstStageUp) targetEntity));
  }

  protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO) {
    beforeAddRoot(sourceElement, ((EstStageUp_DTO) newDTO));
  }

  protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    afterAddRoot(sourceElement, ((EstStageUp) newEntity));
  }

  protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    aboutToDeleteRoot(sourceElement, ((EstStageUp) targetEntity));
  }

  /**
   * The generic id is narrowed to EstStageUp_Id so the overridable copy below can work with the
   * concrete key type.
   */
  protected final EstStageUp copyEntityRoot(EstStageUp original, Map<String, Object> newIdFields,
      EntityId<? super EstStageUp> newId, DataElementDefinition childDefinition) {
    return copyEntityRoot(original, newIdFields, ((EstStageUp_Id) newId), childDefinition);
  }

  /**
   * Empty default hooks: the root is read, changed, added and deleted with no extra work unless a
   * subclass overrides one.
   */
  protected void afterReadRoot(DataElement targetElement, EstStageUp sourceEstStageUp) {
  }

  protected void beforeChangeRoot(DataElement sourceElement, EstStageUp_DTO newDTO,
      EstStageUp originalEstStageUp) {
  }

  protected void afterChangeRoot(DataElement sourceElement, EstStageUp targetEstStageUp) {
  }

  protected void beforeAddRoot(DataElement sourceElement, EstStageUp_DTO newDTO) {
  }

  protected void afterAddRoot(DataElement sourceElement, EstStageUp newEstStageUp) {
  }

  protected void aboutToDeleteRoot(DataElement sourceElement, EstStageUp targetEstStageUp) {
  }

  /**
   * The default copy delegates to privateCopyEntity and casts its result back to EstStageUp; an
   * override that still needs the standard copy can call super and then adjust the returned
   * entity.
   */
  protected EstStageUp copyEntityRoot(EstStageUp originalEstStageUp, Map<String, Object> newIdFields,
      EstStageUp_Id newId, DataElementDefinition childDefinition) {
    return ((EstStageUp) privateCopyEntity(originalEstStageUp, newIdFields, newId,
        childDefinition));
  }

  protected final void afterPopulateElement(DataElement targetElement, String listName,
      BusinessEntity sourceEntity) {
    // The literal is on the left of equals, so a null listName takes the else branch instead of
    // throwing NullPointerException. This pattern repeats in every list dispatcher below.
    if ("EST_STAGE_DETAILS".equals(listName)) {
      afterPopulateElement_EST_STAGE_DETAILS(targetElement, ((EstStageDetail) sourceEntity));
    } else {
      invalidList(listName);
    }
  }

  protected void afterPopulateElement_EST_STAGE_DETAILS(DataElement targetDataElement,
      EstStageDetail sourceEstStageDetail) {
  }

  /**
   * Receives the changed DTO and the entity as it stood before the change, both cast to the detail
   * types for the typed hook.
   */
  protected final void beforeChangeElement(DataElement element, String listName,
      DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("EST_STAGE_DETAILS".equals(listName)) {
      beforeChangeElement_EST_STAGE_DETAILS(element, ((EstStageDetail_DTO) sourceDto),
          ((EstStageDetail) originalEntity));
    } else {
      invalidList(listName);
    }
  }

  protected void beforeChangeElement_EST_STAGE_DETAILS(DataElement sourceDataElement,
      EstStageDetail_DTO changedDTO, EstStageDetail originalEstStageDetail) {
  }

  /**
   * Runs before a detail row is added; at that point only the new DTO exists, with no entity yet.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName,
      DataTransferObject newDto) {
    if ("EST_STAGE_DETAILS".equals(listName)) {
      beforeAddElement_EST_STAGE_DETAILS(sourceElement, ((EstStageDetail_DTO) newDto));
    } else {
      invalidList(listName);
    }
  }

  protected void beforeAddElement_EST_STAGE_DETAILS(DataElement sourceDataElement,
      EstStageDetail_DTO newEstStageDetailDTO) {
  }

  protected final void afterChangeElement(DataElement element, String listName,
      BusinessEntity entity) {
    if ("EST_STAGE_DETAILS".equals(listName)) {
      afterChangeElement_EST_STAGE_DETAILS(element, ((EstStageDetail) entity));
    } else {
      invalidList(listName);
    }
  }

  protected void afterChangeElement_EST_STAGE_DETAILS(DataElement sourceDataElement,
      EstStageDetail targetEstStageDetail) {
  }

  /**
   * Runs after a detail row is added, with the entity that was created for it.
   */
  protected final void afterAddElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity) {
    if ("EST_STAGE_DETAILS".equals(listName)) {
      afterAddElement_EST_STAGE_DETAILS(sourceElement, ((EstStageDetail) targetEntity));
    } else {
      invalidList(listName);
    }
  }

  protected void afterAddElement_EST_STAGE_DETAILS(DataElement sourceDataElement,
      EstStageDetail targetEstStageDetail) {
  }

  /**
   * Hands the list to the typed hook along with the owning root, so an override can read header
   * values while it adjusts the populated rows.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("EST_STAGE_DETAILS".equals(listName)) {
      afterPopulateList_EST_STAGE_DETAILS(targetList, ((EstStageUpEstStageDetails) sourceList),
          ((EstStageUp) sourceListParent));
    } else {
      invalidList(listName);
    }
  }

  protected void afterPopulateList_EST_STAGE_DETAILS(ItemList<DataElement> targetList,
      EstStageUpEstStageDetails estStageDetails, EstStageUp sourceEstStageUp) {
  }

  /**
   * Copying the detail list is routed through a typed hook whose default, privateCopyList, is the
   * standard list copy; parentIdFields carries the new owner's id values down to the copied rows.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("EST_STAGE_DETAILS".equals(listName)) {
      copyList_EST_STAGE_DETAILS(((EstStageUp) originalOwner), ((EstStageUp) newOwner),
          parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  protected void copyList_EST_STAGE_DETAILS(EstStageUp originalOwner, EstStageUp newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * The result is cast back to E without a check. This is sound only because, for
   * EST_STAGE_DETAILS, E is EstStageDetail.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition,
      String listName) {
    if ("EST_STAGE_DETAILS".equals(listName)) {
      return ((E) copyEntity_EST_STAGE_DETAILS(((EstStageDetail) original), newIdFields,
          ((EstStageDetail_Id) newId), childDefinition));
    } else {
      invalidList(listName);
    }
    // Reached only when listName is not EST_STAGE_DETAILS and invalidList returns normally.
    return null;
  }

  /**
   * Default detail copy: same route as the root copy, through privateCopyEntity, with the result
   * cast to EstStageDetail.
   */
  protected EstStageDetail copyEntity_EST_STAGE_DETAILS(EstStageDetail originalEstStageDetail,
      Map<String, Object> newIdFields, EstStageDetail_Id newId,
      DataElementDefinition childDefinition) {
    return ((EstStageDetail) privateCopyEntity(originalEstStageDetail, newIdFields, newId,
        childDefinition));
  }

  /**
   * Receives only the id of the row to delete, not the loaded entity, so an override that needs
   * row values must fetch them itself.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
      EntityId targetId) {
    if ("EST_STAGE_DETAILS".equals(listName)) {
      aboutToDeleteElement_EST_STAGE_DETAILS(sourceElement, ((EstStageDetail_Id) targetId));
    } else {
      invalidList(listName);
    }
  }

  protected void aboutToDeleteElement_EST_STAGE_DETAILS(DataElement sourceElement,
      EstStageDetail_Id targetEstStageDetailId) {
  }

  /**
   * Binds parameters on the query that loads the detail rows for the given parent; the default
   * typed hook adds no binds.
   */
  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity parentEntity) {
    if ("EST_STAGE_DETAILS".equals(listName)) {
      bindListQuery_EST_STAGE_DETAILS(query, ((EstStageUp) parentEntity));
    } else {
      invalidList(listName);
    }
  }

  protected void bindListQuery_EST_STAGE_DETAILS(BindableQuery query,
      EstStageUp parentEstStageUp) {
  }

  /**
   * Called after the detail list has been saved, with the incoming items, the saved entity list
   * and the parent, so an override can reconcile the two.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    if ("EST_STAGE_DETAILS".equals(listName)) {
      afterSaveList_EST_STAGE_DETAILS(sourceList, ((EstStageUpEstStageDetails) entityList),
          ((EstStageUp) parentEntity));
    } else {
      invalidList(listName);
    }
  }

  protected void afterSaveList_EST_STAGE_DETAILS(ItemList<DataElement> sourceList,
      EstStageUpEstStageDetails estStageDetails, EstStageUp parentEstStageUp) {
  }

  /**
   * The list name is read from the item list itself and passed to invalidList with no case
   * matched, so no list of this page is created through this path.
   */
  protected final void createList(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    invalidList(listName);
  }

  /**
   * Like createList, passes every list name to invalidList without a match.
   */
  protected final void saveList(String listName, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
    invalidList(listName);
  }

}
