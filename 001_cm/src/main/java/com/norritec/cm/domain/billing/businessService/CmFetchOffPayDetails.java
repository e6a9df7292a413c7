/*
 * For the account id in the header, read fetches one row of CM_ASD_Review_FY1819 with ASD_STATUS
 * 'RECOVERABLE' and a notice number other than a single space. It copies that row's columns as
 * strings into the STRUCTURE fields. When no row matches, root comes back with no fields set.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmFetchOffPayDetails extends CmFetchOffPayDetails_Gen {
	Logger logger = LoggerFactory.getLogger(CmFetchOffPayDetails.class);
	DataElement root = new DataElement();
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("***---Start of Read Function ---***");
		String acctid = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info(new StringBuilder().append("***---Account Id Fetched ---***").append(acctid).toString());
		
		// Each quoted column name is aliased to a plain name, and the getters below read those
		// aliases in upper case (SUPPTYPE, CCNO, BILLID).
		String query = new StringBuilder().append("select name , div_code , sdo_code , address , \"load\" as load ")
		.append( ", ASD as ASD , \"Supply Type\" as SuppType ").
		append( ", \"ASD Notice no\" as CCNo , \"Off cycle bill no\" AS BillId ")
		.append( ", TOTAL_CSD as CSD ").append( "from CM_ASD_Review_FY1819 where \"Account Id\" = :acctId")
		.append( " and ASD_STATUS = 'RECOVERABLE' AND \"ASD Notice no\" <> ' '").toString();
		PreparedStatement prepStat = createPreparedStatement(query);
		prepStat.bindString("acctId", acctid, "ACCT_ID");
		// Only the first matching row is used, even if the account has several.
		SQLResultRow node = prepStat.firstRow();
		if (!isNull(node)) {
			String name = node.getString("NAME").trim();
			String divCode = node.getString("DIV_CODE").trim();
			String sdo = node.getString("SDO_CODE").trim();
			String addr = node.getString("ADDRESS").trim();
			// The numeric columns become strings through BigDecimal.toString; for example, 1500.50
			// becomes "1500.50". These and the string columns above must be non-null, since each
			// value is dereferenced directly.
			String asd = node.getBigDecimal("ASD").toString().trim();
			String csd = node.getBigDecimal("CSD").toString().trim();
			String SuppType = node.getString("SUPPTYPE").trim();
			String ccId = node.getString("CCNO").trim();
			String load = node.getBigDecimal("LOAD").toString();
			// BILLID is the only column checked for null; a null leaves it as the empty string.
			String bilId = "";
			if (!isNull(node.getString("BILLID"))) {
				 bilId = node.getString("BILLID").trim();
			}
			logger.info(new StringBuilder().append("***---name ---***").append(name).toString());
			logger.info(new StringBuilder().append("***---divCode ---***").append(divCode).toString());
			logger.info(new StringBuilder().append("***---sdo ---***").append(sdo).toString());
			logger.info(new StringBuilder().append("***---addr ---***").append(addr).toString());
			logger.info(new StringBuilder().append("***---asd ---***").append(asd).toString());
			logger.info(new StringBuilder().append("***---SuppType ---***").append(SuppType).toString());
			logger.info(new StringBuilder().append("***---ccId ---***").append(ccId).toString());
			logger.info(new StringBuilder().append("***---load ---***").append(load).toString());
			logger.info(new StringBuilder().append("***---bilId ---***").append(bilId).toString());
			logger.info(new StringBuilder().append("***---csd ---***").append(csd).toString());
			// Numbers go into string fields here: FLD_VAL1 gets ASD, FLD_VAL2 the notice number
			// and FLD_VAL3 CSD.
			root.put(STRUCTURE.ENTITY_NAME, name);
			root.put(STRUCTURE.DIVCODE, divCode);
			root.put(STRUCTURE.SDO, sdo);
			
			root.put(STRUCTURE.LOAD_LBL,load );
			root.put(STRUCTURE.SUPPLYTYPE, SuppType);
			root.put(STRUCTURE.ADDRESS1, addr);
			
			root.put(STRUCTURE.FLD_VAL1,asd);
			root.put(STRUCTURE.FLD_VAL2,ccId);
			root.put(STRUCTURE.FLD_VAL3,csd);
			
			root.put(STRUCTURE.BILL_ID,bilId);
		}
		return root;
	}
}
