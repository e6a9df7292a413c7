/*
 * Post-bill-completion algorithm for a bill whose off-cycle bill generator id is blank. It finds a
 * service agreement of the bill's account that has one of four listed SA types. It then sums
 * cur_amt over that agreement's financial transactions and stores the sum on the bill as
 * characteristic TCSNTAMT. setBill must run before invoke, since invoke reads the bill field that
 * setBill sets, and setBillCharValue does the write. A non-blank generator id, no matching
 * agreement or an agreement with no transactions each leave the bill unchanged.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;

public class Cm_TcsAmt_Impl extends Cm_TcsAmt_Gen
implements CustomerClassPostBillCompletionAlgorithmSpot
{	
private static final Logger logger = LoggerFactory.getLogger(Cm_TcsAmt_Impl.class);

    /**
     * Bill being processed; its account id feeds the SA query and its id forms part of the
     * characteristic key.
     */
    Bill bill = null;
    CCBUtils ccbUtils = null;
    ServiceAgreement utilitySA;
	/**
	 * Both statements are kept in fields so invoke can close them after reading; the second is
	 * created only when an SA row is found.
	 */
	PreparedStatement preparedStatement = null;
	PreparedStatement preparedStatement1 = null;
	String curAmount;

	public void setBill(Bill paramBill)
	{
		this.bill = paramBill;


	}

	public void invoke()
	{

		logger.info("****Inside Invoke****");
	    Account account = this.bill.getAccount();
	    logger.info("**Fetched account is : " +account);
	    Account_Id acctID = account.getId();
	    account.getId().getIdValue(); 

	    
	    
	    
	    
	    // Trimming first lets an all-space generator id count as empty; any other value takes the
	    // else branch and writes nothing.
	    if(StringUtilities.isEmptyOrNull(bill.getOffCycleBillGeneratorId().trim()))
	 
	    
	    {
	    preparedStatement =
                this.createPreparedStatement("select sa_id from ci_sa where sa_type_cd in ('DV-TCS' ,'MV-TCS' ,'PV-TCS','PU-TCS') and acct_id =:acctIds");
	    preparedStatement.bindId("acctIds", acctID);

	    
	    logger.info("*************"+preparedStatement.toString());

            // Only the first row is used; the query has no ORDER BY, so if the account has several
            // matching agreements the database decides which one is summed.
            SQLResultRow row = preparedStatement.firstRow();
            
            if(notNull(row)){
            String saId = row.getString("SA_ID");
            logger.info("******SAID***"+saId);
       
            
            preparedStatement1 = this.createPreparedStatement("select Sum(cur_amt) as cur_amt from ci_ft where SA_ID =:saId");
            preparedStatement1.bindString("saId", saId, "SA_ID");
            logger.info("*************"+preparedStatement1.toString());
            
            // the sum row always exists; its amount is null when the SA has no financial transactions
            if(notNull(preparedStatement1.firstRow()) && notNull(preparedStatement1.firstRow().getBigDecimal("CUR_AMT"))){
                
            	SQLResultRow cumbill = preparedStatement1.firstRow();
                // For example, transactions of 1200.00 and 300.50 give the string "1500.50", which
                // becomes the characteristic value.
                curAmount = cumbill.getBigDecimal("CUR_AMT").toString();
            logger.info("***curAmount***" +curAmount);
            setBillCharValue("TCSNTAMT", curAmount);
            }
            else {
            	logger.info("***No TCS amount***");
            }
            preparedStatement1.close();
            }
            else{
            	logger.info("***No SAID***");
            }	
	    
	preparedStatement.close();
	logger.info("***----End of invoke----******");
	    }
	    else{
	    	logger.info("****Not valid****");
	    }
	            
	  
	    
	  }
	
	
	 /**
	  * Creates a new bill characteristic keyed by the characteristic type, the bill id and a fixed
	  * sequence of 10; if charElement names no characteristic type, nothing is written.
	  */
	 private void setBillCharValue(String charElement,String charValue)
	    {
	        CharacteristicType characteristicType=new CharacteristicType_Id(charElement).getEntity();
	        try
	        {
	            if (notNull(characteristicType))
	            {
	                BillCharacteristic_Id bllCharId=new BillCharacteristic_Id(characteristicType.getId(),bill.getId(),BigInteger.TEN);

	                BillCharacteristic_DTO bllCharDto=new BillCharacteristic_DTO();
	                bllCharDto.setId(bllCharId);
	                // The value goes into the adhoc, predefined or foreign-key field to match the
	                // type's value kind; a type of none of these kinds still gets a row, with no
	                // value set.
	                if (characteristicType.getCharacteristicType().isAdhocValue())
	                {
	                    bllCharDto.setAdhocCharacteristicValue(charValue);
	                }
	                else if (characteristicType.getCharacteristicType().isPredefinedValue())
	                {
	                    bllCharDto.setCharacteristicValue(charValue);
	                }
	                else if (characteristicType.getCharacteristicType().isForeignKeyValue())
	                {
	                    bllCharDto.setCharacteristicValueForeignKey1(charValue);
	                }
	                bllCharDto.newEntity();

	            }
	        }
	        catch(Exception e)
	        {
	            // Exceptions from the write are printed and not rethrown, so invoke carries on and
	            // logs its end either way.
	            e.printStackTrace();   
	        }
	    }
	 
	 
	 
	}
