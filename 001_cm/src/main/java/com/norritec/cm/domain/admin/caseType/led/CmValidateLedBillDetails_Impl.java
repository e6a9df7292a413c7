/*
 * Enter-status validation that adds an error for each failed check on the case's account: a
 * non-blank value for a given account characteristic type, an outstanding balance of 1 or more, or
 * a customer class not ending in "-DOM" or "-RES". invoke runs these checks in that order. invoke
 * stores the account id in accId, which getOutstngAmnt reads, so getOutstngAmnt depends on invoke
 * having set it.
 */
package com.norritec.cm.domain.admin.caseType.led;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmValidateLedBillDetails_Impl extends CmValidateLedBillDetails_Gen implements EnterStatusValidationAlgorithmSpot {
	
	public static Logger logger = LoggerFactory.getLogger(CmValidateLedBillDetails_Impl.class);    

	ToDoCase todoCase;
	Account_Id accId;
	
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
	}

	@Override
	public void setOriginalCaseStatus(CaseStatus caseStatus) {
		
	}

	@Override
	public void invoke() {
		accId = todoCase.getAccountId();
		
		//Case should be initiated only once
		String charType = "NLED"; 
		String charValue = "";
		Set acSet = accId.getEntity().getCharacteristics().asSet();
		Iterator iterator = acSet.iterator();
		
		while (iterator.hasNext())
		{
		   AccountCharacteristic acChar = (AccountCharacteristic) iterator.next();
		  
		   if (acChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType.trim() ))
			{
				 // Each match overwrites charValue, so when several entries share this type, only
				 // the last one the iterator yields is tested below.
				 charValue = acChar.getCharacteristicValue().trim();
			}
		}
		
		if(!charValue.trim().equals(""))
		{
			addError(MessageRepository.caseInitiated());
		}
		//Outstanding amount should not exist
		getOutstngAmnt();
		
		  
		String custClass = todoCase.getAccountId().getEntity().getCustomerClass().getId().getIdValue().toString().trim();
		// Example: a class ending in "-RES" passes, while one ending in "-COM" gets the error with
		// the class code in its message.
		if(!(custClass.endsWith("-DOM") || custClass.endsWith("-RES")))
		{
			addError(MessageRepository.invalidCustomerClass(custClass));
		}
		
		
		
	}

	@Override
	public void getOutstngAmnt() {
		
		StringBuilder query = new StringBuilder(); 
		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = new BigDecimal("0");
		
		// Sums cur_amt over the account's service agreements of service type 'E' and status '20',
		// for type flags BS, AD, BX, AX, PS and PX; nvl turns an empty sum into 0.
		query.append("select nvl(sum(cur_amt),0) A_VAL from ci_ft ft where sa_id in")
		.append(" (select sa.sa_id from ci_sa sa, ci_sa_type sat where sa.acct_id= :ACCOUNT_ID")
		.append(" and sat.svc_type_cd='E' and sat.sa_type_cd = sa.sa_type_cd and sa.sa_status_flg='20')")
		.append(" and (").append("(ft.ft_type_flg in ('BS', 'AD'))")
		.append(" OR ft.ft_type_flg in ('BX', 'AX', 'PS', 'PX'))");
		
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("ACCOUNT_ID", accId.getIdValue(), "acct_id");
		List<SQLResultRow> sqlRowList = preparedStatement.list();
		
 
		
		// An aggregate without grouping yields one row, so this loop copies that row's A_VAL.
		for (SQLResultRow row : sqlRowList) {
			totalAmnt = row.getBigDecimal("A_VAL");
		}
		
		logger.info("Outstanding Amount: "+totalAmnt);
		
		// The comparison uses the float value, so 0.99 passes and 1.00 adds the error; negative
		// balances also pass.
		if(totalAmnt.floatValue() >= 1)
		{
			addError(MessageRepository.arrearAmountExists());
		}
		
	}

}
