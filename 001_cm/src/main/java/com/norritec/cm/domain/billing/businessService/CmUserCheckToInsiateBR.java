/*
 * Decides a Y or F status for an account and puts it in STATUSDESCR. read takes the account id
 * from the header, finds the account's utility service agreement through CCBUtils, reads that
 * agreement's PUROFSUP characteristic value, and sums its contracted quantities into a sanctioned
 * load in kW. Only users in group JE are then checked: they get F unless the purpose value is LMV1
 * and the load is at most 10. The intermediate values and the status are kept in instance fields,
 * and root is filled and returned on every path.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserGroups;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmUserCheckToInsiateBR extends CmUserCheckToInsiateBR_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmUserCheckToInsiateBR.class);
	DataElement root = new DataElement();
	
	String acctId=null;
	CCBUtils ccbUtils = new CCBUtils();
	BigDecimal sanctionLoad;
	String purposeOfSupplyValue;
	/**
	 * Starts as Y, and read only ever sets it to F, so a user outside group JE always gets Y.
	 */
	String status = "Y";

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("*** start of the read function***");
		acctId = getInputHeader().getString(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info("***load validation starts*****");
		BigDecimal defaultload = new BigDecimal("10");
		logger.info("****getting utility sa****");
		ServiceAgreement utilityId = ccbUtils.getUtilitySA(new Account_Id(acctId));
		String ulitySa=utilityId.getId().getIdValue().trim();
		logger.info("utility sa "+ulitySa);
		logger.info("***Fetching purpose type of acount***");
		CharacteristicType_Id characteristicTypeForSa = new CharacteristicType_Id("PUROFSUP");
		// If characteristic type PUROFSUP does not exist, the value stays null, and a JE user then
		// gets F because the LMV1 comparison cannot match.
		if (notNull(characteristicTypeForSa.getEntity())) {
			purposeOfSupplyValue = ccbUtils.getServiceAgreementCharacteristicValue(utilityId, characteristicTypeForSa.getEntity()).trim();
			logger.info("supply type"+purposeOfSupplyValue);
		}
		logger.info("****fetching sanctioned load of correspnding account****");
		sanctionLoad = getSanctionLoad(ulitySa);
		logger.info("***sanctioned load is " + sanctionLoad);
		if (validateUserForOldBr()) {
			logger.info("******valid User******");
			if (!"LMV1".equalsIgnoreCase(purposeOfSupplyValue)) {
				logger.info("***Purpose Of Supply Value is not LMV1***");
				status = "F";
				root.put(STRUCTURE.STATUSDESCR, status);
				return root;
			} else {
				logger.info("***Purpose Of Supply Value is LMV1***");
				// The two comparisons together mean the load is greater than 10. For 10.00,
				// compareTo gives 0 and the check passes. For 12.50 it gives 1 and the status
				// becomes F.
				if (sanctionLoad.compareTo(defaultload) != 0 && sanctionLoad.compareTo(defaultload) != -1) {
					logger.info("***sanctioned load is greater than 10KW***");
					status = "F";
					root.put(STRUCTURE.STATUSDESCR, status);
					return root;
				}
				logger.info("***sanctioned load is upto 10KW***");
			}
		}
		logger.info("******VALID USER*******");
		root.put(STRUCTURE.STATUSDESCR, status);
		return root;
	}

	/**
	 * Sums the contracted quantities of one service agreement in kW, read from CI_SA_CONT_QTY.
	 * Rows with an unknown type or a non-positive converted amount add nothing, and no rows at all
	 * give zero.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";
		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList = preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		BigDecimal contQty = null;
		String constQtyType = null;
		while (iterator.hasNext()) {
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if (notNull(constQtyType)) {
				contQty = convertBHPandKVAToKW(constQtyType, contQty);
				if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
					// The running total is rounded to two places after each add. For example,
					// SANCKVA 5 gives 4.5, then SANCBHP 10 adds 7.457 for 11.957, which is stored
					// as 11.96.
					load = load.add(contQty).setScale(2, BigDecimal.ROUND_HALF_UP);
				}
			}
		}
		logger.info("Sanction Load is >>>>>  " + load);
		return load;
	}

	/**
	 * Converts a quantity to kW by its type, ignoring case: SANCKVA is multiplied by 0.9, SANCBHP
	 * by 0.7457, SANCKW is returned unchanged, and any other type gives zero.
	 */
	private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount) {
		BigDecimal amontPerKW = BigDecimal.ZERO;
		if (uom.equalsIgnoreCase("SANCKVA")) {
			amontPerKW = amount.multiply(new BigDecimal("0.9"));
		} else if (uom.equalsIgnoreCase("SANCBHP")) {
			amontPerKW = amount.multiply(new BigDecimal("0.7457"));
		} else if (uom.equalsIgnoreCase("SANCKW")) {
			amontPerKW = amount;
		}
		return amontPerKW;
	}
	
	/**
	 * True when any of the active user's groups has the id JE, ignoring case and surrounding
	 * spaces. The loop visits every group even after a match.
	 */
	private Boolean validateUserForOldBr(){
		boolean status=false;
		User user = getActiveContextUser();
		logger.info("Current User Is  "+user);
		UserGroups ugs = user.getGroups();
		for(UserGroupUser ugu :ugs){
			String ug=ugu.fetchIdUserGroup().getId().getIdValue().trim();
			logger.info("User Group Cd is "+ug);
			if(ug.equalsIgnoreCase("JE")){
				status=true;
			}
		}
		return status;
	}
}
