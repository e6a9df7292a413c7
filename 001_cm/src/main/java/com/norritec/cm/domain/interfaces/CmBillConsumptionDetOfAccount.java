/*
 * Answers a query page for one account. It takes an account id and a start and end date from the
 * page header and runs one SQL query over bills, bill segments and register reads. Each result row
 * is copied into a new element of the billDetails list under root, and root is returned.
 */
package com.norritec.cm.domain.interfaces;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.StandardMessages;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;

public class CmBillConsumptionDetOfAccount extends
		CmBillConsumptionDetOfAccount_Gen {
	Logger logger=LoggerFactory.getLogger(CmBillConsumptionDetOfAccount.class);
	/**
	 * root and billList are created with the instance, and billList is the billDetails list held
	 * by root; read adds its rows here and returns root.
	 */
	DataElement root = new DataElement();
	ItemList<DataElement> billList = root
			.newList(STRUCTURE.list_billDetails.name);

	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		// The header field constants come from STRUCTURE.HEADER in the _Gen base, so the account
		// arrives as a string and both dates as Date values.
		String account=arg0.get(STRUCTURE.HEADER.ACCT_ID);
		Date stDt=arg0.get(STRUCTURE.HEADER.START_DT);
		Date endDt=arg0.get(STRUCTURE.HEADER.END_DATE);
		//PreRequisite
		Account_Id acctId=new Account_Id(account);
		// An account id that resolves to no entity gets a field-invalid error that quotes the
		// given id; the query below is still bound with this same id.
		if (isNull(acctId.getEntity())) {
			addError(StandardMessages.fieldInvalid("AccountId:"+account));
		}
		//BILL_CONSUMPTION_QUERY
		String BILL_CONSUMPTION_QUERYSTR=" SELECT BL.ACCT_ID ACCOUNTID,BL.BILL_ID BILLNUMBER, BS.START_DT FROM_DT,BS.END_DT TO_DT,RD.START_REG_READING START_READ, " +
				" RD.END_REG_READING END_READ,RD.MSR_QTY NO_OF_UNITS,RD.UOM_CD UNIT_OF_MEASURE, " +
				" RD.TOU_CD TIME_OF_USE,RD.FINAL_REG_QTY UNITSBILLED, " +
				" RD.FINAL_UOM_CD FINAL_UOM, RD.FINAL_TOU_CD FINAL_TOU,RD.END_READ_DTTM READDATE, " +
				"  RD.SP_ID SP_ID,BL.BILL_DT BILLDT, SUM(CUR_AMT) AMOUNT,BL.DUE_DT DUE_DT " +
				" FROM CI_BILL BL,CI_BSEG BS,CI_BSEG_READ RD ,CI_BILL_SA SA  " +
						" WHERE BL.ACCT_ID =:acctId AND BL.BILL_DT >=:startDate " +
						" AND BL.BILL_DT <=:endDate"+
						" AND BL.BILL_ID=BS.BILL_ID  " +
						" AND BS.BSEG_ID=RD.BSEG_ID AND SA.BILL_ID=BL.BILL_ID  " +
						" and exists (Select 1 from ci_sa_sp sp where sp.sp_id = rd.sp_id and sp.sa_id = bs.sa_id ) " +
						" GROUP BY BL.ACCT_ID ,BL.BILL_ID ,BS.BSEG_ID,BS.START_DT , BS.END_DT," +
						"RD.START_REG_READING,RD.END_REG_READING , " +
						" RD.MSR_QTY ,RD.UOM_CD ,RD.TOU_CD ,RD.FINAL_REG_QTY ,RD.FINAL_UOM_CD,RD.FINAL_TOU_CD," +
						"RD.END_READ_DTTM ,  " +
						" RD.SP_ID,BL.BILL_DT,BL.DUE_DT ORDER BY  BL.BILL_DT DESC ";
		// The query keeps the account's bills whose bill date lies between the start and end
		// dates, both ends included. It joins them to their segments and register reads and keeps
		// only reads whose service point is linked to the segment's agreement. It sums CUR_AMT per
		// group of segment and read columns and lists the newest bill first.
		PreparedStatement ptst=createPreparedStatement(BILL_CONSUMPTION_QUERYSTR);
		ptst.bindId("acctId", acctId);
		ptst.bindDate("startDate", stDt);
		ptst.bindDate("endDate", endDt);
		
		// With no rows the loop is skipped and root returns with an empty billDetails list; list()
		// is called again below to get the rows to iterate.
		if (ptst.list().size()> 0) {
			for (Iterator iterator = ptst.list().iterator(); iterator.hasNext();) {
				SQLResultRow billRow = (SQLResultRow) iterator.next();
				logger.info(billRow);
				// Columns are read by their SQL aliases, so renaming an alias in the query means
				// changing the matching get here.
				String billNumber=(String) billRow.get("BILLNUMBER");
				Money billAmt=billRow.getMoney("AMOUNT");
				Date billDate=billRow.getDate("BILLDT");
				BigDecimal billedUnits=billRow.getBigDecimal("UNITSBILLED");
				String finaluom=(String) billRow.get("FINAL_UOM");
				Date dueDate=billRow.getDate("DUE_DT");
				BigDecimal endRead=billRow.getBigDecimal("END_READ");
				BigDecimal startRead=billRow.getBigDecimal("START_READ");
				Date fromDate=billRow.getDate("FROM_DT");
				Date toDate=billRow.getDate("TO_DT");
				BigDecimal noOfUnits=billRow.getBigDecimal("NO_OF_UNITS");
				Date readDate=billRow.getDate("READDATE");
				String  spId =(String) billRow.get("SP_ID");
				String tou=(String) billRow.get("TIME_OF_USE");
				String finalTou=(String) billRow.get("FINAL_TOU");
				String uom=(String) billRow.get("UNIT_OF_MEASURE");
				// Each row becomes one element. UNITSBILLED, FINAL_UOM and FINAL_TOU fill
				// BILLED_UNITS, BILLED_UOM and TOU_CD_1, while TO_DT goes to END_DATE and
				// NO_OF_UNITS to NBR_OF_UNITS_VAL.
				DataElement billElement = billList.newDataElement();
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.BILL_ID, billNumber);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.BILL_AMT, billAmt);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.BILL_DT, billDate);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.BILLED_UNITS,billedUnits);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.BILLED_UOM,finaluom);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.DUE_DT,dueDate);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.END_REG_READING,endRead);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.FROM_DT,fromDate);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.END_DATE,toDate);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.NBR_OF_UNITS_VAL,noOfUnits);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.READ_DT,readDate);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.SP_ID,spId);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.START_REG_READING,startRead);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.TOU_CD,tou);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.TOU_CD_1,finalTou);
				billElement.put(CmBillConsumptionDetOfAccount_Gen.STRUCTURE.list_billDetails.UOM,uom);
				
					}
		}
		
		return root;
	}

}
