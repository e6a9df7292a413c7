/*
 * Creates field activities when a severance event fires, but only for a service agreement whose
 * service type id is "E" once trimmed, ignoring case. Each service point on the agreement gets one
 * activity, built through the DTO, and its type is chosen from the service point subtype. The
 * activity's steps are then written to CI_FA_STEP, and a link row tying it to the severance
 * process goes into CI_SEV_EVT_FA. The helpers share state through instance fields, so
 * setServiceAgreement and setSeveranceEvent must be called before invoke. invoke also sets
 * servicePoint_Id for each point, and createOperationalArea_Id reads that field.
 */
package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.StepUpdateEntityLookup;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeFieldActivityStepTypes;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.fieldServiceControl.entity.FieldServiceControl_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.admin.severanceEventType.algorithm.event.SeveranceEventTypeEventAlgorithmSpot;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceEvent;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This algorithm creates a Field Activities for Severance Event
 */
public class CmSeveranceEventFieldActivity_Impl extends CmSeveranceEventFieldActivity_Gen implements
    SeveranceEventTypeEventAlgorithmSpot {

  private static final Logger logger = LoggerFactory.getLogger(
      CmSeveranceEventFieldActivity_Impl.class);

  /**
   * Working state for one invocation. Most of these fields are overwritten on every loop pass in
   * invoke, and the helper methods read them instead of taking parameters.
   */
  SeveranceEvent severanceEvent;
  ServiceAgreement serviceAgreement;
  ServicePoint servicePoint;
  ServiceAgreementServicePoint sasp;
  ServiceAgreement_Id serviceAgreement_Id;
  ServicePoint_Id servicePoint_Id;
  ServicePointType_Id servicePointType_Id;
  FieldActivity fieldActivity;
  FieldActivity_Id fieldActivity_Id = null;
  FieldActivityType_Id faType1_Id;
  FieldActivityType_Id faType2_Id;
  FieldActivityType_Id faType3_Id;
  FieldServiceClass_Id fieldServiceClass_Id;
  OperationalArea operationalArea;
  OperationalArea_Id operationalArea_Id;
  FieldServiceControl_Id fieldServiceControl_Id;
  DispatchGroup_Id dispatchGroup_Id;
  SeveranceProcess_Id severanceProcess_Id;

  /**
   * Must be called before invoke, which dereferences serviceAgreement with no null check.
   */
  @Override
  public void setServiceAgreement(ServiceAgreement arg0) {
    this.serviceAgreement = arg0;

  }

  /**
   * The event's id supplies the severance process id stored in each CI_SEV_EVT_FA row.
   */
  @Override
  public void setSeveranceEvent(SeveranceEvent arg0) {
    this.severanceEvent = arg0;

  }

  /**
   * Walks the agreement's service points and makes one field activity per point. For each point it
   * picks a configured type, calls createFieldActivity, and inserts the link row.
   */
  @Override
  public void invoke() {

    // The three type parameters are all resolved before any service point is visited, so their
    // getter checks run even for subtypes the agreement does not contain.
    faType1_Id = getFA_TYPE1().getId();

    faType2_Id = getFA_TYPE2().getId();

    faType3_Id = getFA_TYPE3().getId();

    serviceAgreement_Id = serviceAgreement.getId();

    // Agreements with any other service type fall through and nothing is created or inserted.
    if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString()
        .trim().equalsIgnoreCase("E")) {

      // The set is raw, so each element is cast to ServiceAgreementServicePoint below.
      Set sps = serviceAgreement.getServicePoints().asSet();
      Iterator iterator = sps.iterator();
      while (iterator.hasNext()) {

        sasp = (ServiceAgreementServicePoint) iterator.next();
        servicePoint = sasp.getServicePoint();
        servicePoint_Id = servicePoint.getId();
        servicePointType_Id = servicePoint.getSpType().getId();

        // The subtype's constant name drives the choice of field activity type below.
        String spSubType = servicePointType_Id.getEntity()
            .getServicePointSubType().getConstantName();

        // The mapping is METER to FA_TYPE1 (soft parameter 2), ITEM to FA_TYPE2 (parameter 3) and
        // UNBADGED to FA_TYPE3 (parameter 4). The comparison ignores case, so "meter" also matches
        // the first branch.
        if (spSubType.equalsIgnoreCase("METER")) {

          fieldActivity_Id = createFieldActivity(servicePointType_Id, faType1_Id, servicePoint_Id);

        } else if (spSubType.equalsIgnoreCase("ITEM")) {

          fieldActivity_Id = createFieldActivity(servicePointType_Id, faType2_Id, servicePoint_Id);

        } else if (spSubType.equalsIgnoreCase("UNBADGED")) {

          fieldActivity_Id = createFieldActivity(servicePointType_Id, faType3_Id, servicePoint_Id);

        } else {
          // Any other subtype adds an error naming the agreement, and this branch creates no
          // activity.
          addError(MessageRepository.invalidServiceType(serviceAgreement_Id.getIdValue()));
        }
        logger.info("Field Activity Id:" + fieldActivity_Id);

        // The process id is read from the event's compound id on every pass, though the event is
        // the same each time.
        severanceProcess_Id = severanceEvent.getId().getSeveranceProcessId();

        // Every link row is written with sequence 1 and version 1.
        int seq = 1;
        int version = 1;

        // Values are concatenated straight into the SQL text. The row order is process id,
        // sequence, field activity id, version, matching the table's column order because no
        // column list is given.
        String query = "INSERT INTO CI_SEV_EVT_FA VALUES(" + severanceProcess_Id.getIdValue() + ","
            + seq + "," + fieldActivity_Id.getIdValue() + "," + version + ")";

        PreparedStatement statement = createPreparedStatement(query);
        boolean flag = statement.execute();

        logger.info(
            "ONE RECORD INSERTED IN CI_SEV_EVT_FA eith values(" + severanceProcess_Id.getIdValue()
                + "," + seq + "," + fieldActivity_Id.getIdValue() + "," + version + ")");

        if (flag) {
          logger.info(" Fieldactivity for SeverenceEvent finished");
        }
      }

    }
  }

  /**
   * Builds and persists one field activity for the given point and type, then writes its steps and
   * returns the new id. The operational area and dispatch group are looked up first because both
   * feed the DTO.
   */
  private FieldActivity_Id createFieldActivity(ServicePointType_Id spType_Id,
      FieldActivityType_Id faType_id, ServicePoint_Id sp_Id) {

    FieldActivity_DTO fieldActivity_DTO = null;

    // The field service class parameter is re-read and re-validated on every call.
    fieldServiceClass_Id = getFieldServiceClass().getId();

    // The lookup uses the servicePoint_Id field, which invoke set to the same point passed here as
    // sp_Id.
    operationalArea_Id = createOperationalArea_Id(fieldServiceClass_Id);

    try {
      // The control is keyed by service point type, operational area and activity type, and its
      // dispatch group goes on the activity. Any failure here is recorded as an error naming the
      // point and type instead of being thrown.
      fieldServiceControl_Id = new FieldServiceControl_Id(spType_Id, operationalArea_Id,
          faType_id);
      dispatchGroup_Id = fieldServiceControl_Id.getEntity()
          .getDispatchGroup().getId();

    } catch (Exception e) {
      addError(MessageRepository.requiredFieldServiceControlId(servicePoint_Id.getIdValue(),
          faType_id.getIdValue()));

    }

    fieldActivity_DTO = new FieldActivity_DTO();

    fieldActivity_DTO.setServicePointId(servicePoint_Id);
    fieldActivity_DTO.setFieldActivityTypeId(faType_id);
    fieldActivity_DTO.setCreationDateTime(getSystemDateTime());

    // The schedule start is the system time plus scheduledDay days. For example, a parameter of 3
    // puts the start three days after creation.
    fieldActivity_DTO.setScheduleDateTimeStart(
        getSystemDateTime().addDays(getScheduledDay().intValue()));

    fieldActivity_DTO.setDispatchGroupId(dispatchGroup_Id);
    fieldActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);
    // Each new activity starts as pending and eligible for dispatch.
    fieldActivity_DTO.setFieldActivityStatus(new FieldActivityStatusLookup.Constants().PENDING);

    try {
      // A checked exception from entity creation is wrapped in a RuntimeException. Runtime
      // exceptions are rethrown unchanged.
      fieldActivity = fieldActivity_DTO.newEntity();
    } catch (Exception e) {
      logger.info("Unable to create field activity");
      if (e instanceof RuntimeException)
        throw (RuntimeException) e;
      throw new RuntimeException("Unable to create field activity", e);
    }

    // Steps are written only after the entity exists, because each step row carries the activity's
    // id.
    createFieldActivityStep(fieldActivity, faType_id);

    return fieldActivity.getId();

  }

  /**
   * This method create a Operational Area Id based on the ServicePointId(ServicePoint Table) and
   * FieldServiceClassId(FieldServiceClass table)
   */
  @Override
  public OperationalArea_Id createOperationalArea_Id(FieldServiceClass_Id fieldServiceClass_Id) {

    // Stays null when no area row matches, and in that case null is returned to the caller.
    OperationalArea_Id area_Id=null;

    // Looks up the area assignment for the current service point within the given field service
    // class.
    Query<ServicePointOperationArea> spopAreaQuery = createQuery(
        "from ServicePointOperationArea spop " + " where spop.id.servicePoint=:sp "
            + " and spop.id.fieldServiceClass=:fsc");

    spopAreaQuery.bindId("sp", (StringId) servicePoint_Id);
    spopAreaQuery.bindId("fsc", (StringId) fieldServiceClass_Id);

    List<ServicePointOperationArea> spopList = spopAreaQuery.list();

    // When several rows match, the loop keeps the last one. For example, rows for areas A then B
    // return B's id.
    if(spopList.size()>0) {
    for (ServicePointOperationArea spOpArea : spopList) {
      area_Id = spOpArea.getOperationsArea().getId();
    }

    return area_Id;
    }else{
    	// An empty result adds an error naming the service point and then falls through to return
    	// null.
    	addError(MessageRepository.requiredOpArea(servicePoint_Id.getIdValue()));
    }
		return area_Id;

  }

  /**
   * Inserts one CI_FA_STEP row for each step type configured on the activity type, in the order
   * the collection yields them. Sequence numbers start at 1.
   */
  @Override
  public void createFieldActivityStep(FieldActivity fa, FieldActivityType_Id faType_id) {

    PreparedStatement preparedStatement = null;
    String sqlQuery = null;
    int seqNum = 1;

    // Rebuilds a fresh id from the raw id value, then loads the type entity to read its configured
    // step types.
    FieldActivityType_Id faType = new FieldActivityType_Id(faType_id.getIdValue());
    FieldActivityType faEntity = faType.getEntity();

    FieldActivityTypeFieldActivityStepTypes faStepTypes = faEntity.getFieldActivityStepTypes();

    for (FieldActivityStepType faStepType : faStepTypes) {

      FieldActivityStepTypeActionLookup actionLookUp = faStepType.getFaStepTypeAction();

      // Columns that carry no value are filled with fixed-width runs of spaces instead of nulls:
      // 10 for most ids, 12 for mrId, 2 for the action flag and 4 for the entity flag.
      String faId = fa.getId().getIdValue();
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
      int version = 1;

      // Maps the step action to the entity the step updates. For example, REMOVE_METER gives
      // SP_METER_HISTORY and INSTALL_ITEM gives SP_ITEM_HISTORY. An action not listed keeps the
      // four-space default.
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_ITEM)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.ITEM.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.METER.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.CHANGE_METER_CONFIGURATION)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.METER_CONFIGURATION.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.CHANGE_SERVICE_POINT)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.CONNECT_SERVICE_POINT)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.CONTACT_CUSTOMER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.CUSTOMER_CONTACT.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.INSTALL_ITEM)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.READ_METER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.METER_READ.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.RECONFIGURE_MULTI_ITEM)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.REMOVE_ITEM)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.REMOVE_METER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.TEST_DEVICE)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.DEVICE_TEST.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_ITEM)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_METER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_ITEM)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp
          .equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_METER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
      }

      // The action flag column takes the lookup's string form, replacing the two-space default.
      faStepTypActFlg = actionLookUp.toString();

      // The VALUES list has no column names, so its order must match the table's column order.
      // Note that version comes before dvTestId.
      sqlQuery =
          "INSERT INTO CI_FA_STEP VALUES"
              + "(:faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,"
              + ":spItemHisId,:spMtrHisId,:spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId"
              + ")";



      try {

        preparedStatement = createPreparedStatement(sqlQuery);

        preparedStatement.bindString("faId", faId, "FA_ID");
        // Sequence and version are bound as strings, converted from their int values.
        preparedStatement.bindString("seqNum", String.valueOf(seqNum),
            "STEP_SEQ_NBR");
        preparedStatement.bindString("faStepTypActFlg", faStepTypActFlg,
            "FA_STEP_TY_ACT_FLG");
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
        int rowCount = preparedStatement.executeUpdate();

        // The sequence advances only after an insert reports rows. If an insert affects zero rows,
        // the next step reuses the same number, and a successful run numbers the steps 1, 2, 3.
        if (rowCount > 0) {
          seqNum++;
          logger.info("Step created");
        } else {
          logger.info("Unable to create Step");
        }

      } catch (Exception e) {
        // A failed insert is printed and passed on to the caller, so no further steps are written.
        e.printStackTrace();
        if (e instanceof RuntimeException)
          throw (RuntimeException) e;
        throw new RuntimeException("Unable to create Step", e);
      } finally {
        // Each loop pass prepares its own statement, and this block closes it whether the insert
        // succeeded or threw.
        if (notNull(preparedStatement))
          preparedStatement.close();
      }
    }

  }

}
