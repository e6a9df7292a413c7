/*
 * Declares the field and list-name constants for a maintenance page and routes each list-level
 * callback to a hook for the list it names. STRUCTURE holds the top-level field constants and five
 * nested list interfaces. Each list interface has a name constant whose string the dispatch
 * methods compare against. Each final dispatcher except afterSaveList tests its listName against
 * the five names in the same order and calls the matching per-list hook, passing any other name to
 * invalidList. The per-list hooks are protected, so a subclass changes one list's behaviour by
 * overriding only that list's hook. Most hooks are empty; the copy hooks default to the inherited
 * privateCopyList and privateCopyEntity.
 */
package com.norritec.cm.domain.newConnection.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.ccb.api.lookup.ApplicabilityLookup;
import com.norritec.ccb.api.lookup.BillingAddressSourceLookup;
import com.norritec.ccb.api.lookup.CampaignCharacteristicEntityLookup;
import com.norritec.ccb.api.lookup.CampaignFieldTypeOfResponseLookup;
import com.norritec.ccb.api.lookup.HouseTypeLookup;
import com.norritec.ccb.api.lookup.LifeSupportSensitiveLoadLookup;
import com.norritec.ccb.api.lookup.NameTypeLookup;
import com.norritec.ccb.api.lookup.OrderAccountInformationLookup;
import com.norritec.ccb.api.lookup.OrderEntityLookup;
import com.norritec.ccb.api.lookup.OrderPersonInformationLookup;
import com.norritec.ccb.api.lookup.OrderPremiseInformationLookup;
import com.norritec.ccb.api.lookup.OrderStatusLookup;
import com.norritec.ccb.api.lookup.PackageFieldOverrideUsageLookup;
import com.norritec.ccb.api.lookup.PersonOrBusinessLookup;
import com.norritec.ccb.api.lookup.QuestionDependencyLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The class-wide suppression covers two kinds of unchecked code below. Each LookupField is built
 * with its raw constructor and assigned to a parameterized field. Each copyEntity hook casts to
 * the type parameter E, which cannot be checked at run time.
 */
@SuppressWarnings("unchecked")
abstract class CmNewConnectionBS_Gen extends QueryPageMaintenance {

  /**
   * Declares no constants, so there are no default field values to read here.
   */
  @SuppressWarnings("javadoc")
  public interface DEFAULTS {
  }

  /**
   * Each constant wraps the exact field-name string it is declared under and is typed by its kind
   * of value: string, big integer, date, date-time, boolean, or a lookup bound to one lookup
   * class. Top-level fields sit directly here, and each repeating list gets its own nested list_
   * interface.
   */
  @SuppressWarnings("javadoc")
  public interface STRUCTURE {

    StringField ACCT_ID = new StringField("ACCT_ID");
    StringField ACCT_MGMT_GRP_CD = new StringField("ACCT_MGMT_GRP_CD");
    BigIntegerField ACCT_VERSION = new BigIntegerField("ACCT_VERSION");
    /**
     * The type argument only records which lookup class this field's values belong to. The raw
     * constructor call is the unchecked assignment that the class annotation suppresses, and every
     * other LookupField in this file is built the same way.
     */
    LookupField<BillingAddressSourceLookup> BILL_ADDR_SRCE_FLG = new LookupField("BILL_ADDR_SRCE_FLG");
    StringField BILL_RTE_TYPE_CD = new StringField("BILL_RTE_TYPE_CD");
    StringField CAMPAIGN_CD = new StringField("CAMPAIGN_CD");
    StringField CIS_DIVISION = new StringField("CIS_DIVISION");
    StringField CUST_CL_CD = new StringField("CUST_CL_CD");
    StringField EMAILID = new StringField("EMAILID");
    LookupField<OrderAccountInformationLookup> ENRL_ACCT_INFO_FLG = new LookupField("ENRL_ACCT_INFO_FLG");
    DateTimeField ENRL_CALLBK_DTTM = new DateTimeField("ENRL_CALLBK_DTTM");
    StringField ENRL_CALLBK_RSN_CD = new StringField("ENRL_CALLBK_RSN_CD");
    StringField ENRL_CAN_RSN_CD = new StringField("ENRL_CAN_RSN_CD");
    StringField ENRL_CBK_ROLE_ID = new StringField("ENRL_CBK_ROLE_ID");
    StringField ENRL_CBK_USER_ID = new StringField("ENRL_CBK_USER_ID");
    StringField ENRL_ID = new StringField("ENRL_ID");
    LookupField<OrderPersonInformationLookup> ENRL_PER_INFO_FLG = new LookupField("ENRL_PER_INFO_FLG");
    LookupField<OrderPremiseInformationLookup> ENRL_PREM_INFO_FLG = new LookupField("ENRL_PREM_INFO_FLG");
    LookupField<OrderStatusLookup> ENRL_STATUS_FLG = new LookupField("ENRL_STATUS_FLG");
    StringField GEO_TYPE_CD = new StringField("GEO_TYPE_CD");
    StringField GEO_VAL = new StringField("GEO_VAL");
    StringField LANGUAGE_CD = new StringField("LANGUAGE_CD");
    StringField LS_SL_DESCR = new StringField("LS_SL_DESCR");
    LookupField<LifeSupportSensitiveLoadLookup> LS_SL_FLG = new LookupField("LS_SL_FLG");
    StringField PACKAGE_ID = new StringField("PACKAGE_ID");
    StringField PER_ID = new StringField("PER_ID");
    LookupField<PersonOrBusinessLookup> PER_OR_BUS_FLG = new LookupField("PER_OR_BUS_FLG");
    BigIntegerField PER_VERSION = new BigIntegerField("PER_VERSION");
    StringField PREM_ID = new StringField("PREM_ID");
    StringField PREM_TYPE_CD = new StringField("PREM_TYPE_CD");
    BigIntegerField PREM_VERSION = new BigIntegerField("PREM_VERSION");
    StringField SP_ID = new StringField("SP_ID");
    /**
     * START_DT is a DateField, while ENRL_CALLBK_DTTM above is a DateTimeField, so only the latter
     * carries a time of day.
     */
    DateField START_DT = new DateField("START_DT");
    BigIntegerField VERSION = new BigIntegerField("VERSION");

    /**
     * Declares no members, so no header fields are defined apart from the top-level ones above.
     */
    @SuppressWarnings("javadoc")
    public interface HEADER {
    }

    /**
     * The string in name must stay equal to the "ADDR_LIST" literal tested by every dispatcher. If
     * one were changed without the other, this list's callbacks would fall through to invalidList
     * instead of reaching the _ADDR_LIST hooks.
     */
    public interface list_ADDR_LIST {

      ServiceListConstant name = new ServiceListConstant("ADDR_LIST");
      StringField ADDRESS1 = new StringField("ADDRESS1");
      StringField ADDRESS1_UPR = new StringField("ADDRESS1_UPR");
      StringField ADDRESS2 = new StringField("ADDRESS2");
      StringField ADDRESS3 = new StringField("ADDRESS3");
      StringField ADDRESS4 = new StringField("ADDRESS4");
      StringField CITY = new StringField("CITY");
      StringField CITY_UPR = new StringField("CITY_UPR");
      StringField COUNTRY = new StringField("COUNTRY");
      StringField COUNTY = new StringField("COUNTY");
      LookupField<OrderEntityLookup> ENRL_ADDR_ENT_FLG = new LookupField("ENRL_ADDR_ENT_FLG");
      StringField GEO_CODE = new StringField("GEO_CODE");
      LookupField<HouseTypeLookup> HOUSE_TYPE = new LookupField("HOUSE_TYPE");
      /**
       * IN_CITY_LIMIT is a BooleanField, the only boolean among this list's fields.
       */
      BooleanField IN_CITY_LIMIT = new BooleanField("IN_CITY_LIMIT");
      StringField NUM1 = new StringField("NUM1");
      StringField NUM2 = new StringField("NUM2");
      StringField POSTAL = new StringField("POSTAL");
      StringField STATE = new StringField("STATE");
      StringField TREND_AREA_CD = new StringField("TREND_AREA_CD");
    }

    /**
     * Like the other lists, this name string has to match the "FIELD_LIST" literal in the
     * dispatchers. Five of its fields are lookups, each bound to a different lookup class except
     * the two type flags.
     */
    public interface list_FIELD_LIST {

      ServiceListConstant name = new ServiceListConstant("FIELD_LIST");
      StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");
      LookupField<CampaignCharacteristicEntityLookup> CAMP_CHAR_ENT_FLG =
          new LookupField("CAMP_CHAR_ENT_FLG");
      LookupField<QuestionDependencyLookup> CAMP_FLDTY_DPN_FLG = new LookupField("CAMP_FLDTY_DPN_FLG");
      LookupField<ApplicabilityLookup> CAMP_FLDTY_USG_FLG = new LookupField("CAMP_FLDTY_USG_FLG");
      StringField CAMP_FLD_PROMPT = new StringField("CAMP_FLD_PROMPT");
      LookupField<CampaignFieldTypeOfResponseLookup> CAMP_FLD_TYPE_FLG = new LookupField("CAMP_FLD_TYPE_FLG");
      /**
       * Shares its lookup class with CAMP_FLD_TYPE_FLG but wraps its own field name, so the two
       * fields can hold different values from the same lookup.
       */
      LookupField<CampaignFieldTypeOfResponseLookup> CAMP_FLD_TYPE_FLG1 = new LookupField("CAMP_FLD_TYPE_FLG1");
      StringField CHAR_TYPE_CD = new StringField("CHAR_TYPE_CD");
      StringField CHAR_VAL = new StringField("CHAR_VAL");
      StringField COL_REF_CD = new StringField("COL_REF_CD");
      StringField COL_REF_VAL = new StringField("COL_REF_VAL");
      StringField FK_REF_CD = new StringField("FK_REF_CD");
      LookupField<PackageFieldOverrideUsageLookup> PKG_FLD_USG_FLG = new LookupField("PKG_FLD_USG_FLG");
      /**
       * A SEQ_NUM constant is also declared in list_PER_NAME_LIST and list_PER_PHONE_LIST. Each is
       * a separate object reached through its own interface, so code must qualify it by the list
       * it means.
       */
      BigIntegerField SEQ_NUM = new BigIntegerField("SEQ_NUM");
      BigIntegerField SORT_SEQ5 = new BigIntegerField("SORT_SEQ5");
      /**
       * SORT_SEQ51 is a distinct field name from SORT_SEQ5, not a second reference to it.
       */
      BigIntegerField SORT_SEQ51 = new BigIntegerField("SORT_SEQ51");
      StringField VAL_FK1 = new StringField("VAL_FK1");
      StringField VAL_FK2 = new StringField("VAL_FK2");
      StringField VAL_FK3 = new StringField("VAL_FK3");
      StringField VAL_FK4 = new StringField("VAL_FK4");
      StringField VAL_FK5 = new StringField("VAL_FK5");
    }

    /**
     * The name string must match the "PER_ID_LIST" literal in the dispatchers.
     */
    public interface list_PER_ID_LIST {

      ServiceListConstant name = new ServiceListConstant("PER_ID_LIST");
      StringField ID_TYPE_CD = new StringField("ID_TYPE_CD");
      StringField PER_ID_NBR = new StringField("PER_ID_NBR");
      /**
       * PRIM_SW is boolean, unlike the two string fields of this list.
       */
      BooleanField PRIM_SW = new BooleanField("PRIM_SW");
    }

    /**
     * The name string must match the "PER_NAME_LIST" literal in the dispatchers. NAME_TYPE_FLG is
     * bound to NameTypeLookup.
     */
    public interface list_PER_NAME_LIST {

      ServiceListConstant name = new ServiceListConstant("PER_NAME_LIST");
      StringField ENTITY_NAME = new StringField("ENTITY_NAME");
      StringField ENTITY_NAME_UPR = new StringField("ENTITY_NAME_UPR");
      LookupField<NameTypeLookup> NAME_TYPE_FLG = new LookupField("NAME_TYPE_FLG");
      BooleanField PRIM_NAME_SW = new BooleanField("PRIM_NAME_SW");
      BigIntegerField SEQ_NUM = new BigIntegerField("SEQ_NUM");
    }

    /**
     * The name string must match the "PER_PHONE_LIST" literal in the dispatchers. Every field here
     * is a string except SEQ_NUM.
     */
    public interface list_PER_PHONE_LIST {

      ServiceListConstant name = new ServiceListConstant("PER_PHONE_LIST");
      StringField EXTENSION = new StringField("EXTENSION");
      StringField PHONE = new StringField("PHONE");
      StringField PHONE_TYPE_CD = new StringField("PHONE_TYPE_CD");
      BigIntegerField SEQ_NUM = new BigIntegerField("SEQ_NUM");
    }
  }

  /**
   * Final, so subclasses cannot change the routing and instead override the afterPopulateElement_
   * hook for a list. The literal is the receiver of each equals call, so a null listName fails
   * every test without a NullPointerException and ends at invalidList. Matching is exact and
   * case-sensitive. For example, "PER_NAME_LIST" fails the first three tests, matches the fourth
   * and calls afterPopulateElement_PER_NAME_LIST, while "addr_list" matches nothing.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName,
      BusinessEntity sourceEntity) {
    if ("ADDR_LIST".equals(listName)) {
      afterPopulateElement_ADDR_LIST(targetElement, sourceEntity);


    } else if ("FIELD_LIST".equals(listName)) {
      afterPopulateElement_FIELD_LIST(targetElement, sourceEntity);


    } else if ("PER_ID_LIST".equals(listName)) {
      afterPopulateElement_PER_ID_LIST(targetElement, sourceEntity);


    } else if ("PER_NAME_LIST".equals(listName)) {
      afterPopulateElement_PER_NAME_LIST(targetElement, sourceEntity);


    } else if ("PER_PHONE_LIST".equals(listName)) {
      afterPopulateElement_PER_PHONE_LIST(targetElement, sourceEntity);


    } else {
      // Any name outside the five lists, null included, is handed to invalidList, and this method
      // does nothing else with it.
      invalidList(listName);
    }
  }

  /**
   * Routes with the same five tests as afterPopulateElement. The hook receives element as
   * sourceElement and sourceDto as changedDto, together with the unchanged originalEntity.
   */
  protected final void beforeChangeElement(DataElement element, String listName,
      DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("ADDR_LIST".equals(listName)) {
      beforeChangeElement_ADDR_LIST(element, sourceDto, originalEntity);


    } else if ("FIELD_LIST".equals(listName)) {
      beforeChangeElement_FIELD_LIST(element, sourceDto, originalEntity);


    } else if ("PER_ID_LIST".equals(listName)) {
      beforeChangeElement_PER_ID_LIST(element, sourceDto, originalEntity);


    } else if ("PER_NAME_LIST".equals(listName)) {
      beforeChangeElement_PER_NAME_LIST(element, sourceDto, originalEntity);


    } else if ("PER_PHONE_LIST".equals(listName)) {
      beforeChangeElement_PER_PHONE_LIST(element, sourceDto, originalEntity);


    } else {
      invalidList(listName);
    }
  }

  /**
   * listName is the second parameter here, but the hook receives only sourceElement and newDto.
   * The list is identified by which hook is called, not by an argument.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName,
      DataTransferObject newDto) {
    if ("ADDR_LIST".equals(listName)) {
      beforeAddElement_ADDR_LIST(sourceElement, newDto);


    } else if ("FIELD_LIST".equals(listName)) {
      beforeAddElement_FIELD_LIST(sourceElement, newDto);


    } else if ("PER_ID_LIST".equals(listName)) {
      beforeAddElement_PER_ID_LIST(sourceElement, newDto);


    } else if ("PER_NAME_LIST".equals(listName)) {
      beforeAddElement_PER_NAME_LIST(sourceElement, newDto);


    } else if ("PER_PHONE_LIST".equals(listName)) {
      beforeAddElement_PER_PHONE_LIST(sourceElement, newDto);


    } else {
      invalidList(listName);
    }
  }

  /**
   * Same order of tests as the other dispatchers. The hook gets the element and the entity in that
   * order.
   */
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("ADDR_LIST".equals(listName)) {
      afterChangeElement_ADDR_LIST(element, entity);


    } else if ("FIELD_LIST".equals(listName)) {
      afterChangeElement_FIELD_LIST(element, entity);


    } else if ("PER_ID_LIST".equals(listName)) {
      afterChangeElement_PER_ID_LIST(element, entity);


    } else if ("PER_NAME_LIST".equals(listName)) {
      afterChangeElement_PER_NAME_LIST(element, entity);


    } else if ("PER_PHONE_LIST".equals(listName)) {
      afterChangeElement_PER_PHONE_LIST(element, entity);


    } else {
      invalidList(listName);
    }
  }

  /**
   * Passes sourceElement and targetEntity through unchanged to the matching afterAddElement_ hook.
   */
  protected final void afterAddElement(DataElement sourceElement, String listName,
      BusinessEntity targetEntity) {
    if ("ADDR_LIST".equals(listName)) {
      afterAddElement_ADDR_LIST(sourceElement, targetEntity);


    } else if ("FIELD_LIST".equals(listName)) {
      afterAddElement_FIELD_LIST(sourceElement, targetEntity);


    } else if ("PER_ID_LIST".equals(listName)) {
      afterAddElement_PER_ID_LIST(sourceElement, targetEntity);


    } else if ("PER_NAME_LIST".equals(listName)) {
      afterAddElement_PER_NAME_LIST(sourceElement, targetEntity);


    } else if ("PER_PHONE_LIST".equals(listName)) {
      afterAddElement_PER_PHONE_LIST(sourceElement, targetEntity);


    } else {
      invalidList(listName);
    }
  }

  /**
   * Only the EntityId of the target is passed on, so a hook that needs the entity itself must
   * obtain it from that id.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("ADDR_LIST".equals(listName)) {
      aboutToDeleteElement_ADDR_LIST(sourceElement, targetId);


    } else if ("FIELD_LIST".equals(listName)) {
      aboutToDeleteElement_FIELD_LIST(sourceElement, targetId);


    } else if ("PER_ID_LIST".equals(listName)) {
      aboutToDeleteElement_PER_ID_LIST(sourceElement, targetId);


    } else if ("PER_NAME_LIST".equals(listName)) {
      aboutToDeleteElement_PER_NAME_LIST(sourceElement, targetId);


    } else if ("PER_PHONE_LIST".equals(listName)) {
      aboutToDeleteElement_PER_PHONE_LIST(sourceElement, targetId);


    } else {
      invalidList(listName);
    }
  }

  /**
   * Here listName comes first. The three remaining arguments reach the hook in the order given.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("ADDR_LIST".equals(listName)) {
      afterPopulateList_ADDR_LIST(targetList, sourceList, sourceListParent);


    } else if ("FIELD_LIST".equals(listName)) {
      afterPopulateList_FIELD_LIST(targetList, sourceList, sourceListParent);


    } else if ("PER_ID_LIST".equals(listName)) {
      afterPopulateList_PER_ID_LIST(targetList, sourceList, sourceListParent);


    } else if ("PER_NAME_LIST".equals(listName)) {
      afterPopulateList_PER_NAME_LIST(targetList, sourceList, sourceListParent);


    } else if ("PER_PHONE_LIST".equals(listName)) {
      afterPopulateList_PER_PHONE_LIST(targetList, sourceList, sourceListParent);


    } else {
      invalidList(listName);
    }
  }

  /**
   * The query and parent entity go to the list's bindListQuery_ hook. Every such hook in this
   * class is empty, so a subclass must override one to bind anything for that list.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("ADDR_LIST".equals(listName)) {
      bindListQuery_ADDR_LIST(query, parentEntity);


    } else if ("FIELD_LIST".equals(listName)) {
      bindListQuery_FIELD_LIST(query, parentEntity);


    } else if ("PER_ID_LIST".equals(listName)) {
      bindListQuery_PER_ID_LIST(query, parentEntity);


    } else if ("PER_NAME_LIST".equals(listName)) {
      bindListQuery_PER_NAME_LIST(query, parentEntity);


    } else if ("PER_PHONE_LIST".equals(listName)) {
      bindListQuery_PER_PHONE_LIST(query, parentEntity);


    } else {
      invalidList(listName);
    }
  }

  /**
   * listName is the last parameter here and is not forwarded. The hook receives listDef and
   * parentIdFields along with both owners.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("ADDR_LIST".equals(listName)) {
      copyList_ADDR_LIST(originalOwner, newOwner, parentIdFields, listDef);


    } else if ("FIELD_LIST".equals(listName)) {
      copyList_FIELD_LIST(originalOwner, newOwner, parentIdFields, listDef);


    } else if ("PER_ID_LIST".equals(listName)) {
      copyList_PER_ID_LIST(originalOwner, newOwner, parentIdFields, listDef);


    } else if ("PER_NAME_LIST".equals(listName)) {
      copyList_PER_NAME_LIST(originalOwner, newOwner, parentIdFields, listDef);


    } else if ("PER_PHONE_LIST".equals(listName)) {
      copyList_PER_PHONE_LIST(originalOwner, newOwner, parentIdFields, listDef);


    } else {
      invalidList(listName);
    }
  }

  /**
   * Unlike the void dispatchers, this one returns the hook's result. A matched list returns
   * whatever its copyEntity_ hook produces, by default privateCopyEntity's result cast to E.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition,
      String listName) {
    if ("ADDR_LIST".equals(listName)) {
      return copyEntity_ADDR_LIST(original, newIdFields, newId, childDefinition);

    } else if ("FIELD_LIST".equals(listName)) {
      return copyEntity_FIELD_LIST(original, newIdFields, newId, childDefinition);

    } else if ("PER_ID_LIST".equals(listName)) {
      return copyEntity_PER_ID_LIST(original, newIdFields, newId, childDefinition);

    } else if ("PER_NAME_LIST".equals(listName)) {
      return copyEntity_PER_NAME_LIST(original, newIdFields, newId, childDefinition);

    } else if ("PER_PHONE_LIST".equals(listName)) {
      return copyEntity_PER_PHONE_LIST(original, newIdFields, newId, childDefinition);

    } else {
      // The method must still return on this path. If invalidList returns normally, the caller
      // gets null rather than a copied entity.
      invalidList(listName);
      return null;
    }
  }

  /**
   * Unlike the other dispatchers, this tests no list name. Every call, for any of the five lists
   * as well, goes straight to invalidList, and no per-list afterSaveList hooks exist to override.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
      SimpleEntityList entityList, BusinessEntity parentEntity) {
    invalidList(listName);
  }

  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // The list name comes from the ItemList itself rather than from a parameter, so the same five
    // comparisons run on itemList.getName().
    String listName = itemList.getName();
    if ("ADDR_LIST".equals(listName)) {
      // lastInfo is always passed, which selects the five-argument createList_ overload.
      createList_ADDR_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);


    } else if ("FIELD_LIST".equals(listName)) {
      createList_FIELD_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);


    } else if ("PER_ID_LIST".equals(listName)) {
      createList_PER_ID_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);


    } else if ("PER_NAME_LIST".equals(listName)) {
      createList_PER_NAME_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);


    } else if ("PER_PHONE_LIST".equals(listName)) {
      createList_PER_PHONE_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);


    } else {
      invalidList(listName);
    }
  }

  /**
   * theList is the last parameter here and stays last in the hook call. listName is dropped after
   * it selects the hook.
   */
  protected final void saveList(String listName, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
      ItemList<DataElement> theList) {
    if ("ADDR_LIST".equals(listName)) {
      saveList_ADDR_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);


    } else if ("FIELD_LIST".equals(listName)) {
      saveList_FIELD_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);


    } else if ("PER_ID_LIST".equals(listName)) {
      saveList_PER_ID_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);


    } else if ("PER_NAME_LIST".equals(listName)) {
      saveList_PER_NAME_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);


    } else if ("PER_PHONE_LIST".equals(listName)) {
      saveList_PER_PHONE_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);


    } else {
      invalidList(listName);
    }
  }

  /**
   * Reached through afterPopulateList when the name is "ADDR_LIST". The body is empty, so an
   * override affects this list alone.
   */
  protected void afterPopulateList_ADDR_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Overriding this replaces the default copy for ADDR_LIST, unless the override calls super.
   */
  protected void copyList_ADDR_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    // The entire list copy is delegated to the inherited privateCopyList with all four arguments
    // unchanged.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * Empty hook: ADDR_LIST elements get no extra handling after population unless a subclass adds
   * it.
   */
  protected void afterPopulateElement_ADDR_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  /**
   * Called before an ADDR_LIST element change is applied. It gets both the incoming changedDto and
   * the originalEntity, so an override can compare them.
   */
  protected void beforeChangeElement_ADDR_LIST(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  /**
   * Empty; an override can act on newDto for an added ADDR_LIST element.
   */
  protected void beforeAddElement_ADDR_LIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  /**
   * Empty hook called through afterChangeElement with the element and the changed entity.
   */
  protected void afterChangeElement_ADDR_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Empty hook called through afterAddElement with the element and the newly added entity.
   */
  protected void afterAddElement_ADDR_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * The default delegates to privateCopyEntity and casts the result to E.
   */
  protected <E extends BusinessEntity> E copyEntity_ADDR_LIST(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {
    // E erases to BusinessEntity, so this cast checks only for BusinessEntity. A different
    // BusinessEntity subclass would pass here and fail with ClassCastException later, where a
    // caller assigns the result to a concrete type.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * Receives only the id of the ADDR_LIST entity being removed, not the entity itself.
   */
  protected void aboutToDeleteElement_ADDR_LIST(DataElement sourceElement, EntityId targetId) {
  }

  /**
   * Empty, so any query for ADDR_LIST reaches the base class with no bindings added here.
   */
  protected void bindListQuery_ADDR_LIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * This five-argument overload is the one the createList dispatcher calls, so overriding it is
   * how a subclass customizes ADDR_LIST creation.
   */
  protected void createList_ADDR_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Final and empty, so it cannot be overridden. The dispatcher never selects it because it always
   * passes lastInfo.
   */
  @Deprecated
  protected final void createList_ADDR_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * Empty; saveList for ADDR_LIST does no per-list work unless a subclass overrides this.
   */
  protected void saveList_ADDR_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * FIELD_LIST counterpart of the ADDR_LIST hook, reached only when the name is "FIELD_LIST".
   */
  protected void afterPopulateList_FIELD_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Defaults to the shared privateCopyList path, like every other copyList_ hook here.
   */
  protected void copyList_FIELD_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * Empty by default for FIELD_LIST elements.
   */
  protected void afterPopulateElement_FIELD_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  /**
   * Before a FIELD_LIST change, this hook sees changedDto next to originalEntity.
   */
  protected void beforeChangeElement_FIELD_LIST(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_FIELD_LIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_FIELD_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_FIELD_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Same unchecked cast to E as the ADDR_LIST copy hook, with the same late ClassCastException
   * case.
   */
  protected <E extends BusinessEntity> E copyEntity_FIELD_LIST(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * Only the target id is available here.
   */
  protected void aboutToDeleteElement_FIELD_LIST(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_FIELD_LIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * Overriding this, not the deprecated four-argument form, changes FIELD_LIST creation.
   */
  protected void createList_FIELD_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Final, empty and never selected by the dispatcher.
   */
  @Deprecated
  protected final void createList_FIELD_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * Empty save hook for FIELD_LIST.
   */
  protected void saveList_FIELD_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * Hooks from here through saveList_PER_ID_LIST run only for the name "PER_ID_LIST".
   */
  protected void afterPopulateList_PER_ID_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Delegates unchanged to privateCopyList.
   */
  protected void copyList_PER_ID_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
      ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_PER_ID_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  /**
   * The PER_ID_LIST element change hook is empty by default.
   */
  protected void beforeChangeElement_PER_ID_LIST(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_PER_ID_LIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_PER_ID_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_PER_ID_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Copies through privateCopyEntity, with the unchecked cast to E.
   */
  protected <E extends BusinessEntity> E copyEntity_PER_ID_LIST(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * Receives the deletion target's id only.
   */
  protected void aboutToDeleteElement_PER_ID_LIST(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_PER_ID_LIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * The five-argument overload, which the createList dispatcher calls for PER_ID_LIST.
   */
  protected void createList_PER_ID_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Final and empty; an override cannot replace it.
   */
  @Deprecated
  protected final void createList_PER_ID_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * Empty save hook for PER_ID_LIST.
   */
  protected void saveList_PER_ID_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * Hooks from here through saveList_PER_NAME_LIST are selected only by the name "PER_NAME_LIST".
   */
  protected void afterPopulateList_PER_NAME_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Defaults to privateCopyList; an override without super skips that copy for PER_NAME_LIST.
   */
  protected void copyList_PER_NAME_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_PER_NAME_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  /**
   * Empty; sees changedDto and originalEntity before a PER_NAME_LIST change.
   */
  protected void beforeChangeElement_PER_NAME_LIST(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_PER_NAME_LIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_PER_NAME_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_PER_NAME_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Default entity copy through privateCopyEntity, cast unchecked to E.
   */
  protected <E extends BusinessEntity> E copyEntity_PER_NAME_LIST(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * Only the EntityId of the removed PER_NAME_LIST entry is passed.
   */
  protected void aboutToDeleteElement_PER_NAME_LIST(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_PER_NAME_LIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * This overload is the one reached from createList.
   */
  protected void createList_PER_NAME_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Final, empty and never selected by the dispatcher.
   */
  @Deprecated
  protected final void createList_PER_NAME_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * Empty save hook for PER_NAME_LIST.
   */
  protected void saveList_PER_NAME_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * Hooks from here to the end of the class are selected only by the name "PER_PHONE_LIST".
   */
  protected void afterPopulateList_PER_PHONE_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Delegates the list copy to privateCopyList, like the other four lists.
   */
  protected void copyList_PER_PHONE_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_PER_PHONE_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  /**
   * Empty hook before a PER_PHONE_LIST change, with changedDto and originalEntity available.
   */
  protected void beforeChangeElement_PER_PHONE_LIST(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_PER_PHONE_LIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_PER_PHONE_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_PER_PHONE_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Copies through privateCopyEntity; the cast to E is unchecked.
   */
  protected <E extends BusinessEntity> E copyEntity_PER_PHONE_LIST(E original,
      Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * Receives only the id of the PER_PHONE_LIST entity about to be deleted.
   */
  protected void aboutToDeleteElement_PER_PHONE_LIST(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_PER_PHONE_LIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * The five-argument overload the dispatcher calls; it is empty, so nothing is created for
   * PER_PHONE_LIST here.
   */
  protected void createList_PER_PHONE_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {

  }

  /**
   * Final and empty, and never selected because createList always supplies lastInfo.
   */
  @Deprecated
  protected final void createList_PER_PHONE_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * Empty save hook for PER_PHONE_LIST; saveList reaches it with theList as the last argument.
   */
  protected void saveList_PER_PHONE_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }
}
