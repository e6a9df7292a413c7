/*
 * Chooses a report definition for a bill from the account's LTHT characteristic in effect on the
 * bill date, and keeps a numeric count in a bill characteristic. invoke reads the bill given to
 * setBill, asks getEffectiveChar for the characteristic value, and maps it to a report code taken
 * from a soft parameter or a hardcoded string. It then stores the looked-up definition in rd for
 * getReportDefinition, and raises the count or adds it at "0". Apart from setBill, every setter
 * ignores its argument.
 */
package com.norritec.cm.domain.reports;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.common.algorithm.Algorithm;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition;
import com.norritec.base.domain.report.reportDefinition.ReportDefinition_Id;
import com.norritec.ccb.domain.admin.billRouteType.algorithm.billExtract.BillExtractAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.common.fileHelper.FileHelper;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristics;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CM_DisplayBillReport_Impl extends CM_DisplayBillReport_Gen implements BillExtractAlgorithmSpot {

	/**
	 * Logger variable
	 */
	private Logger logger = LoggerFactory.getLogger(CM_DisplayBillReport_Impl.class);

	CmCommonBusinessComp_Impl commomBusinessComp;
	private Bill bill;
	private String reportCode;
	private ReportDefinition rd;
	/**
	 * Not reset by invoke, so its value carries over between calls on the same instance and
	 * decides the intval == 0 check at the end of invoke.
	 */
	private int intval;
	/**
	 * Assigned in invoke from the bill's account before getEffectiveChar reads it, so that order
	 * must be kept.
	 */
	Account_Id accountId = null;
	

	@Override
	public Bool getIsBillSkipped() {
		return null;
	}

	
	@Override
	public ReportDefinition getReportDefinition() {
		return rd;
	}

	@Override
	public BigInteger getReturnCode() {
		return null;
	}

	@Override
	public void setBatchControl(BatchControl paramBatchControl) {

	}

	@Override
	public void setBatchNumber(BigInteger paramBigInteger) {

	}

	@Override
	public void setBill(Bill bill) {
		this.bill = bill;
	}

	
	@Override
	public void setExtractAlgorithm(Algorithm paramAlgorithm) {

	}

	@Override
	public void setExtractFileName(String paramString) {

	}

	@Override
	public void setFileHelper(FileHelper paramFileHelper) {

	}

	@Override
	public void setNumberOfCopies(BigInteger paramBigInteger) {

	}

	@Override
	public void setSequenceNumber(BigInteger paramBigInteger) {

	}

	@Override
	public void setToBill(Bill paramBill) {

	}

	@Override
	public void invoke() {

		Date billDate = bill.getBillDate();
		String accountCharLtHt = null;
		reportCode = null;
		rd = null;

		accountId = bill.getAccount().getId();
		// Returns "" when no LTHT value applies; that matches no branch below and leaves
		// reportCode null.
		accountCharLtHt = getEffectiveChar(billDate);
		
		logger.info("accountCharLtHt is  " + accountCharLtHt);
		// UM and HTNM map to hardcoded codes and NM to the netMeteringReportCode parameter; any
		// value not listed leaves reportCode null.
		if (accountCharLtHt.equalsIgnoreCase("LT")) {

			// Bills dated before the fixed cutoff get a hardcoded LT code; bills on or after it
			// use the LtReportCode soft parameter.
			if (billDate.isBefore(new Date(2018, 10, 1))) {
				reportCode = "CM_03_LT_DI";
			} else {
				reportCode = getLtReportCode();
			}

		} else if (accountCharLtHt.equalsIgnoreCase("UM")) {

			reportCode = "CM_03_LTUM";

		} else if (accountCharLtHt.equalsIgnoreCase("HT")) {

			if (billDate.isBefore(new Date(2018, 10, 1))) {
				reportCode = "CM_03_HT_DI";
			} else {
				reportCode = getHtReportCode();
			}

		}else if(accountCharLtHt.equalsIgnoreCase("NM")){
			reportCode = getNetMeteringReportCode();
		} else if(accountCharLtHt.equalsIgnoreCase("HTNM")){
			reportCode = "CM_03_HT_NM";
		}
		
		logger.info("Report Code: " + reportCode);

		if (reportCode != null) {
			// Looked up only when a code was chosen, so rd stays null for an unmatched value.
			rd = new ReportDefinition_Id(reportCode).getEntity();

			logger.info("Report Definition Id: " + new ReportDefinition_Id(reportCode));
		} else {
			logger.info("No report code for LTHT value " + accountCharLtHt);
		}

		BillCharacteristic billChar = null;
		BillCharacteristic_DTO billCharDto;

		BillCharacteristics billChars = bill.getCharacteristics();
		for (Iterator<BillCharacteristic> iterator = billChars.iterator(); iterator.hasNext();) {

			billChar = iterator.next();
			billCharDto = billChar.getDTO();

			// The type code is trimmed and compared case-insensitively with the BillCharType
			// parameter; a matching value of " 4" becomes "5", and a non-numeric value makes
			// parseInt throw.
			if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(getBillCharType())) {

				String charVal = billCharDto.getAdhocCharacteristicValue();
				intval = Integer.parseInt(charVal.trim());
				intval++;

				String incCharVal = Integer.toString(intval);
				billCharDto.setAdhocCharacteristicValue(incCharVal);

				// Hands the changed value back to the existing characteristic.
				billChar.setDTO(billCharDto);

			}

		}

		// A characteristic with sequence 1 and value "0" is created and saved only when intval is
		// still 0 here.
		if(intval == 0){
	        BillCharacteristic_Id billCharId = new BillCharacteristic_Id(new CharacteristicType_Id(getBillCharType()), bill.getId(), BigInteger.ONE);
	        billCharDto = new BillCharacteristic_DTO(); 
	        billCharDto.setId(billCharId);
	        billCharDto.setAdhocCharacteristicValue("0");
	        billCharDto.newEntity();
	        saveChanges();
		}
	}

	
	/**
	 * Puts the account's LTHT characteristics into a TreeMap keyed by effective date, so they are
	 * walked in ascending order and a later entry with the same date replaces an earlier one.
	 * Example with Jan→LT and Jun→HT: a March bill falls in [Jan, Jun) and gets LT; an August bill
	 * exhausts the keys and, being on or after Jun, gets HT; a bill before Jan gets LT from the
	 * first-element check.
	 */
	private String getEffectiveChar(Date billDate) {

		
		Account account = accountId.getEntity();
		AccountCharacteristics acctChars = account.getCharacteristics();
		Map<Date,String> tm = new TreeMap<Date, String>();
		
		for(AccountCharacteristic acctChar: acctChars){
		if(acctChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("LTHT")){
				tm.put(acctChar.getId().getEffectiveDate(), acctChar.getCharacteristicValue().trim());
			}
		}
		
		
		
		if(!tm.isEmpty()){
			Set ks = tm.keySet();
			Iterator it = ks.iterator();
			
			Date preVal =  (Date)it.next();
			Date nextVal = preVal;
			
			for(;;) {
				
				if(!it.hasNext()){
					
					// With a single entry this is the only check, so a bill dated before that
					// entry gets "" instead of its value.
					if(billDate.compareTo( nextVal) >=0 ){
						return tm.get(nextVal);
					}else{
						return "";
					}
					
				}
				
				preVal = nextVal;
				nextVal = (Date)it.next();
				logger.info("preVal Date is " + preVal);
				logger.info("nextVal Date is " + nextVal);
			
				//First Element of EFD
				if(billDate.compareTo(preVal) < 0){
					return tm.get(preVal);
				}
				
				
				
				
				if((billDate.compareTo(preVal) >= 0 )&& (billDate.compareTo(nextVal) < 0)){
					return tm.get(preVal);
				}
				
				
				
			}
		}
	// Reached only when the account has no LTHT characteristic.
	return "";	
		
	}

}
