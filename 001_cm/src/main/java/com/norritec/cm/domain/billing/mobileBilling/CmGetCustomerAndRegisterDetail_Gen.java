/*
 * Holds the field names and list hooks for a customer and register detail query. STRUCTURE
 * declares the output fields, the four input headers and one child list, READ_DETAILS, whose rows
 * carry a reading time, a label and a unit. Each final list callback from the QueryPageMaintenance
 * base compares the list name with READ_DETAILS and forwards to the protected hook with that
 * suffix; any other name goes to invalidList. The hooks are empty except the two copy hooks, which
 * hand off to privateCopyList and privateCopyEntity. A subclass therefore changes list behaviour
 * by overriding those hooks, not the final dispatchers.
 */
package com.norritec.cm.domain.billing.mobileBilling;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmGetCustomerAndRegisterDetail_Gen extends QueryPageMaintenance {

  public interface DEFAULTS {


  }

  public interface STRUCTURE {
    StringField PER_NAME = new StringField("PER_NAME");

    StringField ADDRESS = new StringField("ADDRESS");

    StringField MTRCFGTYP_TLBL = new StringField("MTRCFGTYP_TLBL");

    StringField BADGE_NBR = new StringField("BADGE_NBR");

    StringField SERIAL_NBR = new StringField("SERIAL_NBR");

    /**
     * The field is typed with the imported ServicePointStatusLookup and a second
     * ServicePointStatusLookup from another package. The second is written fully qualified because
     * the import already takes the short name. The raw LookupField constructor is assigned to the
     * generic type.
     */
    LookupField<ServicePointStatusLookup, com.norritec.cm.api.lookup.ServicePointStatusLookup> SP_STATUS_FLG = new LookupField(
        "SP_STATUS_FLG");

    StringField STATUS_LBL = new StringField("STATUS_LBL");

    StringField SUPPLYTYPE = new StringField("SUPPLYTYPE");

    BigDecimalField SANCTIONEDLOAD = new BigDecimalField("SANCTIONEDLOAD");

    StringField PURCHASE_SUPP = new StringField("PURCHASE_SUPP");

    DateTimeField READING_DTTM = new DateTimeField("READING_DTTM");

    StringField MTR_CONFIG_ID = new StringField("MTR_CONFIG_ID");

    StringField EMAILID = new StringField("EMAILID");

    StringField BILL_ID = new StringField("BILL_ID");

    StringField MOB_NUM = new StringField("MOB_NUM");

    StringField ACCT_ID = new StringField("ACCT_ID");

    StringField ERROR_DESCR = new StringField("ERROR_DESCR");

    /**
     * Input keys read from the request header. BADGE_NBR, ACCT_ID and MOB_NUM share names with the
     * output fields above, but these are StringHeaderField rather than StringField.
     */
    public interface HEADER {
      StringHeaderField DIVCODE = new StringHeaderField("DIVCODE");

      StringHeaderField BADGE_NBR = new StringHeaderField("BADGE_NBR");

      StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

      StringHeaderField MOB_NUM = new StringHeaderField("MOB_NUM");

    }

    /**
     * Describes the READ_DETAILS child list. name is the list key that each dispatcher below
     * compares against, and the three fields are the columns of each row.
     */
    public interface list_READ_DETAILS {
      ServiceListConstant name = new ServiceListConstant("READ_DETAILS");

      DateTimeField READING_DTTM = new DateTimeField("READING_DTTM");

      StringField READING_LBL = new StringField("READING_LBL");

      StringField UOM = new StringField("UOM");

    }

  }

  /**
   * Every dispatcher from here to saveList follows one pattern. An exact, case-sensitive match on
   * READ_DETAILS forwards to the hook with that suffix, and any other list name goes to
   * invalidList. Putting the literal first means a null name is treated as a mismatch instead of
   * throwing here.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName,
      BusinessEntity sourceEntity) {
    if ("READ_DETAILS".equals(listName)) {
      this.afterPopulateElement_READ_DETAILS(targetElement, sourceEntity);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void beforeChangeElement(DataElement element, String listName,
      DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("READ_DETAILS".equals(listName)) {
      this.beforeChangeElement_READ_DETAILS(element, sourceDto, originalEntity);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void beforeAddElement(DataElement sourceElement, String listName,
      DataTransferObject newDto) {
    if ("READ_DETAILS".equals(listName)) {
      this.beforeAddElement_READ_DETAILS(sourceElement, newDto);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void afterChangeElement(DataElement element, String listName,
      BusinessEntity entity) {
    if ("READ_DETAILS".equals(listName)) {
      this.afterChangeElement_READ_DETAILS(element, entity);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void afterAddElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity) {
    if ("READ_DETAILS".equals(listName)) {
      this.afterAddElement_READ_DETAILS(sourceElement, targetEntity);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
      EntityId targetId) {
    if ("READ_DETAILS".equals(listName)) {
      this.aboutToDeleteElement_READ_DETAILS(sourceElement, targetId);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("READ_DETAILS".equals(listName)) {
      this.afterPopulateList_READ_DETAILS(targetList, sourceList, sourceListParent);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void bindListQuery(String listName, BindableQuery query,
      BusinessEntity parentEntity) {
    if ("READ_DETAILS".equals(listName)) {
      this.bindListQuery_READ_DETAILS(query, parentEntity);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("READ_DETAILS".equals(listName)) {
      this.copyList_READ_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      this.invalidList(listName);
    }
  }

  /**
   * The only dispatcher with a result. For READ_DETAILS it returns the copied entity; otherwise it
   * calls invalidList and returns null if that call returns.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition,
      String listName) {
    if ("READ_DETAILS".equals(listName)) {
      return this.copyEntity_READ_DETAILS(original, newIdFields, newId, childDefinition);
    } else {
      this.invalidList(listName);
      return null;
    }
  }

  /**
   * Unlike the others, this ignores listName and calls invalidList for every list, READ_DETAILS
   * included. No afterSaveList_READ_DETAILS hook exists in this class.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    invalidList(listName);
  }

  /**
   * Takes the list name from the item list itself rather than from a parameter, then dispatches
   * like the rest.
   */
  protected final void createList(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    if ("READ_DETAILS".equals(listName)) {
      this.createList_READ_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef,
          lastInfo);
    } else {
      this.invalidList(listName);
    }
  }

  protected final void saveList(String listName, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
    if ("READ_DETAILS".equals(listName)) {
      this.saveList_READ_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      this.invalidList(listName);
    }
  }

  /**
   * This and the other empty hooks below are no-ops by default, so reaching them through a
   * dispatcher has no effect unless a subclass overrides them.
   */
  protected void afterPopulateList_READ_DETAILS(ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {

  }

  /**
   * The default copy for READ_DETAILS passes the same arguments straight to the base class's
   * privateCopyList.
   */
  protected void copyList_READ_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_READ_DETAILS(DataElement targetElement, BusinessEntity sourceEntity) {

  }

  protected void beforeChangeElement_READ_DETAILS(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {

  }

  protected void beforeAddElement_READ_DETAILS(DataElement sourceElement, DataTransferObject newDto) {

  }

  protected void afterChangeElement_READ_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {

  }

  protected void afterAddElement_READ_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {

  }

  /**
   * Casts the result of privateCopyEntity to E. The cast is unchecked, so the returned object is
   * not verified against E at this point.
   */
  protected <E extends BusinessEntity> E copyEntity_READ_DETAILS(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_READ_DETAILS(DataElement sourceElement, EntityId targetId) {

  }

  /**
   * Adds no bind values to the list query by default.
   */
  protected void bindListQuery_READ_DETAILS(BindableQuery query, BusinessEntity parentEntity) {

  }

  /**
   * createList calls this five-argument createList_READ_DETAILS, and it does nothing unless
   * overridden.
   */
  protected void createList_READ_DETAILS(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
      ListLastInfo lastInfo) {

  }

  protected void saveList_READ_DETAILS(DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {

  }

  /**
   * The four-argument overload without ListLastInfo is final and empty, and no dispatcher in this
   * class calls it.
   */
  @Deprecated
  protected final void createList_READ_DETAILS(ItemList<DataElement> itemList,
      DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef) {

  }

}
