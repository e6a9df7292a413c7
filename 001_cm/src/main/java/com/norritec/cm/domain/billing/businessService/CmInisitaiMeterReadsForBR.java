/*
 * Builds the response for a meter read inquiry on one account. read takes the account id from the
 * page header and runs one joined query. The query returns register reads on the start meter read
 * of each service point linked to the account's customer-read service agreements. Each result
 * becomes one METER_DTLS row with time-of-use, unit, register id, reading, read date and a running
 * number. The element is built in the rootElement field and returned.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmInisitaiMeterReadsForBR extends CmInisitaiMeterReadsForBR_Gen {
	
  public static  Logger logger = LoggerFactory.getLogger(CmInisitaiMeterReadsForBR.class);

	String accId;
	Account account;
	DataElement rootElement;
	CCBUtils ccbUtils = new CCBUtils();
	MeterRead_Id mrid = null;
		
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// A fresh root is created on every read, so rows from an earlier call are not carried
		// over.
		rootElement = new DataElement();
		logger.info("###Start of Initial read Method Stars####");
		
		
		// The header must carry ACCT_ID; it is trimmed before binding.
		accId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID).trim();
		logger.info(new StringBuilder().append("###Fetched Account Id Is ###").append(accId).toString());
		
		// Only agreements with cust_read_flg = 'Y' are included, and only the meter read stored as
		// start_mr_id on each agreement-service point link. The premise join also requires the
		// agreement's char_prem_id to match a premise row.
		String fetchReadStr = "select  reg.read_seq SEQ, rr.reg_reading REGISTER_READING, mr.read_dttm READ_DATE_TIME, reg.uom_cd, reg.tou_cd,"
				+ "reg.reg_id from ci_acct acct, ci_sa sa, ci_prem pre, ci_sa_sp sasp, ci_sp sp, ci_mr mr, ci_Reg_Read rr, ci_reg reg where sa.acct_id = acct.acct_id "
				+ "and acct.acct_id = :acctID and sa.cust_read_flg = 'Y' and pre.prem_id = sa.char_prem_id and sa.sa_id = sasp.sa_id and sp.sp_id = sasp.sp_id and "
				+ "sasp.start_mr_id = mr.mr_id and mr.mr_id = rr.mr_id and rr.reg_id = reg.reg_id ";
		
		PreparedStatement fetchReadQuery = createPreparedStatement(fetchReadStr);
				
		fetchReadQuery.bindId("acctID", new Account_Id(accId));
		
		ItemList<DataElement> mrDetails = rootElement.newList(STRUCTURE.list_METER_DTLS.name);	
		// sno numbers rows from 1. The query has no ORDER BY, so numbering follows the order in
		// which the database returns rows.
		int sno  = 1;
		
			for(SQLResultRow sqlResultRow  : fetchReadQuery.list()) {
			
			String regId = sqlResultRow.getString("REG_ID").trim();
			String uomCd = sqlResultRow.getString("UOM_CD").trim();
			BigDecimal regReading = sqlResultRow.getBigDecimal("REGISTER_READING");
			String touCd = sqlResultRow.getString("TOU_CD").trim();
			Date  dttm = sqlResultRow.getDate("READ_DATE_TIME");
			
			 logger.info( new StringBuilder().append("***--regReading Fetched- ---***").append(regReading).toString());
			 logger.info(new StringBuilder().append("***--uomCd Fetched- ---***").append(uomCd).toString());
			 logger.info(new StringBuilder().append("***--toc Fetched ---***").append(touCd).toString());
			 logger.info(new StringBuilder().append("***--meter read date Fetched----***").append(dttm).toString());
			 logger.info(new StringBuilder().append("***--regReading Register Id - ---***").append(regId).toString());
		
			DataElement mrDetailsLineElement =mrDetails.newDataElement();
			mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.TOU_CD, touCd);
			mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.UOM_CD, uomCd);
			mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.REG_ID,regId );
			// String.valueOf turns a null reading into the text "null" rather than failing.
			mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.REG_READ,String.valueOf(regReading));		
			// CHAR_FLD1 carries the read date as text and CHAR_FLD2 the row number; for example,
			// the third row gets "3".
			mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.CHAR_FLD1,dttm.toString());
			mrDetailsLineElement.put(STRUCTURE.list_METER_DTLS.CHAR_FLD2,String.valueOf( sno));
			
				sno++;				
		}
		return rootElement;		
	} 
}
