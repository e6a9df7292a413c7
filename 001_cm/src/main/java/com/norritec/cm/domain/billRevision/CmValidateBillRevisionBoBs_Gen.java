/*
 * Describes the data layout of a query page service and routes its list lifecycle callbacks.
 * STRUCTURE holds field constants for amounts, a date, a revision bill id, a read-type lookup, the
 * ACCT_ID header and the METER_DTLS list of meter register rows. Each final lifecycle method taken
 * over from QueryPageMaintenance compares the list name with "METER_DTLS" and calls the matching
 * protected hook, handing any other name to invalidList. The hooks are empty or delegate to the
 * base copy helpers, so a subclass in this package supplies the behaviour by overriding them.
 */
package com.norritec.cm.domain.billRevision;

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
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so only a subclass in this package is ever instantiated; because
 * the dispatchers are final, the _METER_DTLS hooks are the only points where that subclass can
 * change list handling.
 */
abstract class CmValidateBillRevisionBoBs_Gen extends QueryPageMaintenance {
  /**
   * Field keys for reading and writing values on the page's data element; each constant wraps the
   * field name it is built from, and its wrapper type fixes the value type that field carries.
   */
  public interface STRUCTURE {

    DateField				CURR_MR_DT				= new DateField("CURR_MR_DT");

    BigDecimalField	ARR_AMT_BR				= new BigDecimalField("ARR_AMT_BR");

    BigDecimalField	LPSC_AMT_BR				= new BigDecimalField("LPSC_AMT_BR");

    StringField			REVISION_BILL_ID	= new StringField("REVISION_BILL_ID");

    BigDecimalField	TCS_AMT_BR				= new BigDecimalField("TCS_AMT_BR");

    /**
     * Both type parameters are ReadTypeLookup, so values read through this field come back as
     * ReadTypeLookup rather than raw strings.
     */
    LookupField<ReadTypeLookup, ReadTypeLookup>	READ_TYPE_FLG = new LookupField<ReadTypeLookup, ReadTypeLookup>("READ_TYPE_FLG");
    
    BigDecimalField MCC_ARREAR = new BigDecimalField("MCC_ARREAR");
    
    BigDecimalField FC_ARREAR = new BigDecimalField("FC_ARREAR");
    
    BigDecimalField ED_ARREAR = new BigDecimalField("ED_ARREAR");

    /**
     * The text in name must stay equal to the "METER_DTLS" literal each dispatcher tests, or every
     * callback for this list would fall through to invalidList.
     */
    interface list_METER_DTLS {
      ServiceListConstant	name						= new ServiceListConstant("METER_DTLS");

      StringField					MTR_ID					= new StringField("MTR_ID");

      StringField					REG_ID					= new StringField("REG_ID");

      BigDecimalField			FULL_SCALE			= new BigDecimalField("FULL_SCALE");

      /**
       * READ_SEQ is integral while REG_READ is held as a string, so a reading is text until code
       * parses it.
       */
      BigIntegerField			READ_SEQ				= new BigIntegerField("READ_SEQ");

      StringField					REG_READ				= new StringField("REG_READ");

      StringField					UOM_CD					= new StringField("UOM_CD");

      StringField					TOU_CD					= new StringField("TOU_CD");

      StringField					MTR_BDG_NBR			= new StringField("MTR_BDG_NBR");

    }

    interface HEADER {
      StringHeaderField	ACCT_ID	= new StringHeaderField("ACCT_ID");
    }

  }

  public interface DEFAULTS {
  }

  @SuppressWarnings("deprecation")
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // The literal is on the left so a null listName makes equals return false and goes to
    // invalidList instead of throwing NullPointerException; the match is case-sensitive, so
    // "METER_DTLS" calls the hook while "meter_dtls" does not.
    if ("METER_DTLS".equals(listName)) {
      afterPopulateElement_METER_DTLS(targetElement, sourceEntity);
    }
    else
      invalidList(listName);
  }

  @SuppressWarnings("deprecation")
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
    if ("METER_DTLS".equals(listName)) {
      beforeChangeElement_METER_DTLS(element, sourceDto, originalEntity);
    }
    else
      invalidList(listName);
  }

  @SuppressWarnings("deprecation")
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("METER_DTLS".equals(listName)) {
      beforeAddElement_METER_DTLS(sourceElement, newDto);
    }
    else
      invalidList(listName);
  }

  @SuppressWarnings("deprecation")
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("METER_DTLS".equals(listName)) {
      afterChangeElement_METER_DTLS(element, entity);
    }
    else
      invalidList(listName);
  }

  @SuppressWarnings("deprecation")
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("METER_DTLS".equals(listName)) {
      afterAddElement_METER_DTLS(sourceElement, targetEntity);
    }
    else
      invalidList(listName);
  }

  @SuppressWarnings("deprecation")
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("METER_DTLS".equals(listName)) {
      aboutToDeleteElement_METER_DTLS(sourceElement, targetId);
    }
    else
      invalidList(listName);
  }

  @SuppressWarnings("deprecation")
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    if ("METER_DTLS".equals(listName)) {
      afterPopulateList_METER_DTLS(targetList, sourceList, sourceListParent);
    }
    else
      invalidList(listName);
  }

  @SuppressWarnings("deprecation")
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("METER_DTLS".equals(listName)) {
      bindListQuery_METER_DTLS(query, parentEntity);
    }
    else
      invalidList(listName);
  }

  @SuppressWarnings("deprecation")
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef, String listName) {
    if ("METER_DTLS".equals(listName)) {
      copyList_METER_DTLS(originalOwner, newOwner, parentIdFields, listDef);
    }
    else
      invalidList(listName);
  }

  @SuppressWarnings("deprecation")
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    if ("METER_DTLS".equals(listName)) {
      return copyEntity_METER_DTLS(original, newIdFields, newId, childDefinition);
    }
    else {
      // For an unknown list the method still must return a value, so null comes back once
      // invalidList returns.
      invalidList(listName);
      return null;
    }
  }

  @SuppressWarnings("deprecation")
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    // There is no name test here: every list name, METER_DTLS included, reaches invalidList, so
    // this page has no after-save hook for any list.
    invalidList(listName);
  }

  @SuppressWarnings("deprecation")
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // Unlike the other dispatchers, the name is read from the list itself, so itemList must not be
    // null.
    String listName = itemList.getName();
    if ("METER_DTLS".equals(listName)) {
      createList_METER_DTLS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else
      invalidList(listName);
  }

  @SuppressWarnings("deprecation")
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("METER_DTLS".equals(listName)) {
      saveList_METER_DTLS(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else
      invalidList(listName);
  }

  /**
   * Default hooks do nothing, leaving the base flow unchanged unless a subclass overrides them.
   */
  protected void afterPopulateList_METER_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  protected void copyList_METER_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    // The default copy goes straight to the base helper, which receives the parent id fields and
    // list definition unchanged.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_METER_DTLS(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_METER_DTLS(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_METER_DTLS(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_METER_DTLS(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_METER_DTLS(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  @SuppressWarnings("unchecked")
  protected <E extends BusinessEntity> E copyEntity_METER_DTLS(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition) {

    // The cast to E is unchecked because of erasure, so a wrongly typed result fails only where
    // the caller uses it.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_METER_DTLS(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_METER_DTLS(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * Final and empty, so this four-argument form cannot be overridden; createList calls only the
   * overload with ListLastInfo, and list-building code belongs there.
   */
  @Deprecated
  protected final void createList_METER_DTLS(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  protected void createList_METER_DTLS(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  protected void saveList_METER_DTLS(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

}
