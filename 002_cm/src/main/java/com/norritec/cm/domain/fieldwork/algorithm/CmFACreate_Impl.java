/*
 * When a case enters a status, invoke finds the mailing premise of the case's account and takes
 * the service point there with the latest installation date. It creates a pending,
 * dispatch-eligible field activity of the parameterised type on that service point, then writes
 * one CI_FA_STEP row per step type configured on that type. It then adds the type's optional
 * default characteristics. Finally it records the new field activity id on the case as an FAID
 * characteristic and links the case back through a CASE characteristic on the field activity.
 * setCase must run before invoke, and createFieldActivityStep reads the faType_Id field that
 * invoke sets, so it depends on invoke having run first. A premise with no service point creates
 * nothing and skips every case and characteristic update.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.StepUpdateEntityLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeCharacteristicType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeFieldActivityStepTypes;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;
import java.util.Set;

/**
 * Creates a field activity for the case's account premise.
 */

public class CmFACreate_Impl extends CmFACreate_Gen implements EnterStatusAlgorithmSpot {

  // Declaring variables
  ToDoCase toDoCase = null;
  /**
   * Holds the entity made by the most recent createFieldActivity call; that method returns this
   * entity's id.
   */
  FieldActivity fieldActivity = null;
  String faType = null;
  ServicePoint_Id sPointID = null;
  /**
   * Set at the start of invoke from the algorithm's field activity type parameter.
   * createFieldActivityStep reads it later instead of taking a type argument.
   */
  FieldActivityType_Id faType_Id;
  /**
   * Filled in invoke from the first foreign key value of a METERID case characteristic; when
   * several exist, the last one iterated overwrites the others.
   */
  String mtrId = null;
  /**
   * Created anew on each invoke and used only to store the new field activity id on the case.
   */
  CmCommonBusinessComp_Impl commonBusiness = null;
  private static final Logger logger = LoggerFactory.getLogger(CmFACreate_Impl.class);

  /**
   * This accessor and the two below return null, so this algorithm supplies no next status,
   * transition condition or auto-transition flag of its own.
   */
  public String getNextCaseStatus() {
    return null;
  }

  public String getNextTransCondition() {
    return null;
  }

  public Bool getShouldAutoTransition() {
    return null;
  }

  /**
   * @param pbToDoCase
   */
  public void setCase(ToDoCase pbToDoCase) {
    // Kept in a field because invoke reads the case's account, characteristics and id from it; it
    // must be set before invoke.
    toDoCase = pbToDoCase;
  }

  /**
   * @param pbCaseStatus
   */
  public void setCaseOriginalStatus(CaseStatus pbCaseStatus) {
  }

  /*
   * main function for creating FA, fieldActivityStep etc.
   */
  @SuppressWarnings("boxing")
  public void invoke() {

    // Instantiating
    commonBusiness = new CmCommonBusinessComp_Impl();
    // The field activity type comes from the algorithm parameters through the generated
    // superclass. Its id is stored in a field so that createFieldActivityStep can load the same
    // type's step configuration.
    faType_Id = getFAType().getId();

    // Initializing
    Account_Id acctId = toDoCase.getDTO().getAccountId();
    // The case must carry an account id, because its entity is read here to reach the mailing
    // premise that the service point search below is limited to.
    Premise_Id premId = acctId.getEntity().getMailingPremiseId();

    Set<CaseCharacteristic> caseCharsSet = toDoCase.getCharacteristics().asSet();
    for (CaseCharacteristic row : caseCharsSet) {
      CaseCharacteristic caseChar = row;
      // The characteristic type id is trimmed before comparing, so trailing spaces on the stored
      // id do not prevent a METERID match.
      String charTypeIdVal = caseChar.getId().getCharacteristicTypeId().getIdValue().trim();

      if (charTypeIdVal.equals("METERID")) {
        mtrId = caseChar.getCharacteristicValueForeignKey1();
      }
    }

    StringBuffer qryBuff = new StringBuffer("");
    qryBuff.append(" from ServicePoint sp ");
    qryBuff.append(" where sp.premise=:premId ");

    // Selects the installation date and id of every service point at the premise. Ordering by
    // installDttm descending and taking firstRow picks the most recent one: of points installed on
    // two dates, the later one is used.
    Query<QueryResultRow> qry = createQuery(qryBuff.toString());
    qry.bindEntity("premId", premId.getEntity());

    qry.addResult("installDttm", "sp.installationDate");
    qry.addResult("spID", "sp.id");
    // latest installed service point first
    qry.orderBy("installDttm", -1);

    // A premise without service points yields no row, which leaves faId null, so the field
    // activity, steps, characteristics and both case links below are all skipped.
    QueryResultRow row = qry.firstRow();
    FieldActivity_Id faId = null;
    if (notNull(row)) {
      ServicePoint_Id sPointID = (ServicePoint_Id) row.get("spID");

      // The field activity must exist before its steps and default characteristics, because both
      // take its entity as a key.
      faId = createFieldActivity(faType_Id, sPointID);
      /* calling createFieldActivityStep */
      createFieldActivityStep(faId.getEntity());
      /* calling retrieveFieldActivityTypeCharacteristic */
      retrieveFieldActivityTypeCharacteristic(faId.getEntity(), faType_Id.getEntity());
    }

    // Logs the new field activity id, or null when no service point was found.
    logger.info(new StringBuilder("invoking CHAR Swapping Code").append(faId).toString());

    // Changes for CaseChar
    CharacteristicType_Id FAId = new CharacteristicType_Id("FAID");
    if (notNull(faId)) {
      // Stores the new field activity id on the case under the FAID characteristic type through
      // the shared business component.
      commonBusiness.setDataToCaseCharWithSeqNum(faId.getIdValue(), FAId.getEntity(), toDoCase);
      logger.info("Entered in IF condition>>>>>>>>>>");
    }

    if (notNull(faId)) {
      // Sequence 10 is part of the characteristic key, so a CASE type already added as a default
      // at sequence 1 by generateFieldActivityCharacteristic does not collide with this row.
      BigInteger seqNo = new BigInteger("10");
      CharacteristicType caseId = new CharacteristicType_Id("CASE").getEntity();
      FieldActivityCharacteristic_Id fieldActivityCharID = new FieldActivityCharacteristic_Id(faId.getEntity(), caseId, seqNo);

      FieldActivityCharacteristic_DTO faCharDTO = new FieldActivityCharacteristic_DTO();
      faCharDTO.setId(fieldActivityCharID);
      // The case id is written only when the CASE characteristic type holds foreign key values;
      // otherwise the row is created without a value.
      if (caseId.getCharacteristicType().isForeignKeyValue()) {
        faCharDTO.setCharacteristicValueForeignKey1(toDoCase.getId().getIdValue());

      }
      // Persists the CASE characteristic; the DTO is not used after this.
      faCharDTO.newEntity();
    }
    logger.info("End of Changes>>>>>>>>>>>>>");

  }

  /**
   * Method to create Field Activity
   * 
   * @param faType_id
   * @param sp_Id
   * @return FieldActivity_Id
   */
  public FieldActivity_Id createFieldActivity(FieldActivityType_Id faType_id, ServicePoint_Id sp_Id) {
    logger.info(new StringBuilder("*** Start TimeStamp- createFieldActivity***").append(getSystemDateTime().getTime()).toString());
    FieldActivity_DTO fActivity_DTO = new FieldActivity_DTO();
    // Creation time and schedule start each take their own reading of the system date time.
    fActivity_DTO.setCreationDateTime(getSystemDateTime());
    fActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);
    fActivity_DTO.setFieldActivityTypeId(faType_id);
    fActivity_DTO.setScheduleDateTimeStart(getSystemDateTime());
    fActivity_DTO.setServicePointId(sp_Id);
    // Every field activity made here starts as PENDING, and the flag set above marks it eligible
    // for dispatch.
    fActivity_DTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.PENDING);
    try {
      // A failure is logged and rethrown, so invoke stops before any step, characteristic or case
      // link is written.
      fieldActivity = (FieldActivity) fActivity_DTO.newEntity();
    } catch (Exception e) {
      logger.info("Unable to create field activity");
      throw e;
    }
    logger.info(
        new StringBuilder("*** End TimeStamp- createFieldActivity***").append(getSystemDateTime().getTime()).toString());
    return fieldActivity.getId();
  }

  /**
   * Method to create Field Activity Step
   * 
   * @param fa
   */
  @SuppressWarnings("boxing")
  public void createFieldActivityStep(FieldActivity fa) {
    logger.info(new StringBuilder("*** Start TimeStamp- createFieldActivityStep***").append(getSystemDateTime().getTime()).toString());
    PreparedStatement preparedStatement = null;
    String sqlQuery = null;
    // Advances only when an insert reports a row, so a step that writes none leaves its number for
    // the next one.
    int seqNum = 1;

    // Steps come from the type in faType_Id rather than from the argument's own type; when called
    // from invoke the two are the same.
    FieldActivityType_Id faType = new FieldActivityType_Id(faType_Id.getIdValue());
    FieldActivityTypeFieldActivityStepTypes faStepTypes = faType.getEntity().getFieldActivityStepTypes();

    // Writes one CI_FA_STEP row per configured step type, numbered in the order the collection
    // iterates.
    for (FieldActivityStepType faStepType : faStepTypes) {
      FieldActivityStepTypeActionLookup actionLookUp = faStepType.getFaStepTypeAction();
      String faId = fa.getId().getIdValue();
      // Every column except the field activity id, sequence, action and entity flag is bound as a
      // blank string of fixed width, so no spawned activity, account, meter or other link is set
      // on the step.
      String faStepTypActFlg = "  ";
      String spwanedFaId = "          ";
      String acctId = "          ";
      String ccId = "          ";
      String stepEntityFlg = "    ";
      String spItemHisId = "          ";
      String spMtrHisId = "          ";
      String spId = "          ";
      String itemId = "          ";
      String mrId = "            ";
      String mtrCfgMtrId = "          ";
      String mtrId = "          ";
      String dvTestId = "          ";

      // New step rows are always written with version 1.
      int version = 1;

      // Maps each action to the entity the step updates. Actions not listed keep the four-space
      // blank flag. Several actions share a flag: INSTALL_ITEM, REMOVE_ITEM and TURN_ON_ITEM all
      // map to SP_ITEM_HISTORY.
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_ITEM)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.ITEM.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.METER.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER_CONFIGURATION)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.METER_CONFIGURATION.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_SERVICE_POINT)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONNECT_SERVICE_POINT)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CONTACT_CUSTOMER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.CUSTOMER_CONTACT.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_ITEM)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.READ_METER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.METER_READ.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.RECONFIGURE_MULTI_ITEM)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_ITEM)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_METER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TEST_DEVICE)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.DEVICE_TEST.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_ITEM)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_METER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_ITEM)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_METER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
      }
      // The action column takes the lookup's string form.
      faStepTypActFlg = actionLookUp.toString();

      // Values are positional, so the placeholders must follow the CI_FA_STEP column order; if a
      // column is added or reordered in the table, this insert no longer lines up.
      sqlQuery = "INSERT INTO CI_FA_STEP VALUES(" + ":faId" + "," + ":seqNum" + "," + ":faStepTypActFlg" + "," + ":spwanedFaId" + ","
          + ":acctId" + "," + ":ccId" + "," + ":stepEntityFlg" + "," + ":spItemHisId" + "," + ":spMtrHisId" + "," + ":spId" + ","
          + ":itemId" + "," + ":mrId" + "," + ":mtrCfgMtrId" + "," + ":mtrId" + "," + ":version" + "," + ":dvTestId" + ")";

      try {

        // A statement is prepared for each step and closed in the finally block, so no iteration
        // leaves one open, even when the insert throws.
        preparedStatement = createPreparedStatement(sqlQuery);
        preparedStatement.bindString("faId", faId, "FA_ID");
        // Three steps that all insert are numbered 1, 2 and 3.
        preparedStatement.bindString("seqNum", String.valueOf(seqNum), "STEP_SEQ_NBR");
        preparedStatement.bindString("faStepTypActFlg", faStepTypActFlg, "FA_STEP_TY_ACT_FLG");
        preparedStatement.bindString("spwanedFaId", spwanedFaId, "SPAWNED_FA_ID");
        preparedStatement.bindString("acctId", acctId, "ACCT_ID");
        preparedStatement.bindString("ccId", ccId, "CC_ID");
        preparedStatement.bindString("stepEntityFlg", stepEntityFlg, "STP_ENTITY_FLG");
        preparedStatement.bindString("spItemHisId", spItemHisId, "SP_ITEM_HIST_ID");
        preparedStatement.bindString("spMtrHisId", spMtrHisId, "SP_MTR_HIST_ID");
        preparedStatement.bindString("spId", spId, "SP_ID");
        preparedStatement.bindString("itemId", itemId, "ITEM_ID");
        preparedStatement.bindString("mrId", mrId, "MR_ID");
        preparedStatement.bindString("mtrCfgMtrId", mtrCfgMtrId, "MTR_CFG_MTR_ID");
        preparedStatement.bindString("mtrId", mtrId, "MTR_ID");
        preparedStatement.bindString("version", String.valueOf(version), "VERSION");
        preparedStatement.bindString("dvTestId", dvTestId, "DV_TEST_ID");

        // Only a positive affected-row count advances seqNum.
        int i = preparedStatement.executeUpdate();

        if (i > 0) {
          seqNum++;
          logger.info("Step created");
        } else
          logger.info("Unable to create Step");

      } catch (Exception e) {
        // The error is printed and passed on to the caller, so no further steps are written.
        e.printStackTrace();
        throw e;
      }

      finally {
        if (notNull(preparedStatement)) {
          preparedStatement.close();
        }
      }
    }
    logger.info(new StringBuilder("*** End TimeStamp- createFieldActivityStep***").append(getSystemDateTime().getTime()).toString());
  }

  /**
   * Method to create Field Activity Characteristic
   * 
   * @param fieldActivity
   * @param fieldActivityType
   */
  private void retrieveFieldActivityTypeCharacteristic(FieldActivity fieldActivity, FieldActivityType fieldActivityType) {
    logger.info(new StringBuilder("*** Start TimeStamp- retrieveFieldActivityTypeCharacteristic***")
        .append(getSystemDateTime().getTime()).toString());
    // Selects the type's characteristic types that are optional and marked as defaults; required
    // characteristic types are not added here.
    Query<FieldActivityTypeCharacteristicType> faTypeCharTypeQuery = createQuery(
        " from  FieldActivityTypeCharacteristicType faTypeCharType "
            + " where faTypeCharType.id.fieldActivityType=:fieldActivityType "
            + " and faTypeCharType.isRequired=:isRequired " + " and faTypeCharType.shouldUseAsDefault=:shouldUseAsDefault ");

    faTypeCharTypeQuery.bindEntity("fieldActivityType", fieldActivityType);
    faTypeCharTypeQuery.bindBoolean("isRequired", Bool.FALSE);
    faTypeCharTypeQuery.bindBoolean("shouldUseAsDefault", Bool.TRUE);

    List<FieldActivityTypeCharacteristicType> faTypeCharTypeList = faTypeCharTypeQuery.list();
    // Each matching characteristic type produces one characteristic on the field activity.
    for (FieldActivityTypeCharacteristicType type : faTypeCharTypeList) {
      CharacteristicType characteristicType = type.getId().getCharacteristicType();
      generateFieldActivityCharacteristic(fieldActivity, characteristicType, type);
    }
    logger.info(new StringBuilder("*** End TimeStamp- retrieveFieldActivityTypeCharacteristic***")
        .append(getSystemDateTime().getTime()).toString());

  }

  /**
   * Method to generate the FieldActivityCharacteristic
   * 
   * @param fieldActivity
   * @param characteristicType
   * @param faTypeCharType
   */
  private void generateFieldActivityCharacteristic(FieldActivity fieldActivity, CharacteristicType characteristicType,
      FieldActivityTypeCharacteristicType faTypeCharType) {
    logger.info(new StringBuilder("*** Start TimeStamp- generateFieldActivityCharacteristic***").append(getSystemDateTime().getTime())
        .toString());
    CharacteristicTypeLookup characteristicTypeLookup = characteristicType.getCharacteristicType();
    // Sequence 1 is used for every default, so each characteristic type gets at most one row from
    // this method.
    FieldActivityCharacteristic_Id fieldActivityCharacteristic_Id = new FieldActivityCharacteristic_Id(fieldActivity,
        characteristicType, BigInteger.ONE);
    FieldActivityCharacteristic_DTO fieldActivityCharacteristic_DTO = new FieldActivityCharacteristic_DTO();
    fieldActivityCharacteristic_DTO.setId(fieldActivityCharacteristic_Id);

    // Ad hoc types get the placeholder value "*" and predefined types copy the configured default,
    // trimmed. Other kinds, such as foreign key types, get no value.
    if (characteristicTypeLookup.isAdhocValue()) {
      fieldActivityCharacteristic_DTO.setAdhocCharacteristicValue("*");
    } else if (characteristicTypeLookup.isPredefinedValue()) {
      fieldActivityCharacteristic_DTO.setCharacteristicValue(faTypeCharType.getCharacteristicValue().trim());
    }

    fieldActivityCharacteristic_DTO.setVersion(1L);
    try {
      // Unlike field activity creation, a failure here is printed and swallowed, so the remaining
      // defaults and the case updates in invoke still run.
      fieldActivityCharacteristic_DTO.newEntity();
    } catch (Exception e) {
      e.printStackTrace();
    }
    logger.info(new StringBuilder("*** End TimeStamp- generateFieldActivityCharacteristic***").append(getSystemDateTime().getTime())
        .toString());
  }

}
