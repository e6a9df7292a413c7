/*
 * Records two amounts as bill characteristics after a bill completes. This happens only for
 * regular bills of accounts whose CM_ADPAY characteristic is Y. getExcessSAAmountWithDateRange
 * totals the current amounts of financial transactions on the account's SAs whose type ends in
 * "-EXC". getBalanceThroughBill reads the bill's transaction whose parent id equals the
 * adjustment-type parameter. invoke negates both amounts and stores them through setBillCharValue
 * as CM_ADADJ and CM_ADVPA. setBill must run before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.List;

public class CmCharAddOnBill_Impl extends CmCharAddOnBill_Gen implements CustomerClassPostBillCompletionAlgorithmSpot {

	public static Logger logger = LoggerFactory
			.getLogger(CmCharAddOnBill_Impl.class);

	CCBUtils ccbUtils = new CCBUtils();
	
	/**
	 * Set by setBill; invoke and setBillCharValue both read it.
	 */
	Bill bill = null;

	@Override
	public void setBill(Bill paramBill) {
		bill = paramBill;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void invoke() {
		
		logger.info("****Inside Invoke****");
		
		Account account = bill.getAccount();
		logger.info("**Fetched account is : "+account);
		
		Account_Id acctID = account.getId();
		
		String charValue = ccbUtils.retrieveAccountCharacteristicValues(account,
				new CharacteristicType_Id("CM_ADPAY").getEntity());
		
		logger.info("charValue*****"+charValue);
		
		// Runs only when the off-cycle bill generator id is blank after trimming and CM_ADPAY
		// equals Y in any letter case.
		if(StringUtilities.isEmptyOrNull(bill.getOffCycleBillGeneratorId().trim()) && "Y".equalsIgnoreCase(charValue))
		{
			
			BigDecimal excessSaBal = getExcessSAAmountWithDateRange(acctID);
			
			BigDecimal adjustmentAmt = getBalanceThroughBill(bill.getId());
			
			// Signs are flipped before storing: an excess total of -250.00 is stored as 250.00,
			// and an adjustment of 40.00 as -40.00.
			excessSaBal = excessSaBal.multiply(new BigDecimal(-1));
			
			adjustmentAmt = adjustmentAmt.multiply(new BigDecimal(-1));
			
			logger.info("bill char adjustmentAmt>>>>>>>>>>>"+adjustmentAmt);
			
			logger.info("bill char excessSaBal>>>>>>>>>>>"+excessSaBal);
			
			// The adjustment amount is written first; a failure there is caught inside
			// setBillCharValue, so CM_ADVPA is still attempted.
			setBillCharValue("CM_ADADJ",adjustmentAmt.toString());
			
			setBillCharValue("CM_ADVPA",excessSaBal.toString());
			
			logger.info("bill char addes>>>>>>>>>>>");
	 
		}
	}
	
	@SuppressWarnings("rawtypes")
	private BigDecimal getExcessSAAmountWithDateRange(Account_Id account) {

		// Starts at zero, so an account with no "-EXC" SA yields 0.
		BigDecimal excessSaIdAmt = BigDecimal.ZERO;

		ServiceAgreement excSa = null;

		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account ");
		saQuery.bindEntity("account", account.getEntity());

		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			// The SA type code is trimmed and must end in "-EXC"; every such SA adds its own sum.
			if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-EXC")) {
				excSa = serviceAgreement;

				PreparedStatement preparedStatement1 = createPreparedStatement(
						"select nvl(sum(cur_amt),0) cur_amt from ci_ft where SA_ID =:saId");
				preparedStatement1.bindString("saId", excSa.getId().getIdValue().trim(), "SA_ID");
				logger.info("*************" + preparedStatement1.toString());

				List<SQLResultRow> queryResultsRow = preparedStatement1.list();

				for (SQLResultRow queryResultRow : queryResultsRow) {
					BigDecimal finalAmt = queryResultRow.getBigDecimal("CUR_AMT");

					// The running total is set to two decimals after each add, for example 0 +
					// 120.50 + (-20.25) = 100.25.
					excessSaIdAmt = excessSaIdAmt.add(finalAmt).setScale(2);

					logger.info("***curAmount***" + excessSaIdAmt);
				}
			}

		}

		logger.info("final excessSaIdAmt>>>>>>>" + excessSaIdAmt);

		return excessSaIdAmt;

	}
	
	@SuppressWarnings({ "rawtypes", "unused" })
	private void setBillCharValue(String charElement, String charValue)
	{
		CharacteristicType characteristicType = new CharacteristicType_Id(charElement).getEntity();
		try { 
			  
			if(notNull(characteristicType))
			   {
				    // The key is the characteristic type, the bill and sequence 10, so each type
				    // is written at the same sequence on the bill.
				    BillCharacteristic_Id bllCharId = new BillCharacteristic_Id(characteristicType.getId(),bill.getId(),BigInteger.TEN);
					  
				    BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();
					bllCharDto.setId(bllCharId);
					  
					// The value goes to the ad hoc, predefined or foreign-key field according to
					// the type's kind. If the type is none of these, the row is created without a
					// value.
					if(characteristicType.getCharacteristicType().isAdhocValue())
					   {
							bllCharDto.setAdhocCharacteristicValue(charValue);
					   }
					else if(characteristicType.getCharacteristicType().isPredefinedValue())
					  {
							bllCharDto.setCharacteristicValue(charValue);
					  }
					else if(characteristicType.getCharacteristicType().isForeignKeyValue())
					  {
							bllCharDto.setCharacteristicValueForeignKey1(charValue);
					  }
					 
					bllCharDto.newEntity();	 
				}
		   }
		catch (Exception e) {
			e.printStackTrace();
		}
		
		logger.info("<<<<<<<<<<<char added on bill>>>>>>>>>>>>>");
		
	}
	
	/**
	 * Returns zero when no ci_ft row matches the bill and parent id; when several rows match, only
	 * the first amount is used.
	 */
	private BigDecimal getBalanceThroughBill(Bill_Id billId) {
		BigDecimal currentAmt = BigDecimal.ZERO;
		
		PreparedStatement preparedStatement = 
				createPreparedStatement("select cur_amt  from ci_ft where BILL_ID =:billId and PARENT_ID=:ParentId");
		preparedStatement.bindString("billId", billId.getIdValue().trim(), "BILL_ID");
		// The parent id to match is the algorithm's adjustment-type soft parameter.
		preparedStatement.bindString("ParentId", getAdjustmentType().trim(), "PARENT_ID");
		logger.info("*************" + preparedStatement.toString());
		
		SQLResultRow row = preparedStatement.firstRow();
		if(notNull(row))
		{
			 currentAmt = row.getBigDecimal("CUR_AMT");

			logger.info("******currentAmt***" + currentAmt);
		}
		return currentAmt;
	}

}
