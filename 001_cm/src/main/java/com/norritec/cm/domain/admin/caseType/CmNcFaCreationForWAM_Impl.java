/*
 * For a to-do case, reads the LINECHRG characteristic and loads the account's service agreements.
 * For each agreement of service type E with a blank special role, it creates one pending field
 * activity per service point. Each activity gets an operational area and dispatch group, its steps
 * are written by direct SQL, and a notification download request is added carrying the activity id
 * and a message id. The message id comes from a database sequence over a separate JDBC connection.
 * Instance fields set in invoke (servicePoint, servicePoint_Id, faType_Id) are read by later
 * steps, so setCase must run before invoke, and those steps must run inside invoke's loop.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.NtDownloadProcessingMethodLookup;
import com.norritec.base.api.lookup.NtDownloadStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.StepUpdateEntityLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.dispatchGroup.entity.DispatchGroup_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityStepType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeFieldActivityStepTypes;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass_Id;
import com.norritec.ccb.domain.admin.fieldServiceControl.entity.FieldServiceControl_Id;
import com.norritec.ccb.domain.admin.operationalArea.entity.OperationalArea_Id;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.base.support.context.DirectConnections;
import com.norritec.base.support.context.HostSettings;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmNcFaCreationForWAM_Impl
  extends CmNcFaCreationForWAM_Gen implements ExitStatusAlgorithmSpot {

  /**
   * Set by setCase; invoke reads it directly, so setCase must be called first.
   */
  ToDoCase toDoCase;

  ToDoCase_Id case_Id;

  /**
   * After invoke, refers to the last agreement the loop visited, whether or not that agreement
   * qualified.
   */
  ServiceAgreement serviceAgreement;

  /**
   * Holds the service point being processed; createFieldActivityStep binds its id rather than a
   * parameter.
   */
  ServicePoint servicePoint;

  Account_Id account_Id;

  ServiceAgreement_Id serviceAgreement_Id;

  ServiceAgreementServicePoint sasp;

  /**
   * Holds the current point's id; createOperationalArea_Id queries with this field, not with its
   * arguments.
   */
  ServicePoint_Id servicePoint_Id;

  ServicePointType_Id servicePointType_Id;

  /**
   * After invoke, holds the id of the field activity created last; it is unchanged if none was
   * created.
   */
  FieldActivity_Id fieldActivity_Id;

  /**
   * FA type from soft parameter 7; both getFieldActivityId and createFieldActivityStep read this
   * field for the type.
   */
  FieldActivityType_Id faType_Id;

  FieldServiceClass_Id fieldServiceClass_Id;

  /**
   * Overwritten on each getFieldActivityId call and used to key the field service control.
   */
  OperationalArea_Id operationalArea_Id;

  FieldServiceControl_Id fieldServiceControl_Id = null;

  DispatchGroup_Id dispatchGroup_Id;

  FieldActivity fa;

  /**
   * Value of the case's LINECHRG characteristic; it becomes the instructions of each new field
   * activity when not blank.
   */
  String studyId = null;

  public void setCase(ToDoCase todoCase) {
    this.toDoCase = todoCase;
  }

  public void setNextCaseStatus(CaseStatus caseStatus) {
  }

  public void invoke() {

    case_Id = this.toDoCase.getId();

    if (notNull(this.toDoCase)) {
      // Only the first characteristic whose type id, trimmed and compared ignoring case, equals
      // LINECHRG is used; for example, a type id of "linechrg " matches and the loop stops there.
      for (CaseCharacteristic caseChar : toDoCase.getCharacteristics()) {
        if (caseChar.getId().getCharacteristicType().getId().getIdValue()
          .trim().equalsIgnoreCase("LINECHRG")) {
          studyId = caseChar.getAdhocCharacteristicValue().trim();
          break;
        }
      }
    }

    // get account
    account_Id = this.toDoCase.getAccountId();

    // Loads every service agreement of the case's account; the account id is turned into its
    // entity for binding.
    String qry =
      "from ServiceAgreement sa where sa.account=:accountId";
    Query<ServiceAgreement> query = createQuery(qry);
    query.bindEntity("accountId", account_Id.getEntity());
    List<ServiceAgreement> serviceAgreements = query.list();

    for (ServiceAgreement serviceAgreement : serviceAgreements) {
      this.serviceAgreement = serviceAgreement;
      // Only agreements whose service type id, trimmed and compared ignoring case, is E, and whose
      // type has a blank special role, go on to create field activities.
      if (serviceAgreement.getServiceAgreementType().getServiceType().getId()
        .getIdValue().toString().trim().equalsIgnoreCase("E")) {
        if (serviceAgreement.getServiceAgreementType().getSpecialRole()
          .isBlankLookupValue()) {
          // assign sa
          serviceAgreement_Id = serviceAgreement.getId();
          // get sp from sa and create FA for each sp
          Set<ServiceAgreementServicePoint> sps =
            serviceAgreement.getServicePoints().asSet();
          // Instantiate the set iterator.
          Iterator<ServiceAgreementServicePoint> iterator = sps.iterator();
          // Iterate through all the elements in a set.
          while (iterator.hasNext()) {
            // Each service point of the agreement yields one field activity, and the shared fields
            // are overwritten per point. For example, an agreement with two points creates two
            // activities, and fieldActivity_Id ends on the one created last.
            sasp = iterator.next();
            // assign sp
            servicePoint = sasp.getServicePoint();
            servicePoint_Id = servicePoint.getId();
            servicePointType_Id = servicePoint.getSpType().getId();
            // The FA type is read again from soft parameter 7 on each pass.
            faType_Id = this.getFA_TYPE().getId();
            fieldActivity_Id =
              getFieldActivityId(servicePointType_Id, faType_Id, servicePoint_Id);
          }
        }
      }
    }
  }

  /**
   * Creates one pending field activity for sp_Id and writes its steps. It then adds a notification
   * download that carries the new activity's id and a fresh message id, and returns that
   * activity's id.
   */
  public FieldActivity_Id
    getFieldActivityId(final ServicePointType_Id spType_Id,
                       final FieldActivityType_Id fatype_Id,
                       final ServicePoint_Id sp_Id) {
    // Create FA_DTO
    FieldActivity_DTO newFieldActivity_DTO = null;

    // Maintain Operation area
    Set<ServicePointOperationArea> opAreas =
      sp_Id.getEntity().getOperationAreas().asSet();

    // check if atleast one operation area has been selected
    if (opAreas.size() == 0) {
      // Raised when the service point has no operation areas at all.
      addError(MessageRepository.requiredOperationArea());
    }
    // The area is looked up by the field service class parameter and the servicePoint_Id field,
    // which invoke sets to the same point as sp_Id; the result is null when nothing matches.
    operationalArea_Id = createOperationalArea_Id(opAreas, faType_Id);

    // try getting dispatch group for the operating id
    try {
      // The field service control is keyed by SP type, operational area and FA type. Any exception
      // while building the key or walking to its dispatch group becomes an error naming the
      // service point and FA type.
      fieldServiceControl_Id =
        new FieldServiceControl_Id(spType_Id, operationalArea_Id, faType_Id);
      dispatchGroup_Id =
        fieldServiceControl_Id.getEntity().getDispatchGroup().getId();
    }catch (Exception e) {
      addError(MessageRepository.requiredFieldServiceControlId(sp_Id.getIdValue(), fatype_Id.getIdValue()));
    	
    }
    // initialize FA_DTO
    newFieldActivity_DTO = new FieldActivity_DTO();
    newFieldActivity_DTO.setServicePointId(sp_Id);
    // Creation time and scheduled start are both the current system time; the activity starts
    // PENDING and eligible for dispatch.
    newFieldActivity_DTO.setCreationDateTime(getSystemDateTime());
    newFieldActivity_DTO.setDispatchGroupId(dispatchGroup_Id);
    newFieldActivity_DTO.setFieldActivityStatus(FieldActivityStatusLookup.constants.PENDING);
    newFieldActivity_DTO.setIsEligibleForDispatch(Bool.TRUE);
    // The type comes from the faType_Id field rather than from fatype_Id; invoke passes the same
    // value for both.
    newFieldActivity_DTO.setFieldActivityTypeId(faType_Id);
    newFieldActivity_DTO.setScheduleDateTimeStart(getSystemDateTime());
    // Instructions are set only when the LINECHRG value is non-blank; otherwise they are left
    // unset.
    if (!isNullOrBlank(studyId)) {
      newFieldActivity_DTO.setInstructions(studyId);
    }

    // insert new fa
    try {
      // newEntity creates the activity. Any exception is rethrown unchecked, so no steps and no
      // notification follow a failed create.
      fa = newFieldActivity_DTO.newEntity();
    }catch (Exception e) {
      throw new RuntimeException(e);
    }
    // create the steps of the new fa from its FA type
    createFieldActivityStep(fa);

    // The request is built element by element under the root NDLSBO and then dispatched as a
    // business object add.
    Document notificationDwnlReq = DocumentHelper.createDocument();
    Document notificationDwnlRes = DocumentHelper.createDocument();
    // notificationDownload request parent element
    Element reqRoot = notificationDwnlReq.addElement("NDLSBO");
    // Header values are fixed: service provider CI_SPLEAM, download type CI_FACREATE, extract run
    // 0, XAI processing method, version 4, retry count 0 and status PENDING.
    Element ndwnldSPVdr = reqRoot.addElement("serviceProvider");
    ndwnldSPVdr.addText("CI_SPLEAM");
    Element ndwnldTyp = reqRoot.addElement("notificationDownloadType");
    ndwnldTyp.addText("CI_FACREATE");
    Element extrRun = reqRoot.addElement("ndsExtractRun");
    extrRun.addText("0");
    Element proMtd = reqRoot.addElement("ntDownloadProcessingMethod");
    proMtd.addText(NtDownloadProcessingMethodLookup.constants.XAI.toString()
      .trim());
    Element version = reqRoot.addElement("version");
    version.addText("4");
    Element crtDTTime = reqRoot.addElement("creationDateTime");
    crtDTTime.addText(getSystemDateTime().toString());
    Element ndwldRetr = reqRoot.addElement("retryCount");
    ndwldRetr.addText("0");
    Element ntDownloadStatus = reqRoot.addElement("ntDownloadStatus");

    ntDownloadStatus.addText(NtDownloadStatusLookup.constants.PENDING.toString().trim());
    // One characteristic of type CI_FA carries the new activity id both as the foreign key and as
    // the search value.
    Element ndwldChar = reqRoot.addElement("notificationDownloadCharacteristic");
    Element chTyp = ndwldChar.addElement("characteristicType");
    chTyp.addText("CI_FA");
    Element chValFkey1 = ndwldChar.addElement("characteristicValueForeignKey1");
    chValFkey1.addText(this.fa.getId().getIdValue().toString().trim());
    Element srchChVal = ndwldChar.addElement("searchCharacteristicValue");
    srchChVal.addText(this.fa.getId().getIdValue().toString().trim());
    // Two context entries follow under the same element name: FA with the activity id, then MSG
    // with a message id drawn from the sequence.
    Element ndwldContxtListFA = reqRoot.addElement("notificationDownloadContext");

    Element ntdwld = ndwldContxtListFA.addElement("ntDownloadContextType");
    ntdwld.addText("FA");
    Element cntxVal = ndwldContxtListFA.addElement("contextValue");
    cntxVal.addText(this.fa.getId().getIdValue().toString().trim());

    Element ndwldContxtListMsg = reqRoot.addElement("notificationDownloadContext");

    Element ntdwldMsg = ndwldContxtListMsg.addElement("ntDownloadContextType");
    ntdwldMsg.addText("MSG");
    Element cntxValMsg = ndwldContxtListMsg.addElement("contextValue");
    // Each call to getMessageId consumes one sequence value, so each activity gets its own message
    // id.
    cntxValMsg.addText(getMessageId().toString().trim());
    notificationDwnlRes = BusinessObjectDispatcher.add(notificationDwnlReq);
    // Returns the id of the activity created in this call; invoke stores it in fieldActivity_Id.
    return this.fa.getId();
  }

  @Override
  public String getMessageId() {
    // Draws the next value of CI_WFM_MSGID_SEQ over the separate connection from getConn.
    // Selecting from dual yields one row, and the loop keeps the last row's value.
    String messaegId = null;
    try {
      Statement stmnt_select = null;
      ResultSet extractRow = null;
      String selectQuery =
        " select CI_WFM_MSGID_SEQ.nextval from dual ";
      Connection conn = getConn();
      stmnt_select = conn.createStatement();
      extractRow = stmnt_select.executeQuery(selectQuery);

      while (extractRow.next()) {
        messaegId = extractRow.getString(1);
      }
      conn.close();
      return messaegId;
    }catch (SQLException e) {
      // On a SQLException the trace is printed, and the method returns null unless a value was
      // already read.
      e.printStackTrace();
    }
    return messaegId;
  }

  /**
   * Opens a JDBC connection using the user id, password and connection detail soft parameters. On
   * failure it returns null after printing the error.
   */
  private Connection getConn() {
    // User and password are read, and checked as required, even when the H2 path below ignores
    // them.
    String username = this.getUserId().toString().trim();
    String password = this.getPassword().toString().trim();
    // The URL comes from the host setting wam.db.url, with soft parameter 5 passed as the second
    // argument.
    String conDetail = HostSettings.get("wam.db.url", this.getConnectionDetail().toString().trim());
    Connection con = null;
    try {
      // H2 URLs are opened through DirectConnections without user or password; every other URL
      // goes through the Oracle driver.
      if (conDetail.startsWith("jdbc:h2:")) return DirectConnections.open(conDetail);

      Class.forName("oracle.jdbc.driver.OracleDriver");
      con = DriverManager.getConnection(conDetail, username, password);
    }catch (SQLException e1) {
      e1.printStackTrace();
    }catch (ClassNotFoundException e1) {
      e1.printStackTrace();
    }
    return con;
  }

  /**
   * Returns the operational area of the current service point for the field service class soft
   * parameter. It returns null when opAreas is empty or when no row matches.
   */
  @Override
  public OperationalArea_Id createOperationalArea_Id(Set opAreas,
                                                     FieldActivityType_Id fatype_Id) {
    OperationalArea_Id area_Id = null;
    this.fieldServiceClass_Id = getFieldServiceClass().getId();

    // opAreas only gates the query by its size; the rows themselves come from a fresh query.
    if (opAreas.size() > 0) {
      Query<ServicePointOperationArea> spopAreaQuery =
        createQuery("from ServicePointOperationArea spop  where spop.id.servicePoint=:sp  and spop.id.fieldServiceClass=:fsc");
      spopAreaQuery.bindId("sp", servicePoint_Id);
      spopAreaQuery.bindId("fsc", fieldServiceClass_Id);
      List<ServicePointOperationArea> spopList = spopAreaQuery.list();

      // If several rows match, the last one listed wins.
      for (ServicePointOperationArea spOpArea : spopList) {
        area_Id = spOpArea.getOperationsArea().getId();
      }
      return area_Id;
    }
    return area_Id;

  }

  /**
   * Inserts one CI_FA_STEP row per step type of the FA type held in faType_Id, using direct SQL.
   * Step numbers start at 1 and advance only after an insert succeeds. A failed insert is passed on
   * to the caller, so no further steps are written.
   */
  @Override
  public void createFieldActivityStep(FieldActivity fa) {

    // insert into table
    PreparedStatement preparedStatement = null;
    String sqlQuery = null;
    String faId;
    int seqNum = 1;
    String faStepTypActFlg;
    String spwanedFaId;
    String acctId;
    String ccId;
    String stepEntityFlg;
    String spItemHisId;
    String spMtrHisId;
    String spId;
    String itemId;
    String mrId;
    String mtrCfgMtrId;
    String mtrId;
    String dvTestId;
    int version;
    // Step types come from the faType_Id field, not from fa itself; getFieldActivityId sets fa's
    // type from that same field.
    FieldActivityType_Id faType = new FieldActivityType_Id(faType_Id.getIdValue());
    FieldActivityTypeFieldActivityStepTypes faStepTypes =
      faType.getEntity().getFieldActivityStepTypes();

    for (FieldActivityStepType faStepType : faStepTypes) {
      FieldActivityStepTypeActionLookup actionLookUp =
        faStepType.getFaStepTypeAction();
      faId = fa.getId().getIdValue();
      // Columns a step does not fill get blank strings of fixed width: two spaces for the action
      // flag, four for the entity flag, twelve for mrId and ten for the other ids.
      faStepTypActFlg = "  ";
      spwanedFaId = "          ";
      acctId = "          ";
      ccId = "          ";
      stepEntityFlg = "    ";
      spItemHisId = "          ";
      spMtrHisId = "          ";
      spId = "          ";
      itemId = "          ";
      mrId = "            ";
      mtrCfgMtrId = "          ";
      mtrId = "          ";
      dvTestId = "          ";
      // Every new row starts at version 1.
      version = 1;

      // Maps the step action to the entity the step updates. For example, INSTALL_METER gives
      // SP_METER_HISTORY and TURN_ON_ITEM gives SP_ITEM_HISTORY; actions not listed keep the
      // four-space blank.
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
        stepEntityFlg =
          StepUpdateEntityLookup.constants.CUSTOMER_CONTACT.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.DISCONNECT_SERVICE_POINT)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.SERVICE_POINT.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_ITEM)) {
        stepEntityFlg =
          StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER)) {
        stepEntityFlg =
          StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.READ_METER)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.METER_READ.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.RECONFIGURE_MULTI_ITEM)) {
        stepEntityFlg =
          StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_ITEM)) {
        stepEntityFlg =
          StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.REMOVE_METER)) {
        stepEntityFlg =
          StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TEST_DEVICE)) {
        stepEntityFlg = StepUpdateEntityLookup.constants.DEVICE_TEST.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_ITEM)) {
        stepEntityFlg =
          StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_OFF_METER)) {
        stepEntityFlg =
          StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_ITEM)) {
        stepEntityFlg =
          StepUpdateEntityLookup.constants.SP_ITEM_HISTORY.value();
      }
      if (actionLookUp.equals(FieldActivityStepTypeActionLookup.constants.TURN_ON_METER)) {
        stepEntityFlg =
          StepUpdateEntityLookup.constants.SP_METER_HISTORY.value();
      }

      // The action flag is the lookup's string form and replaces the blank placeholder.
      faStepTypActFlg = actionLookUp.toString();

      // The INSERT has no column list, so values are taken by position. Their order must match the
      // table's columns, including version before dvTestId.
      sqlQuery = "INSERT INTO CI_FA_STEP VALUES("
        + ":faId,:seqNum,:faStepTypActFlg,:spwanedFaId,:acctId,:ccId,:stepEntityFlg,:spItemHisId,:spMtrHisId,"
        + ":spId,:itemId,:mrId,:mtrCfgMtrId,:mtrId,:version,:dvTestId)";
      try {
        preparedStatement = createPreparedStatement(sqlQuery);

        preparedStatement.bindString("faId", faId, "FA_ID");
        // Numeric values such as the step number and version are bound as strings.
        preparedStatement.bindString("seqNum", String.valueOf(seqNum), "STEP_SEQ_NBR");
        preparedStatement.bindString("faStepTypActFlg", faStepTypActFlg, "FA_STEP_TY_ACT_FLG");
        preparedStatement.bindString("spwanedFaId", spwanedFaId, "SPAWNED_FA_ID");
        preparedStatement.bindString("acctId", acctId, "ACCT_ID");
        preparedStatement.bindString("ccId", ccId, "CC_ID");
        preparedStatement.bindString("stepEntityFlg", stepEntityFlg, "STP_ENTITY_FLG");
        preparedStatement.bindString("spItemHisId", spItemHisId, "SP_ITEM_HIST_ID");
        preparedStatement.bindString("spMtrHisId", spMtrHisId, "SP_MTR_HIST_ID");
        // SP_ID is bound from the servicePoint field, trimmed, instead of the blank spId
        // placeholder.
        preparedStatement.bindString("spId", servicePoint.getId().getIdValue().trim(), "SP_ID");
        preparedStatement.bindString("itemId", itemId, "ITEM_ID");
        preparedStatement.bindString("mrId", mrId, "MR_ID");
        preparedStatement.bindString("mtrCfgMtrId", mtrCfgMtrId, "MTR_CFG_MTR_ID");
        preparedStatement.bindString("mtrId", mtrId, "MTR_ID");
        preparedStatement.bindString("version", String.valueOf(version), "VERSION");
        preparedStatement.bindString("dvTestId", dvTestId, "DV_TEST_ID");
        // The step number advances only when a row was written; for example, three step types all
        // inserted get numbers 1, 2 and 3.
        int i = preparedStatement.executeUpdate();
        if(i > 0)
      	  seqNum = seqNum + 1; 
      }catch (Exception e) {
        e.printStackTrace();
        throw e;
      }
    }
  }
  
}
