/*
 * Runs one of several account and service agreement operations, chosen by the action string in the
 * request header, and returns the results in the shared root element. The operations are: fetching
 * electric-service account details, validating a book number as an access group, stopping an
 * agreement together with its related sub agreements, generating and completing a bill, changing a
 * service point's type, activating the account's agreements, finding a meter read route, and
 * listing a user's characteristic values. Each branch reads its inputs from the header and writes
 * fields or lists into root. The helper lookups resolve service agreement / service point link
 * ids.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.security.accessGroup.AccessGroup_Id;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle_Id;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadRouteCharacteristic;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Read-only service whose read method performs updates as well as lookups, depending on the
 * action. Field constants come from the generated parent structure.
 */
public class CM_StopSubSaAndSAGenFinalBill extends CM_StopSubSaAndSAGenFinalBill_Gen {
	Logger logger = LoggerFactory.getLogger(CM_StopSubSaAndSAGenFinalBill.class);
	/**
	 * Output element returned by every read call. It is created once per instance and never
	 * cleared, so entries written by earlier read calls on the same instance are still present.
	 */
	DataElement root = new DataElement();

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("IN CM_StopSubSaAndSAGenFinalBill :: READ START ");
		
		DataElement results = null;
		DataElement userCharTyps = null;
		// The action is trimmed and compared case-insensitively. An action that matches no branch
		// returns root without adding anything.
		String actionFlg = getInputHeader().getString(STRUCTURE.HEADER.ACTION).trim();
		// Default ACTION value for the stop branch. It stays "#" when neither the master agreement
		// nor any sub agreement was active.
		String saStatus = "#";
		if ("fetchAccountDetails"
				.equalsIgnoreCase(actionFlg)) {
			// Keeps only agreements whose type has service type 'E' in the account's division and
			// whose contract quantity is above zero. Service points come from the account's
			// mailing premise. A row is produced for each combination of characteristic, account
			// person, contract quantity and service point, so one agreement can appear on several
			// rows.
			String accountDetails = 
					  " SELECT SP_TYPE_CD ,SP_STATUS_FLG, SA_STATUS_FLG,"
					+ "CONT_QTY_TYPE_CD,"
					+ "CONT_QTY," 
					+ " CHAR_TYPE_CD,"
					+ "SRCH_CHAR_VAL,"
					+ "ENTITY_NAME,"
					+ "SA.SA_ID,ACCT.CIS_DIVISION," 
					+ " ACCT.ACCESS_GRP_CD," 
					+ "ACCT.MAILING_PREM_ID,"
					+ "SP.SP_ID,"
					+ "ACCT.CUST_CL_CD "
					+ "FROM "
					+ "CI_ACCT ACCT, "
					+ "CI_SA SA,"
					+ "CI_SA_CHAR SACHAR," 
					+ "CI_PER_NAME PERNM, "
					+ " CI_ACCT_PER ACCTPER," 
					+ "CI_SA_CONT_QTY CONQTY, "
					+ " CI_SA_TYPE SATYPE,"
					+ "CI_SP SP " 
					+ "WHERE SA.ACCT_ID=ACCT.ACCT_ID "
					+ "AND SA.SA_ID=SACHAR.SA_ID " 
					+ "AND PERNM.PER_ID=ACCTPER.PER_ID " 
					+ " AND SATYPE.SVC_TYPE_CD='E' "
					+ " AND ACCT.MAILING_PREM_ID=SP.PREM_ID "
					+ "AND SATYPE.CIS_DIVISION=ACCT.CIS_DIVISION AND SATYPE.SA_TYPE_CD=SA.SA_TYPE_CD  " 
					+ "AND ACCTPER.ACCT_ID = ACCT.ACCT_ID " 
					+ "AND CONQTY.SA_ID=SA.SA_ID  " 
					+ " AND CONQTY.CONT_QTY > 0 "
					+ "AND ACCT.ACCT_ID=:acctId";

			PreparedStatement preparedStatement = createPreparedStatement(accountDetails);
			preparedStatement.bindId("acctId", new com.norritec.ccb.domain.customerinfo.account.entity.Account_Id(getInputHeader()
					.get(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.ACCT_ID)));

			List<SQLResultRow> resultRow = preparedStatement.list();
			// Each result row becomes one entry of the results list under root, with the columns
			// copied across one by one.
			ItemList<DataElement> resultList = root
					.newList(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.list_results.name);
			for (SQLResultRow row : resultRow) {
				results = resultList.newDataElement();
				results.put(STRUCTURE.list_results.SP_TYPE_CD, row.getString("SP_TYPE_CD"));		
				
				// The two status flags are stored as raw row values by field name, while the other
				// columns are read as strings or decimals.
				results.put(STRUCTURE.list_results.SP_STATUS_FLG.getName(), row.get("SP_STATUS_FLG"));
				results.put(STRUCTURE.list_results.SA_STATUS_FLG.getName(), row.get("SA_STATUS_FLG"));
				results.put(STRUCTURE.list_results.CONT_QTY_TYPE_CD,
						row.getString("CONT_QTY_TYPE_CD"));
				results.put(STRUCTURE.list_results.CONT_QTY,
						row.getBigDecimal("CONT_QTY"));
				results.put(STRUCTURE.list_results.CHAR_TYPE_CD,
						row.getString("CHAR_TYPE_CD"));
				results.put(STRUCTURE.list_results.SRCH_CHAR_VAL,
						row.getString("SRCH_CHAR_VAL"));
				results.put(STRUCTURE.list_results.ENTITY_NAME,
						row.getString("ENTITY_NAME"));
				results.put(STRUCTURE.list_results.SA_ID, row.getString("SA_ID"));
				results.put(STRUCTURE.list_results.CIS_DIVISION,
						row.getString("CIS_DIVISION"));
				results.put(STRUCTURE.list_results.ACCESS_GRP_CD, row.getString("ACCESS_GRP_CD"));
				results.put(STRUCTURE.list_results.MAILING_PREM_ID,
						row.getString("MAILING_PREM_ID"));
				results.put(STRUCTURE.list_results.SP_ID, row.getString("SP_ID"));
				results.put(STRUCTURE.list_results.CUST_CL_CD, row.getString("CUST_CL_CD"));
				
			}

		}else if("validateBookNo".equalsIgnoreCase(actionFlg)) {
			String bookInfo = getInputHeader().get(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.BOOK_NO);
			logger.info("For bookInfo In CM_StopSubSaAndSAGenFinalBill Validate  bookInfo " + bookInfo  );
			// The book number counts as valid only if an access group with that code exists. In
			// that case the book number is echoed back with ACTION set to VALID_BOOK. Otherwise
			// nothing is added to root.
			if(notNull(new AccessGroup_Id(bookInfo).getEntity())) {
				logger.info("For bookInfo In CM_StopSubSaAndSAGenFinalBill Validate bookInfo " + bookInfo  );
				root.put(STRUCTURE.BOOK_NO, bookInfo);
				root.put(STRUCTURE.ACTION, "VALID_BOOK");
			}
		}
		else if("stopSaAndSubSa".equalsIgnoreCase(actionFlg)) {
			String acctId = getInputHeader().getString(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
			logger.info(" Stopping SA and its Sub SA :: START  acctId " + acctId );
			
			// Sub agreements are the agreements whose SA_REL_ID points to a relationship row owned
			// by the master agreement given in the header.
			String subSa = " SELECT CI_SA.SA_ID SA_ID FROM CI_SA , CI_SA_REL WHERE CI_SA.SA_REL_ID = CI_SA_REL.SA_REL_ID AND CI_SA_REL.SA_ID=:sa";
			PreparedStatement  preparedStatement = createPreparedStatement(subSa);
			preparedStatement.bindId("sa", new ServiceAgreement_Id(getInputHeader().getString(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.SA_ID).trim()));
			List<SQLResultRow> resultRow = preparedStatement.list();
			
			ServiceAgreement masterSA = new ServiceAgreement_Id(getInputHeader().getString(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.SA_ID).trim()).getEntity();
			String spId = getInputHeader().getString(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.SP_ID).trim();
			ServicePoint_Id masterSpId = new ServicePoint_Id(spId);
			ServiceAgreement subsa = null;
			// The same PROCESS_DTTM header value is used twice: its date part becomes the
			// agreements' end date, and the full date-time becomes the service point link's stop
			// time.
			Date processDt = getInputHeader().get(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.PROCESS_DTTM).getDate();
			DateTime processDttm = getInputHeader().get(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.PROCESS_DTTM);
			if( notNull(resultRow) && !resultRow.isEmpty() ) {
				logger.info(" SUB SA Found against SA  : " + getInputHeader().getString(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.SA_ID).trim());
			}
			for( SQLResultRow row : resultRow ) {
				subsa = new ServiceAgreement_Id(row.getString("SA_ID")).getEntity();
				logger.info(" Stopping Sub SA ::: "+subsa.getId()   );
				// Only active sub agreements are stopped. For each one, its DTO gets the process
				// date as end date and a STOPPED status, and setDTO writes the change back to the
				// entity.
				if(subsa.getStatus().isActive()) {
					ServiceAgreement_DTO sadto = subsa.getDTO();
					sadto.setEndDate(processDt);
					sadto.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
					sadto.getEntity().setDTO(sadto);

					// The status is read after the update. With several sub agreements, the last
					// one stopped decides saStatus, and the master overrides it if the master is
					// also stopped.
					saStatus =subsa.getStatus().toString();
				}
			}
			
			logger.info(" Stopping masterSA  :: "+masterSA.getId()   );
			// The master is stopped the same way, and only when it is active. Only in that case is
			// the link between the master and the header's service point ended as well.
			if(masterSA.getStatus().isActive() ) {
				ServiceAgreement_DTO sadto = masterSA.getDTO();
				sadto.setEndDate(processDt);
				sadto.setStatus(ServiceAgreementStatusLookup.constants.STOPPED);
				sadto.getEntity().setDTO(sadto);

				saStatus = masterSA.getStatus().toString();
					// Looks up the link row for this exact service point and master agreement
					// pair, not any link on the service point.
					String saSpId = getSASPIdForSa(spId, masterSA.getId()).trim();
					logger.info(" SASP End Date :: spId "+spId+" saSpId " + saSpId   );
					ServiceAgreementServicePoint_Id saspID = new ServiceAgreementServicePoint_Id(saSpId);				
					ServiceAgreementServicePoint_DTO seTdto = saspID.getEntity().getDTO();
					seTdto.setStopDateTime(processDttm);
					saspID.getEntity().setDTO(seTdto);
					logger.info(" SASP End Date :: spId "+spId+" saSpId " + saSpId + " DONE !!"  );
				
			}
			
			// ACTION returns the status after the update of the last agreement stopped, or "#"
			// when none was active.
			root.put(STRUCTURE.ACTION, saStatus);
			
			logger.info(" Stopping SA and its Sub SA :: END"   );
		}else if("FinalBill".equalsIgnoreCase(actionFlg)) {
			logger.info(" Generating Final Bill:: START"   );
			String acctId = getInputHeader().getString(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
			Date processDt = getInputHeader().get(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.PROCESS_DTTM).getDate();
			Account acct = new Account_Id(acctId).getEntity();
			// The bill's accounting date and cutoff date are both the process date, and estimates
			// are not allowed.
			BillGenerationData billGenData = BillGenerationData.Factory.newInstance();
			billGenData.setAccountingDate(processDt);
			billGenData.setAreEstimatesAllowed(Bool.FALSE);
			billGenData.setCutoffDate(processDt);
			billGenData.setHasBillingOption(Bool.TRUE);
			// The bill is generated and frozen first. It is then completed with the same process
			// date as the bill date.
			Bill bill = acct.generateAndFreezeBill(billGenData);
			BillCompletionInputData billComplete = BillCompletionInputData.Factory.newInstance();
			
			billComplete.setBillDate(processDt);
			bill.complete(billComplete);
			
			logger.info(" Final Bill Generated :: "+bill.getId()   );
			// ACTION carries the new bill's id back to the caller.
			root.put(STRUCTURE.ACTION, bill.getId());
			
		}
		else if("serviceTypeChange".equalsIgnoreCase(actionFlg)) {
			String spId = getInputHeader().getString(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.SP_ID).trim();
			String spTypeCd = getInputHeader().getString(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.SP_TYPE_CD).trim();
			logger.info(" Change the Service Point "+spId+" Type "+spTypeCd   );
			ServicePoint servicePoint = new ServicePoint_Id(spId).getEntity();
			ServicePoint_DTO point_DTO =  servicePoint.getDTO(); 
			// Only the service point type id is changed on the DTO. setDTO then applies it to the
			// entity.
			point_DTO.setSpTypeId(new ServicePointType_Id(spTypeCd));
			servicePoint.setDTO(point_DTO); 
			root.put(STRUCTURE.ACTION, "DONE");
			logger.info(" Change the Service Point "+spId+"  DONE ."   );
		}else if("activateSa".equalsIgnoreCase(actionFlg)) {
			logger.info("in activateSa CM_StopSubSaAndSAGenFinalBill :: START "  );
			String acctId = getInputHeader().getString(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.ACCT_ID).trim();
			// Selects the account's agreements whose status flag is '10'.
			String activateSa = " select SA_ID from CI_SA where ACCT_ID =:acctid  AND SA_STATUS_FLG = '10' ";
			PreparedStatement  preparedStatement = createPreparedStatement(activateSa);
			preparedStatement.bindId("acctid", new Account_Id(acctId));
			List<SQLResultRow> resultRow = preparedStatement.list();
			Date processDt = getInputHeader().get(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.PROCESS_DTTM).getDate();
			for( SQLResultRow row : resultRow ) {
				// Each selected agreement is loaded again and passed to activateOrTerminate with
				// the process date, but only if its status is not active.
				if( ! new ServiceAgreement_Id(row.getString("SA_ID")).getEntity().getStatus().isActive()) {
					logger.info("in activateSa CM_StopSubSaAndSAGenFinalBill :: SA  "+row.getString("SA_ID")+" dt "+processDt+" status "+ 
							new ServiceAgreement_Id(row.getString("SA_ID")).getEntity().getStatus());
					new ServiceAgreement_Id(row.getString("SA_ID")).getEntity().activateOrTerminate(processDt);
				}
			}
			root.put(STRUCTURE.ACTION, "DONE");
			logger.info("in activateSa CM_StopSubSaAndSAGenFinalBill :: END "  );

		}

		else if (("fetchMtrRoute".equalsIgnoreCase(actionFlg))  
				&& notNull(getInputHeader().getString(STRUCTURE.HEADER.MR_CYC_CD)) 
				&& notNull(new MeterReadCycle_Id(getInputHeader().getString(STRUCTURE.HEADER.MR_CYC_CD)).getEntity())){
			// Reached only when the cycle code is present and names an existing meter read cycle.
			// Otherwise no later branch matches "fetchMtrRoute", and root is returned unchanged.
			logger.info("in fetchMtrRoute CM_StopSubSaAndSAGenFinalBill :: START "  );
			String fetchMtrRoute = "SELECT DISTINCT MR_RTE_CD FROM CI_MR_RTE_CHAR WHERE ADHOC_CHAR_VAL=:BOOKNO  AND MR_CYC_CD=:MRCYCCD  ";

			PreparedStatement preparedStatement = createPreparedStatement(fetchMtrRoute);
			preparedStatement.bindEntity("MRCYCCD", new MeterReadCycle_Id(getInputHeader().getString(STRUCTURE.HEADER.MR_CYC_CD)).getEntity()	);
			// The book number is bound as the route characteristic's ad hoc value. A route is
			// therefore matched by book number within the given cycle.
			preparedStatement.bindStringProperty("BOOKNO",MeterReadRouteCharacteristic.properties.adhocCharacteristicValue,
					getInputHeader().get(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.HEADER.BOOK_NO) );

			// Only the first matching route is used, even if several distinct routes share the
			// book number.
			SQLResultRow resultRow = preparedStatement.firstRow();
			if( isNull(resultRow)){
				// When no route matches, the noBookNumberAvailable message is added as an error.
				addError(MessageRepository.noBookNumberAvailable());
			}
			String mrroute = resultRow.getString("MR_RTE_CD");
			root.put(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.MR_RTE_CD,mrroute);
			root.put(CM_StopSubSaAndSAGenFinalBill_Gen.STRUCTURE.ACTION, "DONE");
			logger.info("in fetchMtrRoute CM_StopSubSaAndSAGenFinalBill :: END mrroute :: "+mrroute  );
		}
		
		else if("searchUserChar".equalsIgnoreCase(actionFlg)) {
			logger.info("in stockLocation CM_StopSubSaAndSAGenFinalBill :: START");
			
			// Reads every characteristic row of the given type recorded for the given user.
			String searchUserChar = " SELECT CHAR_VAL,SRCH_CHAR_VAL,ADHOC_CHAR_VAL FROM SC_USER_CHAR"
					+ " WHERE CHAR_TYPE_CD=:charTypeCd AND USER_ID=:userId";
			
			PreparedStatement preparedStatement = createPreparedStatement(searchUserChar);
			preparedStatement.bindString("charTypeCd",getInputHeader().getString(STRUCTURE.HEADER.CHAR_TYPE_CD), "CHAR_TYPE_CD");
			preparedStatement.bindString("userId",getInputHeader().getString(STRUCTURE.HEADER.USER_ID), "USER_ID");
			
			List<SQLResultRow> resultRow = preparedStatement.list();

			ItemList<DataElement> userCharTypeList = root.newList(STRUCTURE.list_userCharTypeList.name);
			for (SQLResultRow row : resultRow) {
				userCharTyps = userCharTypeList.newDataElement();
				// Each entry echoes the requested characteristic type from the header.
				userCharTyps.put(STRUCTURE.list_results.CHAR_TYPE_CD, getInputHeader().getString(STRUCTURE.HEADER.CHAR_TYPE_CD));
				// CHAR_VAL is taken first, then ADHOC_CHAR_VAL, then SRCH_CHAR_VAL, using the
				// first one that is not blank. If all three are blank, the entry carries only the
				// characteristic type.
				if(!isBlankOrNull(row.getString("CHAR_VAL"))) {
					userCharTyps.put(STRUCTURE.list_userCharTypeList.CHAR_VAL, row.getString("CHAR_VAL"));
				}
				else if(!isBlankOrNull(row.getString("ADHOC_CHAR_VAL"))) {
					userCharTyps.put(STRUCTURE.list_userCharTypeList.CHAR_VAL,row.getString("ADHOC_CHAR_VAL"));
				}
				else if(!isBlankOrNull(row.getString("SRCH_CHAR_VAL"))) {
					userCharTyps.put(STRUCTURE.list_userCharTypeList.CHAR_VAL,row.getString("SRCH_CHAR_VAL"));
				}
			}	
			logger.info("in stockLocation CM_StopSubSaAndSAGenFinalBill :: END");		
		}
		logger.info("IN CM_StopSubSaAndSAGenFinalBill :: READ END ");
		return root;
	}
	
	/**
	 * Returns the trimmed id of the first agreement / service point link found for the service
	 * point, across any agreement, or "" when there is none. read does not call it.
	 */
	public String getSASPId(String servicePointid) {
		String saspId = "";
		StringBuilder queryString = new StringBuilder();
		queryString.append(" select CSASP.SA_SP_ID AS SASP  from  CI_SA CSA, CI_SA_SP CSASP,CI_SP CSP ");
		queryString.append(" where  CSASP.SA_ID = CSA.SA_ID and CSASP.SP_ID=CSP.SP_ID and csp.SP_ID ");
		queryString.append(" =:spId");
		PreparedStatement spStatusPreStmt = createPreparedStatement(queryString.toString());
		spStatusPreStmt.bindString("spId", servicePointid.trim(), "SP_ID");
		SQLResultRow sqlResultRow = spStatusPreStmt.firstRow();
		if (notNull(sqlResultRow)) {
			saspId = sqlResultRow.getString("SASP").trim();
			logger.info(" saspId----************" + saspId);
		}
		return saspId;	
	}

	/**
	 * Finds the link row for one service point and agreement pair.
	 */
	private String getSASPIdForSa(String servicePointid, ServiceAgreement_Id saId) {
		PreparedStatement stmt = createPreparedStatement(" select SA_SP_ID AS SASP from CI_SA_SP where SP_ID =:spId and SA_ID =:saId");
		stmt.bindString("spId", servicePointid.trim(), "SP_ID");
		stmt.bindId("saId", saId);
		SQLResultRow row = stmt.firstRow();
		// Returns the id as stored, without trimming, or "" when no link exists. The caller trims
		// the result.
		return notNull(row) ? row.getString("SASP") : "";
	}

}
