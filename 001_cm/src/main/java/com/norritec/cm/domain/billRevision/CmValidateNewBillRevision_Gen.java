/*
 * Lays out the fields of a query page service and sends its list lifecycle callbacks to per-list
 * hooks. STRUCTURE names the ACCT_ID header, the body amounts, date, revision bill id and
 * read-type lookup, plus METER_DTLS rows of meter, register, reading and unit details. Every final
 * callback taken over from QueryPageMaintenance tests the list name against "METER_DTLS". A match
 * calls the protected _METER_DTLS hook with the remaining arguments, and any other name goes to
 * invalidList. A subclass in the same package gives the page its behaviour by overriding those
 * hooks.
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
 * Abstract and without public access, so a concrete subclass in this package carries the real
 * logic while the final routing methods here stay fixed.
 */
abstract class CmValidateNewBillRevision_Gen extends QueryPageMaintenance {
  /**
   * The typed constants here are the keys code uses to get and set values on the page, and each
   * key's text is the field name it is built with.
   */
  public interface STRUCTURE {

    DateField				CURR_MR_DT				= new DateField("CURR_MR_DT");

    BigDecimalField	ARR_AMT_BR				= new BigDecimalField("ARR_AMT_BR");

    BigDecimalField	LPSC_AMT_BR				= new BigDecimalField("LPSC_AMT_BR");

    StringField			REVISION_BILL_ID	= new StringField("REVISION_BILL_ID");

    BigDecimalField	TCS_AMT_BR				= new BigDecimalField("TCS_AMT_BR");

    LookupField<ReadTypeLookup, ReadTypeLookup>	READ_TYPE_FLG = new LookupField<ReadTypeLookup, ReadTypeLookup>("READ_TYPE_FLG");

    /**
     * METER_DTLS is the one repeating list known to this page; the string in name is what every
     * dispatcher below compares against, so both must change together.
     */
    interface list_METER_DTLS {
      ServiceListConstant	name						= new ServiceListConstant("METER_DTLS");

      StringField					MTR_ID					= new StringField("MTR_ID");

      StringField					REG_ID					= new StringField("REG_ID");

      BigDecimalField			FULL_SCALE			= new BigDecimalField("FULL_SCALE");

      BigIntegerField			READ_SEQ				= new BigIntegerField("READ_SEQ");

      StringField					REG_READ				= new StringField("REG_READ");

      StringField					UOM_CD					= new StringField("UOM_CD");

      StringField					TOU_CD					= new StringField("TOU_CD");

      StringField					MTR_BDG_NBR			= new StringField("MTR_BDG_NBR");

    }

    /**
     * ACCT_ID sits under HEADER because it is declared as a header field, apart from the body
     * fields above.
     */
    interface HEADER {
      StringHeaderField	ACCT_ID	= new StringHeaderField("ACCT_ID");
    }

  }

  /**
   * No defaults are declared, so the interface adds no default values for the page.
   */
  public interface DEFAULTS {
  }

  @SuppressWarnings("deprecation")
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // Calling equals on the literal keeps a null listName from throwing: null simply fails the
    // test and is passed to invalidList, as is any other spelling such as "Meter_Dtls".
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
      // The hook's result is returned as is, so whatever copyEntity_METER_DTLS yields, null
      // included, reaches the caller.
      return copyEntity_METER_DTLS(original, newIdFields, newId, childDefinition);
    }
    else {
      invalidList(listName);
      // Null is the value for a name that is not METER_DTLS, once invalidList has been called.
      return null;
    }
  }

  @SuppressWarnings("deprecation")
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    // Always calls invalidList, so a METER_DTLS save also reaches it here; after-save work needs
    // another place.
    invalidList(listName);
  }

  @SuppressWarnings("deprecation")
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // The name is taken from itemList rather than passed in, so a null itemList fails before any
    // name test.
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
   * Empty by default; an override can adjust the built list after the base has filled it from the
   * entity list.
   */
  protected void afterPopulateList_METER_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  protected void copyList_METER_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    // Copies through the base helper with the given parent id fields; override to change what is
    // copied for each meter row.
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

    // Unchecked because E is erased; the cast adds no runtime test, so a mismatched entity type is
    // caught only by the caller.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_METER_DTLS(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_METER_DTLS(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * Kept final and empty, so subclasses cannot place code in this deprecated form; createList
   * never calls it.
   */
  @Deprecated
  protected final void createList_METER_DTLS(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * This overload receives lastInfo and is the form createList calls for METER_DTLS, so list
   * construction is overridden here.
   */
  protected void createList_METER_DTLS(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * saveList calls this for METER_DTLS with the parent element, parent entity, child definition
   * and list; the default does no work of its own.
   */
  protected void saveList_METER_DTLS(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

}
