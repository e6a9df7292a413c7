/*
 * Handles a request to raise an account's connected load. It reads the account number and
 * requested load from the input header, rejects accounts with arrears, and finds the account's
 * service agreement and its service point. It then sets that point's phase value and gets the
 * adjustment amounts. Next it asks a case-status business service whether a load-enhancement case
 * already exists: if one does, it returns that case with the fee and tax figures; if not, it posts
 * adjustments, sets the deposit agreement's amount to bill and creates a new case. The instance
 * fields carry state between read and its helpers, so getServiceAgreeMents must run before the
 * deposit step.
 */
package com.norritec.cm.domain.wssLoadEnhancement;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoints;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Read-only page service whose only entry point is read; every other method is a helper called
 * from it.
 */
public class CmLoadEnhancementWs

extends CmLoadEnhancementWs_Gen

{

       /**
        * Instance logger, created once for each service object rather than shared as a static.
        */
       Logger logger = LoggerFactory.getLogger(CmLoadEnhancementWs.class);

/**
 * Overwritten from the input header at the start of each read and passed on to the amount and
 * adjustment calls.
 */
private String accountNo = null;

private String loadUnit = null;

/**
 * Set only when a new case is created, then used for the returned case id.
 */
private ToDoCase toDoCase = null;

/**
 * Main customer of the account; when several persons are flagged as main customer, the last one in
 * the iteration wins.
 */
private Person_Id personId = null;

private Premise_Id premiseId = null;

private String errorMsg = null;

/**
 * Filled only by getServiceAgreeMents with the last agreement whose type ends in -DEP; it stays
 * null when none exists.
 */
private ServiceAgreement_Id securityDepositId = null;

/**
 * Every early exit puts a message under ERROR_DESCR and returns the element; on success the
 * element carries the fee fields, tax fields and CASE_ID.
 */
@Override
protected DataElement read(PageHeader pageHeader)

throws ApplicationError

{

	logger.info("***************** Start CmLoadEnhancementWs service of Read Method **************");

	CmGetWssDetails_Impl wssDetails_Impl = new CmGetWssDetails_Impl();

	CCBUtils utils = new CCBUtils();

	// Extra condition appended to the service-agreement query in CCBUtils.getSAId, limiting the
	// lookup to agreements with status flag 20 or 50.
	String saQueryCondition = " and CSA.SA_STATUS_FLG in ('20', '50')";

          DataElement dataElement = new DataElement();



          accountNo = getInputHeader().get(STRUCTURE.HEADER.ACCOUNT_NBR);

          loadUnit = getInputHeader().get(STRUCTURE.HEADER.LOADUNIT);



          Account_Id account_Id = new Account_Id(accountNo);

          String phaseUnit =null;

		// A null entity means no account has this number, which leads to the final else branch.
		Account account = account_Id.getEntity();

		BigDecimal arrerAmount =null;

		if (notNull(account)) {

			// Checking outstanding amount at account id
			arrerAmount = getOutStandingAmount(account_Id);

			logger.info("bigDecimal >>>>>>>>>>>>>>>>"+ arrerAmount);

			// intValue drops the fraction, so an outstanding 0.99 or any negative balance passes,
			// while 1.00 or more is treated as arrears.
			if (arrerAmount.intValue()<1){

				AccountPersons accPers = account_Id.getEntity().getPersons();

				// No break, so the loop visits every person and keeps the last main customer
				// found.
				for (AccountPerson accPer : accPers) {

					if (accPer.getIsMainCustomer().isTrue()) {

						personId = accPer.fetchIdPerson().getId();



					}

				}

				// Getting service agreement id at account level

				String saId = utils.getSAId(account_Id.getEntity(),saQueryCondition);

				// The premise of this agreement is later passed to the case creation.
				ServiceAgreement sa = new ServiceAgreement_Id(saId).getEntity();

				premiseId=sa.getPremiseId();



				// With no load in the header nothing else happens, and read returns an element
				// with no fields set; text that is not a number makes parseDouble throw
				// NumberFormatException.
				if (notNull(loadUnit)) {

	                     double requestedLoad = Double.parseDouble(loadUnit);



					// getting functional location(service point) at SA's level

					ServiceAgreementServicePoints spSet = sa.getServicePoints();

					ServicePoint sp =null;

					Iterator iterator = spSet.iterator();

					// Only the first service point of the agreement is used; the rest are ignored.
					if (iterator.hasNext()) {

						ServiceAgreementServicePoint point = (ServiceAgreementServicePoint) iterator.next();

						sp = point.getServicePoint();

					}



					double currentLoadUnit =wssDetails_Impl.validateLoadUnit(sa);



					// An equal load passes; for example, current 5 and requested 4 returns the
					// error, while 5 and 5 continues.
					if(currentLoadUnit >requestedLoad){

						errorMsg = "Load unit should be grater from existing " +currentLoadUnit +" loadUnit.";

						logger.info(errorMsg);

						dataElement.put(STRUCTURE.ERROR_DESCR, errorMsg);

						return dataElement;

					}



					CharacteristicType pH1Or3= new CharacteristicType_Id("1PH/3PH").getEntity();

					ServicePointCharacteristic spChar = sp.getEffectiveCharacteristic(pH1Or3);



					// All later steps, including adjustments and case handling, run only when the
					// point already has an effective 1PH/3PH characteristic; otherwise read
					// returns without setting any field.
					if (notNull(spChar)) {

						// Threshold at 3: a request of 3 gives 1-PH and 3.5 gives 3-PH, so exactly
						// one of the two branches applies.
						if (requestedLoad<=3) {

							phaseUnit="1-PH";

						}

						if (requestedLoad>3) {

							phaseUnit="3-PH";

						}



						// Updating service point characteristic with 1-PH/3-PH

						boolean isSpUpadted = updateServicePointWithPhaseUnit(phaseUnit, sp);



						if (!isSpUpadted) {

							errorMsg = "ServicePointCharacteristic not updated with sp id :"+sp.getId().getIdValue();

							dataElement.put(STRUCTURE.ERROR_DESCR, errorMsg);

							logger.info(errorMsg);

							return dataElement;

						}



						// Getting amount need to be collected for adjustment

						String adjustmentAmounts = wssDetails_Impl.callDetailAmount(accountNo, requestedLoad,currentLoadUnit);

						// A leading '0' marks a failure message in the rest of the string; any
						// other result is read below as comma-separated processing fee, loading
						// charges and security fee.
						if (adjustmentAmounts.charAt(0) == '0') {

							errorMsg = adjustmentAmounts.substring(1);

							dataElement.put(STRUCTURE.ERROR_DESCR, errorMsg);

							logger.info(errorMsg);

							return dataElement;

						}

						//call to check whether case already initiated or not

						Node caseIdNode=null;

						Node stautsNode=null;

						Node remarkNode=null;

						String resCaseId=null;

						String resStatus="";

						String resRemark="";

						// The response is searched anywhere in the document for caseId, status and
						// remark; an absent node leaves the default value.
						Document getCaseStatusXml =invokeGetCaseStatus(account.getId().getIdValue());

						   caseIdNode = getCaseStatusXml.selectSingleNode("//caseId");

	                        if(notNull(caseIdNode)){

	                        	resCaseId=caseIdNode.getText();

	                        }

	                        stautsNode = getCaseStatusXml.selectSingleNode("//status");

	                        if(notNull(stautsNode)){

	                        	resStatus =stautsNode.getText();

	                        }

	                        remarkNode = getCaseStatusXml.selectSingleNode("//remark");

	                        if(notNull(remarkNode)){

	                        	resRemark=remarkNode.getText();

	                        }

	                        logger.info("Case Id >>>>>>>>>>>>>>>> "+resCaseId);

	                        logger.info("Status >>>>>>>>>>>>>>>> "+resStatus);

	                        logger.info("remark >>>>>>>>>>>>>>>> "+resRemark);

	                        // An existing case is recognised by a non-null case id other than "0";
	                        // in that case nothing is posted and no case is created.
	                        if (notNull(resCaseId) && !resCaseId.equalsIgnoreCase("0")) {

	                        	String[] adjestmentArray = adjustmentAmounts.split(",");

	     						// Tax is computed on the processing fee alone, which must be
	     						// whole-number text for parseInt.
	     						String totalGSTAmount = getGstAmount(account_Id,Integer.parseInt(adjestmentArray[0].trim()));

	     						String[] finalAmt = totalGSTAmount.split(",");

	                        	// An "I" result holds IGST and total; an "S" result holds CGST,
	                        	// SGST and total, so CHAR_FLD4 always carries the total.
	                        	if(finalAmt[0].trim().equalsIgnoreCase("I")){

		     						dataElement.put(STRUCTURE.CHAR_FLD1, finalAmt[1]);

		     						dataElement.put(STRUCTURE.CHAR_FLD4, finalAmt[2]);

		     					}

		     					if(finalAmt[0].trim().equalsIgnoreCase("S")){

		     						dataElement.put(STRUCTURE.CHAR_FLD2, finalAmt[1]);

		     						dataElement.put(STRUCTURE.CHAR_FLD3, finalAmt[2]);

		     						dataElement.put(STRUCTURE.CHAR_FLD4, finalAmt[3]);

		     					}

		     					logger.info("gst amount in arry"+ finalAmt[0]);

		     					logger.info("final amount in arry"+ finalAmt[1]);

	                          dataElement.put(STRUCTURE.CASE_ID,resCaseId);

	                          dataElement.put(STRUCTURE.PROCESSING_FEE, adjestmentArray[0].trim());

	  					  dataElement.put(STRUCTURE.SYSTEM_LOADING_CHARGES, adjestmentArray[1].trim());

	  					  dataElement.put(STRUCTURE.SECURITY_FEE, adjestmentArray[2].trim());

							errorMsg = " Case Alread ready Initiated with case Id "+resCaseId;

	                          dataElement.put(STRUCTURE.ERROR_DESCR, errorMsg);

							return dataElement;

						}

						// Besides returning "feeSA, oneTimeSA", this call sets securityDepositId,
						// which the deposit step below reads.
						String serviceAgreement = getServiceAgreeMents(account_Id);



						//Making an adjustment after calculating total load unit

						boolean isAdjustmentDone = wssDetails_Impl.createAdjustMent(accountNo, serviceAgreement, "PROCEF, SLCCHA",adjustmentAmounts);

						// When the adjustment is not created, read returns an element with no
						// fields set and no case.
						if (isAdjustmentDone) {

							String[] adjestmentArray = adjustmentAmounts.split(",");

							String totalGSTAmount = getGstAmount(account_Id,Integer.parseInt(adjestmentArray[0].trim()));

							String[] finalAmt = totalGSTAmount.split(",");

                        	if(finalAmt[0].trim().equalsIgnoreCase("I")){

	     						dataElement.put(STRUCTURE.CHAR_FLD1, finalAmt[1]);

	     						dataElement.put(STRUCTURE.CHAR_FLD4, finalAmt[2]);

	     					}

	     					if(finalAmt[0].trim().equalsIgnoreCase("S")){

	     						dataElement.put(STRUCTURE.CHAR_FLD2, finalAmt[1]);

	     						dataElement.put(STRUCTURE.CHAR_FLD3, finalAmt[2]);

	     						dataElement.put(STRUCTURE.CHAR_FLD4, finalAmt[3]);

	     					}



							// The deposit agreement comes from getServiceAgreeMents; when the
							// account has no -DEP agreement, the deposit-required message is
							// raised here.
							if (isNull(securityDepositId)) {
								addError(MessageRepository.securityDepositReqd());
							}
							ServiceAgreement agreement = securityDepositId.getEntity();

							Money money = new Money(adjestmentArray[2].trim());

							// Only a positive security fee updates the deposit agreement; a zero
							// fee leaves it unchanged.
							if (money.getAmount().compareTo(BigDecimal.ZERO) > 0) {

								// The DTO update is wrapped in startChanges and saveChanges so the
								// new total to bill is stored on the entity.
								startChanges();

								ServiceAgreement_DTO agreement_DTO = agreement.getDTO();

								agreement_DTO.setTotalAmountToBill(money);

								agreement.setDTO(agreement_DTO);

								saveChanges();

							}



							dataElement.put(STRUCTURE.PROCESSING_FEE, adjestmentArray[0].trim());

							dataElement.put(STRUCTURE.SYSTEM_LOADING_CHARGES, adjestmentArray[1].trim());

							dataElement.put(STRUCTURE.SECURITY_FEE, adjestmentArray[2].trim());



							// Sum of the three amounts, for example 100 + 200 + 500 = 800; it
							// appears only in the log line below.
							int tot_to_bill_amt = Integer.parseInt(adjestmentArray[0].trim())+ Integer.parseInt(adjestmentArray[1].trim())+ Integer.parseInt(adjestmentArray[2].trim());

							logger.info("Security charge amount : " + money+ " posted on saId : " + agreement.getId().getIdValue()

									+ " and tot_to_bill_amt : " + tot_to_bill_amt);

							// Creating fresh case for account.

							toDoCase = wssDetails_Impl.createCaseForAccount(account_Id,personId, premiseId, loadUnit);



							// The new case's id replaces any CASE_ID value, so the caller can tell
							// a fresh case from the existing-case path by the missing ERROR_DESCR.
							dataElement.put(STRUCTURE.CASE_ID, toDoCase.getId().getIdValue());



							logger.info("Case created with case id :"+ toDoCase.getId().getIdValue());



						}

					}

				}

			}else{

                        // No return here: the arrears message falls through to the end log and the
                        // final return.
                        errorMsg = "Arrer amount : "+ arrerAmount+" exist at accountId : "+accountNo;

				dataElement.put(STRUCTURE.ERROR_DESCR, errorMsg);

			}

		}else{

              errorMsg = "Entity not exitst for this account id : " + account_Id.getIdValue();

              logger.info(errorMsg);

			dataElement.put(STRUCTURE.ERROR_DESCR, errorMsg);

			return dataElement;

		}

          logger.info("****** End CmLoadEnhancementWs service of Read Method **************");

		return dataElement;

}



/**
 * Builds a request with root CmGetCaseStatusService, the account id and case type WSS_LOAD_ENH,
 * then runs it through the business service dispatcher and returns the response document as is.
 */
private Document invokeGetCaseStatus(String accountId) {



	Document request = DocumentHelper.createDocument( );

	Element root = request.addElement("CmGetCaseStatusService");

	root.addElement("accountId").addText(accountId);

	root.addElement("caseTypeCd").addText("WSS_LOAD_ENH");

	Document result = BusinessServiceDispatcher.execute(request);

	logger.info("Response XML :::::::::::::::::::::::::  "+result.asXML());

	return result;

}

/**
 * Scans every agreement of the account by type suffix; for each suffix the last match wins. A
 * missing one prints as "null" in the result, for example "null, 123".
 */
private String getServiceAgreeMents(Account_Id account) {

logger.info("******Start getServiceAgreeMents Method **************");

String oneTimeSA = null;

String processingFee = null;

Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");

saQuery.bindEntity("acct", account.getEntity());

List<ServiceAgreement> saList = saQuery.list();

if (notNull(saList)) {

	for (ServiceAgreement agreement : saList) {

		if (agreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-AFEE")) {

			processingFee = agreement.getId().getIdValue().trim();

		}

		if (agreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-ONE")) {

			oneTimeSA =agreement.getId().getIdValue().trim();

		}

		if (agreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-DEP")) {

			securityDepositId = agreement.getId();

		}

	}

}

logger.info("******End getServiceAgreeMents Method with return value(processingFee and oneTimeSA) :"+processingFee+","+oneTimeSA+"**************");

return processingFee+", "+oneTimeSA;

}



/**
 * Writes the phase value straight to ci_sp_char for the 1PH/3PH type and reports success only when
 * exactly one row changed; zero or several rows give false.
 */
private boolean updateServicePointWithPhaseUnit(String phaseUnit, ServicePoint sp) {

logger.info("***************** Start CmLoadEnhancementWs service of updateServicePointWithPhaseUnit Method **************");

boolean updatedOrNot = false;

StringBuilder buffer = new StringBuilder();

buffer.append("update ci_sp_char set char_val =:PhaseUnit where char_type_cd='1PH/3PH' and sp_id=:SP");

PreparedStatement statement = createPreparedStatement(buffer.toString());

statement.bindString("PhaseUnit", phaseUnit.trim(), "CHAR_VAL");

statement.bindString("SP", sp.getId().getIdValue(), "SP_ID");

int updatedRecords = statement.executeUpdate();

if (updatedRecords == 1) {

	updatedOrNot = true;

}

logger.info("****** End CmLoadEnhancementWs service of updateServicePointWithPhaseUnit Method with return value(updatedOrNot) : "+updatedOrNot+"**************");

return updatedOrNot;



}

/**
 * Sums payoffAmount over transactions on the account's agreements, excluding the listed
 * payment-arrangement and disconnection types, and keeping only rows that are not redundant, are
 * frozen and are not flagged as not in arrears.
 */
public BigDecimal getOutStandingAmount(Account_Id acctId)

{

	BigDecimal amt = new BigDecimal(0);

	Query q = createQuery(" from FinancialTransaction ft  where ft.serviceAgreement.id in (  select sa.id from ServiceAgreement sa ,ServiceAgreementType sat  where sa.account.id=:acctId  and ft.isRedundant=:isRedun  and ft.isFrozen=:isFreez  and ft.isNotInArrears=:isNotInArrear  and sa.serviceAgreementType.id.saType = sat.id.saType  and sat.id.saType not in ('DV-PA','MV-PA','PU-PA','PV-PA','DV-DIS','MV-DIS','PU-DIS','PV-DIS'))");

	q.bindId("acctId", acctId);

	q.bindBoolean("isRedun", Bool.FALSE);

	q.bindBoolean("isFreez", Bool.TRUE);

	q.bindBoolean("isNotInArrear", Bool.FALSE);

	q.addResult("totalAmt", "sum(ft.payoffAmount)");

	Money money = (Money) q.firstRow();

	amt = money.getAmount();

	logger.info(acctId+"Outstanding Amount:" + amt);

	logger.info(acctId+"'s Outstanding balance:" + amt);

	return amt;

}



/**
 * Returns the VAL with the latest EFFDT for the given bill factor code, or zero when no row
 * exists.
 */
private BigDecimal calculateBillfactor(String billFactor) {

	BigDecimal bfvalue= new BigDecimal("0");

	StringBuilder queryString = new StringBuilder();

	queryString.append(" SELECT VAL FROM CI_BF_VAL WHERE BF_CD= '"+ billFactor+"' ORDER BY EFFDT DESC ");

	logger.info("SQL Query to get ROI >>>>>>>>>>>"+queryString.toString());

	PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());

	// firstRow is called twice, once for the null check and once for the value.
	if(notNull(preparedStatement.firstRow())){

		SQLResultRow sqlResultRow= preparedStatement.firstRow();

		bfvalue= sqlResultRow.getBigDecimal("VAL");

		logger.info("VAL is >>>>>>>>>>>>>>>"+bfvalue);

	}

	return bfvalue;

}



/**
 * Returns WFM_OPT_VAL for option type PCF, the given name and sequence, or an empty string when no
 * row matches.
 */
private String getOptionValues(String inputFeatureName,BigInteger sequenceNo) {

	logger.info("****inside feature congiguration*****");

	logger.info("***inputFeatureName**"+inputFeatureName);

	logger.info("***inputFeatureName**"+sequenceNo);

	String featValue= "";

	StringBuilder queryString = new StringBuilder();

	queryString.append(" SELECT WFM_OPT_VAL FROM ci_wfm_opt WHERE EXT_OPT_TYPE= 'PCF' and WFM_NAME= '"+ inputFeatureName.trim()+"' and SEQ_NUM= '"+ sequenceNo+"'");

	logger.info("SQL Query to get value >>>>>>>>>>>"+queryString.toString());

	PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());

	if(notNull(preparedStatement.firstRow())){

		SQLResultRow sqlResultRow= preparedStatement.firstRow();

		featValue= sqlResultRow.getString("WFM_OPT_VAL");

		logger.info("VAL is >>>>>>>>>>>>>>>"+featValue);

	}

	return featValue;

}



/**
 * Result format: "S,cgst,sgst,total" for STATE or blank CM_STATE, "I,igst,total" for INTERSTATE,
 * and an empty string for any other value. For example, a fee of 1000 with a factor of 9 gives
 * CGST 90, SGST 90 and "S,90,90,1180".
 */
private String getGstAmount(Account_Id account,int OptionValue) {

	String acctChar="";



   CCBUtils ccbutil = new CCBUtils();

   BigDecimal billFactorValue=null;

   String amount ="";

	logger.info("****inside gst amount methode*****");

	// The characteristic is fetched twice, once for the emptiness check and once to keep the
	// trimmed value.
	if(!( StringUtilities.isEmptyOrNull(ccbutil.retrieveAccountCharacteristicValues(account.getEntity(),new CharacteristicType_Id("CM_STATE").getEntity()).trim()))){

		acctChar = ccbutil.retrieveAccountCharacteristicValues(account.getEntity(),new CharacteristicType_Id("CM_STATE").getEntity()).trim();

		logger.info("acct char CM_STATE value is >>>>>>>>>>>>>> "+acctChar);

	}

	logger.info("acct char CM_STATE value is >>>>>>>>>>>>>> "+acctChar);

	// Option sequences 1 and 2 under GSVC hold the bill factor codes for the two intrastate
	// shares; sequence 3 holds the interstate one.
	if(acctChar.equalsIgnoreCase("STATE") || (StringUtilities.isEmptyOrNull((acctChar)))){

		logger.info("******Calculating CGST*******");

		String getFCvalue =getOptionValues("GSVC",new BigInteger("1")).toString().trim();

		billFactorValue= calculateBillfactor(getFCvalue);

		// The factor is a percentage, so fee times factor times 0.01 is the tax, then rounded
		// half-up to two places.
		BigDecimal cgstAmount =BigDecimal.valueOf(OptionValue).multiply(billFactorValue).multiply(new BigDecimal(0.01));

		BigDecimal cgstAmt =cgstAmount.setScale(2,BigDecimal.ROUND_HALF_UP);

		logger.info("******Calculated CGST amount*******"+cgstAmt);

		logger.info("******Calculating SGST*******");

		getFCvalue =getOptionValues("GSVC",new BigInteger("2")).toString().trim();

		billFactorValue= calculateBillfactor(getFCvalue);

		BigDecimal sgstAmount =BigDecimal.valueOf(OptionValue).multiply(billFactorValue).multiply(new BigDecimal(0.01));

		BigDecimal sgstAmt =sgstAmount.setScale(2,BigDecimal.ROUND_HALF_UP);

		logger.info("******Calculated SGST amount*******"+sgstAmt);



		// Unrounded CGST plus rounded SGST, rounded again; intValue below drops any fraction, so
		// 90.50 is reported as 90.
		BigDecimal totalgstamt =cgstAmount.add(sgstAmt);

		BigDecimal totalroundAmt =totalgstamt.setScale(2,BigDecimal.ROUND_HALF_UP);

		logger.info("total gst amount in STATE "+totalroundAmt);



		BigDecimal toalamt=BigDecimal.valueOf(OptionValue).add(totalroundAmt).setScale(2,BigDecimal.ROUND_HALF_UP);

		logger.info("total amount (gst + process fee) in STATE "+toalamt);

		amount="S"+","+cgstAmt.intValue()+","+sgstAmt.intValue()+","+toalamt.intValue();

	}



	if(acctChar.equalsIgnoreCase("INTERSTATE")){

		String getFCvalue =getOptionValues("GSVC",new BigInteger("3")).toString().trim();

		billFactorValue= calculateBillfactor(getFCvalue);

		BigDecimal igstAmount =BigDecimal.valueOf(OptionValue).multiply(billFactorValue).multiply(new BigDecimal(0.01));

		BigDecimal igstAmt =igstAmount.setScale(2,BigDecimal.ROUND_HALF_UP);

		logger.info("******Calculating IGST amount*******"+igstAmt);

		BigDecimal toalamt=BigDecimal.valueOf(OptionValue).add(igstAmt).setScale(2,BigDecimal.ROUND_HALF_UP);

		logger.info("total amount (gst + process fee) in INTERSTATE "+toalamt);

		amount="I"+","+igstAmt.intValue()+","+toalamt.intValue();

	}

	return amount;

}



}
