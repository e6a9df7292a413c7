/*
 * Runs when a campaign order completes and turns a new-connection order into a to-do case. invoke
 * reads the order's connection type and WSS_NC value from its enrollment fields, picks one of four
 * case types from the soft parameters, creates the case with its initial status and a log entry,
 * then finds the account's establishment service agreement. postOrderDataToCase copies matching
 * order fields onto the case, tags the account, records the application number and the optional
 * phase and process markers, and may add a contract quantity to that service agreement. Finally
 * the account's division is set from the order and its bill cycle cleared. The order must be given
 * through setOrder before invoke, and instance fields carry state between these steps.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.campaign.algorithm.orderCompletion.CampaignOrderCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.admin.contractQuantityType.entity.ContractQuantityType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.order.entity.Order;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField;
import com.norritec.ccb.domain.customerinfo.order.entity.OrderField_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the soft-parameter getters of its generated parent for every configured characteristic type
 * and case type.
 */
public class CmCreateNewConnecCase_Impl extends CmCreateNewConnecCase_Gen implements CampaignOrderCompletionAlgorithmSpot {

  private static final Logger logger = LoggerFactory
      .getLogger(CmCreateNewConnecCase_Impl.class);

  /**
   * Set only through setOrder; invoke copies it into a local and passes that to each helper.
   */
  private Order                                      order;
  /**
   * Filled from the TYPCON enrollment field; it starts empty, so the comparisons in invoke fall
   * through to the invalid-type branch when no such field is found.
   */
  String connectionType	=	"";
  /**
   * Created in invoke and used by postOrderDataToCase as the target of every copied case
   * characteristic.
   */
  ToDoCase toDoCase	=	null;
  /**
   * Found in invoke and later used by setContractQuantity as the service agreement that receives
   * the contract quantity.
   */
  ServiceAgreement_Id establishmentSA_Id = null;
  CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;
  CmCommonBusinessComp_Impl commomBusinessComp;
  /**
   * Filled from the WSS_NC enrollment field; the value W selects the WSS variant of each case
   * type.
   */
  String ncType = null;
  public CmCreateNewConnecCase_Impl() {

  }

  @Override
  public void setOrder(Order paramOrder) {

    order = paramOrder;
  }

  /**
   * Creates the case with the required case characteristics as per the
   * campaign for new connection.
   */
  @Override
  public void invoke() {

    logger.info("----invoke method@Start : "+getSystemDateTime().getTime());
    // Both business components are created afresh on each invoke.
    postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
    commomBusinessComp=new CmCommonBusinessComp_Impl();
    CaseType_Id caseType_Id = null;
    CaseStatus_Id caseStatus_Id = null;

    // order that is being completed
    Order order = this.order;
    // getting case type for connection type
    getConnectionType(order);
    // Example: TYPCON NC_PERM with WSS_NC W gives the case type at position 16, NC_PERM with any
    // other or no WSS_NC value gives position 17, and NC_TEMP gives 14 or 15 the same way; any
    // other TYPCON value, compared ignoring case, leaves caseType_Id null.
    if (connectionType.equalsIgnoreCase("NC_PERM")) {
    	// The literal is on the left, so a WSS_NC value that was never found and is still null
    	// simply counts as not W.
    	if("W".equalsIgnoreCase(ncType)){
    		caseType_Id = getNewConnWSSPermCaseType().getId();
    	}else{
        caseType_Id = getNewConnPermCaseType().getId();
    	}
    } else if (connectionType.equalsIgnoreCase("NC_TEMP")) {
    	if("W".equalsIgnoreCase(ncType)){
    		caseType_Id = getNewConnWSSTempCaseType().getId();
    	}else{
        caseType_Id = getNewConnTempCaseType().getId();
    	}
    }
    // creating case for order
    if(notNull(caseType_Id))
    {
    // The initial status comes from the chosen case type and is used both to create the case and
    // to write its first log entry, so the case must exist before the log call.
    caseStatus_Id = postDataToEntityChar.getInitialCaseStatus(caseType_Id);
    toDoCase = postDataToEntityChar.createCase(order, caseStatus_Id);

    postDataToEntityChar.createCaseLog(toDoCase, caseStatus_Id);
    }else
    {
    	logger.error("----------------Invalid Connection Type ----------------");
    	addError(MessageRepository.invalidConnectionType());
    }
	// getting establishment service agreement
	establishmentSA_Id = postDataToEntityChar.getEstablishmentSA(
			getEstablishmentSAType().trim(), order.getAccountId());
	// The establishment service agreement is looked up by the trimmed position 1 value and the
	// order's account; when none is found it is reported as a required value.
	if (isNull(establishmentSA_Id)) {
		addError(MessageRepository
				.requiredValues(" Establishment Service Agreement"));
	}
    // posting the data from order to case
    postOrderDataToCase(order);
	// The account update runs after the case data is posted, and the navigation warning is added
	// last.
	updateCISDivBillCycleAcct(order);
    addWarning(MessageRepository.caseNavigationInfo());
    logger.info("----invoke method@End : "+getSystemDateTime().getTime());
	}

  /**
   * Reads this order's enrollment values whose campaign field types are WSS_NC or TYPCON and
   * stores them, trimmed, in ncType and connectionType; if several rows share a type the last one
   * read wins, and if none match the fields keep the values they already hold.
   */
  private void getConnectionType(Order order)
  {
	  List<SQLResultRow> sqlRowList = new ArrayList<SQLResultRow>();
	  // Enrollment fields are matched to campaign field types by sequence number, limited to this
	  // order's campaign and enrollment id.
	  PreparedStatement prep = createPreparedStatement("select camp.CHAR_TYPE_CD,enrl.CHAR_VAL from CI_ENRL_FLD enrl,CI_CAMP_FLD_TYPE camp where enrl.SEQ_NUM=camp.SEQ_NUM  and camp.CHAR_TYPE_CD in ('WSS_NC','TYPCON') and camp.CAMPAIGN_CD=:camp and enrl.ENRL_ID=:enrl");
	  prep.bindString("camp", order.getCampaign().getId().getIdValue(), "CAMPAIGN_CD");
	  prep.bindId("enrl", (StringId)order.getId());
	  sqlRowList = null;
	  sqlRowList = prep.list();
	  if(!sqlRowList.isEmpty())
	  {

		  for (SQLResultRow row : sqlRowList) {
			 if(row.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TYPCON"))
				 connectionType  = row.getString("CHAR_VAL").trim();
			 if(row.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("WSS_NC"))
				 ncType = row.getString("CHAR_VAL").trim();
		   }
	  }
	  if (notNull(prep)) {
			prep.close();
		}
	  logger.info("ncType: "+ncType+"connectionType: "+connectionType);
  }

  /**
   * postOrderDataToCase(Order order) method is used for posting data from order
   * to Case
   *
   * @param order
   */
  private void postOrderDataToCase(Order order) {
	    logger.info("----postOrderDataToCase method@Start : "+getSystemDateTime().getTime());
	    // These defaults reach setContractQuantity when no TotalLoad or LoadUnit field is found; a
	    // null unit skips the contract quantity entirely.
	    BigDecimal loadValue = BigDecimal.ZERO;
	    String loadUnit = null;
	    String phase;
	    // Pairs each order field with its campaign field type by sequence, giving the
	    // characteristic type and order field id for every field of this order.
	    Query<QueryResultRow> charTypeOrderQuery = createQuery(" from OrderField orderField,CampaignFieldType campFtype  where orderField.id.sequence=campFtype.id.sequence  and campFtype.id.campaign=:camp and orderField.id.order=:orderid ");
		charTypeOrderQuery.bindId("orderid", (StringId) order.getId());
		charTypeOrderQuery.bindId("camp", (StringId) order.getCampaign().getId());
		charTypeOrderQuery.addResult("charType","campFtype.characteristicEntityId.characteristicTypeId");
		charTypeOrderQuery.addResult("orderId","orderField.id");
		// An order with no fields skips the loop and goes straight to the account and case
		// characteristics below.
		if (charTypeOrderQuery.listSize() > 0) {
			List<QueryResultRow> charTypeOrderIdRows = charTypeOrderQuery.list();
			for (QueryResultRow row:charTypeOrderIdRows)
			{
				// Each row's characteristic type is compared against the configured parameters in
				// turn; the first match copies the order field's value onto the case, and every
				// comparison re-resolves its parameter.
				CharacteristicType_Id charType = (CharacteristicType_Id) row.get("charType");
				OrderField_Id orderFieldId = (OrderField_Id) row.get("orderId");
				//Updating load value for posting it to SA Contract
				if(charType.getEntity().equals(getTotalLoad()))
				{
					//posting data from order to case
					postDataToEntityChar.setCharValueOrderToCase(
							orderFieldId, charType,toDoCase);
					// The total load comes from the field's free-form value parsed as a decimal,
					// so a field holding 12.5 gives 12.5; it later becomes the contract quantity.
					loadValue = new BigDecimal(orderFieldId.getEntity().getAdhocCharacteristicValue());
				}
				else if(charType.getEntity().equals(getVoltage()))
				{
					//posting data from order to case
					postDataToEntityChar.setCharValueOrderToCase(
							orderFieldId, charType,toDoCase);
				}
				//Posting LoadUnit to use it to update contractQuantity dynamically
				else if(charType.getEntity().equals(getLoadUnit()))
				{
					//posting data from order to case
					postDataToEntityChar.setCharValueOrderToCase(
							orderFieldId, charType,toDoCase);
					// The load unit comes from the field's coded value and decides the contract
					// quantity type in setContractQuantity.
					loadUnit = orderFieldId.getEntity().getCharacteristicValue();

				}
				else if(charType.getEntity().equals(getTypeConnectionService()))
				{
					//posting data from order to case
					postDataToEntityChar.setCharValueOrderToCase(
							orderFieldId, charType,toDoCase);
				}
				else if(charType.getEntity().equals(getCategoryConnection()))
				{
					//posting data from order to case
					postDataToEntityChar.setCharValueOrderToCase(
							orderFieldId, charType,toDoCase);
				}
				else if(charType.getEntity().equals(getUsageType()))
				{
					//posting data from order to case
					postDataToEntityChar.setCharValueOrderToCase(
							orderFieldId, charType,toDoCase);
				}
				else if(charType.getEntity().equals(getSolarWaterCapacity()))
				{
					//posting data from order to case
					postDataToEntityChar.setCharValueOrderToCase(
							orderFieldId, charType,toDoCase);
				}

				else if(charType.getEntity().equals(getSolarRebate()))
				{
					//posting data from order to case
					postDataToEntityChar.setCharValueOrderToCase(
							orderFieldId, charType,toDoCase);
				}
				else if(charType.getEntity().equals(getSolarWaterInsDate()))
				{
					//posting data from order to case
					postDataToEntityChar.setCharValueOrderToCase(
							orderFieldId, charType,toDoCase);

				}
				else if(charType.getEntity().equals(getSDOOffice()))
				{
					//posting data from order to case
					postDataToEntityChar.setCharValueOrderToCase(
							orderFieldId, charType,toDoCase);
				}
				else if(charType.getEntity().equals(getJECode()))
				{
					//posting data from order to case
					postDataToEntityChar.setCharValueOrderToCase(
							orderFieldId, charType,toDoCase);

				}
				else if (charType.getEntity().equals(getTypeOfPhaseChar())) {
					// Order fields of any other characteristic type are not copied to the case.
					postDataToEntityChar.setCharValueOrderToCase(orderFieldId,charType,toDoCase);
				}

			}
		}


		// Adds an account characteristic with value NC under the position 4 characteristic type,
		// effective from the current system date.
		AccountCharacteristic_DTO acctCharDTO = order.getAccountId().getEntity().getCharacteristics().newChildDTO();
		acctCharDTO.setCharacteristicValue("NC");
		order.getAccountId().getEntity().getCharacteristics().add(acctCharDTO,getMigrationCustomer().getId(),getSystemDateTime().getDate());
		//Posting application number from order to case
		CaseCharacteristic_Id appNumChar_Id = new CaseCharacteristic_Id(getApplicationNumber().getId(), toDoCase.getId(), BigInteger.ZERO);
		// The application number characteristic is keyed by its type, the case and sequence zero,
		// and stores the trimmed order id as its foreign-key value before newEntity creates it.
		CaseCharacteristic_DTO characteristic_DTO = new CaseCharacteristic_DTO();
		characteristic_DTO.setId(appNumChar_Id);
		characteristic_DTO.setCharacteristicValueForeignKey1(order.getId().getIdValue().trim());
		characteristic_DTO.newEntity();
		// Each optional case characteristic is written only when its parameter is set: the phase
		// with the value 1 and the process identifier with NC.
		if(notNull(getPhaseForNCDeliveryChar())){
		phase = "1";
		commomBusinessComp.setDataToCaseChar(phase,getPhaseForNCDeliveryChar(), toDoCase);
		}
		if(notNull(getIdentifierForProcessChar())){
		commomBusinessComp.setDataToCaseChar("NC",getIdentifierForProcessChar(), toDoCase);
		}
		//Updating Contract Quantity of SA dynamically
		setContractQuantity(loadValue,loadUnit);
		logger.info("----postOrderDataToCase method@End : "+getSystemDateTime().getTime());
	  }

	/**
	 * Sets the account's CIS division, protects it and clears its bill cycle
	 * @param order
	 */
	 private void updateCISDivBillCycleAcct(Order order)
	 {
		StringBuffer query = new StringBuffer();
		PreparedStatement preparedStatement = null;
		// Matches the account by id, sets its division to the order's division, marks the division
		// as protected with Y and replaces the bill cycle code with a single space.
		query.append("UPDATE CISADM.CI_ACCT SET BILL_CYC_CD = ' ', PROTECT_DIV_SW='Y', CIS_DIVISION = :division WHERE ACCT_ID=:account");
		logger.info("Query "+query.toString());
		logger.info("Start Time "+getSystemDateTime().getTime());
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("division", order.getDivisionId().getIdValue(), "CIS_DIVISION");
		preparedStatement.bindString("account", order.getAccountId().getIdValue(), "ACCT_ID");
		// The update is written by direct SQL rather than through the account entity, and the
		// statement is closed right after it runs.
		preparedStatement.execute();
		preparedStatement.close();
		logger.info("End Time "+getSystemDateTime().getTime());

	 }

	 /**
	  * Maps the load unit to a contract quantity type, ignoring case and surrounding spaces: KW
	  * gives SANCKW, KVA gives SANCKVA and BHP gives SANCBHP, each created on the establishment
	  * service agreement with loadValue as of the system date. Example: unit " kva " with load 25
	  * creates a SANCKVA quantity of 25; any other unit, or none, creates nothing.
	  */
	 private void setContractQuantity(BigDecimal loadValue,String loadUnit)
	  {
		if(loadUnit == null)
		{
			return;
		}
		if(loadUnit.trim().equalsIgnoreCase("KW"))
		{
			postDataToEntityChar.createSAContractQuantity(establishmentSA_Id, new ContractQuantityType_Id("SANCKW"),loadValue, getSystemDateTime().getDate());
		}else if(loadUnit.trim().equalsIgnoreCase("KVA"))
		{
			postDataToEntityChar.createSAContractQuantity(establishmentSA_Id, new ContractQuantityType_Id("SANCKVA"),loadValue, getSystemDateTime().getDate());
		}
		else if(loadUnit.trim().equalsIgnoreCase("BHP"))
		{
			postDataToEntityChar.createSAContractQuantity(establishmentSA_Id, new ContractQuantityType_Id("SANCBHP"),loadValue, getSystemDateTime().getDate());
		}
	}

}
